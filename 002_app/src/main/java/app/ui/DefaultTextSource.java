/*
 * Collects sticker text for the default editing mode, taking stickers from
 * TextStickerConverter.fromModel. getTexts flattens each sticker into its non-null sub-template
 * texts, or into its single text string when it has none. getTitle joins that list with " | ".
 */
package app.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 其他模式：收集贴纸文字
 */
public final class DefaultTextSource implements InspirationLabelProvider {

    public final VideoPublishEditModel model;

    public DefaultTextSource(VideoPublishEditModel model) {
        this.model = model;
    }

    @NonNull
    @Override
    public List<String> getTexts() {
        List<TextStickerData> stickers = TextStickerConverter.fromModel(model);
        List<String> allTexts = new ArrayList<>();
        for (TextStickerData sticker : stickers) {
            List<String> subTexts = sticker.getCompatModel().getSubTemplates().stream()
                .map(t -> t.text).filter(t -> t != null).collect(Collectors.toList());
            // A sticker with sub-templates contributes only those: sub-templates "A", null, "B"
            // give ["A", "B"], and the sticker's own text string is left out.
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
        // No texts gives an empty title; texts "Hi" and "Yo" give "Hi | Yo".
        return TextUtils.join(" | ", getTexts());
    }
}
