/*
 * Plain data holder for app-wide settings, which AppCache turns into one JSON string under its
 * appInfo key and rebuilds on every read. Fields are public and also have getter and setter pairs,
 * which AppCache uses. A freshly built object, which AppCache returns when nothing is stored, has
 * null strings, zero numbers and false flags.
 */
package cn.db.model;

public class AppInformation {


    public String advertisementData; //广告数据
    public String appBuildConfig;

    /**
     * Holds PNG bytes as Base64 text, written by AppCache.setBitmap and decoded by
     * AppCache.getBitmap.
     */
    public String bitmap; //Base64 编码的图片


    public String oldApkVersion; //旧安装包的版本号
    /**
     * As a long it can hold sizes past the int limit of 2147483647.
     */
    public long apkSize;  // 应用安装包的大小
    /**
     * Set through AppCache.setWidth; the field and its accessors share this spelling.
     */
    public int wight;
    public int height;
    public boolean isAgainEntryApp; //再次进入
    public boolean isCloseUpdateApk; //是否关闭升级检查
    public boolean isCheckNetwork; //是否检查网络
    public boolean isFirstPermission; // 是否需要获取权限

    public boolean isFirstPermission() {
        return isFirstPermission;
    }

    public void setFirstPermission(boolean firstPermission) {
        isFirstPermission = firstPermission;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWight() {
        return wight;
    }

    public void setWight(int wight) {
        this.wight = wight;
    }

    public String getAppBuildConfig() {
        return appBuildConfig;
    }

    public void setAppBuildConfig(String appBuildConfig) {
        this.appBuildConfig = appBuildConfig;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public String getOldApkVersion() {
        return oldApkVersion;
    }

    public void setOldApkVersion(String oldApkVersion) {
        this.oldApkVersion = oldApkVersion;
    }

    public boolean isAgainEntryApp() {
        return isAgainEntryApp;
    }

    public void setAgainEntryApp(boolean againEntryApp) {
        isAgainEntryApp = againEntryApp;
    }

    public String getAdvertisementData() {
        return advertisementData;
    }

    public void setAdvertisementData(String advertisementData) {
        this.advertisementData = advertisementData;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isCloseUpdateApk() {
        return isCloseUpdateApk;
    }

    public void setCloseUpdateApk(boolean closeUpdateApk) {
        isCloseUpdateApk = closeUpdateApk;
    }

    public boolean isCheckNetwork() {
        return isCheckNetwork;
    }

    public void setCheckNetwork(boolean checkNetwork) {
        isCheckNetwork = checkNetwork;
    }
}
