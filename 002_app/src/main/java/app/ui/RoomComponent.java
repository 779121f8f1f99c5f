/*
 * Room view contract that supplies sticker widget descriptors and applies a title.
 */
package app.ui;

import java.util.List;

public interface RoomComponent extends BanRecordView {
    List<ChannelDescriptor<?>> getStickerWidgets();

    void applyTitle(String title);
}
