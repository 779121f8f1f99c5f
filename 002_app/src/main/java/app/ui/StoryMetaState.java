/*
 * Mutable state for one set of story metadata: a sequence number, a hasNew flag, the
 * UserAllStoryMetadata and a set of user ids. copy() makes a new instance with the metadata cloned
 * but the same user-id Set, and getVersion() reads the version from the metadata.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.UserAllStoryMetadata;

import java.util.HashSet;
import java.util.Set;

public final class StoryMetaState {
    public int sequence;
    public final Integer extraId;
    public Boolean hasNew;
    public UserAllStoryMetadata metadata;
    public Set<Long> userIds;

    public final StoryMetaState copy() {
        StoryMetaState copy = new StoryMetaState(0, null, null, null, null, 63);
        copy.sequence = this.sequence;
        copy.hasNew = this.hasNew;
        UserAllStoryMetadata meta = this.metadata;
        copy.metadata = meta != null ? meta.clone() : null;
        // Same Set instance, so adding an id through the copy also changes the original.
        copy.userIds = this.userIds;
        return copy;
    }

    public final long getVersion() {
        UserAllStoryMetadata meta = this.metadata;
        // Returns -1 when there is no metadata.
        return meta != null ? meta.version() : -1L;
    }

    // mask bits select the default value for the corresponding argument
    public StoryMetaState(int sequence, Boolean hasNew, Long extraId, UserAllStoryMetadata metadata, Set userIds, int mask) {
        // Mask 63 gives sequence -1, hasNew null, metadata null and a new empty HashSet.
        Set resolvedUserIds = (mask & 32) != 0 ? new HashSet() : userIds;
        int resolvedSequence = (mask & 1) != 0 ? -1 : sequence;
        Boolean resolvedHasNew = (mask & 4) != 0 ? null : hasNew;
        UserAllStoryMetadata resolvedMetadata = (mask & 16) != 0 ? null : metadata;
        this.sequence = resolvedSequence;
        this.extraId = null;
        this.hasNew = resolvedHasNew;
        this.metadata = resolvedMetadata;
        this.userIds = resolvedUserIds;
    }

    public StoryMetaState() {
        this(0, null, null, null, null, 63);
    }
}
