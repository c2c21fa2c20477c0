/*
 * Holds endpoint paths as interface constants, which are implicitly public static final. They are
 * meant to be appended to a base address such as the one Url.getUrlBuilder returns. The interface
 * has no methods, so it only groups strings that callers reference by name.
 */
package cn.renladex;

public interface UrlPath {
    //app
    String smsUrlCommon = "/index/sendRegSms";
    String smsUrlReg = "/app/sendRegSms";
    String registerUrl = "/app/registeredMerchantUser";
    String loginUrl = "/merchant/loginMerchantUser";

    String homeUrl = "/merchant/index";
    String registeredMerchantUser = "/app/getEsignFaceUrl";

    String bankList = "/index/searchBankList";
    String bankListTwo = "/index/checkBankCardInfo";

    String submitUrl = "/merchant/confirmContract";
    String resetPassword = "/merchant/resetPassword";
    //上传相片
    String uploadImage = "/merchant/uploadPortrait";
    String getPhotoCardInfo = "/merchant/getPhotoCardInfo";
    //商户签约
    String signingMerchant = "/merchant/signingMerchant";

    String overdueSms = "app/overdueSms";
    String indexNum = "app/indexNum";
    String signingList = "/merchant/getSigningCustomerList";
    String signingCustomer = "/app/signingCustomer";

    String userInfo = "/merchant/getMerchantUserInfo";
    /**
     * The braces mark a segment that stands for a value filled in per call, here an id. The string
     * is not usable as a literal path.
     */
    String getEsignUrl = "/app/getEsignUrl/{id}";
    String verifyBankCardInfo = "/merchant/verifyBankCardInfo";
    String getBingBankCode = "/app/getBingBankCode";

    /**
     * This path already carries a fixed query string, so any further parameter has to be joined
     * with "&" rather than "?".
     */
    String verification = "/index/getVerificationCode?tag=123";

    String getDeductionList = "/app/getDeductionList";
    String getTodayData = "/app/getTodayData";
    String getUpdate = "/index/getAppInfo";
    String getCommissionInfo = "/creditSalesman/getCommissionInfo";

    String orderList = "/app/orderList";
    String deduction = "/app/deduction";
    String getContractList="/app/getContractList";
    String getContractOverdueList="/app/getContractOverdueList";
    String contractDetail="/app/contractDetail/{id}";
    String tmContract="/app/tmContract/{contractId}";
    String sendSmsOverdue="/app/sendSmsOverdue/{id}";
    String saveAdPersonalInfo = "/app/updateUserInfo";
    String overDueDeduction="app/overDueDeduction";
    String tmOverDue="/app/tmOverDue";
    String verifyChannel="/app/verifyChannel";
    String verifyCustom="/app/verifyCustom";
    String verifyCustomList="/app/verifyCustomList";
    String feedback = "/app/publishFeedback";

}
