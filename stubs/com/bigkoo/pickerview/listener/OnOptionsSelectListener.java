/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
 * Replaces com.bigkoo.pickerview.listener.OnOptionsSelectListener: what a choice in the options
 * picker calls, with the chosen index at each of the three levels (only the first is used here)
 * and the view clicked.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
