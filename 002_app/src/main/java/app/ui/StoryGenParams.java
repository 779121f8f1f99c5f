/*
 * Builds story-generation metadata, one map for the story and one per item, classing each item as
 * original or refer.
 */
package app.ui;

import java.util.Set;

import kotlin.Pair;

public final class StoryGenParams {
    public final String storyId;
    public final Set<String> originalIds;

    public StoryGenParams(String storyId, Set<String> originalIds) {
        this.storyId = storyId;
        this.originalIds = originalIds;
    }

    public final CommonMetadata getStoryParams() {
        return MapsKt4.metadataOf(new Pair[]{new Pair("canvas.story_gen.story_id", storyId)});
    }

    public final CommonMetadata getItemParams(String commentId) {
        // A comment id found in originalIds gives kind "original" with the story id as item id. A
        // null or unknown id gives "refer" with a null item id.
        boolean isOriginal = commentId != null && originalIds.contains(commentId);
        return MapsKt4.metadataOf(new Pair[]{new Pair("canvas.story_gen.kind", isOriginal ? "original" : "refer"), new Pair("canvas.story_gen.item_id", isOriginal ? storyId : null)});
    }

    public static final int DEFAULT_VALUE = 0;
}
