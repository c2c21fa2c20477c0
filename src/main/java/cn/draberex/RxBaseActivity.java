package cn.draberex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import cn.beldelix.RXActivityUtil;
import cn.beldelix.RXPermissionUtil;

/**
 * Base activity: the binding from getViewBinding is the content view, then initData and initEvent
 * run, in that order. Every instance is tracked by RXActivityUtil until it is destroyed.
 */
public abstract class RxBaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    @NonNull
    protected VB mBinding;

    /**
     * Both are this activity.
     */
    protected Context mContext;
    protected Activity mActivity;

    protected abstract VB getViewBinding(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        mActivity = this;
        super.onCreate(savedInstanceState);
        RXActivityUtil.addActivity(this);
        mBinding = getViewBinding(savedInstanceState);
        setContentView(mBinding.getRoot());
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        RXActivityUtil.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Hands the answer to a request made by RXPermissionUtil back to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RXPermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @NonNull
    public VB getMBinding() {
        return mBinding;
    }

    public Context getMContext() {
        return mContext;
    }

    public Activity getMActivity() {
        return mActivity;
    }
}
