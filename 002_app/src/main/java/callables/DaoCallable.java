/*
 * Runs one of thirty-four small tasks through a single Callable, picked by caseIndex, with owner
 * and arg carrying what that task needs. Most tasks wrap a DAO. Writes open a transaction on the
 * owner's db, run the insertion adapter or a compiled IN-clause statement, mark success and end
 * the transaction in a finally block. Reads run a BoundQuery through DbQueryUtil, map cursor rows
 * into entities, then close the cursor and release the statement. A few tasks derive colors from a
 * bitmap, post a search event or report an ad deeplink return. Each task calls TraceLogger.begin
 * near its start and TraceLogger.end with the same label before it returns normally.
 */
package callables;

import app.ui.AdEventBuilder;
import common.AdEventFactory;
import app.ui.AigcWorkflowDaoImpl;
import app.ui.AigcWorkflowEntity;
import common.AttrResolver;
import common.AutoColorCallback;
import app.ui.BotDao;
import common.BoundQuery;
import common.ColorBuilder;
import common.ColorInput;
import app.ui.CursorColumnUtil;
import app.ui.DbQueryUtil;
import common.DeeplinkEventComponent;
import app.ui.DeeplinkEventFactory;
import common.ErrorLog;
import common.ExplosionCheckItem;
import common.FeedListConverter;
import common.FriendsV3FeedDaoImpl;
import common.HostActivity;
import common.ImBot;
import common.JsonCodec;
import common.ListTypeToken;
import common.LogConfig;
import app.ui.MessageKvDaoImpl;
import app.ui.MessageKvEntity;
import common.PendingAdHolder;
import app.ui.PlaceholderUtil;
import app.ui.QuickReplyDao;
import common.QuickReplyEntity;
import common.ResultCompat;
import common.ResultFailure;
import common.SearchMixOperationViewHolder;
import common.SearchMobEvent;
import common.SkylightLiveDaoImpl;
import common.SkylightLiveEntity;
import common.SkylightStoryCollectionDaoImpl;
import common.SkylightStoryCollectionEntity;
import app.ui.SqlStatement;
import app.ui.StoryThoughtDraftDaoImpl;
import common.TraceLogger;
import app.ui.UserStoryConverter;
import app.ui.VideoCoverConverter;
import common.VideoRainCheckItem;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.fly_main_color.FlyMainColor;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.choosemusic.view.ChooseMusicSelectView;
import com.ss.android.ugc.aweme.discover.model.SearchOperation;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.feed.model.story.UserStory;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedDBEntity;
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent;
import com.ss.android.ugc.aweme.profile.model.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import online.lihon.tiktok.R;

/**
 * One Callable type carries many unrelated tasks. The caseIndex given to the constructor fixes
 * which static method call() runs. That method casts owner and arg to the types it expects, so a
 * mismatched pair fails with ClassCastException only when call() runs, not at construction.
 */
public class DaoCallable implements Callable {
    /**
     * Selects the branch in call(). Because it is final, one instance always runs the same task. A
     * value outside 0 to 33 makes call() return null without doing any work.
     */
    public final int caseIndex;
    /**
     * The object the task works on. For database cases this is a DAO that holds db and
     * insertionAdapter. For the other cases it is a view, a callback, a search operation or a Uri.
     */
    public Object owner;
    /**
     * The task's input: a BoundQuery for reads, an entity or list for writes, a list of string
     * keys for IN-clause updates and deletes, or a bitmap or view holder for the UI cases. Read
     * tasks release a BoundQuery in their finally block, so such an arg serves one call.
     */
    public Object arg;

    /**
     * The parameters come in the order owner, arg, index, while the fields are assigned index
     * first. Nothing is checked here, so a bad combination only surfaces inside call().
     */
    public DaoCallable(Object owner, Object arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        // Each case delegates to one static method and returns its value unchanged. Write cases
        // yield Unit.INSTANCE, update cases a boxed row count, single-row reads an entity or null,
        // and list reads a possibly empty list.
        switch (caseIndex) {
            case 0:
                return insertQuickReply(this);
            case 1:
                return getAllRepliesByUid(this);
            case 2:
                return getCount(this);
            case 3:
                return deleteAllStoryThoughtDrafts(this);
            case 4:
                return updateBackgroundColor(this);
            case 5:
                return getEntityByUuid(this);
            case 6:
                return getEntitiesByUuids(this);
            case 7:
                return markAsConsumedForExplosion(this);
            case 8:
                return markAsConsumedForVideoRain(this);
            case 9:
                return insertOrReplace(this);
            case 10:
                return mobShow(this);
            case 11:
                return handleAdx(this);
            case 12:
                return insertOrReplaceBots(this);
            case 13:
                return getBotsByScene(this);
            case 14:
                return getBotById(this);
            case 15:
                return getBotsByIds(this);
            case 16:
                return deleteBotsByIds(this);
            case 17:
                return loadAutoColorBitmap(this);
            case 18:
                return upsertStoryCollections(this);
            case 19:
                return getStoryCollectionsByAuthorIds(this);
            case 20:
                return getExistingAuthorIds(this);
            case 21:
                return upsertLives(this);
            case 22:
                return readLivesByUidList(this);
            case 23:
                return getServerTaskId(this);
            case 24:
                return getOldFrameworkData(this);
            case 25:
                return getGradeDownCount(this);
            case 26:
                return insertWorkflow(this);
            case 27:
                return updateUserFeeds(this);
            case 28:
                return getUserFeeds(this);
            case 29:
                return queryUnconsumedCheckItemsForExplosion(this);
            case 30:
                return queryUnconsumedCheckItemsForVideoRain(this);
            case 31:
                return insertOrReplaceAll(this);
            case 32:
                return getEntities(this);
            case 33:
                return queryUnconsumedByAwemeIdForExplosion(this);
        }
        return null;
    }

    /**
     * Writes one QuickReplyEntity from arg through the DAO's insertion adapter. The transaction
     * begins before the insert, so a throwing insert skips setTransactionSuccessful and
     * endTransaction does not commit it. The exception then propagates, and the trace end is not
     * reached.
     */
    public static final Object insertQuickReply(DaoCallable _this) {
        TraceLogger.begin("AIQuickReplyDao_Impl@45a9.insert$1");
        final QuickReplyDao _dao = (QuickReplyDao) _this.owner;
        _dao.db.beginTransaction();
        final Unit _result;
        try {
            _dao.insertionAdapter.insert((QuickReplyEntity) _this.arg);
            _dao.db.setTransactionSuccessful();
            _result = Unit.INSTANCE;
        } finally {
            // Runs on both success and failure, so the transaction opened above is always closed.
            // Whether it commits depends on whether setTransactionSuccessful ran.
            _dao.db.endTransaction();
        }
        TraceLogger.end("AIQuickReplyDao_Impl@45a9.insert$1");
        return _result;
    }

    /**
     * Maps every row of the bound query into a QuickReplyEntity and decodes the replyList column
     * from JSON using the type from ListTypeToken. Columns are found by name once, so the query
     * may return them in any order. It must include all four, or getColumnIndexOrThrow throws
     * before any row is read.
     */
    public static final Object getAllRepliesByUid(DaoCallable _this) {
        TraceLogger.begin("AIQuickReplyDao_Impl@45a9.getAllRepliesByUid$1");
        final QuickReplyDao _dao = (QuickReplyDao) _this.owner;
        final BoundQuery _statement = (BoundQuery) _this.arg;
        Cursor _cursor = DbQueryUtil.query(_dao.db, _statement, false);
        final List<QuickReplyEntity> _result;
        try {
            int _cursorIndexOfUid = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfNoticeId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "noticeId");
            int _cursorIndexOfReplyList = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "replyList");
            int _cursorIndexOfTimestamp = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // Sized to the row count so the list does not grow during the loop. With no rows the
            // result is an empty list, never null.
            _result = new ArrayList<QuickReplyEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpNoticeId;
                if (_cursor.isNull(_cursorIndexOfNoticeId)) {
                    _tmpNoticeId = null;
                } else {
                    _tmpNoticeId = _cursor.getString(_cursorIndexOfNoticeId);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfReplyList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfReplyList);
                }
                // A new type token is built for every row, and the decoded list goes straight into
                // the entity. For a NULL replyList, the entity gets whatever
                // JsonCodec.fromJsonType returns for a null input.
                final Type _type = new ListTypeToken().getType();
                final List _tmpReplyList = (List) JsonCodec.fromJsonType(_tmp, _type);
                final long _tmpTimestamp;
                // Read without a null check, unlike the text columns, so a timestamp is taken to
                // be present in every row.
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                // The constructor order is timestamp, uid, replyList, noticeId, which differs from
                // the column order above. Swapping uid and noticeId would still compile and would
                // quietly mix the two values.
                final QuickReplyEntity _item = new QuickReplyEntity(_tmpTimestamp, _tmpUid, _tmpReplyList, _tmpNoticeId);
                _result.add(_item);
            }
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws, so a
            // bad row leaks neither one.
            _cursor.close();
            _statement.release();
        }
        TraceLogger.end("AIQuickReplyDao_Impl@45a9.getAllRepliesByUid$1");
        return _result;
    }

    /**
     * Returns the integer in the first column of the first row, boxed. If the query yields no rows
     * the result is 0, not null. getGradeDownCount returns null in the same case.
     */
    public static final Object getCount(DaoCallable _this) {
        TraceLogger.begin("AIQuickReplyDao_Impl@45a9.getCount$1");
        final QuickReplyDao _dao = (QuickReplyDao) _this.owner;
        final BoundQuery _statement = (BoundQuery) _this.arg;
        Cursor _cursor = DbQueryUtil.query(_dao.db, _statement, false);
        final Integer _result;
        try {
            if (_cursor.moveToFirst()) {
                final int _tmp;
                // Only column 0 is read, so the bound query must select the count as its first
                // column.
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            } else {
                _result = 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        TraceLogger.end("AIQuickReplyDao_Impl@45a9.getCount$1");
        return _result;
    }

    /**
     * Deletes story thought drafts whose task_id is in the arg list and returns Unit. The count of
     * deleted rows from executeUpdateDelete is discarded.
     */
    public static final Object deleteAllStoryThoughtDrafts(DaoCallable _this) {
        TraceLogger.begin("StoryThoughtDraftDao_Impl@74ce.deleteAll$1");
        final StoryThoughtDraftDaoImpl _dao = (StoryThoughtDraftDaoImpl) _this.owner;
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM story_thought_drafts WHERE task_id in (");
        // The placeholder count comes from the list size, and the loop below binds positions 1 up
        // to that size, so both must see the same list. For three ids the loop binds positions 1,
        // 2 and 3.
        PlaceholderUtil.appendPlaceholders(_stringBuilder, ((List) _this.arg).size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SqlStatement _stmt = _dao.db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : (List<String>) _this.arg) {
            // A null id is bound as SQL NULL. Under SQL comparison rules, a NULL in an IN list
            // matches no row, so such an entry deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The statement is compiled and bound outside the transaction, and only its execution runs
        // inside. A failing delete is therefore not committed.
        _dao.db.beginTransaction();
        final Unit _result;
        try {
            _stmt.executeUpdateDelete();
            _dao.db.setTransactionSuccessful();
            _result = Unit.INSTANCE;
        } finally {
            _dao.db.endTransaction();
        }
        TraceLogger.end("StoryThoughtDraftDao_Impl@74ce.deleteAll$1");
        return _result;
    }

    /**
     * Picks a background color for the music selection view from the bitmap in arg. The theme
     * attribute g5g is resolved against the host activity to choose one of two sets of builder
     * settings. The builder's dominant color is then returned boxed.
     */
    public static final Object updateBackgroundColor(DaoCallable _this) {
        TraceLogger.begin("ChooseMusicSelectView@c554.updateBackgroundColor$1");
        final boolean isNightModel;
        ColorBuilder builder = FlyMainColor.LIZ.LIZ(new ColorInput((Bitmap) _this.arg, null));
        HostActivity host = ((ChooseMusicSelectView) _this.owner).hostActivity;
        Integer resolveColor = AttrResolver.resolveColor(R.attr.g5g, host);
        // Night mode is assumed unless the attribute resolves to exactly 0, and a null resolution
        // also counts as night mode. For example, a resolved value of 0 takes the second branch,
        // with radius 0 and middle thresholds .36 and .38.
        isNightModel = !(resolveColor != null && resolveColor == 0);
        // Both branches use blur 10 and the same first and last thresholds. They differ in radius
        // (10 versus 0) and in the other three thresholds.
        if (isNightModel) {
                builder.setRadius(10.0f);
                builder.setBlur(10f);
                builder.setThresholds(.001f, .018f, .93f, .95f, 0.0f);
        } else {
                builder.setRadius(0.0f);
                builder.setBlur(10f);
                builder.setThresholds(.001f, .035f, .36f, .38f, 0.0f);
        }

        Integer color;
        int result;
        // The dominant color is requested only when colorCount is not negative. If colorCount is
        // negative, or the dominant color comes back null, the integer R.attr.eg is returned
        // instead.
        if (builder.colorCount >= 0 && (color = builder.dominantColor()) != null) {
            result = color;
        } else {
            result = R.attr.eg;
        }
        TraceLogger.end("ChooseMusicSelectView@c554.updateBackgroundColor$1");
        return Integer.valueOf(result);
    }

    /**
     * Reads at most one MessageKvEntity. Only the first row is mapped and later rows are ignored;
     * an empty result gives null. Column indexes are looked up before the row check, so a missing
     * column throws even when there are no rows.
     */
    public static final Object getEntityByUuid(DaoCallable _this) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.getEntityByUuid$1");
        final MessageKvDaoImpl _dao = (MessageKvDaoImpl) _this.owner;
        final BoundQuery _statement = (BoundQuery) _this.arg;
        Cursor _cursor = DbQueryUtil.query(_dao.db, _statement, false);
        final MessageKvEntity _result;
        try {
            int _cursorIndexOfMsgId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "MSG_ID");
            int _cursorIndexOfMsgUuid = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "MSG_UUID");
            int _cursorIndexOfConversationId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "CONVERSATION_ID");
            int _cursorIndexOfAwemeId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "AWEME_ID");
            int _cursorIndexOfCreateTime = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            int _cursorIndexOfSenderIsMyself = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "SENDER_IS_MYSELF");
            int _cursorIndexOfVideoCoverComponent = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "VIDEO_COVER_COMPONENT");
            int _cursorIndexOfCoverUrl = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "COVER_URL");
            int _cursorIndexOfHasConsumedForExplosionEffect = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "HAS_CONSUMED_FOR_EXPLOSION_EFFECT");
            int _cursorIndexOfHasConsumedForVideoRainEffect = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT");
            int _cursorIndexOfIndex = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "INDEX");
            if (_cursor.moveToFirst()) {
                final long _tmpMsgId;
                _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
                final String _tmpMsgUuid;
                if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
                    _tmpMsgUuid = null;
                } else {
                    _tmpMsgUuid = _cursor.getString(_cursorIndexOfMsgUuid);
                }
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final String _tmpAwemeId;
                if (_cursor.isNull(_cursorIndexOfAwemeId)) {
                    _tmpAwemeId = null;
                } else {
                    _tmpAwemeId = _cursor.getString(_cursorIndexOfAwemeId);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final boolean _tmpSenderIsMyself;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSenderIsMyself);
                // Boolean flags are stored as integers and any non-zero value reads as true, so a
                // stored 2 also counts as true.
                _tmpSenderIsMyself = _tmp != 0;
                final String _tmpVideoCoverComponent;
                if (_cursor.isNull(_cursorIndexOfVideoCoverComponent)) {
                    _tmpVideoCoverComponent = null;
                } else {
                    _tmpVideoCoverComponent = _cursor.getString(_cursorIndexOfVideoCoverComponent);
                }
                // The cover component is stored as text and turned into an object by
                // VideoCoverConverter. A NULL column passes null into that parser.
                final VideoCoverComponent _tmpVideoCoverComponent_1 = VideoCoverConverter.parseCoverComponent(_tmpVideoCoverComponent);
                final String _tmpCoverUrl;
                if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                    _tmpCoverUrl = null;
                } else {
                    _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                }
                final boolean _tmpHasConsumedForExplosionEffect;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasConsumedForExplosionEffect);
                _tmpHasConsumedForExplosionEffect = _tmp_1 != 0;
                final boolean _tmpHasConsumedForVideoRainEffect;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasConsumedForVideoRainEffect);
                _tmpHasConsumedForVideoRainEffect = _tmp_2 != 0;
                final long _tmpIndex;
                _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                // The constructor takes the three longs first, then the cover component, then the
                // four strings, and the three booleans last. This differs from the column order,
                // so keep the positions in step with MessageKvEntity whenever columns change.
                _result = new MessageKvEntity(_tmpMsgId,_tmpCreateTime,_tmpIndex,_tmpVideoCoverComponent_1,_tmpMsgUuid,_tmpConversationId,_tmpAwemeId,_tmpCoverUrl,_tmpSenderIsMyself,_tmpHasConsumedForExplosionEffect,_tmpHasConsumedForVideoRainEffect);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.getEntityByUuid$1");
        return _result;
    }

    /**
     * Returns every row of the bound query as a MessageKvEntity, using the shared mapper. An empty
     * result gives an empty list.
     */
    public static final Object getEntitiesByUuids(DaoCallable _this) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.getEntitiesByUuids$1");
        final List<MessageKvEntity> _result = readMessageKvEntities(_this);
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.getEntitiesByUuids$1");
        return _result;
    }

    /**
     * Sets the explosion-effect consumed flag to 1 on each row whose MSG_UUID is in the arg list,
     * and returns how many rows changed. For example, four uuids of which three match stored rows
     * return 3.
     */
    public static final Object markAsConsumedForExplosion(DaoCallable _this) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.markAsConsumedForExplosion$1");
        final MessageKvDaoImpl _dao = (MessageKvDaoImpl) _this.owner;
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE AWEME_MESSAGE_KV SET HAS_CONSUMED_FOR_EXPLOSION_EFFECT = 1 WHERE MSG_UUID IN (");
        PlaceholderUtil.appendPlaceholders(_stringBuilder, ((List) _this.arg).size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SqlStatement _stmt = _dao.db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : (List<String>) _this.arg) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _dao.db.beginTransaction();
        final Integer _result;
        try {
            // executeUpdateDelete returns an int, which is boxed into the Integer result. If the
            // update throws, nothing is returned and the transaction is not committed.
            _result = _stmt.executeUpdateDelete();
            _dao.db.setTransactionSuccessful();
        } finally {
            _dao.db.endTransaction();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.markAsConsumedForExplosion$1");
        return _result;
    }

    /**
     * Works like markAsConsumedForExplosion but sets HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT instead.
     * The two flags are separate columns, so setting one leaves the other as it was.
     */
    public static final Object markAsConsumedForVideoRain(DaoCallable _this) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.markAsConsumedForVideoRain$1");
        final MessageKvDaoImpl _dao = (MessageKvDaoImpl) _this.owner;
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE AWEME_MESSAGE_KV SET HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT = 1 WHERE MSG_UUID IN (");
        PlaceholderUtil.appendPlaceholders(_stringBuilder, ((List) _this.arg).size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SqlStatement _stmt = _dao.db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : (List<String>) _this.arg) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _dao.db.beginTransaction();
        final Integer _result;
        try {
            _result = _stmt.executeUpdateDelete();
            _dao.db.setTransactionSuccessful();
        } finally {
            _dao.db.endTransaction();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.markAsConsumedForVideoRain$1");
        return _result;
    }

    /**
     * Writes one MessageKvEntity from arg through the DAO's insertion adapter in a transaction and
     * returns Unit. insertOrReplaceAll does the same for a whole list.
     */
    public static final Object insertOrReplace(DaoCallable _this) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.insertOrReplace$1");
        final MessageKvDaoImpl _dao = (MessageKvDaoImpl) _this.owner;
        _dao.db.beginTransaction();
        final Unit _result;
        try {
            _dao.insertionAdapter.insert((MessageKvEntity) _this.arg);
            _dao.db.setTransactionSuccessful();
            _result = Unit.INSTANCE;
        } finally {
            _dao.db.endTransaction();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.insertOrReplace$1");
        return _result;
    }

    /**
     * Posts a search event for an operation card. owner is the SearchOperation that supplies
     * card_id. arg is the view holder whose search context supplies the log pb, the common
     * parameters and the search keyword. Returns Unit after posting.
     */
    public static final Object mobShow(DaoCallable _this) {
        TraceLogger.begin("SearchMixOperationViewHolder@214c.mobShow$1");
        SearchMixOperationViewHolder holder = (SearchMixOperationViewHolder) _this.arg;
        SearchMobEvent event = new SearchMobEvent();
        event.put("log_pb", holder.searchContext().logPb);
        event.put("card_id", ((SearchOperation) _this.owner).cardId);
        event.putAll(holder.searchContext().commonParams);
        event.put("search_keyword", holder.searchContext().searchKeyword);
        event.post();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchMixOperationViewHolder@214c.mobShow$1");
        return unit;
    }

    /**
     * Reports a return to the app from an ad deeplink. owner is the incoming Uri, and arg is the
     * component whose context the report uses. Both return paths give null.
     */
    public static final Object handleAdx(DaoCallable _this) {
        DeeplinkEventComponent component = (DeeplinkEventComponent) _this.arg;
        Uri uri = (Uri) _this.owner;
        TraceLogger.begin("DeeplinkEventComponent@6d7c.handleAdx$1L");
        PendingAdHolder holder = PendingAdHolder.INSTANCE;
        // The pending ad is consumed once
        AwemeRawAd ad = holder.pendingAd;
        // The field is cleared before the null check, so a second call sees null and reports
        // nothing until another pending ad is stored.
        holder.pendingAd = null;
        if (ad == null) {
            TraceLogger.end("DeeplinkEventComponent@6d7c.handleAdx$1L");
            return null;
        }
        String tag = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                "tag");
        // TextUtils.isEmpty is true for both null and an empty string. A Uri with no tag parameter
        // and one with an empty tag therefore both report with the tag draw_ad.
        if (TextUtils.isEmpty(tag)) {
            tag = "draw_ad";
        }
        // The ad is reported twice, both times with the same tag and the label open_url_appback.
        // The first report goes through the ad event builder with the component's context, the
        // second as an event from DeeplinkEventFactory.
        AdEventBuilder builder = AdEventFactory.newBuilder();
        builder.setAd(ad);
        builder.tag = tag;
        builder.label = "open_url_appback";
        builder.report(component.context);
        DeeplinkEventFactory.create(tag, "open_url_appback", ad).post();
        TraceLogger.end("DeeplinkEventComponent@6d7c.handleAdx$1L");
        return null;
    }

    /**
     * Inserts the whole list from arg in a single transaction. Either every bot is written, or, if
     * the insert throws, none is committed.
     */
    public static final Object insertOrReplaceBots(DaoCallable _this) {
        TraceLogger.begin("IMBotDao_Impl@b9de.insertOrReplace$1");
        final BotDao _dao = (BotDao) _this.owner;
        _dao.db.beginTransaction();
        final Unit _result;
        try {
            _dao.insertionAdapter.insert((List) _this.arg);
            _dao.db.setTransactionSuccessful();
            _result = Unit.INSTANCE;
        } finally {
            _dao.db.endTransaction();
        }
        TraceLogger.end("IMBotDao_Impl@b9de.insertOrReplace$1");
        return _result;
    }

    /**
     * Returns every bot the bound query matches; the query carries the scene filter. The row
     * mapping is shared with getBotsByIds through readBots.
     */
    public static final Object getBotsByScene(DaoCallable _this) {
        TraceLogger.begin("IMBotDao_Impl@b9de.getByScene$1");
        final List<ImBot> _result = readBots(_this);
        TraceLogger.end("IMBotDao_Impl@b9de.getByScene$1");
        return _result;
    }

    /**
     * Returns the bot in the first row of the bound query, or null when there is no row. Any later
     * rows are ignored.
     */
    public static final Object getBotById(DaoCallable _this) {
        TraceLogger.begin("IMBotDao_Impl@b9de.getById$1");
        final BotDao _dao = (BotDao) _this.owner;
        final BoundQuery _statement = (BoundQuery) _this.arg;
        Cursor _cursor = DbQueryUtil.query(_dao.db, _statement, false);
        final ImBot _result;
        try {
            int _cursorIndexOfBotId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "BOT_ID");
            int _cursorIndexOfBotStatus = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "BOT_STATUS");
            int _cursorIndexOfScene = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "SCENE");
            int _cursorIndexOfCreateTime = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            int _cursorIndexOfUpdateTime = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
            int _cursorIndexOfData = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "DATA");
            if (_cursor.moveToFirst()) {
                // Uses the same row mapper as the list reads, so a bot has the same fields whether
                // it is fetched alone or in a list.
                _result = readBot(_cursor, _cursorIndexOfBotId, _cursorIndexOfBotStatus, _cursorIndexOfScene,
                        _cursorIndexOfCreateTime, _cursorIndexOfUpdateTime, _cursorIndexOfData);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        TraceLogger.end("IMBotDao_Impl@b9de.getById$1");
        return _result;
    }

    /**
     * Returns the bots for the ids bound into the query. Ids with no stored row are simply absent,
     * so the result can be shorter than the id list.
     */
    public static final Object getBotsByIds(DaoCallable _this) {
        TraceLogger.begin("IMBotDao_Impl@b9de.getByIds$1");
        final List<ImBot> _result = readBots(_this);
        TraceLogger.end("IMBotDao_Impl@b9de.getByIds$1");
        return _result;
    }

    /**
     * Deletes IM_BOT rows whose BOT_ID is in the arg list and returns Unit. Binding follows the
     * other IN-clause statements, with positions starting at 1 and nulls bound as NULL.
     */
    public static final Object deleteBotsByIds(DaoCallable _this) {
        TraceLogger.begin("IMBotDao_Impl@b9de.deleteByIds$1");
        final BotDao _dao = (BotDao) _this.owner;
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM IM_BOT WHERE BOT_ID IN (");
        PlaceholderUtil.appendPlaceholders(_stringBuilder, ((List) _this.arg).size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SqlStatement _stmt = _dao.db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : (List<String>) _this.arg) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _dao.db.beginTransaction();
        final Unit _result;
        try {
            _stmt.executeUpdateDelete();
            _dao.db.setTransactionSuccessful();
            _result = Unit.INSTANCE;
        } finally {
            _dao.db.endTransaction();
        }
        TraceLogger.end("IMBotDao_Impl@b9de.deleteByIds$1");
        return _result;
    }

    /**
     * Builds a top-to-bottom gradient for a feed background. owner supplies the top color, and the
     * bitmap in arg supplies the bottom color through its dominant color. A null bitmap returns a
     * null drawable.
     */
    public static final Object loadAutoColorBitmap(DaoCallable _this) {
        TraceLogger.begin("FeedGradientBackgroundHelper@5dac.loadAutoColorBitmap$1$onCompleted$1");
        Bitmap bitmap = (Bitmap) _this.arg;
        GradientDrawable drawable = null;
        if (bitmap != null) {
            int topColor = ((AutoColorCallback) _this.owner).topColor;
            Integer dominant = FlyMainColor.LIZ.LIZ(new ColorInput(bitmap, null)).dominantColor();
            // With no dominant color the bottom is -1, which as an ARGB int is 0xFFFFFFFF, opaque
            // white. Such a bitmap gives a gradient from topColor down to white.
            int bottomColor = dominant != null ? dominant.intValue() : -1;
            drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{topColor, bottomColor});
        }
        TraceLogger.end("FeedGradientBackgroundHelper@5dac.loadAutoColorBitmap$1$onCompleted$1");
        return drawable;
    }

    /**
     * Writes the list of story collection entities in one transaction, all or nothing, and returns
     * Unit.
     */
    public static final Object upsertStoryCollections(DaoCallable _this) {
        TraceLogger.begin("SkylightStoryCollectionDao_Impl@3eab.upsertAll$1");
        final SkylightStoryCollectionDaoImpl _dao = (SkylightStoryCollectionDaoImpl) _this.owner;
        _dao.db.beginTransaction();
        final Unit _result;
        try {
            _dao.insertionAdapter.insert((List) _this.arg);
            _dao.db.setTransactionSuccessful();
            _result = Unit.INSTANCE;
        } finally {
            _dao.db.endTransaction();
        }
        TraceLogger.end("SkylightStoryCollectionDao_Impl@3eab.upsertAll$1");
        return _result;
    }

    /**
     * Maps each row into a SkylightStoryCollectionEntity. The collection column must decode to an
     * Aweme. A NULL, empty or unparseable value stops the whole read with IllegalStateException,
     * and the finally block still closes the cursor and releases the statement.
     */
    public static final Object getStoryCollectionsByAuthorIds(DaoCallable _this) {
        TraceLogger.begin("SkylightStoryCollectionDao_Impl@3eab.getByAuthorIds$1");
        final SkylightStoryCollectionDaoImpl _dao = (SkylightStoryCollectionDaoImpl) _this.owner;
        final BoundQuery _statement = (BoundQuery) _this.arg;
        Cursor _cursor = DbQueryUtil.query(_dao.db, _statement, false);
        final List<SkylightStoryCollectionEntity> _result;
        try {
            int _cursorIndexOfAuthorId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "author_id");
            int _cursorIndexOfCollection = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "collection");
            int _cursorIndexOfUserStory = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "user_story");
            int _cursorIndexOfUpdatedAt = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            _result = new ArrayList<SkylightStoryCollectionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpAuthorId;
                if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                    _tmpAuthorId = null;
                } else {
                    _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCollection)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCollection);
                }
                Aweme _tmpCollection;
                // NULL and empty text skip parsing and go straight to the null check below, so
                // they fail the same way as bad JSON.
                if (_tmp == null || _tmp.length() == 0) {
                    _tmpCollection = null;
                } else {
                    try {
                        _tmpCollection = (Aweme) JsonCodec.fromJsonClass(_tmp, Aweme.class);
                    } catch (Exception e) {
                        int logLevel = LogConfig.level;
                        ErrorLog.error("SkylightCollectionTypeConverter", "collectionFromJson error", e);
                        _tmpCollection = null;
                    }
                }
                if (_tmpCollection == null) {
                    throw new IllegalStateException("Expected non-null com.ss.android.ugc.aweme.feed.model.Aweme, but it was null.");
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUserStory)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfUserStory);
                }
                // No null check follows this parse. A NULL or unparseable user_story still
                // produces an entity, carrying whatever the converter returned.
                final UserStory _tmpUserStory = UserStoryConverter.parseUserStory(_tmp_1);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                // Rows are added in cursor order, so any ordering comes from the bound query.
                final SkylightStoryCollectionEntity _item = new SkylightStoryCollectionEntity(_tmpAuthorId, _tmpCollection, _tmpUserStory, _tmpUpdatedAt);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        TraceLogger.end("SkylightStoryCollectionDao_Impl@3eab.getByAuthorIds$1");
        return _result;
    }

    /**
     * Returns column 0 of every row as a string; the bound query decides which column that is.
     * NULL values become null entries rather than being skipped, so the list size equals the row
     * count.
     */
    public static final Object getExistingAuthorIds(DaoCallable _this) {
        TraceLogger.begin("SkylightStoryCollectionDao_Impl@3eab.getExistingAuthorIds$1");
        final SkylightStoryCollectionDaoImpl _dao = (SkylightStoryCollectionDaoImpl) _this.owner;
        final BoundQuery _statement = (BoundQuery) _this.arg;
        Cursor _cursor = DbQueryUtil.query(_dao.db, _statement, false);
        final List<String> _result;
        try {
            _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        TraceLogger.end("SkylightStoryCollectionDao_Impl@3eab.getExistingAuthorIds$1");
        return _result;
    }

    /**
     * Writes the list of live entities in one transaction, all or nothing, and returns Unit.
     */
    public static final Object upsertLives(DaoCallable _this) {
        TraceLogger.begin("SkylightLiveDao_Impl@6e67.upsertAll$1");
        final SkylightLiveDaoImpl _dao = (SkylightLiveDaoImpl) _this.owner;
        _dao.db.beginTransaction();
        final Unit _result;
        try {
            _dao.insertionAdapter.insert((List) _this.arg);
            _dao.db.setTransactionSuccessful();
            _result = Unit.INSTANCE;
        } finally {
            _dao.db.endTransaction();
        }
        TraceLogger.end("SkylightLiveDao_Impl@6e67.upsertAll$1");
        return _result;
    }

    /**
     * Maps each row into a SkylightLiveEntity. user_info must decode to a User. NULL, empty or
     * unparseable text stops the whole read with IllegalStateException after the cursor is closed.
     * Unlike the story collection read, parse errors here are not logged.
     */
    public static final Object readLivesByUidList(DaoCallable _this) {
        TraceLogger.begin("SkylightLiveDao_Impl@6e67.readByUidList$1");
        final SkylightLiveDaoImpl _dao = (SkylightLiveDaoImpl) _this.owner;
        final BoundQuery _statement = (BoundQuery) _this.arg;
        Cursor _cursor = DbQueryUtil.query(_dao.db, _statement, false);
        final List<SkylightLiveEntity> _result;
        try {
            int _cursorIndexOfUid = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfUserInfo = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "user_info");
            int _cursorIndexOfUpdatedAt = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            _result = new ArrayList<SkylightLiveEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUserInfo)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUserInfo);
                }
                User _tmpUserInfo = null;
                if (_tmp != null && _tmp.length() != 0) {
                    try {
                        _tmpUserInfo = (User) JsonCodec.fromJsonClass(_tmp, User.class);
                    } catch (Exception e) {
                        // A parse failure leaves the user null, which is rejected below
                    }
                }
                if (_tmpUserInfo == null) {
                    throw new IllegalStateException("Expected non-null com.ss.android.ugc.aweme.profile.model.User, but it was null.");
                }
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                // The constructor order is updated_at, user, uid, the reverse of the column order.
                final SkylightLiveEntity _item = new SkylightLiveEntity(_tmpUpdatedAt, _tmpUserInfo, _tmpUid);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        TraceLogger.end("SkylightLiveDao_Impl@6e67.readByUidList$1");
        return _result;
    }

    /**
     * Returns the first column of the first row as a string. The result is null when there is no
     * row or the value is NULL; the bound query decides what is selected.
     */
    public static final Object getServerTaskId(DaoCallable _this) {
        TraceLogger.begin("AIGCWorkflowDao_Impl@f8cc.getServerTaskId$1");
        final String _result = readFirstString(_this);
        TraceLogger.end("AIGCWorkflowDao_Impl@f8cc.getServerTaskId$1");
        return _result;
    }

    /**
     * Does the same read as getServerTaskId with a different bound query; only the trace label
     * differs.
     */
    public static final Object getOldFrameworkData(DaoCallable _this) {
        TraceLogger.begin("AIGCWorkflowDao_Impl@f8cc.getOldFrameworkData$1");
        final String _result = readFirstString(_this);
        TraceLogger.end("AIGCWorkflowDao_Impl@f8cc.getOldFrameworkData$1");
        return _result;
    }

    /**
     * Returns the first column of the first row as a boxed Integer, or null when there is no row
     * or the value is NULL. Callers can therefore tell missing data apart from a stored 0, which
     * getCount cannot.
     */
    public static final Object getGradeDownCount(DaoCallable _this) {
        TraceLogger.begin("AIGCWorkflowDao_Impl@f8cc.getGradeDownCount$1");
        final AigcWorkflowDaoImpl _dao = (AigcWorkflowDaoImpl) _this.owner;
        final BoundQuery _statement = (BoundQuery) _this.arg;
        Cursor _cursor = DbQueryUtil.query(_dao.db, _statement, false);
        final Integer _result;
        try {
            // moveToFirst is checked first, so column 0 is inspected only when a row exists.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = Integer.valueOf(_cursor.getInt(0));
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        TraceLogger.end("AIGCWorkflowDao_Impl@f8cc.getGradeDownCount$1");
        return _result;
    }

    /**
     * Writes one AigcWorkflowEntity from arg in a transaction and returns Unit.
     */
    public static final Object insertWorkflow(DaoCallable _this) {
        TraceLogger.begin("AIGCWorkflowDao_Impl@f8cc.insert$1");
        final AigcWorkflowDaoImpl _dao = (AigcWorkflowDaoImpl) _this.owner;
        _dao.db.beginTransaction();
        final Unit _result;
        try {
            _dao.insertionAdapter.insert((AigcWorkflowEntity) _this.arg);
            _dao.db.setTransactionSuccessful();
            _result = Unit.INSTANCE;
        } finally {
            _dao.db.endTransaction();
        }
        TraceLogger.end("AIGCWorkflowDao_Impl@f8cc.insert$1");
        return _result;
    }

    /**
     * Writes one FriendsV3FeedDBEntity through the insertion adapter, the same path as the other
     * single inserts. Whether an existing row is replaced depends on that adapter's insert.
     */
    public static final Object updateUserFeeds(DaoCallable _this) {
        TraceLogger.begin("FriendsV3FeedDao_Impl@6b3b.updateUserFeeds$1");
        final FriendsV3FeedDaoImpl _dao = (FriendsV3FeedDaoImpl) _this.owner;
        _dao.db.beginTransaction();
        final Unit _result;
        try {
            _dao.insertionAdapter.insert((FriendsV3FeedDBEntity) _this.arg);
            _dao.db.setTransactionSuccessful();
            _result = Unit.INSTANCE;
        } finally {
            _dao.db.endTransaction();
        }
        TraceLogger.end("FriendsV3FeedDao_Impl@6b3b.updateUserFeeds$1");
        return _result;
    }

    /**
     * Maps each row into a FriendsV3FeedDBEntity. Unlike the Skylight reads, a decode failure here
     * never stops the read. A failed feeds or logPb decode becomes null, and the row is still
     * returned.
     */
    public static final Object getUserFeeds(DaoCallable _this) {
        TraceLogger.begin("FriendsV3FeedDao_Impl@6b3b.getUserFeeds$1");
        final FriendsV3FeedDaoImpl _dao = (FriendsV3FeedDaoImpl) _this.owner;
        final BoundQuery _statement = (BoundQuery) _this.arg;
        Cursor _cursor = DbQueryUtil.query(_dao.db, _statement, false);
        final List<FriendsV3FeedDBEntity> _result;
        try {
            int _cursorIndexOfUid = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfFeeds = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "feeds");
            int _cursorIndexOfHasMore = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "has_more");
            int _cursorIndexOfLogPb = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "logPb");
            int _cursorIndexOfSaveTimeInMills = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "save_time_in_mills");
            _result = new ArrayList<FriendsV3FeedDBEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFeeds)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFeeds);
                }
                final FeedListConverter _converter = _dao.converter;
                // Parse failures are kept as a failure result and read back as null
                Object _feedsResult;
                try {
                    // The target list type comes from the DAO's converter, so the element type is
                    // set there, not here.
                    _feedsResult = (List) JsonCodec.fromJsonType(_tmp, _converter.feedListType);
                    ResultCompat.constructor_impl(_feedsResult);
                } catch (Throwable e) {
                    _feedsResult = new ResultFailure(e);
                    ResultCompat.constructor_impl(_feedsResult);
                }
                if (ResultCompat.isFailure_impl(_feedsResult)) {
                    _feedsResult = null;
                }
                final List _tmpFeeds = (List) _feedsResult;
                // has_more is read as an int, and any non-zero value means true.
                final boolean _tmpHasMore = _cursor.getInt(_cursorIndexOfHasMore) != 0;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLogPb)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfLogPb);
                }
                // logPb uses the same pattern as feeds: a thrown decode error is held as a
                // ResultFailure. Only a result that is not a failure is passed on; otherwise
                // _logPb stays null.
                Object _logPbResult;
                try {
                    _logPbResult = (LogPbBean) JsonCodec.fromJsonClass(_tmp_1, LogPbBean.class);
                    ResultCompat.constructor_impl(_logPbResult);
                } catch (Throwable e) {
                    _logPbResult = new ResultFailure(e);
                    ResultCompat.constructor_impl(_logPbResult);
                }
                Object _logPb = null;
                if (!ResultCompat.isFailure_impl(_logPbResult)) {
                    _logPb = _logPbResult;
                }
                final LogPbBean _tmpLogPb = (LogPbBean) _logPb;
                // The save time is read without a null check.
                final long _tmpSaveTimeInMills = _cursor.getLong(_cursorIndexOfSaveTimeInMills);
                // The constructor order matches the column order: uid, feeds, has_more, logPb,
                // save time.
                final FriendsV3FeedDBEntity _item = new FriendsV3FeedDBEntity(_tmpUid, _tmpFeeds, _tmpHasMore, _tmpLogPb, _tmpSaveTimeInMills);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        TraceLogger.end("FriendsV3FeedDao_Impl@6b3b.getUserFeeds$1");
        return _result;
    }

    /**
     * Reads columns by position, not by name. The bound query must select, in order, the message
     * uuid, an integer flag, a text value and a long time. No names are checked, so reordering the
     * select would assign values to the wrong fields.
     */
    public static final Object queryUnconsumedCheckItemsForExplosion(DaoCallable _this) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.queryUnconsumedCheckItemsForExplosion$1");
        final MessageKvDaoImpl _dao = (MessageKvDaoImpl) _this.owner;
        final BoundQuery _statement = (BoundQuery) _this.arg;
        Cursor _cursor = DbQueryUtil.query(_dao.db, _statement, false);
        final List<ExplosionCheckItem> _result;
        try {
            _result = new ArrayList<ExplosionCheckItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpMsgUuid;
                if (_cursor.isNull(0)) {
                    _tmpMsgUuid = null;
                } else {
                    _tmpMsgUuid = _cursor.getString(0);
                }
                final boolean _tmpFlag = _cursor.getInt(1) != 0;
                final String _tmpValue;
                if (_cursor.isNull(2)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(2);
                }
                final long _tmpTime = _cursor.getLong(3);
                // The constructor order is time, uuid, value, flag, which takes the columns in the
                // order 3, 0, 2, 1.
                _result.add(new ExplosionCheckItem(_tmpTime, _tmpMsgUuid, _tmpValue, _tmpFlag));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.queryUnconsumedCheckItemsForExplosion$1");
        return _result;
    }

    /**
     * A positional read like the explosion query, except that column 1 is a long rather than a
     * flag. The select must return the uuid, a long, a text value, then another long.
     */
    public static final Object queryUnconsumedCheckItemsForVideoRain(DaoCallable _this) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.queryUnconsumedCheckItemsForVideoRain$1");
        final MessageKvDaoImpl _dao = (MessageKvDaoImpl) _this.owner;
        final BoundQuery _statement = (BoundQuery) _this.arg;
        Cursor _cursor = DbQueryUtil.query(_dao.db, _statement, false);
        final List<VideoRainCheckItem> _result;
        try {
            _result = new ArrayList<VideoRainCheckItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpMsgUuid;
                if (_cursor.isNull(0)) {
                    _tmpMsgUuid = null;
                } else {
                    _tmpMsgUuid = _cursor.getString(0);
                }
                final long _tmpFirst = _cursor.getLong(1);
                final String _tmpValue;
                if (_cursor.isNull(2)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(2);
                }
                final long _tmpSecond = _cursor.getLong(3);
                // Both longs come first, column 1 before column 3, followed by the uuid and the
                // text value.
                _result.add(new VideoRainCheckItem(_tmpFirst, _tmpSecond, _tmpMsgUuid, _tmpValue));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.queryUnconsumedCheckItemsForVideoRain$1");
        return _result;
    }

    /**
     * Writes the list of MessageKvEntity from arg in one transaction and returns Unit. If the
     * insert throws, none of the list is committed.
     */
    public static final Object insertOrReplaceAll(DaoCallable _this) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.insertOrReplaceAll$1");
        final MessageKvDaoImpl _dao = (MessageKvDaoImpl) _this.owner;
        _dao.db.beginTransaction();
        final Unit _result;
        try {
            _dao.insertionAdapter.insert((List) _this.arg);
            _dao.db.setTransactionSuccessful();
            _result = Unit.INSTANCE;
        } finally {
            _dao.db.endTransaction();
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.insertOrReplaceAll$1");
        return _result;
    }

    /**
     * Returns every row of the bound query through the shared MessageKvEntity mapper.
     */
    public static final Object getEntities(DaoCallable _this) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.getEntities$1");
        final List<MessageKvEntity> _result = readMessageKvEntities(_this);
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.getEntities$1");
        return _result;
    }

    /**
     * The method does no filtering of its own. It maps whatever rows the bound query returns, so
     * the unconsumed and aweme id conditions live in the query.
     */
    public static final Object queryUnconsumedByAwemeIdForExplosion(DaoCallable _this) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.queryUnconsumedByAwemeIdForExplosion$1");
        final List<MessageKvEntity> _result = readMessageKvEntities(_this);
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.queryUnconsumedByAwemeIdForExplosion$1");
        return _result;
    }

    // Runs the bound query on the message KV table and maps every row
    private static List<MessageKvEntity> readMessageKvEntities(DaoCallable _this) {
        // Casts owner and arg exactly as the public readers would. The callers add the trace calls
        // around this helper, which makes none itself.
        final MessageKvDaoImpl _dao = (MessageKvDaoImpl) _this.owner;
        final BoundQuery _statement = (BoundQuery) _this.arg;
        Cursor _cursor = DbQueryUtil.query(_dao.db, _statement, false);
        final List<MessageKvEntity> _result;
        try {
            // Each index is looked up once before the loop and reused for every row. A missing
            // column throws before any row is read, even when the result is empty.
            int _cursorIndexOfMsgId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "MSG_ID");
            int _cursorIndexOfMsgUuid = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "MSG_UUID");
            int _cursorIndexOfConversationId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "CONVERSATION_ID");
            int _cursorIndexOfAwemeId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "AWEME_ID");
            int _cursorIndexOfCreateTime = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            int _cursorIndexOfSenderIsMyself = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "SENDER_IS_MYSELF");
            int _cursorIndexOfVideoCoverComponent = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "VIDEO_COVER_COMPONENT");
            int _cursorIndexOfCoverUrl = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "COVER_URL");
            int _cursorIndexOfHasConsumedForExplosionEffect = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "HAS_CONSUMED_FOR_EXPLOSION_EFFECT");
            int _cursorIndexOfHasConsumedForVideoRainEffect = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT");
            int _cursorIndexOfIndex = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "INDEX");
            _result = new ArrayList<MessageKvEntity>(_cursor.getCount());
            // Repeats for every row the mapping used in getEntityByUuid. A change to the entity or
            // its columns has to be made in both places.
            while (_cursor.moveToNext()) {
                final long _tmpMsgId;
                _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
                final String _tmpMsgUuid;
                if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
                    _tmpMsgUuid = null;
                } else {
                    _tmpMsgUuid = _cursor.getString(_cursorIndexOfMsgUuid);
                }
                final String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                final String _tmpAwemeId;
                if (_cursor.isNull(_cursorIndexOfAwemeId)) {
                    _tmpAwemeId = null;
                } else {
                    _tmpAwemeId = _cursor.getString(_cursorIndexOfAwemeId);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final boolean _tmpSenderIsMyself;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSenderIsMyself);
                _tmpSenderIsMyself = _tmp != 0;
                final String _tmpVideoCoverComponent;
                if (_cursor.isNull(_cursorIndexOfVideoCoverComponent)) {
                    _tmpVideoCoverComponent = null;
                } else {
                    _tmpVideoCoverComponent = _cursor.getString(_cursorIndexOfVideoCoverComponent);
                }
                final VideoCoverComponent _tmpVideoCoverComponent_1 = VideoCoverConverter.parseCoverComponent(_tmpVideoCoverComponent);
                final String _tmpCoverUrl;
                if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                    _tmpCoverUrl = null;
                } else {
                    _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                }
                final boolean _tmpHasConsumedForExplosionEffect;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasConsumedForExplosionEffect);
                _tmpHasConsumedForExplosionEffect = _tmp_1 != 0;
                final boolean _tmpHasConsumedForVideoRainEffect;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasConsumedForVideoRainEffect);
                _tmpHasConsumedForVideoRainEffect = _tmp_2 != 0;
                final long _tmpIndex;
                _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                final MessageKvEntity _item = new MessageKvEntity(_tmpMsgId,_tmpCreateTime,_tmpIndex,_tmpVideoCoverComponent_1,_tmpMsgUuid,_tmpConversationId,_tmpAwemeId,_tmpCoverUrl,_tmpSenderIsMyself,_tmpHasConsumedForExplosionEffect,_tmpHasConsumedForVideoRainEffect);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    // Runs the bound query on the bot table and maps every row
    private static List<ImBot> readBots(DaoCallable _this) {
        // Expects the bot DAO as owner. It is shared by getBotsByScene and getBotsByIds, which
        // differ only in the bound query and the trace label.
        final BotDao _dao = (BotDao) _this.owner;
        final BoundQuery _statement = (BoundQuery) _this.arg;
        Cursor _cursor = DbQueryUtil.query(_dao.db, _statement, false);
        final List<ImBot> _result;
        try {
            // Indexes are resolved by name once and handed to readBot, so the per-row mapping is
            // the same one getBotById uses.
            int _cursorIndexOfBotId = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "BOT_ID");
            int _cursorIndexOfBotStatus = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "BOT_STATUS");
            int _cursorIndexOfScene = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "SCENE");
            int _cursorIndexOfCreateTime = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            int _cursorIndexOfUpdateTime = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
            int _cursorIndexOfData = CursorColumnUtil.getColumnIndexOrThrow(_cursor, "DATA");
            _result = new ArrayList<ImBot>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readBot(_cursor, _cursorIndexOfBotId, _cursorIndexOfBotStatus, _cursorIndexOfScene,
                        _cursorIndexOfCreateTime, _cursorIndexOfUpdateTime, _cursorIndexOfData));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Maps the cursor's current row into an ImBot, so the caller must already have moved to a
     * valid row. Status and scene are read as ints without null checks. The two times are boxed
     * Longs that stay null when the column is NULL, which keeps a missing time apart from 0.
     */
    private static ImBot readBot(Cursor _cursor, int _cursorIndexOfBotId, int _cursorIndexOfBotStatus, int _cursorIndexOfScene,
            int _cursorIndexOfCreateTime, int _cursorIndexOfUpdateTime, int _cursorIndexOfData) {
        final String _tmpBotId;
        if (_cursor.isNull(_cursorIndexOfBotId)) {
            _tmpBotId = null;
        } else {
            _tmpBotId = _cursor.getString(_cursorIndexOfBotId);
        }
        final int _tmpBotStatus = _cursor.getInt(_cursorIndexOfBotStatus);
        final int _tmpScene = _cursor.getInt(_cursorIndexOfScene);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null;
        } else {
            _tmpCreateTime = Long.valueOf(_cursor.getLong(_cursorIndexOfCreateTime));
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
            _tmpUpdateTime = null;
        } else {
            _tmpUpdateTime = Long.valueOf(_cursor.getLong(_cursorIndexOfUpdateTime));
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
            _tmpData = null;
        } else {
            _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        // The constructor order matches the column order used by the bot reads above.
        return new ImBot(_tmpBotId, _tmpBotStatus, _tmpScene, _tmpCreateTime, _tmpUpdateTime, _tmpData);
    }

    // Reads the first column of the first row as a string, or null
    private static String readFirstString(DaoCallable _this) {
        // Shared by getServerTaskId and getOldFrameworkData. Both pass the AIGC workflow DAO as
        // owner.
        final AigcWorkflowDaoImpl _dao = (AigcWorkflowDaoImpl) _this.owner;
        final BoundQuery _statement = (BoundQuery) _this.arg;
        Cursor _cursor = DbQueryUtil.query(_dao.db, _statement, false);
        final String _result;
        try {
            // The && short-circuits, so isNull runs only on a row that exists. Both a missing row
            // and a NULL value give null.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
        } finally {
            // The cursor is closed and the statement released even if getString throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }
}
