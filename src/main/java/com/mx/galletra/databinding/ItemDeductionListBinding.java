/*
 * Binds the item_deduction_list layout: its ConstraintLayout root plus ten descendants found by
 * id, among them a LinearLayout exposed as clBg. The inflate overloads build the view tree, attach
 * it to a parent only on request, and hand the root to bind. bind checks the ids one after
 * another, starting with cl_bg. The first id it cannot find ends the search and is reported by
 * resource name. Only when all ten are found does it cast the root and return an instance.
 */
package com.mx.galletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mx.galletra.R;
import com.mx.galletra.widget.RxTextTextView;

public final class ItemDeductionListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout clBg;

    @NonNull
    public final ConstraintLayout clDetail;

    @NonNull
    public final TextView ivTips;

    @NonNull
    public final RxTextTextView rxAgreementTime;

    @NonNull
    public final RxTextTextView rxBank;

    @NonNull
    public final RxTextTextView rxMoney;

    @NonNull
    public final RxTextTextView rxOrderNumber;

    @NonNull
    public final RxTextTextView rxPhone;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View view;

    /**
     * Private; bind supplies every argument only after each one has passed its null check.
     */
    private ItemDeductionListBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull LinearLayout clBg,
                                    @NonNull ConstraintLayout clDetail, @NonNull TextView ivTips,
                                    @NonNull RxTextTextView rxAgreementTime,
                                    @NonNull RxTextTextView rxBank, @NonNull RxTextTextView rxMoney,
                                    @NonNull RxTextTextView rxOrderNumber,
                                    @NonNull RxTextTextView rxPhone, @NonNull TextView tvName,
                                    @NonNull View view) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.clDetail = clDetail;
        this.ivTips = ivTips;
        this.rxAgreementTime = rxAgreementTime;
        this.rxBank = rxBank;
        this.rxMoney = rxMoney;
        this.rxOrderNumber = rxOrderNumber;
        this.rxPhone = rxPhone;
        this.tvName = tvName;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeductionListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the root's XML layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeductionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated root, which bind needs. The
        // parent only shapes layout params.
        View root = inflater.inflate(R.layout.item_deduction_list, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeductionListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // On any break, control leaves the block with id fixed at the failing lookup. Example: if
        // cl_bg is found but cl_detail is absent, id is R.id.cl_detail, nothing after it is
        // checked, and cl_detail is the name reported.
        missingId: {
            id = R.id.cl_bg;
            // The typed local adds a cast. A cl_bg view that is not a LinearLayout throws
            // ClassCastException here rather than the missing-id error.
            LinearLayout clBg = ViewBindings.findChildViewById(rootView, id);
            if (clBg == null) {
                break missingId;
            }

            id = R.id.cl_detail;
            ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
            if (clDetail == null) {
                break missingId;
            }

            id = R.id.iv_tips;
            TextView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            id = R.id.rx_agreement_time;
            RxTextTextView rxAgreementTime = ViewBindings.findChildViewById(rootView, id);
            if (rxAgreementTime == null) {
                break missingId;
            }

            id = R.id.rx_bank;
            RxTextTextView rxBank = ViewBindings.findChildViewById(rootView, id);
            if (rxBank == null) {
                break missingId;
            }

            id = R.id.rx_money;
            RxTextTextView rxMoney = ViewBindings.findChildViewById(rootView, id);
            if (rxMoney == null) {
                break missingId;
            }

            id = R.id.rx_order_number;
            RxTextTextView rxOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (rxOrderNumber == null) {
                break missingId;
            }

            id = R.id.rx_phone;
            RxTextTextView rxPhone = ViewBindings.findChildViewById(rootView, id);
            if (rxPhone == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root cast is deferred until every child is found, so an incomplete tree always
            // reports a missing id first.
            return new ItemDeductionListBinding((ConstraintLayout) rootView, clBg, clDetail, ivTips,
                    rxAgreementTime, rxBank, rxMoney, rxOrderNumber, rxPhone, tvName, view);
        }
        // Resolves the integer id to its package:id/name string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
