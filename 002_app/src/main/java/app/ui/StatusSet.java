/*
 * Five-position status pattern whose matches method tests this candidate against a current status.
 * Positions one, two and four compare with the other set: WHATEVER on either side passes, and only
 * YES against NO fails. Positions three and five ignore the other set and are checked against
 * HideGiftIconForUserSetting and LiveAnchorGiftDisableSetting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.HideGiftIconForUserSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveAnchorGiftDisableSetting;

public final class StatusSet {
    public final StatusFlag primaryState;
    public final StatusFlag quaternaryState;
    public final StatusFlag quinaryState;
    public final StatusFlag secondaryState;
    public final StatusFlag tertiaryState;

    public StatusSet(StatusFlag primaryState, StatusFlag secondaryState, StatusFlag tertiaryState, StatusFlag quaternaryState, StatusFlag quinaryState) {
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.quaternaryState = quaternaryState;
        this.quinaryState = quinaryState;
    }

    public final boolean matches(StatusSet other) {
        boolean showIcon = !HideGiftIconForUserSetting.INSTANCE.getValue();
        boolean giftDisabled = LiveAnchorGiftDisableSetting.INSTANCE.getValue();
        StatusFlag statusFlag = this.primaryState;
        StatusFlag statusFlag2 = StatusFlag.YES;
        // a YES on one side against a NO on the other is a mismatch
        if ((statusFlag == statusFlag2 && other.primaryState == StatusFlag.NO) || (statusFlag == StatusFlag.NO && other.primaryState == statusFlag2)) {
            return false;
        }
        if ((this.secondaryState == statusFlag2 && other.secondaryState == StatusFlag.NO) || (this.secondaryState == StatusFlag.NO && other.secondaryState == statusFlag2)) {
            return false;
        }
        // With the hide setting off, a third position of NO fails; with it on, YES fails. WHATEVER
        // passes either way.
        if (showIcon ? this.tertiaryState == StatusFlag.NO : this.tertiaryState == statusFlag2) {
            return false;
        }
        if ((this.quaternaryState == statusFlag2 && other.quaternaryState == StatusFlag.NO) || (this.quaternaryState == StatusFlag.NO && other.quaternaryState == statusFlag2)) {
            return false;
        }
        // Position five follows the same rule against the gift-disable setting. Example: HIDE's
        // set (WHATEVER,NO,NO,WHATEVER,WHATEVER) matches only when the current camera flag is NO
        // and the hide setting is on.
        return giftDisabled ? this.quinaryState != StatusFlag.NO : this.quinaryState != statusFlag2;
    }
}
