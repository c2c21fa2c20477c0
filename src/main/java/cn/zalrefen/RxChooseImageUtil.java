/*
 * Opens the PictureSelector gallery, camera or preview screens for images and videos, then turns
 * the chosen LocalMedia items into path strings or File objects. Every opener except openPreview
 * first calls RXPermissionUtil.photoAndCameraRxpermission and builds the selector only inside the
 * callback it passes, so nothing opens until that helper runs it. All openers but one deliver to
 * the activity's onActivityResult under PictureConfig.CHOOSE_REQUEST; the openPhoto overload with
 * a listener delivers to that listener instead. The caller then passes the Intent or list to
 * getImagePathList or getFilePathList; the class holds no state.
 */
package cn.zalrefen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;

import cn.draberex.base_util.R;
import cn.beldelix.RXGlideUtil;
import cn.beldelix.RXPermissionUtil;
import cn.beldelix.RXStringUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RxChooseImageUtil {

    /**
     * 开启相册
     */
    public static void openPicture(final Activity activity, final int count, final boolean enableCrop) {
        // A count of 1 selects single mode and isSingleDirectReturn together, so a single pick
        // returns without a confirm step; any other count allows up to count items, with at least
        // one. Compression is on, cropped output uses quality 90, and minimumCompressSize(100)
        // sets the size floor handed to the compressor.
        RXPermissionUtil.photoAndCameraRxpermission(activity, () -> {
                // The result comes back to the activity's onActivityResult under PictureConfig.CHOOSE_REQUEST,
                // so the activity's handler must check for that same code.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(RXGlideUtil.createGlideEngine())
                        .maxSelectNum(count)
                        .minSelectNum(1)// 最小选择数量
                        .selectionMode(count == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)//PictureConfig.SINGLE 单选
                        .isCompress(true)// 是否压缩
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)
                        .isZoomAnim(true)
                        .isSingleDirectReturn(count == 1)
                        .isEnableCrop(enableCrop)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
        });
    }

    /**
     * Same request as the three-argument openPicture plus withAspectRatio, so a crop, when
     * enableCrop is true, is held to cropWidth:cropHeight; for example, 1 and 1 gives a square
     * frame.
     */
    public static void openPicture(final Activity activity, final int count, final boolean enableCrop, final int cropWidth, final int cropHeight) {
        RXPermissionUtil.photoAndCameraRxpermission(activity, () -> {
                // This is the three-argument form's gallery request with the crop frame set to
                // cropWidth:cropHeight, and its result also arrives under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(RXGlideUtil.createGlideEngine())
                        .maxSelectNum(count)
                        .minSelectNum(1)// 最小选择数量
                        .selectionMode(count == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)//PictureConfig.SINGLE 单选
                        .isCompress(true)// 是否压缩
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)
                        .isZoomAnim(true)
                        .isSingleDirectReturn(count == 1)
                        .isEnableCrop(enableCrop)
                        .withAspectRatio(cropWidth, cropHeight)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
        });
    }
    /**
     * 开启相机
     */
    public static void openCamera(final Activity activity, final int count, final boolean enableCrop, final int cropWidth, final int cropHeight) {
        // The camera and gallery requests share one request code, so onActivityResult cannot tell
        // them apart by code alone; the selection limits and crop settings match the five-argument
        // openPicture.
        RXPermissionUtil.photoAndCameraRxpermission(activity, () -> {
                // This opens the camera instead of the gallery. The shot comes back under
                // PictureConfig.CHOOSE_REQUEST, the same as the gallery requests.
                PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(RXGlideUtil.createGlideEngine())
                        .maxSelectNum(count)
                        .minSelectNum(1)// 最小选择数量
                        .selectionMode(count == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)//PictureConfig.SINGLE 单选
                        .isCompress(true)// 是否压缩
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)
                        .isZoomAnim(true)
                        .isSingleDirectReturn(count == 1)
                        .isEnableCrop(enableCrop)
                        .withAspectRatio(cropWidth, cropHeight)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
        });
    }

    /**
     * Gallery with a camera entry (isCamera(true)) in which the items in selectList start out
     * selected, so reopening with the previous result keeps earlier picks. The result goes to
     * listener rather than to onActivityResult, so no request code is involved, and no crop is set
     * up; the list the listener receives can be passed to getImagePathList(List).
     */
    public static void openPhoto(final Activity activity, final int count, final List<LocalMedia> selectList, final OnResultCallbackListener listener) {
        RXPermissionUtil.photoAndCameraRxpermission(activity, () -> {
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(RXGlideUtil.createGlideEngine())
                        .isCamera(true)
                        .maxSelectNum(count)
                        .minSelectNum(1)// 最小选择数量
                        .selectionMode(count == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)//PictureConfig.SINGLE 单选
                        .isCompress(true)// 是否压缩
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)
                        .isZoomAnim(true)
                        .isSingleDirectReturn(count == 1)
                        .selectionData(selectList)
                        .forResult(listener);
        });
    }

    /**
     * 开启相册
     */
    public static void openPhoto(final Activity activity, final int count, final boolean enableCrop) {
        RXPermissionUtil.photoAndCameraRxpermission(activity, () -> {
                // Like the three-argument openPicture but with circleDimmedLayer(true), which
                // gives the crop screen a circular dimmed frame; that setting only shows when
                // enableCrop is true.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(RXGlideUtil.createGlideEngine())
                        .maxSelectNum(count)
                        .minSelectNum(1)// 最小选择数量
                        .selectionMode(count == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)//PictureConfig.SINGLE 单选
                        .isCompress(true)// 是否压缩
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)
                        .isZoomAnim(true)
                        .isSingleDirectReturn(count == 1)
                        .circleDimmedLayer(true)
                        .isEnableCrop(enableCrop)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
        });
    }
    public static void openVideo(final Activity activity, final int count) {
        RXPermissionUtil.photoAndCameraRxpermission(activity, () -> {
                // Picks videos instead of images and sets no image engine, while using the same
                // limits and the same PictureConfig.CHOOSE_REQUEST code, so the result handler
                // must know which kind it asked for.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(count)
                        .minSelectNum(1)// 最小选择数量
                        .selectionMode(count == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)//PictureConfig.SINGLE 单选
                        .isCompress(true)// 是否压缩
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)
                        .isZoomAnim(true)
                        .isSingleDirectReturn(count == 1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
        });
    }

    public static void openPreview(Activity activity, int relPosition, List<LocalMedia> selectList) {
        // Shows selectList full screen starting at index relPosition, with no permission request
        // beforehand and no result returned; isNotPreviewDownload(true) is passed so the preview
        // offers no download.
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style) // xml设置主题
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .imageEngine(RXGlideUtil.createGlideEngine())
                .isNotPreviewDownload(true)
                .openExternalPreview(relPosition, selectList);
    }

    /**
     * @return filepath LocalMedias
     */
    public static List<String> getImagePathList(Intent data) {
        // obtainMultipleResult pulls out the LocalMedia list that the selector put into the result
        // Intent.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        List<String> list = new ArrayList<>();
        // A null or empty selection gives an empty list, never null.
        if(selectList!=null&&selectList.size()>0){
            for (int i = 0, len = selectList.size(); i < len; i++) {
                // Each item yields exactly one path, tried in this order: crop output, real path,
                // Android Q copy path, compressed file, then a built path. Crop comes before
                // compression, so an item that was both cropped and compressed reports the cropped
                // file.
                if(!RXStringUtil.isEmpty(selectList.get(i).getCutPath())){
                    list.add(selectList.get(i).getCutPath());
                }else if(!RXStringUtil.isEmpty(selectList.get(i).getRealPath())){
                    list.add(selectList.get(i).getRealPath());
                }else if(!RXStringUtil.isEmpty(selectList.get(i).getAndroidQToPath())){
                    list.add(selectList.get(i).getAndroidQToPath());
                }else if(!RXStringUtil.isEmpty(selectList.get(i).getCompressPath())){
                    list.add(selectList.get(i).getCompressPath());
                }else{
                    String path = selectList.get(i).getPath();
                    // The fallback keeps only the file name, with its leading slash, from getPath
                    // and puts it under an mx folder in external storage: a path ending in
                    // /img.jpg becomes <external storage>/mx/img.jpg. A path with no slash gives
                    // index -1, and substring(-1) throws StringIndexOutOfBoundsException.
                    int index = path.lastIndexOf("/");
                    list.add(Environment.getExternalStorageDirectory() + File.separator + "mx" + path.substring(index));
                }
            }
        }
        return list;
    }


    /**
     * Same path rules as the Intent version, for a list that is already in hand, such as the one
     * the listener of openPhoto receives.
     */
    public static List<String> getImagePathList(List<LocalMedia> selectList) {
        List<String> list = new ArrayList<>();
        if(selectList!=null&&selectList.size()>0){
            for (int i = 0, len = selectList.size(); i < len; i++) {
                if(!RXStringUtil.isEmpty(selectList.get(i).getCutPath())){
                    list.add(selectList.get(i).getCutPath());
                }else if(!RXStringUtil.isEmpty(selectList.get(i).getRealPath())){
                    list.add(selectList.get(i).getRealPath());
                }else if(!RXStringUtil.isEmpty(selectList.get(i).getAndroidQToPath())){
                    list.add(selectList.get(i).getAndroidQToPath());
                }else if(!RXStringUtil.isEmpty(selectList.get(i).getCompressPath())){
                    list.add(selectList.get(i).getCompressPath());
                }else{
                    String path = selectList.get(i).getPath();
                    int index = path.lastIndexOf("/");
                    list.add(Environment.getExternalStorageDirectory() + File.separator + "mx" + path.substring(index));
                }
            }
        }
        return list;
    }

    /**
     * @return File LocalMedias
     */
    public static List<File> getFilePathList(Intent data) {
        // Unlike getImagePathList, only the real path is checked and everything else falls back to
        // getPath, so crop and compressed outputs are not used here; an empty selection gives an
        // empty list.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        List<File> list = new ArrayList<>();
        if(selectList!=null&&selectList.size()>0){
            for (int i = 0, len = selectList.size(); i < len; i++) {
                if(!RXStringUtil.isEmpty(selectList.get(i).getRealPath())){
                    list.add(new File(selectList.get(i).getRealPath()));
                }else{
                    list.add(new File(selectList.get(i).getPath()));
                }
            }
        }
        return list;
    }

}
