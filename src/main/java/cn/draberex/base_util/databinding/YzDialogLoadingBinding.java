/*
 * Binds the yz_dialog_loading layout to typed fields. inflate builds the tree from the layout, and
 * bind finds the TextView tv_load inside the root. The root LinearLayout is exposed both through
 * getRoot and as the loading field. A missing tv_load ends binding with a NullPointerException
 * that names the id.
 */
package cn.draberex.base_util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.draberex.base_util.R;

public final class YzDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView tvLoad;

  private YzDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loading,
      @NonNull TextView tvLoad) {
    this.rootView = rootView;
    this.loading = loading;
    this.tvLoad = tvLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YzDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YzDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand afterwards; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.yz_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YzDialogLoadingBinding bind(@NonNull View rootView) {
    // The root view itself is the "loading" layout
    LinearLayout loading = (LinearLayout) rootView;

    int id;
    // When the view is missing, the block is left with id still set, and the code after it turns
    // that id into its resource name for the exception message.
    missingId: {
      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      // rootView and loading are the same object here, so getRoot() and the loading field return
      // one view.
      return new YzDialogLoadingBinding((LinearLayout) rootView, loading, tvLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
