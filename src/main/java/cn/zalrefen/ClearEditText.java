/*
 * A FrameLayout that inflates edit_clear_layout and pairs its EditText with a clear button. The
 * constructor reads four string attributes: hint, IME option, input type and maxEms.
 * onFinishInflate applies them once the child views exist. It then wires the listeners: focus and
 * text changes decide whether the clear button shows, and a click on it empties the field and
 * calls ClearTextContentListener. maxEms is parsed as a decimal integer and used as a character
 * limit, so a non-numeric value makes Integer.parseInt throw.
 */
package cn.zalrefen;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.draberex.base_util.R;
import cn.beldelix.RXStringUtil;

public class ClearEditText extends FrameLayout implements View.OnClickListener {
    private Context mContext;
    //右侧清空按钮
    private ImageView mImage;
    private EditText mEditText;
    private String mHint;
    private String imeOptions;
    private String inputType;
    private String maxEms;
    public interface ClearTextContentListener{
        void clear();
    }
    private ClearTextContentListener mClearTextContentListener;

    public void setClearTextContentListener(ClearTextContentListener clearTextContentListener) {
        mClearTextContentListener = clearTextContentListener;
    }

    /**
     * Inflation from XML uses this path, with defStyle 0 passed on as the default style attribute.
     */
    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.edit_clear_layout, this);
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText, defStyle, 0);
        mHint = attr.getString(R.styleable.ClearEditText_ClearEditHint);
        imeOptions = attr.getString(R.styleable.ClearEditText_ClearImeOptions);
        inputType = attr.getString(R.styleable.ClearEditText_ClearInputType);
        maxEms = attr.getString(R.styleable.ClearEditText_ClearMaxEms);
        attr.recycle();
        mContext = context;
    }

    /**
     * 设置提示语
     *
     * @param hint 提示语
     */
    public void setHint(String hint) {
        mEditText.setHint(hint);
    }

    /**
     * The child views are looked up here. Until this runs, mEditText is null, so setHint, getText,
     * setText and getEditText must not be called before it.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mEditText = findViewById(R.id.et_input);
        mImage = findViewById(R.id.img_clear);
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // 此处为得到焦点时的处理内容
                mImage.setVisibility(View.VISIBLE);
            } else {
                // 此处为失去焦点时的处理内容
                mImage.setVisibility(View.GONE);
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A field holding only one space is emptied. For example, " " splits into no
                // parts, so the buffer stays empty and the cursor goes to start, which is 0.
                if ((s.toString().length() == 1) && (s.toString().contains(" "))) {
                    //屏蔽空格键
                    String[] str = s.toString().split(" ");
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        stringBuffer.append(str[i]);
                    }
                    // setText runs this watcher again with empty text, and since the length is
                    // then 0 this branch is skipped.
                    mEditText.setText(stringBuffer.toString());
                    mEditText.setSelection(start);
                }
                RXStringUtil.setEtFilter(mEditText);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (RXStringUtil.isEmpty(s.toString().trim())) {
                    mImage.setVisibility(GONE);
                } else {
                    mImage.setVisibility(VISIBLE);
                }
                // The trim reads maxEms on every change, so setMaxEms affects it later on, while
                // the LengthFilter keeps the value it had at inflation. Example: with a limit of 5
                // and the cursor at 6 in "abcdef", editStart drops to 5, and delete(5, 6) leaves
                // "abcde" with the cursor at the end.
                if (!RXStringUtil.isEmpty(maxEms)) {
                    int editStart = mEditText.getSelectionStart();
                    int editEnd = mEditText.getSelectionEnd();
                    if (s.length() > Integer.parseInt(maxEms)) {
                        editStart--;
                        s.delete(editStart, editEnd);
                        // Re-entering the watcher with the trimmed text does not trim again,
                        // because the length now equals the limit.
                        mEditText.setText(s);
                        mEditText.setSelection(s.length());
                    }
                }
            }
        });

        if (!RXStringUtil.isEmpty(mHint)) {
            //如果存在 则设置hint
            mEditText.setHint(mHint);
        }
        if (!RXStringUtil.isEmpty(imeOptions)) {
            // An unrecognized value leaves the EditText's default unchanged.
            switch (imeOptions) {
                case "actionGo":
                    mEditText.setImeOptions(EditorInfo.IME_ACTION_GO);
                    break;
                case "actionSearch":
                    mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                    break;
                case "actionNext":
                    mEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    break;
                case "actionDone":
                    mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    break;
            }

        }
        if (!RXStringUtil.isEmpty(inputType)) {
            switch (inputType) {
                case "text":
                    mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                case "number":
                    mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case "phone":
                    mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case "textPassword":
                    mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
                case "code":
                    int MAXLENGTH = 6;
                    mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAXLENGTH)});
                    break;
            }
        }
        // setFilters replaces the whole filter array, so when input type "code" and maxEms are
        // both set, the maxEms limit replaces the 6-character one.
        if (!RXStringUtil.isEmpty(maxEms)) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(maxEms))});
        }
        mImage.setOnClickListener(this);
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public void onClick(View v) {
        // setText("") triggers afterTextChanged, which hides the button before the listener is
        // told.
        if (v.getId() == R.id.img_clear) {
            mEditText.setText("");
            if (mClearTextContentListener!=null){
                mClearTextContentListener.clear();
            }
        }
    }

    public String getMaxEms() {
        return maxEms;
    }

    /**
     * This changes only the afterTextChanged trim, not the LengthFilter already installed.
     */
    public void setMaxEms(String maxEms) {
        this.maxEms = maxEms;
    }

}
