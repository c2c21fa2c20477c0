package cn.zalrefen;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A BaseViewHolder that carries the binding of its item view.
 */
public class VBViewHolder<VB extends ViewBinding> extends BaseViewHolder {

    private final VB vb;

    public VBViewHolder(VB vb, View view) {
        super(view);
        this.vb = vb;
    }

    public VB getVb() {
        return vb;
    }
}
