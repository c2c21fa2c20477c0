/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
 * Replaces com.bigkoo.pickerview.view.OptionsPickerView: a dialog listing the options given to
 * setPicker (shown by their text), with the setSelectOptions one checked (-1: none); a tap on one
 * closes it and calls the builder's listener with its index.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private CharSequence[] mItems = new CharSequence[0];
    private int mSelected = -1;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setPicker(List<?> optionsItems) {
        mItems = new CharSequence[optionsItems.size()];
        for (int i = 0; i < mItems.length; i++) {
            mItems[i] = String.valueOf(optionsItems.get(i));
        }
    }

    public void setSelectOptions(int option1) {
        mSelected = option1;
    }

    public void show() {
        new AlertDialog.Builder(mContext)
                .setSingleChoiceItems(mItems, mSelected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mListener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
