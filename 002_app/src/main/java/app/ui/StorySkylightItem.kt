/*
 * Represents a story cell for one author's story collection (an Aweme), labelled "create" when the
 * author is the signed-in user and "story" otherwise. Diff identity is the collection's aid.
 * Content equality needs matching avatar details, an equal collection and rec type, the same
 * request id and, when reordering is enabled, the same rerank sequence. equals reuses the content
 * check, and getChangePayload returns a RemixFlag telling whether the author info changed.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.Intrinsics

class StorySkylightItem(
    private val isSelfStory: Boolean = false,
    private val storyCollection: Aweme,
    private val reRankType: Int? = 1,
    private var dataFrom: Int = 0,
    private val receiveTime: Long = System.currentTimeMillis(),
) : ShootingItem, StoryCollectionItem, FollowerItem, RankView {

    /**
     * Starts at 0 and is not changed in this class. It affects content equality only while
     * reordering is enabled.
     */
    private var reRankSequence: Int = 0

    /**
     * A missing author gives a null uid, which yields "story" unless the account's current user id
     * is also null.
     */
    override fun getCellType(): String =
        if (getUser()?.uid == ServiceLocator3.accountService().curUserId) "create" else "story"

    override fun getReRankSequence(): Int {
        return reRankSequence
    }

    override fun getReRankType(): Int? {
        return reRankType
    }

    override fun getStoryCollection(): Aweme? {
        return storyCollection
    }

    override fun getUid(): String = SkylightItemUtils.uidOf(this)

    override fun getUser(): User? = storyCollection?.author

    override fun hasUnreadStory(): Boolean {
        return StoryUnreadHelper.hasUnread(this)
    }

    override fun hashCode(): Int {
        // Any throwable from the collection's hashCode is caught and mapped to -1.
        try {
            return this.storyCollection.hashCode()
        } catch (unused: Throwable) {
            return -1
        }
    }

    override fun isSingleUser(): Boolean {
        return true
    }

    override fun isUnfollow(): Boolean = SkylightItemUtils.isUnfollowItem(this)

    fun isSameAuthorInfo(other: StorySkylightItem): Boolean {
        // Returns false at the first difference, checked in this order: avatar thumb uri, then the
        // avatar choice from the avatar meta, then the collection itself together with the
        // author's accurateRecType. When both sides lack an author, each step compares null with
        // null and passes.
        if (storyCollection.author?.avatarThumb?.uri != other.storyCollection.author?.avatarThumb?.uri) return false
        val avatarChoice: Int? = storyCollection.author?.let { AvatarMetaHelper.avatarMetaOf(it) }?.avatarChoice
        val otherAvatarChoice: Int? = other.storyCollection.author?.let { AvatarMetaHelper.avatarMetaOf(it) }?.avatarChoice
        if (avatarChoice != otherAvatarChoice) return false
        return Intrinsics.areEqual(storyCollection, other.storyCollection) && storyCollection.author?.accurateRecType == other.storyCollection.author?.accurateRecType
    }

    fun isSameRequest(other: StorySkylightItem): Boolean {
        return Intrinsics.areEqual(storyCollection.requestId, other.storyCollection.requestId)
    }

    override fun setRankState(rankState: Int) {
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        if (other !is StorySkylightItem) return false
        // With reordering on, a rerank sequence change alone marks the contents as changed. For
        // example, the same author and request with sequence 0 versus 2 is not the same content.
        if (ReorderConfig.config.enableReorder) {
            if (!isSameAuthorInfo(other) || !isSameRequest(other) || reRankSequence != other.reRankSequence) {
                return false
            }
        } else if (!isSameAuthorInfo(other) || !isSameRequest(other)) {
            return false
        }
        return true
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        return if (other is StorySkylightItem) {
            // The same aid means the same item even when author info or request id differ. Those
            // differences then show up through areContentsTheSame and the change payload.
            other.storyCollection.aid == storyCollection.aid
        } else false
    }

    override fun equals(other: Any?): Boolean {
        val listItem2 = other as? ListItem2 ?: return false
        return areContentsTheSame(listItem2)
    }

    override fun getChangePayload(other: ListItem2): Any? {
        if (other !is StorySkylightItem) return null
        isSameRequest(other)
        val isSameAuthor = isSameAuthorInfo(other)
        // The flag is true when author info differs and false when it matches. Any non-story
        // ListItem2 gets a null payload instead.
        return RemixFlag(!isSameAuthor)
    }

    override fun toString(): String {
        val builder = StringBuilderUtils.newBuilder()
            .append("StorySkylightItem(isSelfStory=")
            .append(isSelfStory)
            .append(", storyCollection=")
            .append(storyCollection)
            .append(", reRankSequence=")
            .append(reRankSequence)
            .append(", reRankType=")
            .append(reRankType)
            .append(", dataFrom=")
            .append(dataFrom)
            .append(", receiveTime=")
            .append(receiveTime)
            .append(')')
        return StringBuilderUtils.release(builder)
    }
}
