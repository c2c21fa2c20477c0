package cn.renladex.beans;

/**
 * 无返回参数
 */
public class Empty {

}
