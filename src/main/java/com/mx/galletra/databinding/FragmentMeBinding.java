/*
 * Wraps the fragment_me layout in an object holding typed references to its ConstraintLayout root
 * and fourteen child views, among them two nested ConstraintLayouts and a RecyclerView. Instances
 * come only from bind, reached directly or through the inflate overloads, and bind stores nothing
 * until every child has been found. Once built, the binding's fields never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mx.galletra.R;

public final class FragmentMeBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTips;

    @NonNull
    public final ConstraintLayout clUser;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvLast;

    @NonNull
    public final TextView tvLastDetail;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final TextView tvTodayDetail;

    @NonNull
    public final View viewImageBg;

    @NonNull
    public final View viewStatus;

    /**
     * The fourteen child parameters follow the order bind looks the views up. Several share a
     * type, so swapping two TextView arguments would still compile while wiring the wrong views to
     * the fields.
     */
    private FragmentMeBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout clTips, @NonNull ConstraintLayout clUser,
                              @NonNull ImageView ivImage, @NonNull ImageView ivNext,
                              @NonNull RecyclerView recyclerView, @NonNull TextView tvDetail,
                              @NonNull TextView tvLast, @NonNull TextView tvLastDetail,
                              @NonNull TextView tvLogout, @NonNull TextView tvName,
                              @NonNull TextView tvToday, @NonNull TextView tvTodayDetail,
                              @NonNull View viewImageBg, @NonNull View viewStatus) {
        this.rootView = rootView;
        this.clTips = clTips;
        this.clUser = clUser;
        this.ivImage = ivImage;
        this.ivNext = ivNext;
        this.recyclerView = recyclerView;
        this.tvDetail = tvDetail;
        this.tvLast = tvLast;
        this.tvLastDetail = tvLastDetail;
        this.tvLogout = tvLogout;
        this.tvName = tvName;
        this.tvToday = tvToday;
        this.tvTodayDetail = tvTodayDetail;
        this.viewImageBg = viewImageBg;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent: the root's XML layout params are
        // dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the fragment_me root
        // itself; passing parent still lets it build layout params suited to that container before
        // any manual attach.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        // Requires a non-null parent when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Every check below ends either in the constructor call or in a break to the code after
        // this block, so the error path is reached only with id set to the one lookup that failed.
        // Because IDs are tried alphabetically, a layout missing both tv_last and tv_today reports
        // tv_last.
        missingId: {
            id = R.id.cl_tips;
            // findChildViewById walks rootView's direct children and calls findViewById on each,
            // so the first child subtree containing cl_tips wins. A root that is not a ViewGroup
            // makes this first lookup return null, and the method fails on cl_tips.
            ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
            if (clTips == null) {
                break missingId;
            }

            id = R.id.cl_user;
            ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
            if (clUser == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            // recycler_view is also an ID in the home layout, but the search is confined to this
            // rootView, so only this layout's list is found.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_last;
            TextView tvLast = ViewBindings.findChildViewById(rootView, id);
            if (tvLast == null) {
                break missingId;
            }

            id = R.id.tv_last_detail;
            TextView tvLastDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvLastDetail == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_today;
            TextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.tv_today_detail;
            TextView tvTodayDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayDetail == null) {
                break missingId;
            }

            id = R.id.view_image_bg;
            View viewImageBg = ViewBindings.findChildViewById(rootView, id);
            if (viewImageBg == null) {
                break missingId;
            }

            id = R.id.view_status;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // The cast is the last step: a root of any type other than ConstraintLayout throws
            // ClassCastException here even though all fourteen lookups passed.
            return new FragmentMeBinding((ConstraintLayout) rootView, clTips, clUser, ivImage,
                    ivNext, recyclerView, tvDetail, tvLast, tvLastDetail, tvLogout, tvName, tvToday,
                    tvTodayDetail, viewImageBg, viewStatus);
        }
        // getResourceName turns the numeric id into a package:type/entry string, which the
        // NullPointerException carries. The surrounding label and this local are both called
        // missingId, which Java allows because labels live in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
