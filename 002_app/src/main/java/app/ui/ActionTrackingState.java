/*
 * Records, for ten user actions, whether each happened and when: every action is a public boolean
 * flag paired with a nullable Long timestamp. Flags and timestamps are written independently,
 * either all at once through the full constructor or one field at a time through the setters.
 * Nothing keeps a pair in step, so a flag may be true while its timestamp is still null. An
 * instance from the no-argument constructor starts with every flag false and every timestamp null.
 * The class is Serializable and every instance field is a boolean or a Long, so the whole state
 * serializes as one object.
 */
package app.ui;

import java.io.Serializable;

public final class ActionTrackingState implements Serializable {
    public static final int $stable = 8;
    public boolean bigScreenPlay;
    /**
     * Timestamps are boxed Long so that null can mean no time recorded, and null is their starting
     * value; the unit is whatever callers store.
     */
    public Long bigScreenPlayTimeStamp;
    public boolean clickComment;
    public Long clickCommentTimeStamp;
    public boolean digg;
    public Long diggTimeStamp;
    public boolean download;
    public Long downloadTimeStamp;
    public boolean enterUser;
    public Long enterUserTimeStamp;
    public boolean favorite;
    public Long favoriteTimeStamp;
    public boolean follow;
    public Long followTimeStamp;
    public boolean playFinish;
    public Long playFinishTimeStamp;
    public boolean postComment;
    public Long postCommentTimeStamp;
    public boolean share;
    public Long shareTimeStamp;

    public ActionTrackingState() {
        // Passes twenty arguments, false and null alternating. They follow the full constructor's
        // parameter order, not the order the fields are declared in.
        this(false, null, false, null, false, null, false, null, false, null, false, null, false, null, false, null, false, null, false, null);
    }

    /**
     * Each setter writes only its own field, so setting a flag true does not stamp its time; the
     * matching timestamp setter has to be called separately.
     */
    public final void setBigScreenPlay(boolean bigScreenPlay) {
        this.bigScreenPlay = bigScreenPlay;
    }

    public final void setBigScreenPlayTimeStamp(Long bigScreenPlayTimeStamp) {
        this.bigScreenPlayTimeStamp = bigScreenPlayTimeStamp;
    }

    public final void setClickComment(boolean clickComment) {
        this.clickComment = clickComment;
    }

    public final void setClickCommentTimeStamp(Long clickCommentTimeStamp) {
        this.clickCommentTimeStamp = clickCommentTimeStamp;
    }

    public final void setDigg(boolean digg) {
        this.digg = digg;
    }

    public final void setDiggTimeStamp(Long diggTimeStamp) {
        this.diggTimeStamp = diggTimeStamp;
    }

    public final void setDownload(boolean download) {
        this.download = download;
    }

    public final void setDownloadTimeStamp(Long downloadTimeStamp) {
        this.downloadTimeStamp = downloadTimeStamp;
    }

    public final void setEnterUser(boolean enterUser) {
        this.enterUser = enterUser;
    }

    public final void setEnterUserTimeStamp(Long enterUserTimeStamp) {
        this.enterUserTimeStamp = enterUserTimeStamp;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public final void setFavoriteTimeStamp(Long favoriteTimeStamp) {
        this.favoriteTimeStamp = favoriteTimeStamp;
    }

    public final void setFollow(boolean follow) {
        this.follow = follow;
    }

    public final void setFollowTimeStamp(Long followTimeStamp) {
        this.followTimeStamp = followTimeStamp;
    }

    public final void setPlayFinish(boolean playFinish) {
        this.playFinish = playFinish;
    }

    public final void setPlayFinishTimeStamp(Long playFinishTimeStamp) {
        this.playFinishTimeStamp = playFinishTimeStamp;
    }

    public final void setPostComment(boolean postComment) {
        this.postComment = postComment;
    }

    public final void setPostCommentTimeStamp(Long postCommentTimeStamp) {
        this.postCommentTimeStamp = postCommentTimeStamp;
    }

    public final void setShare(boolean share) {
        this.share = share;
    }

    public final void setShareTimeStamp(Long shareTimeStamp) {
        this.shareTimeStamp = shareTimeStamp;
    }

    /**
     * Parameters come in flag-then-timestamp pairs in this order: clickComment, digg, playFinish,
     * share, enterUser, favorite, bigScreenPlay, follow, postComment, download. Adding an action
     * means a new field pair, a new parameter pair here and two more default arguments in the
     * no-argument constructor's call.
     */
    public ActionTrackingState(boolean clickComment, Long clickCommentTimeStamp, boolean digg, Long diggTimeStamp, boolean playFinish, Long playFinishTimeStamp, boolean share, Long shareTimeStamp, boolean enterUser, Long enterUserTimeStamp, boolean favorite, Long favoriteTimeStamp, boolean bigScreenPlay, Long bigScreenPlayTimeStamp, boolean follow, Long followTimeStamp, boolean postComment, Long postCommentTimeStamp, boolean download, Long downloadTimeStamp) {
        this.clickComment = clickComment;
        this.clickCommentTimeStamp = clickCommentTimeStamp;
        this.digg = digg;
        this.diggTimeStamp = diggTimeStamp;
        this.playFinish = playFinish;
        this.playFinishTimeStamp = playFinishTimeStamp;
        this.share = share;
        this.shareTimeStamp = shareTimeStamp;
        this.enterUser = enterUser;
        this.enterUserTimeStamp = enterUserTimeStamp;
        this.favorite = favorite;
        this.favoriteTimeStamp = favoriteTimeStamp;
        this.bigScreenPlay = bigScreenPlay;
        this.bigScreenPlayTimeStamp = bigScreenPlayTimeStamp;
        this.follow = follow;
        this.followTimeStamp = followTimeStamp;
        this.postComment = postComment;
        this.postCommentTimeStamp = postCommentTimeStamp;
        this.download = download;
        this.downloadTimeStamp = downloadTimeStamp;
    }
}
