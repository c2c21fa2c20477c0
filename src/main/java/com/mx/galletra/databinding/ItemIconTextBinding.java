/*
 * Binds the item_icon_text layout's ConstraintLayout root and four descendant views found by id.
 * inflate builds the tree, optionally attaches it to a parent, and passes the root to bind. bind
 * checks the four ids in a fixed order and throws with the name of the first absent one.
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

public final class ItemIconTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvName;

    /**
     * Private; instances exist only after bind has found all four children.
     */
    private ItemIconTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
                               @NonNull ImageView ivNext, @NonNull TextView tvDetail,
                               @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivNext = ivNext;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached so that the returned view is the inflated root;
        // attaching follows only on request.
        View root = inflater.inflate(R.layout.item_icon_text, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise a
            // NullPointerException is thrown here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIconTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each break exits with id set to the failed lookup. Example: if iv_image is found but
        // iv_next is not, id is R.id.iv_next and tv_detail and tv_name go unchecked.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_next;
            // Assigning to a typed local adds a cast. A view with this id that is not an ImageView
            // throws ClassCastException instead of reaching the missing-id path.
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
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

            return new ItemIconTextBinding((ConstraintLayout) rootView, ivImage, ivNext, tvDetail,
                    tvName);
        }
        // Converts the recorded id into its package:id/name text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
