/*
 * Stand-in for AndroidX's view binding runtime (androidx.databinding:viewbinding), which no
 * registry here serves. Replaces androidx.viewbinding.ViewBindings: the lookup that the checked-in
 * binding classes' bind() methods call for each bound view.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds a descendant of rootView (rootView itself excluded) with the given id; null when there
     * is none, which bind() reports as a missing view.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
