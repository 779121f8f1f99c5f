/*
 * Immutable holder for two tag lists, added and removed, stored by reference without copying.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;

import java.util.List;

public final class TagItemPair {

    public final List<PublicAreaMessageCommon.CreatorSuccessInfo.TagItem> addedTags;
    public final List<PublicAreaMessageCommon.CreatorSuccessInfo.TagItem> removedTags;

    public TagItemPair(List<PublicAreaMessageCommon.CreatorSuccessInfo.TagItem> addedTags, List<PublicAreaMessageCommon.CreatorSuccessInfo.TagItem> removedTags) {
        this.addedTags = addedTags;
        this.removedTags = removedTags;
    }
}
