/*
 * Binds media items chosen through the picture library into grid cells, each with a rounded
 * thumbnail, a delete icon and a duration label. An item at adapter position 0 whose path is empty
 * is drawn as an "add" cell with the add icon and no delete icon. Every other item shows its
 * delete icon and a thumbnail loaded from its cut, compressed or original path.
 */
package cn.zalrefen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draberex.base_util.R;
import cn.beldelix.RXGlideUtil;
import cn.beldelix.RXStringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

/**
 * 显示九宫格图片的 adapter
 */
public class RXGridImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public RXGridImageAdapter() {
        super(R.layout.item_choose_image);
        // Registers the delete icon for child clicks, so taps on it reach the adapter's
        // child-click listener rather than the item-click listener.
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMedia item) {
        ImageView imageView = holder.getView(R.id.iv_image);
        ImageView iv_del = holder.getView(R.id.iv_del);
        TextView tv_duration = holder.getView(R.id.tv_duration);
        // Both conditions are needed: an item with an empty path at any other position is still
        // drawn as a normal media cell.
        if (holder.getAdapterPosition() == 0 && RXStringUtil.isEmpty(item.getPath())) {
            iv_del.setVisibility(View.GONE);
            RXGlideUtil.loadRoundedImage(getContext(), "",
                    imageView, R.mipmap.addiamge_icon, 14);
        } else {
            iv_del.setVisibility(View.VISIBLE);
            int chooseModel = item.getChooseModel();
            String path = "";
            // A compressed path takes priority over a cut path, since compression is the last
            // step. A cut-only item uses its cut path, and an item that is neither cut nor
            // compressed uses its original path.
            if (item.isCut() && !item.isCompressed()) {
                // 裁剪过
                path = item.getCutPath();
            } else if (item.isCompressed() || (item.isCut() && item.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = item.getCompressPath();
            } else {
                path = item.getPath();
            }
            long duration = item.getDuration();
            // The label is shown only for video MIME types, but the audio branch below turns it on
            // again for audio choose mode.
            tv_duration.setVisibility(PictureMimeType.isHasVideo(item.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                tv_duration.setVisibility(View.VISIBLE);
                tv_duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio,
                        0, 0, 0);
            } else {
                // Outside audio mode the video icon is set even when the label is hidden.
                tv_duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video,
                        0, 0, 0);
            }
            // The text is always set, so a hidden label still holds the formatted duration.
            tv_duration.setText(DateUtils.formatDurationTime(duration));
            RXGlideUtil.loadRoundedImage(getContext(), path, imageView,
                    R.mipmap.addiamge_icon, 14);
        }
    }

}
