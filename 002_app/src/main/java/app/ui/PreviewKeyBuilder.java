/*
 * Builds a string key for a preview item, with the form chosen by the item's kind. A media slot
 * joins its image path and live-photo mode with a bar. A tray placeholder joins a preparing
 * prefix, its index and its cache key. A sticker uses the key that StickerInfoParser extracts. Any
 * other item throws NoWhenBranchError.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo;

import java.util.List;

/**
 * Preview key builder — computes keys from preview items.
 */
public final class PreviewKeyBuilder {

    public static final String buildPreviewKey(PreviewItem previewItem) {
        if (previewItem instanceof SlotItem) {
            SlotItem img = (SlotItem) previewItem;
            String path = img.media.getEditedImagePath();
            // A null or empty edited path falls back to element 0 of the media's URL list, read
            // through getOrNull; a null list gives null.
            if (path == null || path.length() <= 0) {
                List<String> urlList = img.media.getUrlList();
                path = urlList != null ? (String) CollectionUtils.getOrNull(0, urlList) : null;
            }
            // Nulls become empty strings so the key never contains the text null. For example,
            // path a.jpg with no live photo info gives "a.jpg|".
            if (path == null) path = "";

            String livePhotoMode = "";
            LivePhotoInfo livePhotoInfo = img.media.getLivePhotoInfo();
            if (livePhotoInfo != null) {
                livePhotoMode = livePhotoInfo.getLivePhotoPreviewModeStr();
                if (livePhotoMode == null) livePhotoMode = "";
            }

            return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append(path).append('|').append(livePhotoMode));
        }

        if (previewItem instanceof TrayItem) {
            TrayItem img2 = (TrayItem) previewItem;
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("preparing|");
            sb.append(img2.placeholder.index);
            sb.append('|');
            String path = img2.placeholder.cacheKey;
            // A null cacheKey is left out, so index 2 with no cache key gives "preparing|2|".
            if (path != null) {
                sb.append(path);
            }
            return StringBuilderUtils.release(sb);
        }

        if (previewItem instanceof StickerItem) {
            String stickerKey = StickerInfoParser.getKey(((StickerItem) previewItem).sticker);
            // A null sticker key becomes the empty string.
            return stickerKey != null ? stickerKey : "";
        }

        throw new NoWhenBranchError();
    }
}
