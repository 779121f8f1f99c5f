/*
 * Pin-card behaviour for type 6 and scene PCS_COURSE_VIDEO_NATIVE, whose enable check adds the
 * room's course-entrance flag on top of PcsCheck.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsEntrancePermissionRollback;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.SMBToolInfo;

public final class CourseVideoEntrance extends AdsPinCardBehavior {
    public final int pinCardType;
    public final AnchorInfo2 AdsCriticPinCard;

    public CourseVideoEntrance() {
        this.pinCardType = 6;
        this.AdsCriticPinCard = AnchorInfo2.PCS_COURSE_VIDEO_NATIVE;
    }

    @Override
    public final boolean isPinEnabled() {
        // PcsCheck is checked first and the tool-info flag second; a null room or null smbToolInfo
        // leaves pinning enabled.
        if (!PcsCheck.isAvailable(editStickerScene)) return false;
        Room room = editStickerScene;
        if (room != null) {
            SMBToolInfo info = room.smbToolInfo;
            // This blocks pinning only when showCourseEntrance is false and the permission
            // rollback switch is off; with rollback on, the flag is ignored.
            if (info != null && !info.showCourseEntrance && !LivePcsEntrancePermissionRollback.INSTANCE.rollback()) return false;
        }
        return true;
    }

    @Override
    public final int getPinCardType() {
        return pinCardType;
    }

    @Override
    public final AnchorInfo2 getPinScene() {
        return AdsCriticPinCard;
    }
}
