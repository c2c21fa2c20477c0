/*
 * Binds the nine child views of the item_authentication_list layout to final, typed fields,
 * together with its ConstraintLayout root. The inflate overloads create the layout, optionally
 * attach it to a parent, and then pass the root to bind. bind is the single place where lookups
 * happen. It checks each id in turn, and the first absent id aborts with an exception naming it. A
 * caller that already holds an inflated row can call bind directly and skip inflation.
 */
package com.mx.galletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mx.galletra.R;
import com.mx.galletra.widget.RxTextTextView;

public final class ItemAuthenticationListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDetail;

    @NonNull
    public final TextView ivTips;

    @NonNull
    public final RxTextTextView rxBank;

    @NonNull
    public final RxTextTextView rxBankCard;

    @NonNull
    public final RxTextTextView rxBankPhone;

    @NonNull
    public final RxTextTextView rxIdCard;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvName;

    /**
     * Declared as plain View, so callers get only View methods without casting.
     */
    @NonNull
    public final View view;

    private ItemAuthenticationListBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout clDetail, @NonNull TextView ivTips,
                                         @NonNull RxTextTextView rxBank, @NonNull RxTextTextView rxBankCard,
                                         @NonNull RxTextTextView rxBankPhone, @NonNull RxTextTextView rxIdCard,
                                         @NonNull TextView tvDetail, @NonNull TextView tvName,
                                         @NonNull View view) {
        this.rootView = rootView;
        this.clDetail = clDetail;
        this.ivTips = ivTips;
        this.rxBank = rxBank;
        this.rxBankCard = rxBankCard;
        this.rxBankPhone = rxBankPhone;
        this.rxIdCard = rxIdCard;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuthenticationListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout params from the XML are not applied by
        // LayoutInflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthenticationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false here. The parent is used only to build layout params, and
        // attaching is handled separately so the same root can be returned and bound.
        View root = inflater.inflate(R.layout.item_authentication_list, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent at this point throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthenticationListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labelled block gives one shared exit. Each failed check breaks out with id set to
        // that lookup. For example, a layout missing rx_bank_card but not the three ids before it
        // leaves id equal to R.id.rx_bank_card, and the exception names that id.
        missingId: {
            id = R.id.cl_detail;
            ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
            if (clDetail == null) {
                break missingId;
            }

            id = R.id.iv_tips;
            // Assigning the generic result to a typed local inserts a cast, so a view with this id
            // but a different class throws ClassCastException instead of the missing-id error.
            TextView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            id = R.id.rx_bank;
            RxTextTextView rxBank = ViewBindings.findChildViewById(rootView, id);
            if (rxBank == null) {
                break missingId;
            }

            id = R.id.rx_bank_card;
            RxTextTextView rxBankCard = ViewBindings.findChildViewById(rootView, id);
            if (rxBankCard == null) {
                break missingId;
            }

            id = R.id.rx_bank_phone;
            RxTextTextView rxBankPhone = ViewBindings.findChildViewById(rootView, id);
            if (rxBankPhone == null) {
                break missingId;
            }

            id = R.id.rx_id_card;
            RxTextTextView rxIdCard = ViewBindings.findChildViewById(rootView, id);
            if (rxIdCard == null) {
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

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new ItemAuthenticationListBinding((ConstraintLayout) rootView, clDetail, ivTips,
                    rxBank, rxBankCard, rxBankPhone, rxIdCard, tvDetail, tvName, view);
        }
        // Only reached after a break; getResourceName maps the stored integer to a readable
        // package:id/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
