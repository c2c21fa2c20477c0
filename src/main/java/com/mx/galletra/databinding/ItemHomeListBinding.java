/*
 * Holds the item_home_list layout's ConstraintLayout root and five descendant views found by id.
 * inflate creates the view tree, attaching it to a parent only when asked, and forwards the root
 * to bind. bind checks the five ids in order and throws at the first absent one, naming it.
 * Otherwise it returns an instance whose fields stay fixed for its lifetime.
 */
package com.mx.galletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mx.galletra.R;

public final class ItemHomeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNext;

    /**
     * Private; only bind constructs instances, once all five views are known to exist.
     */
    private ItemHomeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
                               @NonNull TextView tvCount, @NonNull TextView tvDetail,
                               @NonNull TextView tvName, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvCount = tvCount;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        // The root's XML layout params are dropped because no parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the value returned is the row root itself and not the
        // parent.
        View root = inflater.inflate(R.layout.item_home_list, parent, false);
        if (attachToParent) {
            // A null parent here, with attachToParent true, throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break carries the failing id to the exception below. Example: with iv_image and
        // tv_count present but tv_detail absent, the lookups stop at tv_detail and the message
        // names it; tv_name and tv_next are never checked.
        missingId: {
            id = R.id.iv_image;
            // findChildViewById searches only beneath the root, and among duplicate ids it returns
            // the first match in child order.
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs last, so a tree missing an id always reports that
            // id before any type mismatch on the root.
            return new ItemHomeListBinding((ConstraintLayout) rootView, ivImage, tvCount, tvDetail,
                    tvName, tvNext);
        }
        // getResourceName converts the stored integer into a package:id/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
