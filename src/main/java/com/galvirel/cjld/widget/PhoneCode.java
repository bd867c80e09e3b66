/*
 * Collects a code of up to six entries typed into one EditText and shows them in six TextViews,
 * each with an underline. A text watcher moves each non-empty text change out of the field into
 * codeList, and a key listener pops the last entry on delete. Both then call updateCodeTexts,
 * which repaints the boxes from codeList, recolors the underlines and notifies the InputListener.
 * codeList is the only record of what was entered, so its size doubles as the current position.
 */
package com.galvirel.cjld.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvirel.cjld.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneCode extends RelativeLayout {
    private TextView tv_code1;
    private TextView tv_code2;
    private TextView tv_code3;
    private TextView tv_code4;
    private TextView tv_code5;
    private TextView tv_code6;
    private EditText et_code;

    private View v1;
    private View v2;
    private View v3;
    private View v4;
    private View v5;
    private View v6;

    /**
     * Holds the accepted entries in order, never more than six; an entry is whatever text the
     * field held, so a paste of several characters becomes one entry.
     */
    private List<String> codeList = new ArrayList<>();
    private Context _context;
    private InputMethodManager im_manager;

    public PhoneCode(Context context) {
        super(context);
        _context = context;
        initView();
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        initView();
    }


    /**
     * 初始化控件
     */
    private void initView() {
        //输入软键盘管理类
        im_manager = (InputMethodManager) _context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //加载验证码布局文件
        LayoutInflater.from(_context).inflate(R.layout.phone_code, this);
        tv_code1 = findViewById(R.id.tv_code1);
        tv_code2 = findViewById(R.id.tv_code2);
        tv_code3 = findViewById(R.id.tv_code3);
        tv_code4 = findViewById(R.id.tv_code4);
        tv_code5 = findViewById(R.id.tv_code5);
        tv_code6 = findViewById(R.id.tv_code6);
        et_code = findViewById(R.id.et_code);

        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);
        v3 = findViewById(R.id.v3);
        v4 = findViewById(R.id.v4);
        v5 = findViewById(R.id.v5);
        v6 = findViewById(R.id.v6);

        //自定义代码，实现自定义验证码输入
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field below fires this watcher again with empty text, which this
                // length check ignores; without it the clear would add an empty entry.
                if (s != null && s.length() > 0) {
                    //清空输入框
                    et_code.setText("");
                    //添加进集合
                    if (codeList.size() < 6) {
                        codeList.add(s.toString());
                        updateCodeTexts();
                    }

                }
            }
        });

        //退格监听
        et_code.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN counts, so one press removes one entry rather than one on down
                // and another on up.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (codeList.size() > 0) {
                        codeList.remove(codeList.size() - 1);
                        updateCodeTexts();
                        return true;
                    }
                }
                // With nothing to delete, or for any other key, false lets the EditText handle the
                // event itself.
                return false;
            }
        });
    }

    /**
     * 刷新验证码
     * <p>
     * 从代码序列中读取，添加进到相应位置
     */
    private void updateCodeTexts() {
        String str1 = "";
        String str2 = "";
        String str3 = "";
        String str4 = "";
        String str5 = "";
        String str6 = "";

        // Boxes past the list size get an empty string, so after a delete the freed box is
        // cleared; with two entries, boxes 1 and 2 show them and 3 to 6 are blanked.
        if (codeList.size() >= 1) {
            str1 = codeList.get(0);
        }
        if (codeList.size() >= 2) {
            str2 = codeList.get(1);
        }
        if (codeList.size() >= 3) {
            str3 = codeList.get(2);
        }
        if (codeList.size() >= 4) {
            str4 = codeList.get(3);
        }
        if (codeList.size() >= 5) {
            str5 = codeList.get(4);
        }
        if (codeList.size() >= 6) {
            str6 = codeList.get(5);
        }

        tv_code1.setText(str1);//重新设置每个验证码
        tv_code2.setText(str2);
        tv_code3.setText(str3);
        tv_code4.setText(str4);
        tv_code5.setText(str5);
        tv_code6.setText(str6);
        //更新下划线，表示当前所输入的底部划线
        updateUnderlineColors();
        //更新监听回调
        notifyListener();
    }

    /**
     * 更新下划线
     * <p>
     * 当前输入位置的下划线变色，其他下划线为默认色
     */
    private void updateUnderlineColors() {
        int defaultColor = Color.parseColor("#FF343434");
        int currentColor = Color.parseColor("#FFAE1600");

        v1.setBackgroundColor(defaultColor);
        v2.setBackgroundColor(defaultColor);
        v3.setBackgroundColor(defaultColor);
        v4.setBackgroundColor(defaultColor);
        v5.setBackgroundColor(defaultColor);
        v6.setBackgroundColor(defaultColor);

        // The highlighted underline is the one at index size, so with three entries v4 is colored;
        // at five or six entries v6 stays highlighted.
        if (codeList.size() == 0) {
            v1.setBackgroundColor(currentColor);
        }
        if (codeList.size() == 1) {
            v2.setBackgroundColor(currentColor);
        }
        if (codeList.size() == 2) {
            v3.setBackgroundColor(currentColor);
        }
        if (codeList.size() == 3) {
            v4.setBackgroundColor(currentColor);
        }
        if (codeList.size() == 4) {
            v5.setBackgroundColor(currentColor);
        }
        if (codeList.size() >= 5) {
            v6.setBackgroundColor(currentColor);
        }
    }

    /**
     * 回调监听
     */
    private InputListener inputListener;

    private void notifyListener() {
        if (inputListener == null) return;
        // onSuccess runs every time the list reaches six, which includes each change that leaves it
        // at six; every other change, deletions too, calls onInput.
        if (codeList.size() == 6) {//输入完毕
            inputListener.onSuccess(getPhoneCode());
        } else {//输入未完毕，在输入中
            inputListener.onInput();
        }
    }

    public void setOnInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Does nothing if initView has not set the manager and field; otherwise the keyboard request
     * is posted on the field and made 200 ms later with no flags.
     */
    public void showSoftInput() {
        if (im_manager != null && et_code != null) {
            et_code.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //显示软键盘，打开输入法
                    im_manager.showSoftInput(et_code, 0);
                }
            }, 200);
        }
    }

    /**
     * Joins the entries in order; with none it returns an empty string.
     */
    public String getPhoneCode() {
        StringBuilder sb = new StringBuilder();
        for (String string : codeList) {
            sb.append(string);
        }
        return sb.toString();
    }

    /**
     * Both callbacks are made synchronously from the text watcher or key listener, after the boxes
     * and underlines are redrawn, and only one of them is called per change.
     */
    public interface InputListener {
        void onInput();

        void onSuccess(String code);
    }
}
