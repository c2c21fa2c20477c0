/*
 * Permission prompt dialog built on BaseDialog with view binding, offering a cancel button and a
 * settings button. Both buttons only dismiss the dialog until setLeftListener or setRightListener
 * replace those listeners. Setters change the title, the content text, each button's text and
 * visibility, and the settings button's text color.
 */
package cn.zalrefen;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.draberex.BaseDialog;
import cn.draberex.base_util.databinding.DialogPermissionIntentBinding;
import cn.beldelix.RXScreenTool;
import cn.beldelix.RXStringUtil;

/**
 * description：软件权限开启提示弹窗（左边取消按钮，右边式设置按钮）
 */
public class RXPermissionDialog extends BaseDialog<DialogPermissionIntentBinding> {

    public RXPermissionDialog(Context context) {
        super(context);
        // The same 32dp value, converted to pixels, is passed for both arguments.
        setFullScreenWidth(RXScreenTool.dp2px(mContext, 32), RXScreenTool.dp2px(mContext, 32));
        // These default dismiss listeners are replaced, not chained, by the listener setters, so a
        // caller's listener must call dismiss itself if the dialog should close.
        mBinding.btnSet.setOnClickListener(v -> dismiss());
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected DialogPermissionIntentBinding getViewBinding() {
        return DialogPermissionIntentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void show() {
        super.show();
    }

    public void setTvTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    public void setContent(String str) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        //设置部分加粗（冒号之前）
        int end = str.indexOf("：");
        if (end >= 0) {
            ssb.setSpan(new StyleSpan(33), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBinding.tvTips.setText(ssb);
    }

    public void setLeftBtnText(String text) {
        // An empty label hides the button entirely instead of showing a blank button.
        if (RXStringUtil.isEmpty(text)) {
            mBinding.btnCancel.setVisibility(View.GONE);
        } else {
            mBinding.btnCancel.setVisibility(View.VISIBLE);
            mBinding.btnCancel.setText(text);
        }
    }

    public void setRightBtnText(String text) {
        if (RXStringUtil.isEmpty(text)) {
            mBinding.btnSet.setVisibility(View.GONE);
        } else {
            mBinding.btnSet.setVisibility(View.VISIBLE);
            mBinding.btnSet.setText(text);
        }
    }

    /**
     * resID must be a color resource id, since it is resolved through ContextCompat.getColor.
     */
    public void setRightBtnTextColorRes(int resID){
        mBinding.btnSet.setTextColor(ContextCompat.getColor(mContext, resID));
    }

    public void setRightListener(View.OnClickListener listener) {
        mBinding.btnSet.setOnClickListener(listener);
    }

    public void setLeftListener(View.OnClickListener listener) {
        mBinding.btnCancel.setOnClickListener(listener);
    }

}
