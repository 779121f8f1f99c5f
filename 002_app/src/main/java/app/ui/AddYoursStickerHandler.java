/*
 * Listens for add-yours sticker models under the fixed ADD_YOURS type and reports to the record
 * component's performance tracking: true when a sticker is attached, false when it is detached.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

public final class AddYoursStickerHandler
extends StickerModelListenerAdapter<AddYoursStickerModel> {
    public final StickerType stickerType;
    public final AddYoursRecordComponent stickerView;

    public AddYoursStickerHandler(AddYoursRecordComponent addYoursRecordComponent, Class<AddYoursStickerModel> clazz) {
        super(clazz);
        this.stickerView = addYoursRecordComponent;
        this.stickerType = StickerType.ADD_YOURS;
    }

    @Override
    public StickerType createModelType() {
        // Set once in the constructor, so this always returns ADD_YOURS.
        return this.stickerType;
    }

    @Override
    public void onStickerAttached(StickerModel stickerModel) {
        this.stickerView.trackAddYoursRecordPerformance(true);
    }

    @Override
    public void onStickerDetached(StickerModel stickerModel, String string) {
        this.stickerView.trackAddYoursRecordPerformance(false);
    }
}
