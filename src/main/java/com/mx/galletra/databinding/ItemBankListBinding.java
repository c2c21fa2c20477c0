/*
 * Wraps the item_bank_list layout in a binding whose root doubles as the clBg field. The layout
 * also has eleven descendants, which are found by id. The inflate overloads create the layout and
 * pass it to bind, and bind can also be given any root inflated from the same layout. Unlike the
 * lookups, the root is cast before any id is checked. bind then resolves the eleven ids in order
 * and throws at the first one that is absent, naming it. A complete tree yields an instance
 * holding the root twice, once private and once as clBg.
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

public final class ItemBankListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivRightIcon;

    @NonNull
    public final TextView tvDayMax;

    @NonNull
    public final TextView tvDayMaxTips;

    @NonNull
    public final TextView tvMonthMax;

    @NonNull
    public final TextView tvMonthMaxTips;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTimesMax;

    @NonNull
    public final TextView tvTimesMaxTips;

    @NonNull
    public final TextView tvTimesMin;

    @NonNull
    public final TextView tvTimesMinTips;

    /**
     * Reachable only from bind, so both root arguments are always the same ConstraintLayout.
     */
    private ItemBankListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout clBg, @NonNull ImageView ivLogo,
                               @NonNull ImageView ivRightIcon, @NonNull TextView tvDayMax,
                               @NonNull TextView tvDayMaxTips, @NonNull TextView tvMonthMax,
                               @NonNull TextView tvMonthMaxTips, @NonNull TextView tvName,
                               @NonNull TextView tvTimesMax, @NonNull TextView tvTimesMaxTips,
                               @NonNull TextView tvTimesMin, @NonNull TextView tvTimesMinTips) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.ivLogo = ivLogo;
        this.ivRightIcon = ivRightIcon;
        this.tvDayMax = tvDayMax;
        this.tvDayMaxTips = tvDayMaxTips;
        this.tvMonthMax = tvMonthMax;
        this.tvMonthMaxTips = tvMonthMaxTips;
        this.tvName = tvName;
        this.tvTimesMax = tvTimesMax;
        this.tvTimesMaxTips = tvTimesMaxTips;
        this.tvTimesMin = tvTimesMin;
        this.tvTimesMinTips = tvTimesMinTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBankListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout params are not applied, so a list row inflated
        // this way may not size as declared.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned root is the inflated layout itself and not
        // the parent. Attaching, when asked, happens in the next step.
        View root = inflater.inflate(R.layout.item_bank_list, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true; otherwise this call
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBankListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast happens before any lookup. A root that is not a ConstraintLayout therefore
            // fails here with ClassCastException, even when every child id is present.
            ConstraintLayout clBg = (ConstraintLayout) rootView;

            id = R.id.iv_logo;
            // The search covers only the root's descendants. That is why clBg comes from the cast
            // above and not from a lookup.
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_right_icon;
            ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = R.id.tv_day_max;
            TextView tvDayMax = ViewBindings.findChildViewById(rootView, id);
            if (tvDayMax == null) {
                break missingId;
            }

            id = R.id.tv_day_max_tips;
            TextView tvDayMaxTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDayMaxTips == null) {
                break missingId;
            }

            id = R.id.tv_month_max;
            TextView tvMonthMax = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthMax == null) {
                break missingId;
            }

            id = R.id.tv_month_max_tips;
            TextView tvMonthMaxTips = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthMaxTips == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_times_max;
            TextView tvTimesMax = ViewBindings.findChildViewById(rootView, id);
            if (tvTimesMax == null) {
                break missingId;
            }

            id = R.id.tv_times_max_tips;
            TextView tvTimesMaxTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTimesMaxTips == null) {
                break missingId;
            }

            id = R.id.tv_times_min;
            TextView tvTimesMin = ViewBindings.findChildViewById(rootView, id);
            if (tvTimesMin == null) {
                break missingId;
            }

            // Last of the eleven checks. For example, a tree that has every earlier id but lacks
            // tv_times_min_tips passes ten checks and then breaks here, and the message names
            // tv_times_min_tips.
            id = R.id.tv_times_min_tips;
            TextView tvTimesMinTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTimesMinTips == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as clBg, so getRoot() and clBg always
            // refer to the same view.
            return new ItemBankListBinding((ConstraintLayout) rootView, clBg, ivLogo, ivRightIcon,
                    tvDayMax, tvDayMaxTips, tvMonthMax, tvMonthMaxTips, tvName, tvTimesMax,
                    tvTimesMaxTips, tvTimesMin, tvTimesMinTips);
        }
        // The id still holds the failed lookup, and getResourceName resolves it to its
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
