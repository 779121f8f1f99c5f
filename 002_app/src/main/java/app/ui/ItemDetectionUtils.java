/*
 * Static helpers that write a detection result into an ItemInfo4FE and test whether a type 11 item
 * is still waiting for detection.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;

public final class ItemDetectionUtils {
    public static final void applyDetectionResult(ItemInfo4FE itemInfo, long awardStartTimeSec, int detectionResult) {
        itemInfo.awardStartTimeSec = awardStartTimeSec;
        itemInfo.detectionResult = detectionResult;
        // A result of 1 activates the item; 0, 2 or any other value deactivates it.
        itemInfo.isActivated = itemInfo.detectionResult == 1;
    }

    /**
     * True only for itemType 11 with detectionResult 0; for example, type 11 with result 1 gives
     * false.
     */
    public static final boolean isPendingDetection(ItemInfo4FE itemInfo) {
        return itemInfo.itemType == 11?(itemInfo.detectionResult == 0?true:false):false;
    }
}
