/*
 * Gives typed access to the ConstraintLayout root and nine child views of
 * item_pay_order_detail_list: eight TextViews and one plain View. The inflate overloads build the
 * tree and pass it to bind. bind resolves each child by id and feeds the private constructor, and
 * it also accepts a tree inflated elsewhere. A missing child makes bind throw, so a returned
 * instance always has all nine references set.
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

public final class ItemPayOrderDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStopPay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimes;

  /**
   * Typed as plain View, so the widget class used for this id in the layout is not checked.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind. Its arguments arrive in field order, with the root first.
   */
  private ItemPayOrderDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEnable, @NonNull TextView tvMoney, @NonNull TextView tvPay,
      @NonNull TextView tvPayTime, @NonNull TextView tvStatus, @NonNull TextView tvStopPay,
      @NonNull TextView tvTime, @NonNull TextView tvTimes, @NonNull View view) {
    this.rootView = rootView;
    this.tvEnable = tvEnable;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
    this.tvPayTime = tvPayTime;
    this.tvStatus = tvStatus;
    this.tvStopPay = tvStopPay;
    this.tvTime = tvTime;
    this.tvTimes = tvTimes;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayOrderDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the view handed to bind is always the item root and not
   * the parent. A true attachToParent then adds the root with addView, which requires a non-null
   * parent.
   */
  @NonNull
  public static ItemPayOrderDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here still provides the layout params for the root.
    View root = inflater.inflate(R.layout.item_pay_order_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout cast happens only after all nine lookups succeed. A wrong root type
   * therefore surfaces as ClassCastException rather than as the missing-view message.
   */
  @NonNull
  public static ItemPayOrderDetailListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // Because id always holds the last id tried, only the first missing view is reported. With
    // tv_pay and tv_time both absent, the message names tv_pay.
    missingId: {
      id = R.id.tv_enable;
      TextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_stop_pay;
      TextView tvStopPay = ViewBindings.findChildViewById(rootView, id);
      if (tvStopPay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemPayOrderDetailListBinding((ConstraintLayout) rootView, tvEnable, tvMoney,
          tvPay, tvPayTime, tvStatus, tvStopPay, tvTime, tvTimes, view);
    }
    // Reached only via a break, with id still naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
