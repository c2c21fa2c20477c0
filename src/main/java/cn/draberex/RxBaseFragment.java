/*
 * Base fragment that builds its view from a binding supplied by the subclass and then runs the
 * subclass's initData and initEvent hooks. onAttach stores the host activity first, so mContext
 * and mActivity are set before any hook runs; onCreateView keeps the binding and returns its root;
 * onViewCreated then calls the two hooks in that order.
 */
package cn.draberex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base fragment: the binding from getViewBinding is the view; initData then initEvent run once the
 * view is created.
 */
public abstract class RxBaseFragment<VB extends ViewBinding> extends Fragment {

    /**
     * Replaced on each onCreateView; null until the first one.
     */
    protected VB mBinding;

    /**
     * Both are the host activity.
     */
    protected Context mContext;
    protected Activity mActivity;

    protected abstract VB getViewBinding(Bundle savedInstanceState, ViewGroup container);

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // requireActivity throws IllegalStateException when the fragment has no host activity.
        mActivity = requireActivity();
        mContext = mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // container is only the future parent; the binding should not attach its root to it,
        // because the fragment manager adds the returned view itself.
        mBinding = getViewBinding(savedInstanceState, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so when the view is rebuilt, e.g. on return from the back
        // stack, both hooks run again against the new mBinding.
        initData();
        initEvent();
    }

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
