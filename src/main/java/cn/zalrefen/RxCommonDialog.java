/*
 * A two-button message dialog built on BaseDialog, with its views taken from DialogCommonBinding.
 * Both buttons only dismiss until setLeftListener or setRightListener replaces that behaviour, and
 * a replacement listener must call dismiss itself if the dialog should close. Passing empty text
 * to a button setter hides that button, and non-empty text shows it again.
 */
package cn.zalrefen;

import android.content.Context;
import android.view.View;

import cn.draberex.BaseDialog;
import cn.draberex.base_util.databinding.DialogCommonBinding;
import cn.beldelix.RXScreenTool;
import cn.beldelix.RXStringUtil;

public class RxCommonDialog extends BaseDialog<DialogCommonBinding> {
    public RxCommonDialog(Context context) {
        super(context);
        // Both arguments are 32dp converted to pixels for the current screen density.
        setFullScreenWidth(RXScreenTool.dp2px(mContext,32),RXScreenTool.dp2px(mContext,32));
        mBinding.trueBtn.setOnClickListener(view -> {
            this.dismiss();
        });
        mBinding.cancelBtn.setOnClickListener(view -> {
            this.dismiss();
        });
    }

    @Override
    protected DialogCommonBinding getViewBinding() {
        return DialogCommonBinding.inflate(getLayoutInflater());
    }

    @Override
    public void show() {
        super.show();
    }
    public void setContent(String content){
        mBinding.warnningContect.setText(content);
    }
    public void setLeftBtnText(String content){
        if(RXStringUtil.isEmpty(content)){
            mBinding.cancelBtn.setVisibility(View.GONE);
        }else{
            mBinding.cancelBtn.setVisibility(View.VISIBLE);
            mBinding.cancelBtn.setText(content);
        }
    }
    public void setRightBtnText(String content){
        if(RXStringUtil.isEmpty(content)){
            mBinding.trueBtn.setVisibility(View.GONE);
        }else{
            mBinding.trueBtn.setVisibility(View.VISIBLE);
            mBinding.trueBtn.setText(content);
        }
    }

    /**
     * The int goes straight to TextView.setTextColor(int), which takes a color value rather than a
     * resource id.
     */
    public void setRightBtnTextColorRes(int color){
        mBinding.trueBtn.setTextColor(color);
    }

    public void setRightListener(View.OnClickListener onClickListener){
        mBinding.trueBtn.setOnClickListener(onClickListener);
    }

    public void setLeftListener(View.OnClickListener onClickListener){
        mBinding.cancelBtn.setOnClickListener(onClickListener);
    }

}
