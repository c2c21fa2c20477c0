/*
 * Gives typed access to the views of the item_authentication_detail_list layout, so callers avoid
 * repeated id lookups. Instances come only from inflate, which builds the layout and hands its
 * root to bind, or from bind on a root that is already inflated. bind resolves ten child ids in a
 * fixed order. It stops at the first one that is absent and throws with that id's resource name.
 * When all ten are present it wraps them with the root in a new instance. All references are
 * final, so one binding stays tied to the view tree it was built from.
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
import com.mx.galletra.widget.RxTextTextView;

public final class ItemAuthenticationDetailListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDetail;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final RxTextTextView rxDay;

    @NonNull
    public final RxTextTextView rxMouth;

    @NonNull
    public final RxTextTextView rxTime;

    @NonNull
    public final TextView tvEnable;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final View view;

    /**
     * Private so the only way in is through bind, which has already checked that each argument is
     * non-null.
     */
    private ItemAuthenticationDetailListBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout clDetail, @NonNull ImageView ivImage,
                                               @NonNull RxTextTextView rxDay, @NonNull RxTextTextView rxMouth,
                                               @NonNull RxTextTextView rxTime, @NonNull TextView tvEnable,
                                               @NonNull TextView tvName, @NonNull TextView tvStatus,
                                               @NonNull TextView tvTips, @NonNull View view) {
        this.rootView = rootView;
        this.clDetail = clDetail;
        this.ivImage = ivImage;
        this.rxDay = rxDay;
        this.rxMouth = rxMouth;
        this.rxTime = rxTime;
        this.tvEnable = tvEnable;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvTips = tvTips;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater drops the root's XML layout params. Use the
     * three-argument form when the row must size itself against a container.
     */
    @NonNull
    public static ItemAuthenticationDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthenticationDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets parent supply layout params for
        // the root while leaving the attach decision to the step below.
        View root = inflater.inflate(R.layout.item_authentication_detail_list, parent, false);
        // A true flag requires a non-null parent; with parent null, the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthenticationDetailListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break jumps past the return to the error path, with id still holding the lookup that
        // failed. Example: if cl_detail and iv_image are found but rx_day is not, id is
        // R.id.rx_day, the seven later lookups never run, and the message names rx_day only.
        missingId: {
            id = R.id.cl_detail;
            // findChildViewById searches only below rootView, in child order, so an id carried by
            // the root itself counts as missing, and with duplicate ids the first match in child
            // order wins.
            ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
            if (clDetail == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.rx_day;
            RxTextTextView rxDay = ViewBindings.findChildViewById(rootView, id);
            if (rxDay == null) {
                break missingId;
            }

            id = R.id.rx_mouth;
            RxTextTextView rxMouth = ViewBindings.findChildViewById(rootView, id);
            if (rxMouth == null) {
                break missingId;
            }

            id = R.id.rx_time;
            RxTextTextView rxTime = ViewBindings.findChildViewById(rootView, id);
            if (rxTime == null) {
                break missingId;
            }

            id = R.id.tv_enable;
            TextView tvEnable = ViewBindings.findChildViewById(rootView, id);
            if (tvEnable == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // This cast runs only after every lookup has passed, so a root lacking an id reports
            // that id, while a complete root that is not a ConstraintLayout fails here with
            // ClassCastException.
            return new ItemAuthenticationDetailListBinding((ConstraintLayout) rootView, clDetail,
                    ivImage, rxDay, rxMouth, rxTime, tvEnable, tvName, tvStatus, tvTips, view);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message
        // reads as an id name rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
