/*
 * Shares a web link through WeChat, either to a single chat or to the timeline. Each call creates
 * and registers an API object with the app key from AppCache. If the app is not installed, it
 * shows a toast and sends nothing. Otherwise it builds a webpage message with the app logo as its
 * thumbnail and sends it.
 */
package com.mx.galletra.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.db.AppCache;
import cn.beldelix.RXBaseUtil;
import cn.beldelix.RXToastUtil;

import com.mx.galletra.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareUtils {

    private static final int THUMB_SIZE = 150;

    /**
     * Shares a link with a 150x150 logo thumbnail to a chat.
     */
    public static void weChatShare(Context context, String url, String content) {
        // A new API object is created and registered on each share; nothing is cached between
        // calls.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, AppCache.getWXKey());
        msgApi.registerApp(AppCache.getWXKey());

        boolean wxIsInstalled = msgApi.isWXAppInstalled();
        if (!wxIsInstalled) {
            RXToastUtil.showMessage(context, "请先安装微信");
            return;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "示例应用";
        msg.description = content;

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo);
        // The 150x150 copy is made before the full logo is recycled, since recycling first would
        // leave nothing to scale.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = RXBaseUtil.bmpToByteArray(thumbBmp, true);

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" followed by the current millisecond count.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Session sends to a single chat, whereas the moment share below uses the timeline scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        msgApi.sendReq(req);
    }

    /**
     * 分享到朋友圈
     */
    public static void weChatMomentShare(Context mContext, String url, String shareTitle) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, AppCache.getWXKey());
        api.registerApp(AppCache.getWXKey());  //注册到微信
        boolean wxIsInstalled = api.isWXAppInstalled();
        if (!wxIsInstalled) {
            RXToastUtil.showMessage(mContext, "请先安装微信");
            return;
        }
        // Unlike the chat share, the full-size logo is handed to setThumbImage without scaling,
        // and the title doubles as the description.
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_logo, null);
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = url;

        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = shareTitle;
        wxMediaMessage.description = shareTitle;
        wxMediaMessage.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = Long.toString(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * A null type gives a bare millisecond timestamp; otherwise the type is prefixed to it.
     */
    private static String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
