/*
 * Each of the three fields stays null unless the error body carries a key of the same name.
 */
package cn.renladex.beans;

/**
 * 请求失败时的错误信息，由 fastjson 从错误响应体解析
 */
public class ErrorBody {

    public String msg;
    public String errorMessage;
    public String message;
}
