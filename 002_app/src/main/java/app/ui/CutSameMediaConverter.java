/*
 * Copies each cut-same media item, including its crop rectangle, into a new cut UI MediaItem,
 * keeping input order and producing one output per input. Null source and gameplay-algorithm
 * strings become empty strings; every other field passes through as read.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CutSameMediaItem;
import com.ss.android.ugc.aweme.creative.model.CutSameMediaItemCrop;
import com.ss.android.ugc.cut_ui.ItemCrop;
import com.ss.android.ugc.cut_ui.MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class CutSameMediaConverter {
    public static final ArrayList<MediaItem> toMediaItems(List<CutSameMediaItem> cutsameMedaiItemList) {
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        // An empty input list yields an empty result list.
        for (CutSameMediaItem iMediaItem : cutsameMedaiItemList) {
            CutSameMediaItemCrop crop =
                iMediaItem.crop;
            // Crop corners are passed in upper-left X, upper-left Y, lower-right X, lower-right Y
            // order.
            ItemCrop itemCrop = new ItemCrop(crop.upperLeftX, crop.upperLeftY, crop.lowerRightX,
                crop.lowerRightY);
            String materialId = iMediaItem.materialId;
            long targetStartTime = iMediaItem.targetStartTime;
            boolean isMutable = iMediaItem.isMutable;
            String alignMode = iMediaItem.alignMode;
            boolean isSubVideo = iMediaItem.isSubVideo;
            boolean isReverse = iMediaItem.isReverse;
            int cartoonType = iMediaItem.cartoonType;
            int width = iMediaItem.width;
            int height = iMediaItem.height;
            long duration = iMediaItem.duration;
            String source = iMediaItem.source;
            // Source is normalised so the MediaItem constructor below gets an empty string rather
            // than null.
            if (source == null) {
                source = "";
            }
            long sourceStartTime = iMediaItem.sourceStartTime;
            float cropScale = iMediaItem.cropScale;
            String type = iMediaItem.type;
            String mediaSrc = iMediaItem.mediaSrc;
            String gamePlayAlgorithm = iMediaItem.gamePlayAlgorithm;
            if (gamePlayAlgorithm == null) {
                gamePlayAlgorithm = "";
            }
            float volume = iMediaItem.volume;
            // Arguments are positional and their order differs from the reads above:
            // gamePlayAlgorithm and volume come before width and height, and targetEndTime is read
            // directly here. The last two values, 0.0f and 524288, are the same for every item.
            mediaItems.add(new MediaItem(materialId, targetStartTime, iMediaItem.targetEndTime, isMutable, alignMode, isSubVideo, isReverse, cartoonType, gamePlayAlgorithm, volume, width, height, duration, source, sourceStartTime, cropScale, itemCrop, type, mediaSrc, 0.0f, 524288));
        }
        return mediaItems;
    }
}
