/*
 * Shows a two-column grid of built-in drawable images for a single category named by the
 * "classify" intent extra. onCreate reads the extra, uses it as the screen title, makes the back
 * image close the screen, then builds a fixed list of OfflineImageItem for one of four exact
 * category strings and hands it to OfflineImageAdapter. GridSpacingItemDecoration adds the even
 * gaps between the grid cells. Its span count and spacing are fixed at 2 and 16 inside
 * getItemOffsets, so they must agree with the GridLayoutManager set up in onCreate.
 */
package com.example.coloring_book.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.coloring_book.model.OfflineImageItem;
import com.whwq.qujuhuihuawu.R;

import base.BaseActivity;

import java.util.ArrayList;

import adapter.OfflineImageAdapter;

public class OffLineTypeActivity extends BaseActivity {
    /**
     * Starts as an empty string but is overwritten in onCreate with the intent extra. It therefore
     * holds whatever the launching screen passed, including null if the extra is absent.
     */
    public String classifyStr = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_offline_type);
        // The caller must supply a "classify" string that exactly matches one of the four labels
        // tested below. If the extra is missing, this is null, and the first equals call on it
        // throws NullPointerException.
        classifyStr = getIntent().getStringExtra("classify");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        ImageView backImage = findViewById(R.id.image_back);
        TextView tuyaTv = findViewById(R.id.tuya_tv);

        // The title is the raw category string followed by a fixed suffix, so an unmatched
        // category still gets a title even though its list stays empty.
        tuyaTv.setText(classifyStr + "列表");

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity, returning to whichever screen started it.
                finish();

            }
        });



        // Two columns. GridSpacingItemDecoration assumes exactly two columns, so a change here
        // must also change the spanCount used in getItemOffsets.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // 设置 item 之间的间距
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 16, true));


        // Only one branch below runs, because the comparisons are exact and case-sensitive. Any
        // category outside the four matched strings leaves this list empty when it reaches the
        // adapter.
        final ArrayList<OfflineImageItem> mList = new ArrayList<>();

        // This branch adds twelve items, in the order they will fill the grid row by row: items 1
        // and 2 form the first row, 3 and 4 the second, and so on.
        if (classifyStr.equals("水果")){
            mList.clear();
            OfflineImageItem offlineImageItem1 = new OfflineImageItem("image_1560179256", R.drawable.image_1560179256, "水果");
            OfflineImageItem offlineImageItem2 = new OfflineImageItem("image_1560179273", R.drawable.image_1560179273, "水果");
            OfflineImageItem offlineImageItem3 = new OfflineImageItem("image_1560179282", R.drawable.image_1560179282, "水果");
            OfflineImageItem offlineImageItem4 = new OfflineImageItem("image_1560179294", R.drawable.image_1560179294, "水果");
            OfflineImageItem offlineImageItem5 = new OfflineImageItem("image_1560179306", R.drawable.image_1560179306, "水果");
            OfflineImageItem offlineImageItem6 = new OfflineImageItem("image_1560179411", R.drawable.image_1560179411, "水果");

            OfflineImageItem offlineImageItem7 = new OfflineImageItem("image_1560179478", R.drawable.image_1560179478, "水果");
            OfflineImageItem offlineImageItem8 = new OfflineImageItem("image_1560179478", R.drawable.image_1560179496, "水果");
            OfflineImageItem offlineImageItem9 = new OfflineImageItem("image_1560179478", R.drawable.image_1560179510, "水果");
            OfflineImageItem offlineImageItem10 = new OfflineImageItem("image_1560179510", R.drawable.image_1560179528, "水果");
            OfflineImageItem offlineImageItem11 = new OfflineImageItem("image_1560179510", R.drawable.image_yingtao, "水果");
            OfflineImageItem offlineImageItem12 = new OfflineImageItem("image_1560179510", R.drawable.image_boluo, "水果");

            mList.add(offlineImageItem1);
            mList.add(offlineImageItem2);
            mList.add(offlineImageItem3);
            mList.add(offlineImageItem4);
            mList.add(offlineImageItem5);
            mList.add(offlineImageItem6);
            mList.add(offlineImageItem7);
            mList.add(offlineImageItem8);
            mList.add(offlineImageItem9);
            mList.add(offlineImageItem10);
            mList.add(offlineImageItem11);
            mList.add(offlineImageItem12);

        }else if (classifyStr.equals("数字")){
            mList.clear();
            // This branch adds eleven items, so the last row holds a single cell in the left
            // column. The third argument is a per-item label, separate from the resource name and
            // drawable.
            OfflineImageItem offlineImageItem1 = new OfflineImageItem("image_1559733137", R.drawable.image_1559733137, "Number 1");
            OfflineImageItem offlineImageItem2 = new OfflineImageItem("image_1559733145", R.drawable.image_1559733145, "Number 3");
            OfflineImageItem offlineImageItem3 = new OfflineImageItem("image_1559733240", R.drawable.image_1559733240, "Number 4");
            OfflineImageItem offlineImageItem4 = new OfflineImageItem("image_1559733220", R.drawable.image_1559733220, "Number 5");
            OfflineImageItem offlineImageItem5 = new OfflineImageItem("image_1559733301", R.drawable.image_1559733301, "Number 6");
            OfflineImageItem offlineImageItem6 = new OfflineImageItem("image_1559733313", R.drawable.image_1559733313, "Number 7");

            OfflineImageItem offlineImageItem7 = new OfflineImageItem("image_1559733329", R.drawable.image_1559733329, "Number 8");
            OfflineImageItem offlineImageItem8 = new OfflineImageItem("image_1559733340", R.drawable.image_1559733340, "Number 9");
            OfflineImageItem offlineImageItem9 = new OfflineImageItem("image_1559733393", R.drawable.image_1559733393, "Number 10");
            OfflineImageItem offlineImageItem10 = new OfflineImageItem("image_1559733423", R.drawable.image_1559733423, "Number 11");
            OfflineImageItem offlineImageItem11 = new OfflineImageItem("image_1670656777", R.drawable.image_1670656777, "Number 12");

            mList.add(offlineImageItem1);
            mList.add(offlineImageItem2);
            mList.add(offlineImageItem3);
            mList.add(offlineImageItem4);
            mList.add(offlineImageItem5);
            mList.add(offlineImageItem6);
            mList.add(offlineImageItem7);
            mList.add(offlineImageItem8);
            mList.add(offlineImageItem9);
            mList.add(offlineImageItem10);
            mList.add(offlineImageItem11);

        }else if (classifyStr.equals("字母")){
            mList.clear();
            // This branch also adds eleven items, and every item carries the same label string.
            OfflineImageItem offlineImageItem1 = new OfflineImageItem("image_1559733191", R.drawable.image_1559733191, "Alphabets 1");
            OfflineImageItem offlineImageItem2 = new OfflineImageItem("image_1559733199", R.drawable.image_1559733199, "Alphabets 1");
            OfflineImageItem offlineImageItem3 = new OfflineImageItem("image_1559733263", R.drawable.image_1559733263, "Alphabets 1");
            OfflineImageItem offlineImageItem4 = new OfflineImageItem("image_1559733206", R.drawable.image_1559733206, "Alphabets 1");
            OfflineImageItem offlineImageItem5 = new OfflineImageItem("image_1559733277", R.drawable.image_1559733277, "Alphabets 1");
            OfflineImageItem offlineImageItem6 = new OfflineImageItem("image_1559733287", R.drawable.image_1559733287, "Alphabets 1");

            OfflineImageItem offlineImageItem7 = new OfflineImageItem("image_1559733366", R.drawable.image_1559733366, "Alphabets 1");
            OfflineImageItem offlineImageItem8 = new OfflineImageItem("image_1559733356", R.drawable.image_1559733356, "Alphabets 1");
            OfflineImageItem offlineImageItem9 = new OfflineImageItem("image_1559733406", R.drawable.image_1559733406, "Alphabets 1");
            OfflineImageItem offlineImageItem10 = new OfflineImageItem("image_1559733378", R.drawable.image_1559733378, "Alphabets 1");
            OfflineImageItem offlineImageItem11 = new OfflineImageItem("image_1559733437", R.drawable.image_1559733437, "Alphabets 1");

            mList.add(offlineImageItem1);
            mList.add(offlineImageItem2);
            mList.add(offlineImageItem3);
            mList.add(offlineImageItem4);
            mList.add(offlineImageItem5);
            mList.add(offlineImageItem6);
            mList.add(offlineImageItem7);
            mList.add(offlineImageItem8);
            mList.add(offlineImageItem9);
            mList.add(offlineImageItem10);
            mList.add(offlineImageItem11);

        }else if (classifyStr.equals("曼荼罗")){
            mList.clear();
            // This branch adds six items, which fill exactly three full rows of two.
            OfflineImageItem offlineImageItem1 = new OfflineImageItem("image_1559564960", R.drawable.image_1559564960, "Mandala_1");
            OfflineImageItem offlineImageItem2 = new OfflineImageItem("image_1559565039", R.drawable.image_1559565039, "Mandala_1");
            OfflineImageItem offlineImageItem3 = new OfflineImageItem("image_1559564913", R.drawable.image_1559564913, "Mandala_1");
            OfflineImageItem offlineImageItem4 = new OfflineImageItem("image_1559564876", R.drawable.image_1559564876, "Mandala_1");
            OfflineImageItem offlineImageItem5 = new OfflineImageItem("image_1559638166", R.drawable.image_1559638166, "Mandala_1");
            OfflineImageItem offlineImageItem6 = new OfflineImageItem("image_1559564859", R.drawable.image_1559564859, "Mandala_1");

            mList.add(offlineImageItem1);
            mList.add(offlineImageItem2);
            mList.add(offlineImageItem3);
            mList.add(offlineImageItem4);
            mList.add(offlineImageItem5);
            mList.add(offlineImageItem6);
        }

        // The adapter receives the list built above, which is empty when no category matched, and
        // nothing changes the list afterwards.
        OfflineImageAdapter adapter = new OfflineImageAdapter(this, mList);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Sets per-cell padding so that the outer edges and the gaps between cells all come out the
     * same width.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {



        // The arguments are ignored; span count and spacing are fixed in getItemOffsets.
        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // While an item is being removed its position can be RecyclerView.NO_POSITION (-1).
            // Java's remainder then gives column -1, so left becomes 16 + 8 = 24 and right becomes
            // 0 for that view.
            int position = parent.getChildAdapterPosition(view);
            int spanCount = 2;
            int spacing=16;

            // Even positions fall in the left column (0) and odd positions in the right column
            // (1).
            int column = position % spanCount;

            // The horizontal spacing is split so that each inner gap totals one spacing. Column 0
            // gets left 16 and right 8, and column 1 gets left 8 and right 16. The two cells meet
            // with 8 + 8 = 16 between them, and both outer edges get 16.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row (positions 0 and 1) gets top padding. Every later row is
            // separated from the one above by that row's bottom padding alone, which keeps each
            // vertical gap at 16 rather than 32.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;

        }
    }
}
