/*
 * Turns the fragment_home layout into an object with typed references to its root and eight child
 * views. The inflate overloads inflate the layout and then delegate to bind. Bind can also be
 * called on a root inflated elsewhere. It resolves every child before the private constructor
 * stores them, so each field stays fixed to the views found at bind time.
 */
package com.mx.galletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zalrefen.RXTitleNormalBar;

import com.mx.galletra.R;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner homeBanner;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RXTitleNormalBar rxTitleBar;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
                                @NonNull Banner homeBanner, @NonNull RecyclerView recyclerView,
                                @NonNull RXTitleNormalBar rxTitleBar, @NonNull TextView tvCompany,
                                @NonNull TextView tvName, @NonNull View viewBg,
                                @NonNull View viewOne, @NonNull View viewTwo) {
        this.rootView = rootView;
        this.homeBanner = homeBanner;
        this.recyclerView = recyclerView;
        this.rxTitleBar = rxTitleBar;
        this.tvCompany = tvCompany;
        this.tvName = tvName;
        this.viewBg = viewBg;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than the
        // parent, which is what bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the constructor, with id
        // holding the ID that came back null. Lookups run in alphabetical ID order, so with
        // several views missing the report names the alphabetically first one.
        missingId: {
            id = R.id.home_banner;
            // Searches only below rootView's children, never rootView itself; a view found here of
            // the wrong type makes the assignment throw ClassCastException rather than yield null.
            Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
            if (homeBanner == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rx_title_bar;
            RXTitleNormalBar rxTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rxTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.view_one;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.view_two;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            return new FragmentHomeBinding((ConstraintLayout) rootView, homeBanner, recyclerView,
                    rxTitleBar, tvCompany, tvName, viewBg, viewOne, viewTwo);
        }
        // Example: banner and list are found but the title bar is not, so id still holds the title
        // bar's ID and getResourceName renders it as a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
