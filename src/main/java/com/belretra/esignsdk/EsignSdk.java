/*
 * Holds app credentials, scheme and title settings, and runs a license check whose outcome reaches
 * a ResultCallback. init must come first: checkLicense decrypts the bundled license with appId and
 * appSecret, matches it against appId and the package name, then either evaluates the stored
 * license file through handleCheckResult or asks the server through requestCheck. requestCheck
 * reads localData, so it depends on checkLicense having parsed it. startH5Activity opens
 * H5Activity for result under REQUEST_CODE_H5, and finishH5Activity posts a CloseEvent on
 * EventBus.
 */
package com.belretra.esignsdk;

import sdk.core.license.util.DeviceInfoUtil;
import sdk.core.license.util.FileUtil;
import sdk.core.license.util.HmacUtil;
import sdk.core.license.util.LicenseCipher;
import sdk.core.license.util.SignEncoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belretra.base.net.RetrofitManager;
import com.belretra.base.net.request.CheckRequest;
import com.belretra.esignsdk.data.CheckResult;
import com.belretra.esignsdk.data.CloseEvent;
import com.belretra.esignsdk.data.LocalData;
import com.belretra.esignsdk.h5.H5Activity;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class EsignSdk {
    public static EsignSdk sInstance = null;
    /**
     * Creates the shared instance on the first call; the lock and the second null check keep two
     * threads from each creating one.
     */
    public static EsignSdk getInstance() {
        if (sInstance == null) {
            synchronized (EsignSdk.class) {
                if (sInstance == null) {
                    sInstance = new EsignSdk();
                }
            }
        }
        return sInstance;
    }
    public static int REQUEST_CODE_H5 = 17;

    /**
     * Static, and set by checkLicense to the license file location under the app's external files
     * directory.
     */
    public static String licensePath = "";

    /**
     * Replaced by each checkLicense call and kept until clearCallback, so a later result goes to
     * the most recent caller.
     */
    public ResultCallback callback = null;
    
    public String appId = null, appSecret = null;

    public String realScheme = "esign://facesdk";
    public String signScheme = "esign://facesdk";

    public int titleHeight = 0;
    public int closeSize = 0;
    public int titleSize = 0;
    public int backIconSize = 0;
    public String title = "";

    /**
     * Parsed from the decrypted license in checkLicense; requestCheck reads it without a null
     * check.
     */
    public LocalData localData;

    public void init(String id,String secret){
        this.appId = id;
        this.appSecret = secret;
    }

    public void startH5Activity(Activity activity, String url){
        Intent intent = new Intent();
        intent.setClass(activity, H5Activity.class);
        intent.putExtra("url",url);
        activity.startActivityForResult(intent,REQUEST_CODE_H5);
    }

    public void setSignScheme(String schemeSign){
        this.signScheme = schemeSign;
    }

    public void setRealScheme(String schemeReal){
        this.realScheme = schemeReal;
    }

    public String getRealScheme(){
        return realScheme;
    }

    public String getSignScheme(){
        return signScheme;
    }

    public void setTitleHeight(int titleHeight){
        this.titleHeight = titleHeight;
    }

    public void setCloseSize(int closeSize){
        this.closeSize = closeSize;
    }

    public void setTitleSize(int titleSize){
        this.titleSize = titleSize;
    }

    public void setBackIconSize(int backIconSize){this.backIconSize = backIconSize;}

    public void setTitle(String title){this.title = title;}

    public int getTitleHeight(){
        return this.titleHeight;
    }

    public int getTitleSize(){
        return this.titleSize;
    }

    public int getCloseSize(){
        return this.closeSize;
    }

    public int getBackIconSize(){return backIconSize;}

    public String getTitle() {return title;}

    public void checkLicense(Context context,ResultCallback callback){
        this.callback = callback;
        // Without init both credentials are null, so the callback gets onFail right away.
        if(appId == null || appSecret == null){
            notifyFail();
            return;
        }
        this.callback = callback;
        String licenseStr = null;
        File file = context.getExternalFilesDir(null);
        if(!file.exists()){
            file.mkdirs();
        }
        String filePath = file + "/"+"pituLicense";
        licensePath = filePath;
        File filePitu = new File(filePath);

        try {
            licenseStr = LicenseCipher.getInstance().decrypt(appId, appSecret);
        } catch (Exception e) {
            e.printStackTrace();
            notifyFail();
            return;
        }
        // When decrypt returns null, the identity checks are skipped and localData keeps whatever
        // an earlier call left there.
        if(licenseStr!=null){
            localData = new Gson().fromJson(licenseStr, LocalData.class);
            if(localData == null || localData.getAppDate() == null){
                notifyFail();
                return;
            }

            // The license must name this appId as its feature and this app's package name as its
            // bundle id.
            if(!appId.equals(localData.getAppDate().getFeature())||!localData.getAppDate().getBundleId().equals(context.getPackageName())){
                notifyFail();
                return;
            }
        }

        // A stored file is judged by handleCheckResult; if that throws, control falls through to
        // onFail below. With no file but a parsed license, the server is asked instead.
        if(filePitu.exists()) {
            String licenseFileStr = readFile(filePitu.getAbsolutePath());
            try {
                handleCheckResult(context,licenseFileStr,false);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(localData!=null){
            requestCheck(context,true);
            return;
        }
        notifyFail();
    }

    /**
     * Decrypts the stored text with appId as the key, so an exception from decrypt or Gson leaves
     * this method and is caught in checkLicense. Status 1 succeeds; any other status with
     * expiredTime still ahead (say expiredTime 2000 at time 1000) triggers requestCheck; a past
     * expiredTime fails.
     */
    public void handleCheckResult(Context context,String licenseFileStr,boolean needSave) throws Exception {
        String checkResultStr = LicenseCipher.getInstance().decrypt(appId, licenseFileStr);
        CheckResult checkResult = new Gson().fromJson(checkResultStr, CheckResult.class);
        if(checkResult==null){
            notifyFail();
            return;
        }

        // Milliseconds since the epoch, so expiredTime is compared on that scale.
        long currentTInMillsSecond = System.currentTimeMillis();
        if(checkResult.getStatus() == 1){
            notifySuccess();
            return;
        }else if(currentTInMillsSecond < checkResult.getExpiredTime()){
            requestCheck(context,true);
            return;
        }else{
            notifyFail();
        }
        notifyFail();
        return;
    }

    public final void requestCheck(Context context,boolean needSave){
        String _PITU_LICENSE = localData.getPituLicense();
        String _BUNDLEID = localData.getAppDate().getBundleId();
        String _PLATFORM = localData.getAppDate().getPlatform();
        String _DEVICEINFO = DeviceInfoUtil.getDeviceInfo(context);
        long pituTime  = System.currentTimeMillis();
        // The signature input is the license, bundle id, platform, timestamp and device info,
        // joined in that order with no separators; the request carries each part, with the same
        // pituTime as a decimal string.
        String signStr = _PITU_LICENSE + _BUNDLEID + _PLATFORM + pituTime + _DEVICEINFO;
        byte[] signBytes = signStr.getBytes();
        String hmac = HmacUtil.hmac(signBytes);
        String mapSign = SignEncoder.encode(hmac);
        CheckRequest checkRequest = new CheckRequest(_PITU_LICENSE,_BUNDLEID,_PLATFORM,pituTime+"",_DEVICEINFO,mapSign);
        String urlPath = localData.getAppDate().getUrl();
        if(urlPath == null){
            notifyFail();
            return;
        }
        URL url = null;
        try {
            url = new URL(urlPath);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if(url == null){
            notifyFail();
            return;
        }
        // Only the protocol and host form the Retrofit base URL, so a port in the configured URL
        // is dropped there, while the full URL is passed to checkLicense; RetrofitManager is
        // initialized again on every call.
        String ip = url.getHost();
        String baseUrl = url.getProtocol()+"://"+ip;
        RetrofitManager.INSTANCE.init(context,baseUrl);
        // The request runs on the io scheduler and the result is handled on the main thread, so
        // the callback fires there.
        RetrofitManager.INSTANCE.getService().checkLicense(localData.getAppDate().getUrl(),checkRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    // The reply is decrypted with appId. Only status 1 counts, and then the raw,
                    // still-encrypted reply is written to licensePath followed by appId before
                    // onSuccess.
                    String checkResultStr = LicenseCipher.getInstance().decrypt(appId, s);
                    CheckResult checkResult = new Gson().fromJson(checkResultStr, CheckResult.class);
                    if(checkResult==null || checkResult.getStatus()!=1){
                        notifyFail();
                    }else{
                        FileUtil.writeFile(licensePath+appId,s.toString());
                        notifySuccess();
                    }
                }

            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A network failure, or an exception thrown by the success consumer above,
                    // ends here as onFail.
                    throwable.printStackTrace();
                    notifyFail();
                }
            });
    }
    public void notifySuccess(){
        if(callback!=null){
            callback.onSuccess();
        }
    }

    public void notifyFail(){
        if(callback!=null){
            callback.onFail();
        }
    }

    /**
     * After this call, notifySuccess and notifyFail do nothing, so a server check still in flight
     * reports to nobody.
     */
    public void clearCallback(){
        callback = null;
    }

    public void finishH5Activity() {
        // Any EventBus subscriber registered for CloseEvent receives this.
        EventBus.getDefault().post(new CloseEvent());
    }

    public interface ResultCallback{
        void onSuccess();
        void onFail();
    }

    public static String getAppId(EsignSdk ins){
        return ins.appId;
    }

    public String readFile(String path) {
        // A \n is added after each line, so the result ends with a newline whenever the file has
        // any line, and that text goes to decrypt unchanged. A directory gives an empty string,
        // and a read error gives whatever was read so far.
        String result = "";
        File file1 = new File(path);
        if (file1.isDirectory()) {
        } else {
            // 流读取的方式打开并读取文件
            try {
                InputStream inputStream = new FileInputStream(file1);
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

                String lineString = null;
                while ((lineString = bufferedReader.readLine()) != null) {
                    result = result + lineString + "\n";
                }
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
