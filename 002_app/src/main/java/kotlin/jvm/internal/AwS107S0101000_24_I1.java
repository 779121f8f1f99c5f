/*
 * Bundles twenty-three one-argument callbacks into a single Function1 class. Each instance stores
 * a selector $id, an int index and an Object target, and invoke runs the static body that $id
 * picks, passing the instance and the call's argument. Most bodies return a copy of a state object
 * (feed config, playlist, series, footer, review, music collect and others) with index and target
 * written in. The others act directly on the target, such as writing a list slot, starting music,
 * posting collect events or wiring dialog buttons, and return Unit.INSTANCE. Every body casts
 * target and the argument to fixed types, so the constructor used and the $id given must match the
 * body that $id selects. buildConsentDialog creates further instances with ids 12 and 13, so those
 * two bodies run later as dialog button actions.
 */
package kotlin.jvm.internal;

import app.ui.ActionButton2;
import app.ui.AvatarState3;
import app.ui.AwemeSelection;
import app.ui.CollectMusicEvent;
import app.ui.ConsentPlatform;
import app.ui.DialogBuilder4;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.EditPlaylistState;
import app.ui.EventBus4;
import app.ui.EventTracker2;
import app.ui.FeedConfigState;
import app.ui.FeedCounts;
import app.ui.FooterState;
import app.ui.FooterStatus;
import app.ui.ItemActions2;
import app.ui.LambdaBase;
import app.ui.LongPressHolder;
import app.ui.LongPressShareParams;
import app.ui.MixPageEvent;
import app.ui.MusicCollectEvent;
import app.ui.MusicCollectState;
import app.ui.MusicDetailState;
import app.ui.ReviewState;
import app.ui.SectionSize;
import app.ui.SeriesActionState;
import app.ui.SeriesState;
import app.ui.SocialConsentTracker;
import app.ui.StoryMusicState;
import app.ui.SuccessResult;
import app.ui.ValueHolder5;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageMainSectionVM;
import com.ss.android.ugc.aweme.music.model.CollectMusicResponse;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.music.v2.assem.story.StoryMusicCoverAssem;
import com.ss.android.ugc.aweme.music.v2.assem.story.StoryMusicIgnoreCopyRightCoverAssem;
import com.ss.android.ugc.aweme.music.v2.panel.MusicItemAssem;
import com.ss.android.ugc.aweme.relation.consent.SocialConsentConfig;
import com.ss.android.ugc.aweme.relation.consent.SocialConsentFragment;
import com.ss.android.ugc.aweme.services.MusicEntranceResult;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.topic.review.model.TopicReview;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS107S0101000_24_I1 extends LambdaBase implements Function1 {
    /**
     * Chooses the body that invoke runs. It is final and is set by the last constructor argument;
     * any value outside 0 to 22 makes invoke return null.
     */
    public final int $id;
    /**
     * Its meaning depends on the body: a list slot for the replace bodies, a rating for
     * updateReviewRating, a collect status for collectMusic and updateMusicCollect, and a platform
     * value for the consent bodies.
     */
    public int index;
    /**
     * Held as Object and cast by each body to the type it expects, such as List, Aweme, FeedCounts
     * or SocialConsentFragment.
     */
    public Object target;

    /**
     * Every constructor passes arity 1 to LambdaBase and differs only in parameter order and
     * target type. The int beside the target becomes index and the last int becomes $id.
     */
    public AwS107S0101000_24_I1(int i, SocialConsentFragment target2, int i2) {
        super(1);
        this.$id = i2;
        this.target = target2;
        this.index = i;
    }

    public AwS107S0101000_24_I1(int i, FeedCounts target2, int i2) {
        super(1);
        this.$id = i2;
        this.index = i;
        this.target = target2;
    }

    public AwS107S0101000_24_I1(int i, Aweme target2, int i2) {
        super(1);
        this.$id = i2;
        this.index = i;
        this.target = target2;
    }

    public AwS107S0101000_24_I1(int i, FriendsEmptyPageMainSectionVM target2, int i2) {
        super(1);
        this.$id = i2;
        this.index = i;
        this.target = target2;
    }

    public AwS107S0101000_24_I1(int i, CollectMusicResponse target2, int i2) {
        super(1);
        this.$id = i2;
        this.index = i;
        this.target = target2;
    }

    public AwS107S0101000_24_I1(int i, MusicEntranceResult target2, int i2) {
        super(1);
        this.$id = i2;
        this.target = target2;
        this.index = i;
    }

    public AwS107S0101000_24_I1(FooterStatus target2, int i, int i2) {
        super(1);
        this.$id = i2;
        this.target = target2;
        this.index = i;
    }

    public AwS107S0101000_24_I1(LongPressHolder target2, int i, int i2) {
        super(1);
        this.$id = i2;
        this.target = target2;
        this.index = i;
    }

    public AwS107S0101000_24_I1(Fragment target2, int i, int i2) {
        super(1);
        this.$id = i2;
        this.target = target2;
        this.index = i;
    }

    public AwS107S0101000_24_I1(Aweme target2, int i, int i2) {
        super(1);
        this.$id = i2;
        this.target = target2;
        this.index = i;
    }

    public AwS107S0101000_24_I1(StoryMusicCoverAssem target2, int i, int i2) {
        super(1);
        this.$id = i2;
        this.target = target2;
        this.index = i;
    }

    public AwS107S0101000_24_I1(StoryMusicIgnoreCopyRightCoverAssem target2, int i, int i2) {
        super(1);
        this.$id = i2;
        this.target = target2;
        this.index = i;
    }

    public AwS107S0101000_24_I1(MusicItemAssem target2, int i, int i2) {
        super(1);
        this.$id = i2;
        this.target = target2;
        this.index = i;
    }

    public AwS107S0101000_24_I1(TopicReview target2, int i, int i2) {
        super(1);
        this.$id = i2;
        this.target = target2;
        this.index = i;
    }

    public AwS107S0101000_24_I1(List target2, int i, int i2) {
        super(1);
        this.$id = i2;
        this.target = target2;
        this.index = i;
    }

    /**
     * Id 0 stores the argument at position index of the target list through ListProtector.set. Ids
     * 9, 10 and 22 do exactly the same.
     */
    public static final Object replaceListItem(AwS107S0101000_24_I1 self, Object obj) {
        ListProtector.set((List) self.target, self.index, obj);
        return Unit.INSTANCE;
    }

    public static final Object applyAwemeSelection(AwS107S0101000_24_I1 self, Object obj) {
        // Id 1 wraps an AwemeSelection of the target Aweme and index, with its flag false, in a
        // ValueHolder5 and puts it into a copy of the given FeedConfigState.
        return FeedConfigState.copy$default((FeedConfigState) obj, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null, null, null, null, null, false, null, null, null, new ValueHolder5<>(new AwemeSelection((Aweme) self.target, self.index, false)), null, -1073741825);
    }

    /**
     * Id 2 copies the playlist state with index and the target FeedCounts' firstCount and
     * totalCount filled in; the other fields are left as copy$default keeps them.
     */
    public static final Object applyEditPlaylist(AwS107S0101000_24_I1 self, Object obj) {
        EditPlaylistState editPlaylistState = (EditPlaylistState) obj;
        int i = self.index;
        FeedCounts feedCounts = (FeedCounts) self.target;
        return EditPlaylistState.copy$default(editPlaylistState, null, null, null, 0L, i, feedCounts.firstCount, feedCounts.totalCount, null, null, 0, null, null, null, null, null, 32655);
    }

    public static final Object applyMixPage(AwS107S0101000_24_I1 self, Object obj) {
        // Id 3 copies the MixPageEvent with the target list and index set into it.
        return MixPageEvent.copy$default((MixPageEvent) obj, (List) self.target, null, null, self.index, false, 0, null, null, null, 1014);
    }

    /**
     * Id 4 reports the cover's selection to its music player. It passes index, the music id as a
     * string and the request id held in the assem store's StoryMusicState.
     */
    public static final Object playMusicFromCover(AwS107S0101000_24_I1 self, Object obj) {
        Music music;
        long id;
        MusicDetail musicDetail = ((MusicDetailState) obj).musicDetail.get();
        // A missing detail or music yields id 0, so the player then receives the string "0" rather
        // than failing.
        if (musicDetail == null || (music = musicDetail.music) == null) {
            id = 0L;
        } else {
            id = music.getId();
        }
        String requestId = ((StoryMusicState) ((StoryMusicCoverAssem) self.target).assemStore().getState_2()).requestId;
        StoryMusicCoverAssem storyMusicCoverAssem = (StoryMusicCoverAssem) self.target;
        storyMusicCoverAssem.musicPlayer.onMusicSelected(self.index, String.valueOf(id), requestId);
        return Unit.INSTANCE;
    }

    public static final Object playMusicFromIgnoreCopyRightCover(AwS107S0101000_24_I1 self, Object obj) {
        Music music;
        long id;
        MusicDetail musicDetail = ((MusicDetailState) obj).musicDetail.get();
        if (musicDetail == null || (music = musicDetail.music) == null) {
            id = 0L;
        } else {
            id = music.getId();
        }
        String requestId = ((StoryMusicState) ((StoryMusicIgnoreCopyRightCoverAssem) self.target).assemStore().getState_2()).requestId;
        StoryMusicIgnoreCopyRightCoverAssem storyMusicAssem = (StoryMusicIgnoreCopyRightCoverAssem) self.target;
        storyMusicAssem.musicPlayer.onMusicSelected(self.index, String.valueOf(id), requestId);
        return Unit.INSTANCE;
    }

    /**
     * Id 6 acts only when the item state has a music id: it records index as the collect status,
     * posts a CollectMusicEvent and a MusicCollectEvent, then logs a click. With a null music id
     * nothing happens.
     */
    public static final Object collectMusic(AwS107S0101000_24_I1 self, Object obj) {
        MusicDetailState musicDetailState = (MusicDetailState) obj;
        String musicId = ((MusicItemAssem) self.target).getItemState().musicId;
        if (musicId != null) {
            MusicDetail musicDetail = musicDetailState.musicDetail.get();
            Music music;
            MusicModel musicModel;
            // Without a detail or music, no status is set and the events carry a null model, but
            // they are still posted.
            if (musicDetail != null && (music = musicDetail.music) != null) {
                music.setCollectStatus(self.index);
                musicModel = music.convertToMusicModel();
            } else {
                musicModel = null;
            }
            CollectMusicEvent collectEvent = new CollectMusicEvent(musicModel, self.index);
            collectEvent.enterFrom = "music_detail";
            EventBus4.post(collectEvent);
            EventBus4.post(new MusicCollectEvent(musicId, self.index, false));
            MobClick click = MobClick.obtain();
            // Index 1 logs the cancel event name; any other index logs the collect name.
            click.setEventName(self.index == 1 ? "collection_music_cancel" : "collection_music");
            click.setLabelName("single_song");
            // A null model makes String.valueOf receive null, so the logged value is the string
            // "null".
            click.setValue(String.valueOf(musicModel != null ? musicModel.getMusicId() : null));
            click.setExtValueLong(0L);
            EventTracker2.onEvent(click);
        }
        return Unit.INSTANCE;
    }

    /**
     * Id 7 copies the SeriesActionState with an ItemActions2 of index and the target's aid. A null
     * aid is replaced by an empty string.
     */
    public static final Object applySeriesAction(AwS107S0101000_24_I1 self, Object obj) {
        String aid;
        return SeriesActionState.copy$default((SeriesActionState) obj, null, false, null, null,
                new ItemActions2(self.index, (aid = ((Aweme) self.target).getAid()) == null ? "" : aid), 15);
    }

    /**
     * Id 8 is the same as applyAwemeSelection except that the AwemeSelection flag is true.
     */
    public static final Object applyAwemeFeedSelection(AwS107S0101000_24_I1 self, Object obj) {
        return FeedConfigState.copy$default((FeedConfigState) obj, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null, null, null, null, null, false, null, null, null, new ValueHolder5<>(new AwemeSelection((Aweme) self.target, self.index, true)), null, -1073741825);
    }

    /**
     * Id 9 performs the same list write as replaceListItem.
     */
    public static final Object replaceListItemOfMusic(AwS107S0101000_24_I1 self, Object obj) {
        ListProtector.set((List) self.target, self.index, obj);
        return Unit.INSTANCE;
    }

    /**
     * Id 10 performs the same list write as replaceListItem.
     */
    public static final Object replaceListElement(AwS107S0101000_24_I1 self, Object obj) {
        ListProtector.set((List) self.target, self.index, obj);
        return Unit.INSTANCE;
    }

    /**
     * Id 11 copies the AvatarState3 with a ValueHolder5 holding a FooterState built from the
     * target status and index.
     */
    public static final Object updateFooterState(AwS107S0101000_24_I1 self, Object obj) {
        return AvatarState3.copy$default((AvatarState3) obj, null, null, null, null, null, new ValueHolder5<>(new FooterState((FooterStatus) self.target, self.index)), null, null, null, 991);
    }

    /**
     * Id 12 is the positive button of buildConsentDialog. It puts the fragment's left button into
     * loading unless it is already loading, sends the request for the config's socialRecType and
     * step, then logs a sync action for index.
     */
    public static final Object syncSocialConsent(AwS107S0101000_24_I1 self, Object obj) {
        ActionButton2 leftButton = ((SocialConsentFragment) self.target).getLeftButton();
        // A null left button skips the loading change, but the request and the log still run.
        if (leftButton == null || !leftButton.loading) {
            ActionButton2 button = ((SocialConsentFragment) self.target).getLeftButton();
            if (button != null) {
                button.setLoading(true);
            }
        }
        SocialConsentFragment socialConsentFragment = (SocialConsentFragment) self.target;
        SocialConsentConfig socialConsentConfig = socialConsentFragment.config;
        socialConsentFragment.handleRecRequest(socialConsentConfig.socialRecType, socialConsentConfig.step);
        SocialConsentTracker.logAction(self.index, "sync");
        return Unit.INSTANCE;
    }

    /**
     * Id 13 is the negative button of buildConsentDialog; it asks the fragment to skip the step
     * for index.
     */
    public static final Object skipSocialConsentStep(AwS107S0101000_24_I1 self, Object obj) {
        ((SocialConsentFragment) self.target).onSkipStep(self.index);
        return Unit.INSTANCE;
    }

    /**
     * Id 14 configures a DialogBuilder4 by attaching two new instances that share this target and
     * index. The one with id 12 becomes the positive action and the one with id 13 the negative
     * action.
     */
    public static final Object buildConsentDialog(AwS107S0101000_24_I1 self, Object obj) {
        DialogBuilder4 buildDialog = (DialogBuilder4) obj;
        // The positive label depends on whether index equals the value of
        // ConsentPlatform.NEW_VERSION_FACEBOOK; the negative label is fixed.
        int textRes = self.index == ConsentPlatform.NEW_VERSION_FACEBOOK.getValue() ? 2131849884 : 2131849885;
        buildDialog.setPositiveButton(textRes, new AwS107S0101000_24_I1(self.index, (SocialConsentFragment) self.target, 12));
        buildDialog.setNegativeButton(2131849886, new AwS107S0101000_24_I1(self.index, (SocialConsentFragment) self.target, 13));
        return Unit.INSTANCE;
    }

    /**
     * Id 15 works like applySeriesAction, but copies a SeriesState with the same ItemActions2 of
     * index and aid.
     */
    public static final Object applySeriesState(AwS107S0101000_24_I1 self, Object obj) {
        String aid;
        return SeriesState.copy$default((SeriesState) obj, null, false, null, null, null,
                new ItemActions2(self.index, (aid = ((Aweme) self.target).getAid()) == null ? "" : aid), null, null, 223);
    }

    /**
     * Id 16 copies the share parameters with the holder's item id, fixed strings and index + 1, so
     * index 0 is sent as 1.
     */
    public static final Object updateLongPressShare(AwS107S0101000_24_I1 self, Object obj) {
        LongPressHolder longPressHolder = (LongPressHolder) self.target;
        return LongPressShareParams.copy$default((LongPressShareParams) obj, longPressHolder.itemId, "long_press", self.index + 1, "action", "default_story_icon", 3, 391533);
    }

    /**
     * Id 17 picks a section size from index. Zero or less gives the view model's default, 1 to 4
     * gives a size based on 60 dp converted to pixels and rounded, and 5 or more gives a zero
     * size.
     */
    public static final Object buildSectionSize(AwS107S0101000_24_I1 self, Object obj) {
        int i2 = self.index;
        if (i2 <= 0) {
            return ((FriendsEmptyPageMainSectionVM) self.target).getDefaultSectionSize();
        }
        // For example, index 3 reaches this branch, while index 5 falls through to the zero size.
        if (i2 < 5) {
            return new SectionSize(DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(60))), 44.0f, 57);
        }
        return new SectionSize(0, 0.0f, 63);
    }

    /**
     * Id 18 recomputes the average as (average × count − the target's topicRating + index) /
     * count, leaving the count unchanged. For example, average 4.0 over 5 ratings, an old rating
     * of 3 and index 5 give (20 − 3 + 5) / 5 = 4.4.
     */
    public static final Object updateReviewRating(AwS107S0101000_24_I1 self, Object obj) {
        ReviewState reviewState = (ReviewState) obj;
        float averageRating = reviewState.averageRating;
        float ratingCount = reviewState.ratingCount;
        // Replaces the previous rating of this topic with the new one in the average
        return ReviewState.copy$default(reviewState, (averageRating * ratingCount - ((TopicReview) self.target).topicRating + self.index) / ratingCount, 0L, 0L, false, false, null, 62);
    }

    /**
     * Id 19 stores a SuccessResult of 1 when index is 1 and of 0 for any other index, together
     * with the target response.
     */
    public static final Object updateMusicCollect(AwS107S0101000_24_I1 self, Object obj) {
        return MusicCollectState.copy$default((MusicCollectState) obj, new SuccessResult<>(self.index != 1 ? 0 : 1), (CollectMusicResponse) self.target, null, 4);
    }

    /**
     * Id 20 builds a fresh StoryMusicState from the target entrance result and index. A null
     * request id becomes an empty string and a null id list becomes a new empty ArrayList.
     */
    public static final Object buildStoryMusicState(AwS107S0101000_24_I1 self, Object obj) {
        MusicEntranceResult entrance = (MusicEntranceResult) self.target;
        String str = entrance.requestId;
        String requestId = str == null ? "" : str;
        List<String> unreadStoryIds = entrance.unreadStoryIds;
        List list = unreadStoryIds == null ? new ArrayList<>() : unreadStoryIds;
        return new StoryMusicState(list, requestId, self.index);
    }

    /**
     * Id 21 treats the argument as an Assembler and assembles the target fragment with a new
     * AwS24S0001000_24_I1 built from index and 26.
     */
    public static final Object showAssemFragment(AwS107S0101000_24_I1 self, Object obj) {
        ((Assembler) obj).assemble((Fragment) self.target, new AwS24S0001000_24_I1(self.index, 26));
        return Unit.INSTANCE;
    }

    /**
     * Id 22 performs the same list write as replaceListItem.
     */
    public static final Object replaceListItemOfAssem(AwS107S0101000_24_I1 self, Object obj) {
        ListProtector.set((List) self.target, self.index, obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Passes the argument through unchanged to the body for $id; an unknown id returns null
        // instead of throwing.
        switch (this.$id) {
            case 0:
                return replaceListItem(this, obj);
            case 1:
                return applyAwemeSelection(this, obj);
            case 2:
                return applyEditPlaylist(this, obj);
            case 3:
                return applyMixPage(this, obj);
            case 4:
                return playMusicFromCover(this, obj);
            case 5:
                return playMusicFromIgnoreCopyRightCover(this, obj);
            case 6:
                return collectMusic(this, obj);
            case 7:
                return applySeriesAction(this, obj);
            case 8:
                return applyAwemeFeedSelection(this, obj);
            case 9:
                return replaceListItemOfMusic(this, obj);
            case 10:
                return replaceListElement(this, obj);
            case 11:
                return updateFooterState(this, obj);
            case 12:
                return syncSocialConsent(this, obj);
            case 13:
                return skipSocialConsentStep(this, obj);
            case 14:
                return buildConsentDialog(this, obj);
            case 15:
                return applySeriesState(this, obj);
            case 16:
                return updateLongPressShare(this, obj);
            case 17:
                return buildSectionSize(this, obj);
            case 18:
                return updateReviewRating(this, obj);
            case 19:
                return updateMusicCollect(this, obj);
            case 20:
                return buildStoryMusicState(this, obj);
            case 21:
                return showAssemFragment(this, obj);
            case 22:
                return replaceListItemOfAssem(this, obj);
            default:
                return null;
        }
    }
}
