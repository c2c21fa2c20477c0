/*
 * View binding for the dialog_common layout: it inflates the layout or takes an existing root,
 * looks up three TextViews by id, and keeps them in final fields. bind throws a
 * NullPointerException naming the first id it cannot find, so a layout change that drops or
 * renames one of these views fails at bind time rather than later.
 */
package cn.draberex.base_util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.draberex.base_util.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView trueBtn;

  @NonNull
  public final TextView warnningContect;

  private DialogCommonBinding(@NonNull View rootView, @NonNull TextView cancelBtn,
      @NonNull TextView trueBtn, @NonNull TextView warnningContect) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.trueBtn = trueBtn;
    this.warnningContect = warnningContect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root comes back, then adds it by
    // hand; passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves the
    // id of the missing view for the message below.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.true_btn;
      TextView trueBtn = ViewBindings.findChildViewById(rootView, id);
      if (trueBtn == null) {
        break missingId;
      }

      id = R.id.warnning_contect;
      TextView warnningContect = ViewBindings.findChildViewById(rootView, id);
      if (warnningContect == null) {
        break missingId;
      }

      // Reached only when all three views were found, which keeps the @NonNull fields true.
      return new DialogCommonBinding(rootView, cancelBtn, trueBtn, warnningContect);
    }
    // getResourceName gives the full package:type/entry name, which makes the missing view easy to
    // find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
