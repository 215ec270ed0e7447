/*
 * The relatives calculator (亲戚计算器). The relation keys build a chain read from oneself, such as
 * 我的爸爸的妈妈, and = names the relative at its end (奶奶). The chain is first shortened by rules
 * that keep the same person (a sibling's parent is one's own parent, a father's wife is the
 * mother, an older brother's older brother is an older brother), then looked up in TITLES. The
 * relation keys are wired through the merged listeners built with this fragment and 0.
 */
package app.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.whwq.qujuhuihuawu.R;

import java.util.HashMap;
import java.util.Map;

public class RelativeCalculatorFragment extends Fragment {
    /** Relation key to title, for the chains the rules leave. */
    public static final Map<String, String> TITLES = new HashMap<>();

    static {
        String table = "父:爸爸,母:妈妈,夫:老公,妻:老婆,兄:哥哥,弟:弟弟,姐:姐姐,妹:妹妹,子:儿子,女:女儿,"
                + "父父:爷爷,父母:奶奶,母父:外公,母母:外婆,父父父:曾祖父,父父母:曾祖母,母父父:外曾祖父,母父母:外曾祖母,母母父:外曾外祖父,母母母:外曾外祖母,"
                + "子父:自己/老公,女父:自己/老公,子母:自己/老婆,女母:自己/老婆,"
                + "父兄:伯父,父弟:叔叔,父姐:姑妈,父妹:姑妈,母兄:舅舅,母弟:舅舅,母姐:姨妈,母妹:姨妈,"
                + "父兄妻:伯母,父弟妻:婶婶,父姐夫:姑父,父妹夫:姑父,母兄妻:舅妈,母弟妻:舅妈,母姐夫:姨父,母妹夫:姨父,"
                + "父子:哥哥/弟弟/自己,父女:姐姐/妹妹/自己,母子:哥哥/弟弟/自己,母女:姐姐/妹妹/自己,"
                + "父兄子:堂兄弟,父弟子:堂兄弟,父兄女:堂姐妹,父弟女:堂姐妹,父姐子:表兄弟,父妹子:表兄弟,"
                + "父姐女:表姐妹,父妹女:表姐妹,母兄子:表兄弟,母弟子:表兄弟,母姐子:表兄弟,母妹子:表兄弟,"
                + "母兄女:表姐妹,母弟女:表姐妹,母姐女:表姐妹,母妹女:表姐妹,"
                + "兄妻:嫂子,弟妻:弟媳,姐夫:姐夫,妹夫:妹夫,兄子:侄子,兄女:侄女,弟子:侄子,弟女:侄女,"
                + "姐子:外甥,姐女:外甥女,妹子:外甥,妹女:外甥女,子子:孙子,子女:孙女,女子:外孙,女女:外孙女,"
                + "子妻:儿媳,女夫:女婿,子子子:曾孙,夫父:公公,夫母:婆婆,妻父:岳父,妻母:岳母,"
                + "夫兄:大伯子,夫弟:小叔子,夫姐:大姑子,夫妹:小姑子,妻兄:大舅子,妻弟:小舅子,妻姐:大姨子,妻妹:小姨子";
        for (String entry : table.split(",")) {
            String[] pair = entry.split(":");
            TITLES.put(pair[0], pair[1]);
        }
    }

    /** One relation key per step, in the order pressed. */
    public String chain = "";
    public TextView chainView;
    public TextView resultView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_relative, container, false);
        chainView = view.findViewById(R.id.relChain);
        resultView = view.findViewById(R.id.relResult);
        view.findViewById(R.id.relHusband).setOnClickListener(new CameraModeToggleListener(this, 0));
        view.findViewById(R.id.relWife).setOnClickListener(new CameraMagnifyCloseListener(this, 0));
        view.findViewById(R.id.relFather).setOnClickListener(new CameraMagnifyActionListener(this, 0));
        view.findViewById(R.id.relMother).setOnClickListener(new ScreenColorListener(this, 0));
        view.findViewById(R.id.relOlderBrother).setOnClickListener(new AlbumDeleteListener(this, 0));
        view.findViewById(R.id.relYoungerBrother).setOnClickListener(new BodyScanCloseListener(this, 0));
        view.findViewById(R.id.relOlderSister).setOnClickListener(new CardScanListener(this, 0));
        view.findViewById(R.id.relYoungerSister).setOnClickListener(this::onClick);
        view.findViewById(R.id.relSon).setOnClickListener(this::onClick);
        view.findViewById(R.id.relDaughter).setOnClickListener(this::onClick);
        view.findViewById(R.id.relBack).setOnClickListener(this::onClick);
        view.findViewById(R.id.relClear).setOnClickListener(this::onClick);
        view.findViewById(R.id.relEqual).setOnClickListener(this::onClick);
        return view;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.relClear) {
            chain = "";
            resultView.setText("");
        } else if (id == R.id.relBack) {
            if (chain.length() > 0) {
                chain = chain.substring(0, chain.length() - 1);
            }
        } else if (id == R.id.relEqual) {
            resultView.setText(title(chain));
        } else {
            chain = chain + ((TextView) view).getText();
        }
        StringBuilder text = new StringBuilder("我");
        for (int i = 0; i < chain.length(); i++) {
            text.append("的").append(TITLES.get(chain.substring(i, i + 1)));
        }
        chainView.setText(text);
    }

    /** Names the relative at the end of chain, or says it is too far to name. */
    public static String title(String chain) {
        String reduced = chain;
        for (String before = null; !reduced.equals(before); ) {
            before = reduced;
            reduced = reduced.replaceAll("[兄弟姐妹]([父母])", "$1").replace("父妻", "母").replace("母夫", "父")
                    .replace("夫妻", "").replace("妻夫", "").replaceAll("[兄姐]([兄姐])", "$1")
                    .replaceAll("[弟妹]([弟妹])", "$1");
        }
        if (reduced.isEmpty()) {
            return "自己";
        }
        String title = TITLES.get(reduced);
        return title != null ? title : "关系太远，算不出来";
    }
}
