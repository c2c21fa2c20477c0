/*
 * A cancelable loading dialog whose layout is set in onCreate, which Dialog runs on the first show
 * or create call, so getTextView returns null until then; pressing back or touching outside closes
 * it.
 */
package cn.zalrefen;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.draberex.base_util.R;

public class RxLoadDialog extends Dialog {

    public Context context;

    private TextView mTextView;

    public RxLoadDialog(Context context) {
        super(context, R.style.LoadingDialog);
        this.context = context;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.DialogWindowStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.yz_dialog_loading);
        mTextView = findViewById(R.id.tv_load);
    }


    public TextView getTextView(){
        return mTextView;
    }

}
