/*
 * Gives typed access to the ConstraintLayout root and 24 child views of the item_pay_order_list
 * layout. These are five containers, fifteen RxTextTextViews, three TextViews and one plain View.
 * Either inflate overload creates the tree and hands its root to bind. bind looks up every child
 * by id in a fixed order and passes the results to the private constructor. Because bind throws on
 * the first absent id, an instance exists only when all 24 references are non-null, and they stay
 * fixed for its lifetime. Containers and the text views inside them are bound side by side as
 * independent fields, and nothing here changes their text or visibility.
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

public final class ItemPayOrderListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clBg;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDetail;

  /**
   * llSingle and llStaging are both looked up unconditionally. Each must therefore exist in the
   * layout, even if a caller shows only one of them for a given item.
   */
  @NonNull
  public final LinearLayout llSingle;

  @NonNull
  public final LinearLayout llStaging;

  /**
   * The RxTextTextView fields go through the same generic lookup as the plain views. If the layout
   * used a different class for one of these ids, the implicit cast on assignment in bind would
   * throw ClassCastException.
   */
  @NonNull
  public final RxTextTextView rxBank;

  @NonNull
  public final RxTextTextView rxDelayTimeStaging;

  @NonNull
  public final RxTextTextView rxHandleTime;

  @NonNull
  public final RxTextTextView rxMoneySingle;

  @NonNull
  public final RxTextTextView rxMoneyStaging;

  @NonNull
  public final RxTextTextView rxOrderModelStaging;

  @NonNull
  public final RxTextTextView rxOrderMoneySingle;

  @NonNull
  public final RxTextTextView rxOrderNumber;

  @NonNull
  public final RxTextTextView rxOrderTimesStaging;

  @NonNull
  public final RxTextTextView rxOrderTypeSingle;

  @NonNull
  public final RxTextTextView rxOrderTypeStaging;

  @NonNull
  public final RxTextTextView rxOverduePayStaging;

  @NonNull
  public final RxTextTextView rxPayMoneyStaging;

  @NonNull
  public final RxTextTextView rxPhone;

  @NonNull
  public final RxTextTextView rxSignTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsDetail;

  /**
   * Plain View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Takes 25 references: the root first, then the children in field order. Adding a child view
   * means changing the field list, this signature, the lookups in bind and the final constructor
   * call together.
   */
  private ItemPayOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clBg, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clDetail, @NonNull LinearLayout llSingle,
      @NonNull LinearLayout llStaging, @NonNull RxTextTextView rxBank,
      @NonNull RxTextTextView rxDelayTimeStaging, @NonNull RxTextTextView rxHandleTime,
      @NonNull RxTextTextView rxMoneySingle, @NonNull RxTextTextView rxMoneyStaging,
      @NonNull RxTextTextView rxOrderModelStaging, @NonNull RxTextTextView rxOrderMoneySingle,
      @NonNull RxTextTextView rxOrderNumber, @NonNull RxTextTextView rxOrderTimesStaging,
      @NonNull RxTextTextView rxOrderTypeSingle, @NonNull RxTextTextView rxOrderTypeStaging,
      @NonNull RxTextTextView rxOverduePayStaging, @NonNull RxTextTextView rxPayMoneyStaging,
      @NonNull RxTextTextView rxPhone, @NonNull RxTextTextView rxSignTime,
      @NonNull TextView tvName, @NonNull TextView tvTips, @NonNull TextView tvTipsDetail,
      @NonNull View view) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.clContent = clContent;
    this.clDetail = clDetail;
    this.llSingle = llSingle;
    this.llStaging = llStaging;
    this.rxBank = rxBank;
    this.rxDelayTimeStaging = rxDelayTimeStaging;
    this.rxHandleTime = rxHandleTime;
    this.rxMoneySingle = rxMoneySingle;
    this.rxMoneyStaging = rxMoneyStaging;
    this.rxOrderModelStaging = rxOrderModelStaging;
    this.rxOrderMoneySingle = rxOrderMoneySingle;
    this.rxOrderNumber = rxOrderNumber;
    this.rxOrderTimesStaging = rxOrderTimesStaging;
    this.rxOrderTypeSingle = rxOrderTypeSingle;
    this.rxOrderTypeStaging = rxOrderTypeStaging;
    this.rxOverduePayStaging = rxOverduePayStaging;
    this.rxPayMoneyStaging = rxPayMoneyStaging;
    this.rxPhone = rxPhone;
    this.rxSignTime = rxSignTime;
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.tvTipsDetail = tvTipsDetail;
    this.view = view;
  }

  /**
   * Returns the same root view that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root ends up
   * detached and without parent layout params.
   */
  @NonNull
  public static ItemPayOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with addView
   * after inflation.
   */
  @NonNull
  public static ItemPayOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the item root itself, which bind needs. A non-null
    // parent still provides that root's layout params.
    View root = inflater.inflate(R.layout.item_pay_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root was inflated from this layout, including one inflated by other
   * code. findChildViewById searches the children below rootView, not rootView itself.
   */
  @NonNull
  public static ItemPayOrderListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // Each lookup stores its id in id before testing the result, so a break leaves id holding the
    // failing one. For example, if rx_bank and tv_name are both missing, the loop stops at rx_bank
    // and reports it, and tv_name is never checked.
    missingId: {
      id = R.id.cl_bg;
      LinearLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.ll_single;
      LinearLayout llSingle = ViewBindings.findChildViewById(rootView, id);
      if (llSingle == null) {
        break missingId;
      }

      id = R.id.ll_staging;
      LinearLayout llStaging = ViewBindings.findChildViewById(rootView, id);
      if (llStaging == null) {
        break missingId;
      }

      id = R.id.rx_bank;
      RxTextTextView rxBank = ViewBindings.findChildViewById(rootView, id);
      if (rxBank == null) {
        break missingId;
      }

      id = R.id.rx_delay_time_staging;
      RxTextTextView rxDelayTimeStaging = ViewBindings.findChildViewById(rootView, id);
      if (rxDelayTimeStaging == null) {
        break missingId;
      }

      id = R.id.rx_handle_time;
      RxTextTextView rxHandleTime = ViewBindings.findChildViewById(rootView, id);
      if (rxHandleTime == null) {
        break missingId;
      }

      id = R.id.rx_money_single;
      RxTextTextView rxMoneySingle = ViewBindings.findChildViewById(rootView, id);
      if (rxMoneySingle == null) {
        break missingId;
      }

      id = R.id.rx_money_staging;
      RxTextTextView rxMoneyStaging = ViewBindings.findChildViewById(rootView, id);
      if (rxMoneyStaging == null) {
        break missingId;
      }

      id = R.id.rx_order_model_staging;
      RxTextTextView rxOrderModelStaging = ViewBindings.findChildViewById(rootView, id);
      if (rxOrderModelStaging == null) {
        break missingId;
      }

      id = R.id.rx_order_money_single;
      RxTextTextView rxOrderMoneySingle = ViewBindings.findChildViewById(rootView, id);
      if (rxOrderMoneySingle == null) {
        break missingId;
      }

      id = R.id.rx_order_number;
      RxTextTextView rxOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (rxOrderNumber == null) {
        break missingId;
      }

      id = R.id.rx_order_times_staging;
      RxTextTextView rxOrderTimesStaging = ViewBindings.findChildViewById(rootView, id);
      if (rxOrderTimesStaging == null) {
        break missingId;
      }

      id = R.id.rx_order_type_single;
      RxTextTextView rxOrderTypeSingle = ViewBindings.findChildViewById(rootView, id);
      if (rxOrderTypeSingle == null) {
        break missingId;
      }

      id = R.id.rx_order_type_staging;
      RxTextTextView rxOrderTypeStaging = ViewBindings.findChildViewById(rootView, id);
      if (rxOrderTypeStaging == null) {
        break missingId;
      }

      id = R.id.rx_overdue_pay_staging;
      RxTextTextView rxOverduePayStaging = ViewBindings.findChildViewById(rootView, id);
      if (rxOverduePayStaging == null) {
        break missingId;
      }

      id = R.id.rx_pay_money_staging;
      RxTextTextView rxPayMoneyStaging = ViewBindings.findChildViewById(rootView, id);
      if (rxPayMoneyStaging == null) {
        break missingId;
      }

      id = R.id.rx_phone;
      RxTextTextView rxPhone = ViewBindings.findChildViewById(rootView, id);
      if (rxPhone == null) {
        break missingId;
      }

      id = R.id.rx_sign_time;
      RxTextTextView rxSignTime = ViewBindings.findChildViewById(rootView, id);
      if (rxSignTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_detail;
      TextView tvTipsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDetail == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after all 24 lookups have succeeded. A root that is not a
      // ConstraintLayout therefore raises ClassCastException rather than the missing-view message.
      return new ItemPayOrderListBinding((ConstraintLayout) rootView, clBg, clContent, clDetail,
          llSingle, llStaging, rxBank, rxDelayTimeStaging, rxHandleTime, rxMoneySingle,
          rxMoneyStaging, rxOrderModelStaging, rxOrderMoneySingle, rxOrderNumber,
          rxOrderTimesStaging, rxOrderTypeSingle, rxOrderTypeStaging, rxOverduePayStaging,
          rxPayMoneyStaging, rxPhone, rxSignTime, tvName, tvTips, tvTipsDetail, view);
    }
    // Reached only through a break. getResourceName converts the failing int id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
