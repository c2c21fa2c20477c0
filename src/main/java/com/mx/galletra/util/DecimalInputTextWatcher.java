package com.mx.galletra.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps at most integerDigits digits before the point and decimalDigits after it; extra input is
 * cut off.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        String integer = dot < 0 ? text : text.substring(0, dot);
        // The decimal part keeps its point.
        String decimal = dot < 0 ? "" : text.substring(dot);
        if (integer.length() > integerDigits) {
            integer = integer.substring(0, integerDigits);
        }
        if (decimal.length() > decimalDigits + 1) {
            decimal = decimal.substring(0, decimalDigits + 1);
        }
        String limited = integer + decimal;
        if (!limited.equals(text)) {
            // setText runs this watcher again, which then finds nothing to cut.
            editText.setText(limited);
            editText.setSelection(limited.length());
        }
    }
}
