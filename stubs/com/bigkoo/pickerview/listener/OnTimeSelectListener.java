/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
 * Replaces com.bigkoo.pickerview.listener.OnTimeSelectListener: what a choice in the time picker
 * calls, with the chosen date and the view clicked.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
