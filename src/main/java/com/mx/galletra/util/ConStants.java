package com.mx.galletra.util;

/**
 * Keys of the login values kept through SPUtil, and the company of the logged-in user.
 */
public class ConStants {

    public static String companyId;

    public static final String USERID = "userId";
    public static final String USERADDRESS = "userAddress";
    public static final String USERIDCARD = "userIdCard";
    public static final String USERPHONE = "userPhone";
    public static final String USERNAME = "userName";
    public static final String IMSUSERNAME = "imsUserName";
    public static final String IMSPASSWORD = "imsPassword";
    public static final String USERHEAD = "userHead";
    public static final String USERLOGIN = "userLogin";
}
