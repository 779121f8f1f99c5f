/*
 * Immutable record that pairs an id and a timestamp with a list of gift info entries.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.BeansArtifacts;

import java.util.List;

public final class BeansGiftList {

    public final long id;
    public final List<BeansArtifacts.AnchorInfo.GiftInfo> gifts;
    public final long timestamp;

    /**
     * The raw List is stored exactly as given, without copying or checking element types.
     */
    public BeansGiftList(List list, long id, long timestamp) {
        this.id = id;
        this.gifts = list;
        this.timestamp = timestamp;
    }
}
