/*
 * A Dialog whose layout, dialog_mola, is filled in by its Builder. The Builder collects an icon,
 * title, message or custom content view, and two button texts with their listeners. create
 * inflates the layout, applies only the parts that were given, and wires each listener so that it
 * dismisses the dialog before running. dismiss also sets the static molaDialog field to null.
 */
package cn.zalrefen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draberex.base_util.R;
import cn.beldelix.RXStringUtil;

public class MolaDialog extends Dialog {
    private static MolaDialog molaDialog;

    public MolaDialog(Context context) {
        super(context);
    }

    public MolaDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        // The window is closed first, and only then is the static reference cleared.
        super.dismiss();
        MolaDialog.molaDialog = null;
    }

    /**
     * Only a nonblank message is written, to R.id.message on the dialog's own content.
     */
    private void setMessage(String message) {
        if (RXStringUtil.isNotEmpty(message, true)) {
            ((TextView) findViewById(R.id.message)).setText(message);
        }
    }

    /**
     * An icon id of 0 hides icon_imageView, the same rule that create follows.
     */
    private void setIcon(int iconResId) {
        if (iconResId != 0) {
            ((ImageView) findViewById(R.id.icon_imageView)).setImageResource(iconResId);
        } else {
            findViewById(R.id.icon_imageView).setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public static class Builder {
        private Context context;
        private String message;
        private String title;
        private String positiveButtonText;
        private String negativeButtonText;
        private int iconResId;
        private View.OnClickListener positiveButtonClickListener;
        private View.OnClickListener negativeButtonClickListener;
        private View contentView;

        /**
         * The fields start as null or 0, which create reads as not set.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The resource overloads resolve the id through the Builder's context at call time and
         * cast the result to String.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIcon(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        /**
         * Set a custom content view for the Dialog. If a message is set, the
         * contentView is not added to the Dialog...
         *
         * @param v
         * @return
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText    自定义按钮文本
         * @return
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         View.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         *
         * @param positiveButtonText    自定义按钮文本
         * @return
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         View.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param negativeButtonText    自定义按钮文本
         * @return
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         View.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }


        /**
         * Set the negative button text and it's listener
         *
         * @param negativeButtonText 自定义按钮文本
         * @return
         */
        public Builder setNegativeButton(String negativeButtonText,
                                         View.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call inflates a new view and returns a new MolaDialog, so one Builder can make
         * several dialogs with the same settings.
         */
        public MolaDialog create() {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final MolaDialog dialog = new MolaDialog(context, R.style.Dialog);
            View view = inflater.inflate(R.layout.dialog_mola, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog icon
            if (iconResId != 0) {
                ((ImageView) view.findViewById(R.id.icon_imageView))
                        .setImageResource(iconResId);
            } else {
                // A nonzero iconResId is set as the image of icon_imageView.
                view.findViewById(R.id.icon_imageView).setVisibility(View.GONE);
            }
            // set the title
            if (RXStringUtil.isNotEmpty(title, true)) {
                ((TextView) view.findViewById(R.id.tv_title)).setText(title);
                // tv_title is made visible only for a nonblank title, and otherwise keeps the
                // visibility the layout gives it. A nonblank message goes to tv_message. Only when
                // there is no such message does contentView replace every child of the content
                // container, filling it.
                view.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
            }
            // set the message
            if (RXStringUtil.isNotEmpty(message, true)) {
                ((TextView) view.findViewById(R.id.tv_message)).setText(message);
            } else if (contentView != null) {
                // no message: show the custom content view instead
                ((RelativeLayout) view.findViewById(R.id.content))
                        .removeAllViews();
                ((RelativeLayout) view
                        .findViewById(R.id.content)).addView(contentView,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.FILL_PARENT));
            }
            // set the confirm button
            if (RXStringUtil.isNotEmpty(positiveButtonText, true)) {
                ((TextView) view.findViewById(R.id.ok_TV))
                        .setText(positiveButtonText);
            }

            // Without a listener, ok_TV gets no click handler here, so tapping it does not dismiss
            // the dialog. A nonblank positive text replaces the layout's own ok_TV text.
            if (positiveButtonClickListener != null) {
                view.findViewById(R.id.ok_TV).setOnClickListener(
                        v -> {
                            // Dismiss runs first, so the listener sees the dialog already closed
                            // and molaDialog already null.
                            dialog.dismiss();
                            positiveButtonClickListener.onClick(v);
                        });
            }
            // set the cancel button, shown only when it has a text
            if (RXStringUtil.isNotEmpty(negativeButtonText, true)) {
                ((TextView) view.findViewById(R.id.cancel_TV))
                        .setText(negativeButtonText);
                // cancel_TV is made visible only for a nonblank negative text. A listener given
                // without text is attached to a view that keeps its layout visibility.
                view.findViewById(R.id.cancel_TV).setVisibility(View.VISIBLE);
            }
            if (negativeButtonClickListener != null) {
                view.findViewById(R.id.cancel_TV).setOnClickListener(
                        v -> {
                            dialog.dismiss();
                            negativeButtonClickListener.onClick(v);
                        });
            }

            dialog.setContentView(view);
            return dialog;
        }
    }
}
