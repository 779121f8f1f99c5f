/*
 * Describes one sticker style. It builds the title and time text stickers, and gives an anchor
 * that OnThisDayStickerUtils multiplies by the video size, plus an offset for the time sticker.
 */
package app.ui;

import android.graphics.PointF;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.List;

public interface OnThisDayStickerProvider {
    OnThisDayStickerProviderCompanion companion = OnThisDayStickerProviderCompanion.INSTANCE;

    PointF getAnchorPoint(int width, int height);

    List<TextStickerModel> createStickers(int width, int height, String time, String title);

    PointF getTimeOffset();

    int getStyleType();
}
