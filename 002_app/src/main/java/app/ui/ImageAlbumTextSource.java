/*
 * Collects sticker text for image-album mode, reading text stickers per image through
 * TextStickerConverter.fromImage with the model's caption model. getTexts looks only at the first
 * image and returns an empty list when the album data, image list, first image or sticker list is
 * missing. getTitle walks every image and joins all their texts with " | ". The list and the title
 * can therefore differ when later images carry text.
 */
package app.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 图集模式：标题拼接所有图片的贴纸文字，文字列表只取第一张图片
 */
public final class ImageAlbumTextSource implements InspirationLabelProvider {

    public final VideoPublishEditModel model;

    public ImageAlbumTextSource(VideoPublishEditModel model) {
        this.model = model;
    }

    @NonNull
    @Override
    public List<String> getTexts() {
        ImageAlbumData albumData = model.getImageAlbumData();
        // Each missing step returns EmptyList.INSTANCE rather than null, so the result can always
        // be iterated.
        if (albumData == null) return EmptyList.INSTANCE;
        List<SingleImageData> imageList = albumData.getImageList();
        if (imageList == null) return EmptyList.INSTANCE;
        // An empty image list becomes null here, so it exits through the same check as a missing
        // first image.
        SingleImageData firstImage = imageList.isEmpty() ? null : imageList.get(0);
        if (firstImage == null) return EmptyList.INSTANCE;
        List<TextStickerData> stickers = TextStickerConverter.fromImage(firstImage, PublishModelHelper.getCaptionModel(model));
        if (stickers == null) return EmptyList.INSTANCE;

        List<String> allTexts = new ArrayList<>();
        for (TextStickerData sticker : stickers) {
            // Non-null sub-template texts take precedence; the sticker's own text string is used
            // only when none remain.
            List<String> subTexts = sticker.getCompatModel().getSubTemplates().stream()
                .map(t -> t.text).filter(t -> t != null).collect(Collectors.toList());
            if (subTexts.isEmpty()) {
                allTexts.addAll(CollectionHelper.listOf(sticker.getTextStr()));
            } else {
                allTexts.addAll(subTexts);
            }
        }
        return allTexts;
    }

    @NonNull
    @Override
    public String getTitle() {
        ImageAlbumData albumData = model.getImageAlbumData();
        List<SingleImageData> imageList;
        Collection<String> allTexts;
        // Missing album data or a missing image list yields an empty title.
        if (albumData != null && (imageList = albumData.getImageList()) != null) {
            allTexts = new ArrayList<>();
            // Images contribute in list order: images with texts ["A"] and ["B", "C"] give "A | B
            // | C".
            for (SingleImageData image : imageList) {
                List<TextStickerData> stickers = TextStickerConverter.fromImage(image, PublishModelHelper.getCaptionModel(model));
                for (TextStickerData sticker : stickers) {
                    List<String> subTexts = sticker.getCompatModel().getSubTemplates().stream()
                        .map(t -> t.text).filter(t -> t != null).collect(Collectors.toList());
                    if (subTexts.isEmpty()) {
                        allTexts.addAll(CollectionHelper.listOf(sticker.getTextStr()));
                    } else {
                        allTexts.addAll(subTexts);
                    }
                }
            }
        } else {
            allTexts = EmptyList.INSTANCE;
        }
        return TextUtils.join(" | ", allTexts);
    }
}
