package cn;

import android.content.Context;

/**
 * Keeps the Application handed over by MXApplication, for the cn.* utilities that get no Context.
 */
public class BaseSetting {

    private static final BaseSetting INSTANCE = new BaseSetting();

    private Context mContext;

    public static BaseSetting getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
