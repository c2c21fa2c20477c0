/*
 * Shows a message in a Toast inflated from mola_toast_view, with the text in tip_text and the
 * toast placed at the bottom, 300 pixels up. The showMessage overloads record the application
 * context, drop null or empty messages, and pass the rest to showInMainThread. showInMainThread
 * calls show at once when already on the main thread, and otherwise posts it to a Handler on the
 * main Looper. show reuses the one shared Toast, giving it a fresh view and the current duration
 * each time, while the showAgain overloads build a new Toast from the caller's context on every
 * call.
 */
package cn.beldelix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.draberex.base_util.R;

/**
 * Holds one shared Toast plus the last application Context and duration in static fields, so no
 * Activity is kept alive by them. A duration set by the three-argument showMessage stays in force
 * for every later show and showAgain call. It starts at 0, which is Toast.LENGTH_SHORT.
 */
public class RXToastUtil {

    private static Toast mToast;
    private static Context mContext;
    private static int duration;

    /**
     * This overload leaves duration unchanged. After showMessage(ctx, msg, Toast.LENGTH_LONG), it
     * also shows long toasts.
     */
    public static void showMessage(Context context, CharSequence messageContent) {
        // The context is stored before the message checks, so a null context clears mContext, and
        // showInMainThread then drops the message.
        mContext = context == null ? null : context.getApplicationContext();
        if (messageContent == null) return;//过滤空消息

        if (!RXStringUtil.isNotEmpty(messageContent.toString(), true)) return;//过滤无效消息

        showInMainThread(messageContent);
    }

    public static void showMessage(Context context, CharSequence messageContent, int duration) {
        mContext = context == null ? null : context.getApplicationContext();
        RXToastUtil.duration = duration;
        // This overload applies the null check of the two-argument version, but not its blank check.
        if (messageContent == null) return;//过滤空消息
        showInMainThread(messageContent);
    }

    private static void showInMainThread(final CharSequence messageContent) {
        if (mContext == null) return;//过滤未设置的情况

        // This catches an empty String sent through the three-argument overload, which skips the
        // blank check.
        if (messageContent.equals("")) return;//过滤无效消息

        // Matching loopers mean the caller is on the main thread. Any other thread hands the work
        // to the main Looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(messageContent);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(messageContent));
        }
    }

    public static void show(final CharSequence messageContent) {

        View toastView = LayoutInflater.from(mContext).inflate(R.layout.mola_toast_view, null);
        TextView messageTV = toastView.findViewById(R.id.tip_text);
        messageTV.setText(messageContent);

        // The Toast is made once, from whichever context arrived first, and its gravity is set
        // only then. Later calls change just its view and duration.
        if (mToast == null) {
            mToast = new Toast(mContext);
            mToast.setGravity(Gravity.BOTTOM, 0, 300);
        }
        mToast.setDuration(duration);
        mToast.setView(toastView);
        mToast.show();
    }

    public static void showAgain(Context context,CharSequence messageContent) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.mola_toast_view, null);
        TextView messageTV = toastView.findViewById(R.id.tip_text);
        messageTV.setText(messageContent);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM, 0, 300);
        toast.setDuration(duration);
        toast.setView(toastView);
        toast.show();
    }

    public static void showAgain(Context context,CharSequence messageContent,int drawable) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.mola_toast_view, null);
        TextView messageTV = toastView.findViewById(R.id.tip_text);
        ImageView iv_logo = toastView.findViewById(R.id.iv_toast);
        messageTV.setText(messageContent);
        // A resource id of 0 hides iv_toast, and any other id becomes its background. The
        // two-argument showAgain leaves iv_toast as the layout defines it.
        if (drawable !=0){
            iv_logo.setVisibility(View.VISIBLE);
            iv_logo.setBackgroundResource(drawable);
        }else {
            iv_logo.setVisibility(View.GONE);
        }
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM, 0, 300);
        toast.setDuration(duration);
        toast.setView(toastView);
        toast.show();
    }

}
