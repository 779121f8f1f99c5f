/*
 * Runs one of six small actions chosen by taskIndex, all driven by the single sourceId string.
 * Case 0 logs a sticker-comment tip display and persists its count and time. Case 1 deletes the
 * current user's upvote from the in-memory upvote cache, either by rewriting the entry or by
 * removing it, and returns an UpvoteDeleteResult or null. Case 2 looks up or registers a frequency
 * scene in a registry shared under FrequencyRuleRegistry.LOCK. Cases 3 and 4 build log messages,
 * case 5 builds a LinkState3, and any other index returns null.
 */
package kotlin.jvm.internal;

import app.ui.AuthorUtils;
import app.ui.CommentTracker;
import app.ui.EventTracker2;
import app.ui.FrequencyController2;
import app.ui.FrequencyRuleRegistry;
import app.ui.FrequencyScene;
import app.ui.LambdaBase;
import app.ui.LinkState3;
import app.ui.MapUtils2;
import app.ui.ParamBuilder;
import app.ui.RepostTracker;
import app.ui.ServiceLocator3;
import app.ui.StickerTipStore;
import app.ui.StringBuilderUtils;
import app.ui.UpvoteCache;
import app.ui.UpvoteCacheSwitch;
import app.ui.UpvoteDeleteResult;
import app.ui.UpvoteEventLogger;
import app.ui.UserService2;

import android.util.LruCache;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.upvote.CarrierType;
import com.ss.android.ugc.aweme.feed.model.upvote.RepostItemSource;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.ogc.news.anchor.producer.repo.Status;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StickerAndUpvoteTask extends LambdaBase implements Function0 {
    public final int taskIndex;
    /**
     * Serves as log source, upvote cache key, frequency scene key or link id, depending on
     * taskIndex.
     */
    public String sourceId;

    @Override
    public final Object invoke() {
        switch (taskIndex) {
            case 0: {
                StickerAndUpvoteTask task = this;
                CommentTracker logger = CommentTracker.INSTANCE;
                String sourceId = task.sourceId;
                StickerTipStore.INSTANCE.getClass();
                // The count is read before the increment below, so the first display logs is_first
                // "1" and each later one logs "0".
                int isFirstUse = (StickerTipStore.getShowCount() != 0) ? 0 : 1;
                logger.getClass();
                ParamBuilder params = new ParamBuilder();
                params.putEncoded("enter_from", sourceId);
                String str = isFirstUse == 1 ? "1" : "0";
                params.putEncoded("is_first", str);
                EventTracker2.onEvent("sticker_comment_introduction_toast_show", params.values);
                // The in-memory count and time are updated together with their stored copies under
                // sticker_tip_show and sticker_tip_show_time, keeping both in sync.
                StickerTipStore.showCount = StickerTipStore.getShowCount() + 1;
                StickerTipStore.getStore().storeInt("sticker_tip_show", StickerTipStore.showCount);
                StickerTipStore.lastShowTime = System.currentTimeMillis();
                StickerTipStore.getStore().storeLong("sticker_tip_show_time", StickerTipStore.lastShowTime);
                return Unit.INSTANCE;
            }
            case 1: {
                StickerAndUpvoteTask task = this;
                UpvoteDeleteResult result = null;
                UpvoteCache upvoteCache = UpvoteCache.INSTANCE;
                String targetId = task.sourceId;
                upvoteCache.getClass();
                // The filtered view decides only which deletion path runs; both paths then work on
                // the raw cache entry.
                UpvoteList upvoteList = UpvoteCache.getFilteredUpvotes(targetId);
                boolean hasCommentUpvote = false;
                if (upvoteList != null) {
                    List<UpvoteStruct> commentUpvotes = upvoteList.getCommentUpvotes();
                    if (commentUpvotes != null && !commentUpvotes.isEmpty()) {
                        Iterator<UpvoteStruct> it = commentUpvotes.iterator();
                        while (it.hasNext()) {
                            UpvoteStruct next = it.next();
                            if (AuthorUtils.isCurrentUser(next.user)) {
                                hasCommentUpvote = true;
                                break;
                            }
                        }
                    }
                }
                // With a comment upvote of the current user the entry is only marked deleted, otherwise it is removed
                if (hasCommentUpvote) {
                    UpvoteEventLogger logger2 = UpvoteEventLogger.INSTANCE;
                    String targetId2 = task.sourceId;
                    logger2.getClass();
                    UpvoteCache.INSTANCE.getClass();
                    // No cache entry for this key returns null without logging.
                    UpvoteList upvotes = (UpvoteList) UpvoteCache.getUpvoteCache().get(targetId2);
                    if (upvotes == null) {
                        return null;
                    }
                    String curUserId = ((UserService2) ServiceLocator3.getUserService()).getCurUserId();
                    // Linear search for the first upvote whose user uid equals the current user
                    // id; an upvote with no user is compared as a null uid, and no match sets
                    // index to -1.
                    int index = 0;
                    Iterator it2 = upvotes.upvotes.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            index = -1;
                            break;
                        }
                        UpvoteStruct upvote = (UpvoteStruct) it2.next();
                        User user = upvote.user;
                        if (Intrinsics.areEqual(user != null ? user.getUid() : null, curUserId)) {
                            break;
                        }
                        index++;
                    }
                    // When index is -1 the result stays null and nothing is logged.
                    if (index >= 0) {
                        UpvoteStruct targetUpvote = (UpvoteStruct) ListProtector.get(upvotes.upvotes, index);
                        int carrierType = CarrierType.ITEM.getValue();
                        int repostSource = RepostItemSource.COMMENT.getValue();
                        // The copy keeps every field except repost source, set to COMMENT, carrier
                        // type, set to ITEM, and four positions passed as null.
                        UpvoteStruct modifiedUpvote = targetUpvote.copy(targetUpvote.upvoteId, targetUpvote.textId, targetUpvote.itemId, targetUpvote.createTime, targetUpvote.status, targetUpvote.user, targetUpvote.upvoteLabelType, targetUpvote.userList, targetUpvote.total, targetUpvote.bubbleHidden, targetUpvote.likeCount, targetUpvote.isUserLiked, null, targetUpvote.unReadAids, null, null, targetUpvote.isRecommendMaf, targetUpvote.replyInfo, targetUpvote.repostRelationType, repostSource, carrierType, targetUpvote.carrierId, targetUpvote.commentInfo, null, targetUpvote.publishFrom);
                        LruCache upvoteCache2 = UpvoteCache.getUpvoteCache();
                        List upvotesList = upvotes.upvotes;
                        // The upvote list is copied before set so the list inside the cached
                        // UpvoteList is not changed in place; the rebuilt UpvoteList then replaces
                        // the entry under the same key.
                        List newUpvotesList = new ArrayList(upvotesList);
                        ListProtector.set(newUpvotesList, index, modifiedUpvote);
                        UpvoteList modifiedUpvoteList = upvotes.copy(newUpvotesList, upvotes.cursor, upvotes.hasMore, upvotes.total, upvotes.itemId, upvotes.emojis, upvotes.repostCount, upvotes.carrierUpvotes, upvotes.mafUpvotes, upvotes.insertUid, upvotes.forceInsertRepostUids, upvotes.timestamp);
                        upvoteCache2.put(targetId2, modifiedUpvoteList);
                        // This path passes false as the third argument, while the removal path
                        // below passes true.
                        result = new UpvoteDeleteResult(targetUpvote, index, false);
                        logger2.getClass();
                        UpvoteEventLogger.logCacheEvent(targetId2, "fake_delete_upvote", false);
                    }
                    return result;
                }
                UpvoteEventLogger logger3 = UpvoteEventLogger.INSTANCE;
                String targetId3 = task.sourceId;
                logger3.getClass();
                UpvoteCache.INSTANCE.getClass();
                // Same lookup and search as the branch above, repeated for the removal path.
                UpvoteList upvotes2 = (UpvoteList) UpvoteCache.getUpvoteCache().get(targetId3);
                if (upvotes2 == null) {
                    return null;
                }
                String curUserId2 = ((UserService2) ServiceLocator3.getUserService()).getCurUserId();
                int index2 = 0;
                Iterator it3 = upvotes2.upvotes.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        index2 = -1;
                        break;
                    }
                    UpvoteStruct upvote2 = (UpvoteStruct) it3.next();
                    User user2 = upvote2.user;
                    if (Intrinsics.areEqual(user2 != null ? user2.getUid() : null, curUserId2)) {
                        break;
                    }
                    index2++;
                }
                if (index2 >= 0) {
                    UpvoteStruct targetUpvote2 = (UpvoteStruct) ListProtector.get(upvotes2.upvotes, index2);
                    // The upvote is fetched before removal, so the result still carries the
                    // removed struct and its former index.
                    UpvoteCache.removeSelfUpvote(targetId3);
                    UpvoteDeleteResult result2 = new UpvoteDeleteResult(targetUpvote2, index2, true);
                    // Repost records are cleared only while the cache switch is on; the removal
                    // itself always happens.
                    if (UpvoteCacheSwitch.isEnabled()) {
                        RepostTracker repostTracker = RepostTracker.INSTANCE;
                        String uid = AuthorUtils.getCurrentUser().getUid();
                        repostTracker.getClass();
                        RepostTracker.clearRepost(targetId3, uid);
                    }
                    logger3.getClass();
                    UpvoteEventLogger.logCacheEvent(targetId3, "delete_cache_success", false);
                    return result2;
                }
                // Reached only when the current user has no upvote in the entry, so this returns
                // null.
                return result;
            }
            case 2: {
                StickerAndUpvoteTask task = this;
                Object obj = FrequencyRuleRegistry.LOCK;
                String sourceId2 = task.sourceId;
                // Holding the lock makes the check and insert atomic, so concurrent calls with the
                // same sourceId get the same scene instead of creating two.
                synchronized (obj) {
                    if (!FrequencyRuleRegistry.scenes.containsKey(sourceId2)) {
                        FrequencyScene scene = FrequencyRuleRegistry.createScene(sourceId2);
                        // The scenes map is replaced by a new map built with plus instead of being
                        // changed in place.
                        FrequencyRuleRegistry.scenes = MapUtils2.plus(FrequencyRuleRegistry.scenes, new Pair(sourceId2, scene));
                        return scene;
                    }
                    // A repeated sourceId returns the stored object, cast to FrequencyController2.
                    FrequencyController2 controller = (FrequencyController2) FrequencyRuleRegistry.scenes.get(sourceId2);
                    return controller;
                }
            }
            case 3: {
                StickerAndUpvoteTask task = this;
                // For example, sourceId "abc" gives "[onPlayCompleted] abc".
                return StringBuilderUtils.release(StringBuilderUtils.obtain().append("[onPlayCompleted] ").append(task.sourceId));
            }
            case 4: {
                StickerAndUpvoteTask task = this;
                // For example, sourceId "abc" gives "onPlayPause. sourceId=abc".
                return StringBuilderUtils.release(StringBuilderUtils.obtain().append("onPlayPause. sourceId=").append(task.sourceId));
            }
            case 5: {
                StickerAndUpvoteTask task = this;
                // Built from sourceId with fixed values true, Status("0", null) and false.
                return new LinkState3(task.sourceId, true, new Status("0", null), false);
            }
            default:
                return null;
        }
    }

    /**
     * One sourceId serves every case; callers choose the behaviour only through taskIndex.
     */
    public StickerAndUpvoteTask(String sourceId, int taskIndex) {
        super(0);
        this.taskIndex = taskIndex;
        this.sourceId = sourceId;
    }
}
