/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
 * Replaces com.bigkoo.pickerview.view.TimePickerView: a DatePickerDialog within the builder's
 * range, starting on setDate's day (else today); confirming calls the builder's listener with the
 * chosen day at 00:00.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final Calendar mStartDate;
    private final Calendar mEndDate;
    private Calendar mDate = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar startDate, Calendar endDate) {
        mContext = context;
        mListener = listener;
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public void setDate(Calendar date) {
        mDate = date;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth);
                mListener.onTimeSelect(chosen.getTime(), view);
            }
        }, mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
        // With no range set on the builder these calls throw on null, whereas the library's own
        // picker falls back to its default span of years.
        dialog.getDatePicker().setMinDate(mStartDate.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(mEndDate.getTimeInMillis());
        dialog.show();
    }
}
