package cn.beldelix;

/**
 * 正则校验工具类
 */
public class MMRegexUtil {

    /**
     * 校验手机号：1 开头，第二位 3-9，共 11 位数字
     */
    public static boolean checkPhoneNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
