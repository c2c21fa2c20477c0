package cn.renladex.net;

/**
 * just for Util class,never use in view!
 */
public interface UtilCallback<T>{
    /**
     * Has only a success hook; there is no failure method.
     */
    void onSuccess(T t);
}
