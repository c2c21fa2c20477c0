package cn.draberex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Base dialog: the constructor already sets the binding from getViewBinding as content, so
 * subclass constructors and init blocks can use mBinding right after super(context).
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {

    @NonNull
    public VB mBinding;

    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout draws its own background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBinding = getViewBinding();
        setContentView(mBinding.getRoot());
    }

    protected abstract VB getViewBinding();

    /**
     * Makes the dialog as wide as the screen less the left and right margins, in pixels.
     */
    public void setFullScreenWidth(int left, int right) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels - left - right;
        getWindow().setAttributes(lp);
    }
}
