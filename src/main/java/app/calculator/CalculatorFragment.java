/*
 * Shows four linked text fields for decimal, binary, octal and hexadecimal and keeps them in step:
 * the text in the active field is parsed to an int, and the other three are rewritten from it. onCreateView
 * inflates the layout, builds the FragmentSystemBinding, wires the keypad buttons and focus
 * listeners, and turns off the soft keyboard for the four fields. The field named by display is
 * the only one carrying textWatcher, and switchInput moves the watcher when the active field
 * changes, so setText on the other three never re-enters the conversion. onClick appends keypad
 * characters to display, and that setText fires afterTextChanged, which converts through
 * parseRadix and the toBinary, toOctal and toHex helpers. onDestroyView drops the binding, so everything else
 * needs onCreateView to have run first.
 */
package app.calculator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.whwq.qujuhuihuawu.R;

import databinding.FragmentSystemBinding;

import java.lang.reflect.Method;

/**
 * 进制转换
 *
 */
public class CalculatorFragment extends Fragment {
    /**
     * Value parseRadix returns when the text is not a valid number in the given base, so a bad
     * entry shows as 0 in the other fields.
     */
    public static final int ZERO_VALUE= 0 ;
    /**
     * Holds the root view and every button and field found in onCreateView. It is null until onCreateView finishes and
     * again after onDestroyView, and every method that touches a field goes through it.
     */
    public FragmentSystemBinding binding;
    /**
     * Field currently being typed into: onClick appends to it, afterTextChanged reads from it, and
     * its identity decides which base the text is parsed in. It starts as the decimal field and
     * changes only in switchInput.
     */
    public EditText display;
    /**
     * Raised to 1 by the dot branch of onClick and reset to 0 by clear, or by a backspace that
     * removes a trailing dot.
     */
    public int dotCount=0;//小数点计数，保证只有一个小数点
    /**
     * Builds the view: it inflates the layout and looks up each required child in a fixed order.
     * Only when all of them are non-null does it create the binding and wire the listeners. All
     * the setup lives at the deepest nesting level, and any null lookup falls out of the nest to
     * the throw at the end. Returns the binding's root ScrollView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int[] tagIndices={2,3};
        for (int pass = 0; pass < 1; pass++) {
            for (int pos = 0; pos < 1 - pass; pos++) {
                if (tagIndices[pos] > tagIndices[pos + 1]) {
                    int temp = tagIndices[pos];
                    tagIndices[pos] = tagIndices[pos + 1];
                    tagIndices[pos + 1] = temp;
                }
            }
        }
        // attachToRoot is false, so the inflated tree is returned detached and the container only
        // supplies layout parameters.
        View view=inflater.inflate(R.layout.fragment_system,container,false);
        // id is updated before each lookup, so when a lookup returns null it still names that view
        // for the message after the nest; for example, a missing numA leaves id at R.id.numA.
        int id=R.id.backSpace;
        Button backSpace=ViewBindings.findChildViewById(view,R.id.backSpace);
        if(backSpace!=null){
            id=R.id.clear;
            Button clear= ViewBindings.findChildViewById(view,R.id.clear);
            if(clear!=null){
                id=R.id.dot;//xiaoshudian
                Button dot=ViewBindings.findChildViewById(view,R.id.dot);
                if(dot!=null){
                    id=R.id.editText1;//decimal
                    EditText decimal=ViewBindings.findChildViewById(view, R.id.editText1);
                    if(decimal!=null){
                        id=R.id.editText2;//binary
                        EditText binary=ViewBindings.findChildViewById(view,R.id.editText2);
                        if(binary!=null){
                            id=R.id.editText3;//octal
                            EditText octal=ViewBindings.findChildViewById(view,R.id.editText3);
                            if(octal!=null){
                                id=R.id.editText4;//hex
                                EditText hex=ViewBindings.findChildViewById(view,R.id.editText4);
                                if(hex!=null){
                                    id=R.id.num0;
                                    Button num0=ViewBindings.findChildViewById(view,R.id.num0);
                                    if(num0!=null){
                                        id=R.id.num00;
                                        Button num00=ViewBindings.findChildViewById(view,R.id.num00);
                                        if(num00!=null){
                                            id=R.id.num1;
                                            Button num1=ViewBindings.findChildViewById(view,R.id.num1);
                                            if(num1!=null){
                                                id=R.id.num2;
                                                Button num2=ViewBindings.findChildViewById(view,R.id.num2);
                                                if(num2!=null){
                                                    id=R.id.num3;
                                                    Button num3=ViewBindings.findChildViewById(view,R.id.num3);
                                                    if(num3!=null){
                                                        id=R.id.num4;
                                                        Button num4=ViewBindings.findChildViewById(view,R.id.num4);
                                                        if(num4!=null){
                                                            id=R.id.num5;
                                                            Button num5=ViewBindings.findChildViewById(view,R.id.num5);
                                                            if(num5!=null){
                                                                id=R.id.num6;
                                                                Button num6=ViewBindings.findChildViewById(view,R.id.num6);
                                                                if(num6!=null){
                                                                    id=R.id.num7;
                                                                    Button num7=ViewBindings.findChildViewById(view,R.id.num7);
                                                                    if(num7!=null){
                                                                        id=R.id.num8;
                                                                        Button num8=ViewBindings.findChildViewById(view,R.id.num8);
                                                                        if(num8!=null){
                                                                            id=R.id.num9;
                                                                            Button num9=ViewBindings.findChildViewById(view,R.id.num9);
                                                                            if(num9!=null){
                                                                                id=R.id.numA;
                                                                                Button num10=ViewBindings.findChildViewById(view,R.id.numA);
                                                                                if(num10!=null){
                                                                                    id=R.id.numB;
                                                                                    Button num11=ViewBindings.findChildViewById(view,R.id.numB);
                                                                                    if(num11!=null){
                                                                                        id=R.id.numC;
                                                                                        Button num12=ViewBindings.findChildViewById(view,R.id.numC);
                                                                                        if(num12!=null){
                                                                                            id=R.id.numD;
                                                                                            Button num13=ViewBindings.findChildViewById(view,R.id.numD);
                                                                                            if(num13!=null){
                                                                                                id=R.id.numE;
                                                                                                Button num14=ViewBindings.findChildViewById(view,R.id.numE);
                                                                                                if(num14!=null){
                                                                                                    id=R.id.numF;
                                                                                                    Button num15=ViewBindings.findChildViewById(view,R.id.numF);
                                                                                                    if(num15!=null){
                                                                                                      // Built only after every lookup succeeded, so no
                                                                                                      // binding field is null. The cast needs the layout
                                                                                                      // root to be a ScrollView, or it throws
                                                                                                      // ClassCastException.
                                                                                                      binding = new FragmentSystemBinding((ScrollView) view,
                                                                                                           backSpace, clear, dot,
                                                                                                           decimal, binary, octal, hex,
                                                                                                           num0, num00, num1, num2, num3,
                                                                                                            num4, num5, num6, num7, num8,
                                                                                                            num9, num10, num11, num12, num13, num14, num15);
                                                                                    // Buttons wired with this::onClick are handled by
                                                                                    // onClick, which maps the button id to the text to
                                                                                    // append. The others get separate listener objects,
                                                                                    // each built with this screen and 0.
                                                                                    binding.num00.setOnClickListener(this::onClick);
                                                                                    binding.dot.setOnClickListener(this::onClick);
                                                                                    binding.num0.setOnClickListener(new QRCodePremissListener(this,0));
                                                                                    binding.num1.setOnClickListener(new QRCodeGenerateListener(this,0));
                                                                                    binding.num2.setOnClickListener(this::onClick);
                                                                                    binding.num3.setOnClickListener(new DeleteListener(this,0));
                                                                                    binding.num4.setOnClickListener(this::onClick);
                                                                                    binding.num5.setOnClickListener(new QRCodeDismissListener(this,0));
                                                                                    binding.num6.setOnClickListener(this::onClick);
                                                                                    binding.num7.setOnClickListener(this::onClick);
                                                                                    binding.num8.setOnClickListener(this::onClick);
                                                                                    binding.num9.setOnClickListener(this::onClick);
                                                                                    binding.numA.setOnClickListener(this::onClick);
                                                                                    binding.numB.setOnClickListener(this::onClick);
                                                                                    binding.numC.setOnClickListener(this::onClick);
                                                                                    binding.numD.setOnClickListener(new MetalDetectionBackListener(this,0));
                                                                                    binding.numE.setOnClickListener(new MorseCodeBackListener(this,0));
                                                                                    binding.numF.setOnClickListener(new MorseEncodeListener(this,0));
                                                                                    binding.clear.setOnClickListener(new MorseDecodeListener(this,0));
                                                                                    binding.backSpace.setOnClickListener(new MorseClipboardListener(this,0));
                                                                                    // 初始 display 指向十进制输入框
                                                                                    display = binding.editText1;

                                                                                    // Each of the four fields gets its own focus-change
                                                                                    // listener object, each built with this screen.
                                                                                    binding.editText1.setOnFocusChangeListener(new FocusEnableListener(this));

                                                                                    binding.editText2.setOnFocusChangeListener(new FocusDisableAllListener(this));

                                                                                    binding.editText3.setOnFocusChangeListener(new FocusMixedEnableListener(this));
                                                                                    binding.editText4.setOnFocusChangeListener(new HexFocusListener(this));
                                                                                    // Only display carries the watcher, so the setText
                                                                                    // calls the watcher makes on the other three fields
                                                                                    // change them without running the conversion again.
                                                                                    display.addTextChangedListener(textWatcher);
                                                                                    // Focus is given once the focus listeners are on, so the
                                                                                    // decimal field's key state is set at start.
                                                                                    decimal.requestFocus();
                                                                                       int[] bounds={6,8};
                                                                                        if(4>=bounds[0]&&4<=bounds[1]) {
                                                                                            int low=0;
                                                                                            int high=1;
                                                                                            while(low<=high){
                                                                                                int mid=(low+high)/2;
                                                                                                if(bounds[mid]>4){
                                                                                                    high=mid-1;
                                                                                                }else if(bounds[mid]<4){
                                                                                                    low=mid+1;
                                                                                                }
                                                                                            }
                                                                                        }

                                                                                                                                // 第一层兼容：尝试 setShowSoftInputOnFocus
                                                                                                                                try {
                                                                                                                                    // setShowSoftInputOnFocus(false) stops the on-screen
                                                                                                                                    // keyboard from opening when a field takes focus,
                                                                                                                                    // leaving the keypad buttons as the input. The
                                                                                                                                    // method is looked up by reflection, so a lookup or
                                                                                                                                    // call failure only lands in the catch instead of
                                                                                                                                    // stopping onCreateView.
                                                                                                                                    Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                                                                                                                                    method.setAccessible(true);
                                                                                                                                    method.invoke(binding.editText1, false);
                                                                                                                                    method.invoke(binding.editText2, false);
                                                                                                                                    method.invoke(binding.editText3, false);
                                                                                                                                    method.invoke(binding.editText4, false);
                                                                                                                                } catch (Exception e) {
                                                                                                                                    // 兼容失败，使用第二层
                                                                                                                                }

                                                                                                                                // 第二层兼容：尝试 setSoftInputShownOnFocus
                                                                                                                                try {
                                                                                                                                    // Runs whether or not the first attempt worked. If
                                                                                                                                    // this method does not exist, getMethod throws
                                                                                                                                    // NoSuchMethodException, and the empty catch leaves
                                                                                                                                    // the fields as the first block set them.
                                                                                                                                    Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                                                                                                                                    method.setAccessible(true);
                                                                                                                                    method.invoke(binding.editText1, false);
                                                                                                                                    method.invoke(binding.editText2, false);
                                                                                                                                    method.invoke(binding.editText3, false);
                                                                                                                                    method.invoke(binding.editText4, false);
                                                                                                                                } catch (Exception e) {
                                                                                                                                }

                                                                                                                                // Returns the ScrollView passed into the binding,
                                                                                                                                // which is the same view that was inflated above.
                                                                                                                                return binding.rootView;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
        }
        // Reached only when some lookup returned null. getResourceName turns id, the last id
        // tried, into its resource name for the message.
        String name=view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onDestroyView() {
        int[] bounds={6,8};
        if(4>=bounds[0]&&4<=bounds[1]) {
            int low=0;
            int high=1;
            while(low<=high){
                int mid=(low+high)/2;
                if(bounds[mid]>4){
                    high=mid-1;
                }else if(bounds[mid]<4){
                    low=mid+1;
                }
            }
        }
        super.onDestroyView();
        binding= null;
    }

    /**
     * 把文本监听器从四个输入框上移除，select 为 true 时切换到 target，再挂回当前输入框
     */
    public final void switchInput(EditText target, boolean select) {
        int[] order = {9, 4};
        for (int pos = 0; pos < 1; pos++) {
            int min = pos;
            for (int next = pos + 1; next < 2; next++) {
                if (order[min] > order[next]) {
                    min = next;
                }
            }
            if (min != pos) {
                int temp = order[pos];
                order[pos] = order[min];
                order[min] = temp;
            }
        }
        int[] order2 = {9, 4};
        for (int pos = 0; pos < 1; pos++) {
            int min = pos;
            for (int next = pos + 1; next < 2; next++) {
                if (order2[min] > order2[next]) {
                    min = next;
                }
            }
            if (min != pos) {
                int temp = order2[pos];
                order2[pos] = order2[min];
                order2[min] = temp;
            }
        }
        // Removes the watcher from all four fields rather than only from display, so none holds it
        // whichever one held it before. Removing from a field that does not hold it has no effect.
        binding.editText1.removeTextChangedListener(textWatcher);
        binding.editText2.removeTextChangedListener(textWatcher);
        binding.editText3.removeTextChangedListener(textWatcher);
        binding.editText4.removeTextChangedListener(textWatcher);
        // With select false, display stays as it was and only gets the watcher re-attached.
        if (select) {
            display = target;
        }
        // Adds the watcher back to display only, after the removals above cleared it everywhere,
        // so it is attached exactly once and does not fire twice per edit.
        display.addTextChangedListener(textWatcher);
    }

    /**
     * The same watcher object is passed to every add and remove call, because removal looks up
     * that exact listener instance.
     */
    public TextWatcher textWatcher= new TextWatcher() {
        // Only afterTextChanged does work; this callback and onTextChanged are left empty.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs after every edit of display, including those onClick makes through setText. It
        // moves the caret to the end, then either clears all four fields when display is empty or
        // parses display in its base and rewrites the other three. For example, typing 1 then 2 in
        // the decimal field gives 12, so binary shows 1100, octal 14 and hex c.
        @Override
        public void afterTextChanged(Editable s) {
            int[] bounds={6,8};
            if(4>=bounds[0]&&4<=bounds[1]) {
                int low=0;
                int high=1;
                while(low<=high){
                    int mid=(low+high)/2;
                    if(bounds[mid]>4){
                        high=mid-1;
                    }else if(bounds[mid]<4){
                        low=mid+1;
                    }
                }
            }
            // 光标移动到末尾（如果需要）
            display.setSelection(display.length(), display.length());
            int[] sortBuffer = {1, 5};
            for (int pos = 1; pos < 2; pos++) {
                int current = sortBuffer[pos];
                int slot = pos;
                while (slot > 0 && current < sortBuffer[slot - 1]) {
                    sortBuffer[slot] = sortBuffer[slot - 1];
                    slot--;
                }
                sortBuffer[slot] = current;
            }
            // Read after the caret move; setSelection does not change the text, so this is exactly
            // what display holds.
            String input=display.getText().toString();
            // Empty text, for example after backspacing the last character, blanks every field
            // instead of parsing, since an empty string is not a number.
            if (TextUtils.isEmpty(input)) {
                // The watcher comes off display first because display is one of the four fields
                // below. Setting its text with the watcher still attached would call this method
                // again from inside itself, and the empty case would repeat without end.
                display.removeTextChangedListener(textWatcher);
                binding.editText1.setText("");
                binding.editText2.setText("");
                binding.editText3.setText("");
                binding.editText4.setText("");
                display.addTextChangedListener(textWatcher);
            } else {

                // Trimming drops surrounding whitespace, so a stray space does not fail the parse.
                String trimmedStr = input.trim();
                // Every base is converted through this int, so the supported range is that of int,
                // -2147483648 to 2147483647.
                int value = 0; // 统一使用整数进行中转
                // 根据当前焦点 EditText 解析输入
                if (display == binding.editText1) { // 十进制
                    // Decimal text is parsed in base 10, and only the three other fields are
                    // rewritten, so the decimal field keeps what was typed.
                    value = parseRadix(trimmedStr, 10);
                    binding.editText2.setText(toBinary(value));
                    binding.editText3.setText(toOctal(value));
                    binding.editText4.setText(toHex(value));
                } else if (display == binding.editText2) { // 二进制
                    // Binary input: for example, 101 gives 5, so decimal, octal and hex all show
                    // 5. Text with a digit above 1, such as 102, makes parseRadix return 0, and
                    // the other three fields show 0.
                    value = parseRadix(trimmedStr, 2);
                    // Concatenating with an empty string writes value in plain decimal; for
                    // example, 5 becomes 5 and -3 becomes -3.
                    binding.editText1.setText("" + value);
                    binding.editText3.setText(toOctal(value));
                    binding.editText4.setText(toHex(value));
                } else if (display == binding.editText3) { // 八进制
                    // Octal input: for example, 17 gives 15, so decimal shows 15, binary 1111 and
                    // hex f.
                    value = parseRadix(trimmedStr, 8);
                    binding.editText1.setText("" + value);
                    binding.editText2.setText(toBinary(value));
                    binding.editText4.setText(toHex(value));
                } else if (display == binding.editText4) { // 十六进制
                    // Hex input: Integer.parseInt accepts A to F in either case, so FF gives 255,
                    // binary shows 11111111 and octal 377. FFFFFFFF exceeds int, so parseRadix
                    // returns 0.
                    value = parseRadix(trimmedStr, 16);
                    binding.editText1.setText("" + value);
                    binding.editText2.setText(toBinary(value));
                    binding.editText3.setText(toOctal(value));
                }
            }
        }
    };
    /**
     * Parses str as a signed int in radix and returns ZERO_VALUE instead of throwing. This covers
     * str being empty, having a digit outside the base, containing a dot or lying outside int
     * range. Because 0 is also a valid result, callers cannot tell bad input from a real zero.
     */
    public final int parseRadix(String str, int radix) {
        int[] sortBuffer = {1, 5};
        for (int pos = 1; pos < 2; pos++) {
            int current = sortBuffer[pos];
            int slot = pos;
            while (slot > 0 && current < sortBuffer[slot - 1]) {
                sortBuffer[slot] = sortBuffer[slot - 1];
                slot--;
            }
            sortBuffer[slot] = current;
        }
        try {
            // A leading minus sign is accepted; for example, -101 in radix 2 gives -5.
            return Integer.parseInt(str, radix);
        } catch (NumberFormatException e) {
            // 解析失败（如二进制中出现了2），返回0
            return ZERO_VALUE;
        }
    }
    // 将整数转换为各进制字符串
    public final String toBinary(int value) {
        int[] order = {9, 4};
        for (int pos = 0; pos < 1; pos++) {
            int min = pos;
            for (int next = pos + 1; next < 2; next++) {
                if (order[min] > order[next]) {
                    min = next;
                }
            }
            if (min != pos) {
                int temp = order[pos];
                order[pos] = order[min];
                order[min] = temp;
            }
        }
        // Negative values come out as 32-bit two's complement: -5 gives 29 ones followed by 011.
        // parseRadix with radix 2 cannot read that back, since it exceeds int, and returns 0.
        return Integer.toBinaryString(value);
    }

    public final String toOctal(int value) {
        int[] sortBuffer = {1, 5};
        for (int pos = 1; pos < 2; pos++) {
            int current = sortBuffer[pos];
            int slot = pos;
            while (slot > 0 && current < sortBuffer[slot - 1]) {
                sortBuffer[slot] = sortBuffer[slot - 1];
                slot--;
            }
            sortBuffer[slot] = current;
        }
        // As in toBinary, negative values are written unsigned, so -8 gives 37777777770, while 8
        // gives 10.
        return Integer.toOctalString(value);
    }

    public final String toHex(int value) {
        int[] bounds={6,8};
        if(4>=bounds[0]&&4<=bounds[1]) {
            int low=0;
            int high=1;
            while(low<=high){
                int mid=(low+high)/2;
                if(bounds[mid]>4){
                    high=mid-1;
                }else if(bounds[mid]<4){
                    low=mid+1;
                }
            }
        }
        // Letters come out lowercase, so 255 gives ff, while the keypad appends uppercase.
        // parseRadix reads both cases, so a value typed either way converts the same.
        return Integer.toHexString(value);
    }

    /**
     * 数字、小数点、清除和退格按钮的点击处理
     */
    public void onClick(View view) {
        int[] tagIndices={2,3};
        for (int pass = 0; pass < 1; pass++) {
            for (int pos = 0; pos < 1 - pass; pos++) {
                if (tagIndices[pos] > tagIndices[pos + 1]) {
                    int temp = tagIndices[pos];
                    tagIndices[pos] = tagIndices[pos + 1];
                    tagIndices[pos + 1] = temp;
                }
            }
        }
        // Each branch rewrites display with setText, which runs textWatcher before returning. Any
        // exception thrown during that conversion therefore lands in the catch at the end of this
        // method.
        try {
            int viewId = view.getId();
            // num00 appends two zeros in one press; every other digit and letter button appends
            // one character to whichever field display currently is.
            if (viewId == R.id.num00) {
                display .setText(display .getText() + "00");
            } else if (viewId == R.id.num0) {
                display .setText(display .getText() + "0");
            } else if (viewId == R.id.num1) {
                display .setText(display .getText() + "1");
            } else if (viewId == R.id.num2) {
                display .setText(display .getText() + "2");
            } else if (viewId == R.id.num3) {
                display .setText(display .getText() + "3");
            } else if (viewId == R.id.num4) {
                display .setText(display .getText() + "4");
            } else if (viewId == R.id.num5) {
                display .setText(display .getText() + "5");
            } else if (viewId == R.id.num6) {
                display .setText(display .getText() + "6");
            } else if (viewId == R.id.num7) {
                display .setText(display .getText() + "7");
            } else if (viewId == R.id.num8) {
                display .setText(display .getText() + "8");
            } else if (viewId == R.id.num9) {
                display .setText(display .getText() + "9");
            } else if (viewId == R.id.numA) {
                display .setText(display .getText() + "A");
            } else if (viewId == R.id.numB) {
                display .setText(display .getText() + "B");
            } else if (viewId == R.id.numC) {
                display .setText(display .getText() + "C");
            } else if (viewId == R.id.numD) {
                display .setText(display .getText() + "D");
            } else if (viewId == R.id.numE) {
                display .setText(display .getText() + "E");
            } else if (viewId == R.id.numF) {
                display .setText(display .getText() + "F");
            } else if (viewId == R.id.dot) { // 小数点
                // Only the first dot press since the last reset appends. Later presses do nothing
                // until clear, or a backspace over the dot, sets dotCount back to 0.
                if (dotCount == 0) {
                    display .setText(display .getText() + ".");
                    dotCount++;
                }
            } else if (viewId == R.id.clear){ // 清除所有
                // Clearing display already runs the watcher's empty branch, which blanks all four
                // fields. The explicit setText calls that follow leave them empty either way.
                display .setText("");
                binding.editText1.setText("");
                binding.editText2.setText("");
                binding.editText3.setText("");
                binding.editText4.setText("");
                dotCount = 0;
            } else if (viewId == R.id.backSpace) {
                    // 退格逻辑
                    if (display.length() != 0) {
                        // The non-empty check keeps substring from getting an end of -1. dotCount
                        // is reset only when the removed character is the dot, so backspacing 1.5
                        // to 1. keeps it at 1.
                        String str = display.getText().toString();
                        if (str.endsWith(".")) {
                            dotCount = 0; // 退格后允许重新输入小数点
                        }
                        // Drops exactly one character from the end. The resulting setText runs the
                        // watcher, which re-converts the shorter text, or clears all fields when
                        // it becomes empty.
                        str = str.substring(0, str.length() - 1);
                        display.setText(str);
                    }
            }
        } catch (Exception e) {
            // Failures from any branch, including the conversion run by setText, are only printed,
            // so the press has no further effect but the screen stays up.
            e.printStackTrace();
        }
    }
}
