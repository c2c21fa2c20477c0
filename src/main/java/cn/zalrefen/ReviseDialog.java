/*
 * Text-input dialog built on a plain Dialog with the dialog_revise layout: a title, a
 * ClearEditText and cancel and confirm texts. A constructor stores the strings and then builds the
 * window, 90% of screen width and height, dimmed behind and not closed by outside touches. The
 * caller attaches listeners, calls show, reads the text with getEditValue and closes the dialog
 * with dismiss, which hides the keyboard and clears the input.
 */
package cn.zalrefen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.draberex.base_util.R;
import cn.beldelix.RXKeyboardUtil;
import cn.beldelix.RXStringUtil;

// 修改内容的输入对话框
public class ReviseDialog {
    private TextView dialog_title;
    private ClearEditText new_edit;
    private TextView cancel_text;
    private Dialog dialog;
    private Context context;
    private Activity activity;
    private TextView queding_text;
    private String title;
    private String strHint;
    private String edit_str;
    private boolean isClear;

    /**
     * Only this constructor sets isClear; the Activity constructor leaves it false.
     */
    public ReviseDialog(Context context, String title,String strHint,String edit_str,boolean isClear) {
        this.context = context;
        this.title = title;
        this.strHint = strHint;
        this.edit_str = edit_str;
        this.isClear = isClear;
        // Fields are assigned before this call because initDialog reads title, strHint, edit_str
        // and isClear.
        initDialog(context,null);
    }

    public ReviseDialog(Activity activity, String title,String strHint,String edit_str) {
        this.activity = activity;
        this.title = title;
        this.strHint = strHint;
        this.edit_str = edit_str;
        initDialog(null,activity);
    }

    private void initDialog(Context context,Activity activity){
        // A null context means the Activity constructor was used. Both branches build the same
        // window and differ only in the source of the dialog and display metrics.
        if (context == null) {
            dialog = new Dialog(activity, R.style.dialog);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // The no-title feature has to be requested before setContentView; Android rejects
            // feature requests after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // The cast truncates; a 1080-pixel-wide screen gives a width of 972 pixels.
            p.width = (int) (dm.widthPixels * 0.9); //宽度
            p.height = (int) (dm.heightPixels * 0.9); //高度
            // Assigning flags replaces every existing window flag with just the dim flag.
            p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;//背景变暗
            p.dimAmount = 0.5f;// [0,1]
            dialog.getWindow().setAttributes(p);
            dialog.setContentView(R.layout.dialog_revise);
        }else{
            dialog = new Dialog(context, R.style.dialog);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            p.width = (int) (dm.widthPixels * 0.9); //宽度
            p.height = (int) (dm.heightPixels * 0.9); //高度
            p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;//背景变暗
            p.dimAmount = 0.5f;// [0,1]
            dialog.getWindow().setAttributes(p);
            dialog.setContentView(R.layout.dialog_revise);
        }
        // Views can only be looked up after setContentView has inflated the layout.
        new_edit = dialog.findViewById(R.id.new_edit);
        cancel_text = dialog.findViewById(R.id.cancel_text);
        queding_text = dialog.findViewById(R.id.queding_text);
        dialog_title = dialog.findViewById(R.id.dialog_title);
        dialog_title.setText(title);
        if (!RXStringUtil.isEmpty(strHint)) {
            new_edit.setHint(strHint);
        }
        if (!RXStringUtil.isEmpty(edit_str)) {
            // The prefill is the result of RXStringUtil.getFileName applied to edit_str, not
            // edit_str itself.
            new_edit.setText(RXStringUtil.getFileName(edit_str));
        }
        // Runs on every dismissal, including the back key, but clears the text only when isClear
        // is true. The lambda parameter shadows the dialog field.
        dialog.setOnDismissListener(dialog -> {
            if (isClear) {
                new_edit.setText("");
            }
        });
    }

    public void dismiss() {
        // The keyboard is hidden before the dialog closes, and the text is cleared whatever
        // isClear is.
        RXKeyboardUtil.hideInputMethod(new_edit.getEditText());
        new_edit.setText("");
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Neither listener setter closes the dialog on its own; the caller's listener must call
     * dismiss.
     */
    public void setQueDingClickListener(View.OnClickListener onClickListener) {
        queding_text.setOnClickListener(onClickListener);
    }

    public void setCancelOnClickListener(View.OnClickListener onClickListener) {
        cancel_text.setOnClickListener(onClickListener);
    }

    public String getEditValue() {
        return new_edit.getText().toString();
    }

    public void setEditValue(String editValue) {
        new_edit.setText(editValue);
    }

    public ClearEditText getEdit() {
        return new_edit;
    }

    public TextView getQueding_text() {
        return queding_text;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setMaxEms(int maxEms) {
        // The int is passed as a string, so 20 becomes "20".
        new_edit.setMaxEms(maxEms + "");
    }
}
