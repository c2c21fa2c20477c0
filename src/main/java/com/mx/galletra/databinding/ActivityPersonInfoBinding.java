/*
 * Binds seventeen child views of the activity_person_info layout to final public fields: four
 * ConstraintLayouts, three ImageViews, six RxTextTextIconLineViews, the title bar, two TextViews
 * and a plain View. Both inflate overloads hand their inflated root to bind, the sole caller of
 * the private constructor, so every instance has passed all seventeen presence checks. If any id
 * is absent, bind reports the first one in its fixed check order through a NullPointerException,
 * and no binding is produced.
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

import cn.zalrefen.RXTitleNormalBar;

import com.mx.galletra.R;
import com.mx.galletra.widget.RxTextTextIconLineView;

/**
 * getRoot returns the root that bind cast. The fields are final, so a binding stays tied to the
 * one tree it was created from.
 */
public final class ActivityPersonInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCompany;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clLink;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ImageView ivCamara;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RXTitleNormalBar rxTitleBar;

  @NonNull
  public final RxTextTextIconLineView rxTvCompany;

  @NonNull
  public final RxTextTextIconLineView rxTvCompanyCode;

  @NonNull
  public final RxTextTextIconLineView rxTvCompanyId;

  @NonNull
  public final RxTextTextIconLineView rxTvEmail;

  @NonNull
  public final RxTextTextIconLineView rxTvName;

  @NonNull
  public final RxTextTextIconLineView rxTvPhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  /**
   * Declared as a plain View, so any widget carrying the view id satisfies the lookup. Only its
   * presence is checked, never its class.
   */
  @NonNull
  public final View view;

  /**
   * Assigns each argument to its field without checks. Code outside this class cannot call it
   * because it is private.
   */
  private ActivityPersonInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCompany, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clLink, @NonNull ConstraintLayout clName,
      @NonNull ImageView ivCamara, @NonNull ImageView ivHead, @NonNull ImageView ivImage,
      @NonNull RXTitleNormalBar rxTitleBar, @NonNull RxTextTextIconLineView rxTvCompany,
      @NonNull RxTextTextIconLineView rxTvCompanyCode,
      @NonNull RxTextTextIconLineView rxTvCompanyId, @NonNull RxTextTextIconLineView rxTvEmail,
      @NonNull RxTextTextIconLineView rxTvName, @NonNull RxTextTextIconLineView rxTvPhone,
      @NonNull TextView tvName, @NonNull TextView tvSure, @NonNull View view) {
    this.rootView = rootView;
    this.clCompany = clCompany;
    this.clHead = clHead;
    this.clLink = clLink;
    this.clName = clName;
    this.ivCamara = ivCamara;
    this.ivHead = ivHead;
    this.ivImage = ivImage;
    this.rxTitleBar = rxTitleBar;
    this.rxTvCompany = rxTvCompany;
    this.rxTvCompanyCode = rxTvCompanyCode;
    this.rxTvCompanyId = rxTvCompanyId;
    this.rxTvEmail = rxTvEmail;
    this.rxTvName = rxTvName;
    this.rxTvPhone = rxTvPhone;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root comes back detached, and with no parent
    // passed the inflater cannot build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so the returned view is always
    // the layout root that bind expects. Attaching is handled separately just below.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. The view is added with the layout params the
      // inflater built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Seventeen lookups run in field order from cl_company through view. The block leaves only by
    // a break or by the final return.
    missingId: {
      id = R.id.cl_company;
      ConstraintLayout clCompany = ViewBindings.findChildViewById(rootView, id);
      if (clCompany == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_link;
      ConstraintLayout clLink = ViewBindings.findChildViewById(rootView, id);
      if (clLink == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.iv_camara;
      // The declared types matter. If iv_camara existed but were not an ImageView, the assignment
      // would throw ClassCastException rather than the missing-view error.
      ImageView ivCamara = ViewBindings.findChildViewById(rootView, id);
      if (ivCamara == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rx_title_bar;
      RXTitleNormalBar rxTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rxTitleBar == null) {
        break missingId;
      }

      id = R.id.rx_tv_company;
      RxTextTextIconLineView rxTvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rxTvCompany == null) {
        break missingId;
      }

      id = R.id.rx_tv_company_code;
      RxTextTextIconLineView rxTvCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (rxTvCompanyCode == null) {
        break missingId;
      }

      id = R.id.rx_tv_company_id;
      RxTextTextIconLineView rxTvCompanyId = ViewBindings.findChildViewById(rootView, id);
      if (rxTvCompanyId == null) {
        break missingId;
      }

      id = R.id.rx_tv_email;
      RxTextTextIconLineView rxTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (rxTvEmail == null) {
        break missingId;
      }

      id = R.id.rx_tv_name;
      RxTextTextIconLineView rxTvName = ViewBindings.findChildViewById(rootView, id);
      if (rxTvName == null) {
        break missingId;
      }

      id = R.id.rx_tv_phone;
      RxTextTextIconLineView rxTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rxTvPhone == null) {
        break missingId;
      }

      // tv_name also appears in the pay order detail layout. The lookup is confined to this
      // rootView, so only this layout's view is found.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view;
      // With the View type no cast can fail, so this check trips only when the view is absent.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only with all seventeen views found. The root cast needs the layout's top element
      // to be a ConstraintLayout.
      return new ActivityPersonInfoBinding((ConstraintLayout) rootView, clCompany, clHead, clLink,
          clName, ivCamara, ivHead, ivImage, rxTitleBar, rxTvCompany, rxTvCompanyCode,
          rxTvCompanyId, rxTvEmail, rxTvName, rxTvPhone, tvName, tvSure, view);
    }
    // For example, if cl_head and tv_sure are both missing, cl_company passes and cl_head breaks
    // the block, so the exception names only cl_head. tv_sure is reported only on a later bind
    // once cl_head is present.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName renders the id as package:type/entry, so the message shows the resource's
    // name instead of its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
