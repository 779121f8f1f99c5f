/*
 * Runs one of 22 database operations, chosen by an integer kind, when call() is invoked, so a
 * single Callable class covers every draft, async-task and workflow operation listed in call().
 * The constructor stores a DAO object, an argument whose type depends on the kind, and the kind
 * itself. call() switches on kind and hands this instance to a static method, which casts dao and
 * argument to the types that kind needs. Read methods take a Cursor from _00hU.LIZIZ, find column
 * positions by name through _00hT.LIZIZ, copy rows into DraftData2, CreationAsyncTaskEntity or
 * AigcWorkflowEntity objects, and close the cursor in a finally block. Kinds 0, 3, 4, 6, 7 and 9
 * keep their _01d8 argument after a run and release it from finalize; the other query kinds
 * release it at the end of each run. Write kinds 2, 11 and 12 wrap one adapter call in a database
 * transaction and return Unit.INSTANCE.
 */
package Y;

import X.TraceLogger;
import X._00hT;
import X._00hU;
import X._01d8;
import X.DraftData2;
import X.AigcWorkflowEntity;
import X.CreationAsyncTaskEntity;
import X.AigcWorkflowDaoImpl;
import X.CreationAsyncTaskDaoImpl;
import X.StoryThoughtDraftDaoImpl;

import android.database.Cursor;

import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Implements the raw Callable, so call() returns Object and the caller has to know the result
 * shape for each kind. That shape is an ArrayList for list queries, a single entity or null for
 * single-row queries, Unit.INSTANCE for writes, and null for an unknown kind.
 */
public class DaoCallable implements Callable {
    /**
     * Set once in the constructor and never changed. It picks both the branch call() takes and
     * whether finalize releases the argument, so the two switch statements must stay in step when
     * a kind is added or renumbered.
     */
    public final int kind;
    /**
     * Held as Object and cast inside each static method. Kinds 0 to 3 expect
     * StoryThoughtDraftDaoImpl, kinds 4 to 17 expect CreationAsyncTaskDaoImpl, and kinds 18 to 21
     * expect AigcWorkflowDaoImpl. A mismatched object fails with ClassCastException at the first
     * cast, before any query runs.
     */
    public Object dao;
    /**
     * Every query kind expects a _01d8 here. Kind 2 expects a DraftData2, and kinds 11 and 12
     * expect a CreationAsyncTaskEntity. Because finalize casts to _01d8 only for kinds 0, 3, 4, 6,
     * 7 and 9, entity arguments are never passed to release.
     */
    public Object argument;

    /**
     * The parameter order (dao, argument, kind) is not the order the fields are declared in.
     * Callers must put the kind last. All three values are stored by reference exactly as given,
     * with no validation, so an out-of-range kind only shows up later as a null result from
     * call().
     */
    public DaoCallable(Object userDao, Object sql, int kind) {
        this.kind = kind;
        this.dao = userDao;
        this.argument = sql;
    }

    /**
     * Kind 0 reads every row of the draft query into a list of DraftData2. Its finally closes the
     * cursor but does not release the _01d8 argument, which lets the same statement run again on
     * the next call; releaseAllFinishedUnreadQuery releases it from finalize instead.
     */
    public static final Object getAllFinishedUnreadAsLiveData(DaoCallable callable) {
        // Opens a trace section whose label must match the TraceLogger.end call at the bottom
        // exactly. Renaming one without the other leaves unmatched sections in the trace output.
        TraceLogger.begin("StoryThoughtDraftDao_Impl@74ce.getAllFinishedUnreadAsLiveData$1");
        // The cursor is obtained before the try on purpose. If _00hU.LIZIZ throws, there is no
        // cursor to close, and the finally block would otherwise call close on an unassigned
        // variable. The dao is cast to StoryThoughtDraftDaoImpl to reach its database.
        Cursor cursor = _00hU.LIZIZ(((StoryThoughtDraftDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        ArrayList arraylist;
        try {
            // Column positions are looked up by name once, before the loop. The loop then uses
            // only these numbers, so the mapping does not depend on the order in which the query
            // lists its columns. The value _00hT.LIZIZ returns is used directly as a Cursor column
            // index for each of the twelve names.
            int taskIdIndex = _00hT.LIZIZ(cursor, "task_id");
            int uidIndex = _00hT.LIZIZ(cursor, "uid");
            int createdTimeIndex = _00hT.LIZIZ(cursor, "created_time");
            int modifiedTimeIndex = _00hT.LIZIZ(cursor, "modified_time");
            int textIndex = _00hT.LIZIZ(cursor, "text");
            int indexIndex = _00hT.LIZIZ(cursor, "background_index");
            int permissionIndex = _00hT.LIZIZ(cursor, "privacy_permission");
            int statusIndex = _00hT.LIZIZ(cursor, "task_status");
            int urlsIndex = _00hT.LIZIZ(cursor, "avatar_urls");
            int readIndex = _00hT.LIZIZ(cursor, "is_read");
            int uriIndex = _00hT.LIZIZ(cursor, "avatar_uri");
            int textExtraIndex = _00hT.LIZIZ(cursor, "text_extras");
            // Sizing the list from getCount avoids regrowth while rows are added. When the query
            // matches nothing, the loop body never runs and the method returns this empty list
            // rather than null.
            arraylist = new ArrayList(cursor.getCount());
            // A fresh cursor is positioned before the first row, so the first moveToNext lands on
            // row 0. The loop ends when moveToNext returns false after the last row.
            while (cursor.moveToNext()) {
                // Text columns are checked with isNull before getString, so a NULL value in the
                // row arrives in DraftData2 as Java null. The same pattern is used for uid, text
                // and avatar_uri below.
                String taskId = cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex);
                String user = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                // The long and int columns (created_time, modified_time, background_index,
                // privacy_permission, task_status) are read without an isNull check. A NULL in one
                // of them becomes whatever getLong or getInt returns for NULL, never Java null.
                long createdTime = cursor.getLong(createdTimeIndex);
                long modifiedTime = cursor.getLong(modifiedTimeIndex);
                String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                int backgroundIndex = cursor.getInt(indexIndex);
                int privacy = cursor.getInt(permissionIndex);
                int status = cursor.getInt(statusIndex);
                // The raw avatar_urls text, possibly null, goes through the DAO's
                // converters.toStringList to become the List<String> that DraftData2 takes. The
                // DAO holds the conversion; this method only passes the string along.
                String json = cursor.isNull(urlsIndex) ? null : cursor.getString(urlsIndex);
                List<String> avatarUrls = ((StoryThoughtDraftDaoImpl) callable.dao).converters.toStringList(json);
                // is_read is stored as an integer, and any nonzero value maps to true. For
                // example, 0 gives false while 1 or 2 both give true.
                boolean read = cursor.getInt(readIndex) != 0;
                String avatarUri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                // The json variable is reused for the text_extras column. This is correct only
                // because toStringList has already consumed the avatar_urls text on the line
                // above. Moving this assignment earlier would feed text_extras into both
                // converters.
                json = cursor.isNull(textExtraIndex) ? null : cursor.getString(textExtraIndex);

                // toTextExtraList turns the raw text_extras string, or null, into the list of
                // StoryNoteTextExtra stored on the draft.
                List<StoryNoteTextExtra> textExtraList = ((StoryThoughtDraftDaoImpl) callable.dao).converters.toTextExtraList(json);
                // DraftData2 takes its twelve values positionally: task_id, uid, created_time,
                // modified_time, text, background_index, privacy_permission, task_status, avatar
                // list, is_read flag, avatar_uri, text-extra list. The two longs sit next to each
                // other, and so do the three ints, so swapping them would compile but store values
                // in the wrong fields.
                arraylist.add(
                        new DraftData2(taskId, user, createdTime, modifiedTime, text, backgroundIndex, privacy, status, avatarUrls, read, avatarUri, textExtraList));
            }
        } finally {
            // Closing in finally frees the cursor even when a converter or constructor throws
            // partway through the rows. The partial list is then discarded because the exception
            // propagates. Unlike the one-shot queries, the argument is not released here.
            cursor.close();
        }
        // Runs only when the try block completes normally, since it comes after the finally rather
        // than inside it.
        TraceLogger.end("StoryThoughtDraftDao_Impl@74ce.getAllFinishedUnreadAsLiveData$1");
        // Returns the filled ArrayList as Object. Rows keep the order in which the cursor produced
        // them.
        return arraylist;
    }

    /**
     * Kind 1 reads at most one draft. It uses the same twelve-column mapping as kind 0, but it
     * releases the _01d8 argument at the end of every run, so it takes no part in finalize.
     */
    public static final Object getDraftById(DaoCallable callable) {
        TraceLogger.begin("StoryThoughtDraftDao_Impl@74ce.getDraftById$1");
        // The cursor comes from the same helper and the same database as the list query. Only the
        // _01d8 argument chosen by the caller differs.
        Cursor cursor = _00hU.LIZIZ(((StoryThoughtDraftDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        DraftData2 draftData;
        try {
            // Same twelve column-name lookups as the list methods. Keeping the names identical
            // across methods means one schema rename has to be applied to every copy.
            int taskIdIndex = _00hT.LIZIZ(cursor, "task_id");
            int uidIndex = _00hT.LIZIZ(cursor, "uid");
            int createdTimeIndex = _00hT.LIZIZ(cursor, "created_time");
            int modifiedTimeIndex = _00hT.LIZIZ(cursor, "modified_time");
            int textIndex = _00hT.LIZIZ(cursor, "text");
            int indexIndex = _00hT.LIZIZ(cursor, "background_index");
            int permissionIndex = _00hT.LIZIZ(cursor, "privacy_permission");
            int statusIndex = _00hT.LIZIZ(cursor, "task_status");
            int avatarUrlsIndex = _00hT.LIZIZ(cursor, "avatar_urls");
            int readIndex = _00hT.LIZIZ(cursor, "is_read");
            int uriIndex = _00hT.LIZIZ(cursor, "avatar_uri");
            int textExtraIndex = _00hT.LIZIZ(cursor, "text_extras");
            // Starts as null so that a query with no rows returns null instead of an entity with
            // default values. Callers must handle a null result for kind 1.
            draftData = null;
            // moveToFirst reads only the first row. If the query matches several rows, the rest
            // are ignored, and which one comes first depends on the query's ordering.
            if (cursor.moveToFirst()) {
                String taskId = cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex);
                String user = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                // The timestamps are read as longs with no null check, just as in the list
                // queries.
                long createTime = cursor.getLong(createdTimeIndex);
                long modifiedTime = cursor.getLong(modifiedTimeIndex);
                String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                int backgroundIndex = cursor.getInt(indexIndex);
                int privacy = cursor.getInt(permissionIndex);
                int status = cursor.getInt(statusIndex);
                // The avatar_urls text is captured into json and converted immediately, before
                // json is reused for text_extras four lines down.
                String json = cursor.isNull(avatarUrlsIndex) ? null : cursor.getString(avatarUrlsIndex);
                List<String> avatarUrls = ((StoryThoughtDraftDaoImpl) callable.dao).converters.toStringList(json);
                // A nonzero is_read becomes true, so a stored 1 gives a read draft and a stored 0
                // an unread one.
                boolean read = cursor.getInt(readIndex) != 0;
                String avatarUri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                // Reassigning json is safe here for the same reason as in the list query: the
                // avatar list has already been built from its previous value.
                json = cursor.isNull(textExtraIndex) ? null : cursor.getString(textExtraIndex);
                List<StoryNoteTextExtra> textExtraList = ((StoryThoughtDraftDaoImpl) callable.dao).converters.toTextExtraList(json);
                // The positional order must match DraftData2's constructor exactly, in the same
                // sequence the list queries use, so that a draft reads the same way whichever kind
                // loaded it.
                draftData = new DraftData2(taskId, user, createTime, modifiedTime, text, backgroundIndex, privacy, status, avatarUrls, read, avatarUri, textExtraList);
            }
        } finally {
            // The cursor is closed first and the _01d8 argument is released second, inside the
            // same finally. Both steps happen whether a row was found, no row was found, or
            // mapping threw.
            cursor.close();
            ((_01d8) callable.argument).release();
        }
        // As in every read method, the trace section is closed only on normal completion.
        TraceLogger.end("StoryThoughtDraftDao_Impl@74ce.getDraftById$1");
        // Either the single mapped draft or null when the cursor was empty.
        return draftData;
    }

    /**
     * Kind 10 reads every matching async-task row into a list of CreationAsyncTaskEntity and
     * releases the _01d8 argument after the run. It shares its 27-column mapping with kinds 4, 5,
     * 7, 8, 9, 14, 15, 16 and 17.
     */
    public static final Object queryAllTasks(DaoCallable callable) {
        // Trace labels in this group all start with CreationAsyncTaskDao_Impl@59d6, followed by
        // the operation name, and each pairs with an end call carrying the identical string.
        TraceLogger.begin("CreationAsyncTaskDao_Impl@59d6.queryAllTasks$1");
        // The dao is cast to CreationAsyncTaskDaoImpl, the type every task kind from 4 to 17
        // expects.
        Cursor cursor = _00hU.LIZIZ(((CreationAsyncTaskDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        ArrayList arraylist;
        try {
            // Twenty-seven column positions are resolved here. Six are read as numbers (progress,
            // creation_version, error_code, remain_time_stage, created_at, remain_time); the other
            // twenty-one are nullable text.
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int nameIndex = _00hT.LIZIZ(cursor, "name");
            int iconIndex = _00hT.LIZIZ(cursor, "icon");
            int typeIndex = _00hT.LIZIZ(cursor, "type");
            int statusIndex = _00hT.LIZIZ(cursor, "status");
            int asyncStatusIndex = _00hT.LIZIZ(cursor, "async_status");
            int stepIndex = _00hT.LIZIZ(cursor, "step");
            int progressIndex = _00hT.LIZIZ(cursor, "progress");
            int childIndex = _00hT.LIZIZ(cursor, "child_task_id");
            int parentIndex = _00hT.LIZIZ(cursor, "parent_task_id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id");
            int versionIndex = _00hT.LIZIZ(cursor, "creation_version");
            int sourceIndex = _00hT.LIZIZ(cursor, "source");
            int extraIndex = _00hT.LIZIZ(cursor, "extra");
            int promptIndex = _00hT.LIZIZ(cursor, "prompt");
            int errorCodeIndex = _00hT.LIZIZ(cursor, "error_code");
            int errorMsgIndex = _00hT.LIZIZ(cursor, "error_msg");
            int failReasonIndex = _00hT.LIZIZ(cursor, "fail_reason_msg");
            int resourceIndex = _00hT.LIZIZ(cursor, "resource_id");
            int createdAtIndex = _00hT.LIZIZ(cursor, "created_at");
            int taskIdIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int remainTimeIndex = _00hT.LIZIZ(cursor, "remain_time");
            int logIndex = _00hT.LIZIZ(cursor, "log_extra");
            int aiIdIndex = _00hT.LIZIZ(cursor, "ai_creation_id");
            int stageIndex = _00hT.LIZIZ(cursor, "remain_time_stage");
            int cacheIndex = _00hT.LIZIZ(cursor, "input_cache");
            int resultIndex = _00hT.LIZIZ(cursor, "quota_result");
            // The list starts empty and is sized to the row count, so an empty table yields an
            // empty list.
            arraylist = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // CreationAsyncTaskEntity takes its arguments by type group, not in column order:
                // four ints (progress, creation_version, error_code, remain_time_stage), two longs
                // (created_at, remain_time), then twenty-one strings in column order skipping the
                // numeric ones. A row with progress 40, version 2, error 0, stage 1, created_at
                // 1000 and remain_time 30 starts as (40, 2, 0, 1, 1000L, 30L, id, name, …).
                CreationAsyncTaskEntity taskEntity = new CreationAsyncTaskEntity(cursor.getInt(progressIndex),
                                                                                 cursor.getInt(versionIndex),
                                                                                 cursor.getInt(errorCodeIndex),
                                                                                 cursor.getInt(stageIndex),
                                                                                 cursor.getLong(createdAtIndex),
                                                                                 cursor.getLong(remainTimeIndex),
                                                                                 cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                                                                 cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                                                                 cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex),
                                                                                 cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                                                                 cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex),
                                                                                 cursor.isNull(asyncStatusIndex) ? null : cursor.getString(asyncStatusIndex),
                                                                                 cursor.isNull(stepIndex) ? null : cursor.getString(stepIndex),
                                                                                 cursor.isNull(childIndex) ? null : cursor.getString(childIndex),
                                                                                 cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex),
                                                                                 cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex),
                                                                                 cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex),
                                                                                 cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex),
                                                                                 cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex),
                                                                                 cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex),
                                                                                 cursor.isNull(failReasonIndex) ? null : cursor.getString(failReasonIndex),
                                                                                 cursor.isNull(resourceIndex) ? null : cursor.getString(resourceIndex),
                                                                                 cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex),
                                                                                 cursor.isNull(logIndex) ? null : cursor.getString(logIndex),
                                                                                 cursor.isNull(aiIdIndex) ? null : cursor.getString(aiIdIndex),
                                                                                 cursor.isNull(cacheIndex) ? null : cursor.getString(cacheIndex),
                                                                                 cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex));
                // Each mapped entity is appended in cursor order. No filtering or deduplication
                // happens here, so duplicate rows produce duplicate entities.
                arraylist.add(taskEntity);
            }
        } finally {
            // Closing and then releasing in finally ties the lifetime of the _01d8 argument to
            // this single run, which is why kind 10 has no case in finalize.
            cursor.close();
            ((_01d8) callable.argument).release();
        }
        // Closes the trace section opened at the top with the same label.
        TraceLogger.end("CreationAsyncTaskDao_Impl@59d6.queryAllTasks$1");
        // Returns the list, which is empty when nothing matched.
        return arraylist;
    }

    /**
     * Kind 11 inserts the CreationAsyncTaskEntity passed as the argument through the DAO's
     * insertionAdapter, inside a transaction, and returns Unit.INSTANCE.
     */
    public static final Object insertTask(DaoCallable callable) {
        // The write paths trace just like the reads, so inserts show up in the same trace
        // timeline.
        TraceLogger.begin("CreationAsyncTaskDao_Impl@59d6.insertTask$1");
        ((CreationAsyncTaskDaoImpl) callable.dao).database.beginTransaction();
        // Declared outside the try so it can be returned after the finally. It is assigned only
        // when the insert and setTransactionSuccessful both succeed.
        Unit unit;
        // Standard begin, mark-successful, end transaction pattern. If insert throws,
        // setTransactionSuccessful is skipped, endTransaction still runs in finally, and the
        // transaction ends without being marked successful before the exception propagates.
        try {
            ((CreationAsyncTaskDaoImpl) callable.dao).insertionAdapter.insert((CreationAsyncTaskEntity) callable.argument);
            ((CreationAsyncTaskDaoImpl) callable.dao).database.setTransactionSuccessful();
            // Unit.INSTANCE gives the Object-returning call() a non-null value meaning "done, no
            // data", in the form Kotlin code expects for a Unit result.
            unit = Unit.INSTANCE;
        } finally {
            ((CreationAsyncTaskDaoImpl) callable.dao).database.endTransaction();
        }
        // Ends the insert trace section after the transaction has been closed.
        TraceLogger.end("CreationAsyncTaskDao_Impl@59d6.insertTask$1");
        // Always Unit.INSTANCE on success; a failure surfaces as an exception rather than a
        // different return value.
        return unit;
    }

    /**
     * Kind 12 removes the CreationAsyncTaskEntity argument through the DAO's
     * deletionAdapter.handle, in its own transaction, and returns Unit.INSTANCE.
     */
    public static final Object deleteTask(DaoCallable callable) {
        // The label names deleteTask, so delete timings can be told apart from insertTask in
        // traces.
        TraceLogger.begin("CreationAsyncTaskDao_Impl@59d6.deleteTask$1");
        ((CreationAsyncTaskDaoImpl) callable.dao).database.beginTransaction();
        // Assigned only after the delete is marked successful, just as in insertTask.
        Unit unit;
        // The same transaction sequence as insertTask. Only the adapter call differs:
        // deletionAdapter.handle receives the entity in place of insertionAdapter.insert. The
        // argument must be a CreationAsyncTaskEntity, or the cast fails before the transaction
        // body does any work.
        try {
            ((CreationAsyncTaskDaoImpl) callable.dao).deletionAdapter.handle((CreationAsyncTaskEntity) callable.argument);
            ((CreationAsyncTaskDaoImpl) callable.dao).database.setTransactionSuccessful();
            // Unit.INSTANCE marks completion; this method does not expose how many rows the delete
            // touched.
            unit = Unit.INSTANCE;
        } finally {
            ((CreationAsyncTaskDaoImpl) callable.dao).database.endTransaction();
        }
        // Ends the delete trace section after endTransaction.
        TraceLogger.end("CreationAsyncTaskDao_Impl@59d6.deleteTask$1");
        // Unit.INSTANCE on success; failures propagate as exceptions.
        return unit;
    }

    /**
     * Kind 13 maps at most one async-task row, the first the cursor yields, and releases the _01d8
     * argument after each run.
     */
    public static final Object queryTaskByTaskId(DaoCallable callable) {
        // Trace label for the single-task lookup.
        TraceLogger.begin("CreationAsyncTaskDao_Impl@59d6.queryTaskByTaskId$1");
        // Same cursor helper and database as the list queries; only the _01d8 argument differs.
        Cursor cursor = _00hU.LIZIZ(((CreationAsyncTaskDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        CreationAsyncTaskEntity taskEntity;
        try {
            // The same 27 lookups as the list queries, because a single-row result is built with
            // the same constructor.
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int nameIndex = _00hT.LIZIZ(cursor, "name");
            int iconIndex = _00hT.LIZIZ(cursor, "icon");
            int typeIndex = _00hT.LIZIZ(cursor, "type");
            int statusIndex = _00hT.LIZIZ(cursor, "status");
            int asyncStatusIndex = _00hT.LIZIZ(cursor, "async_status");
            int stepIndex = _00hT.LIZIZ(cursor, "step");
            int progressIndex = _00hT.LIZIZ(cursor, "progress");
            int childIndex = _00hT.LIZIZ(cursor, "child_task_id");
            int parentIndex = _00hT.LIZIZ(cursor, "parent_task_id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id");
            int versionIndex = _00hT.LIZIZ(cursor, "creation_version");
            int sourceIndex = _00hT.LIZIZ(cursor, "source");
            int extraIndex = _00hT.LIZIZ(cursor, "extra");
            int promptIndex = _00hT.LIZIZ(cursor, "prompt");
            int errorCodeIndex = _00hT.LIZIZ(cursor, "error_code");
            int errorMsgIndex = _00hT.LIZIZ(cursor, "error_msg");
            int failReasonIndex = _00hT.LIZIZ(cursor, "fail_reason_msg");
            int resourceIndex = _00hT.LIZIZ(cursor, "resource_id");
            int createdAtIndex = _00hT.LIZIZ(cursor, "created_at");
            int taskIdIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int remainTimeIndex = _00hT.LIZIZ(cursor, "remain_time");
            int logIndex = _00hT.LIZIZ(cursor, "log_extra");
            int aiIndex = _00hT.LIZIZ(cursor, "ai_creation_id");
            int stageIndex = _00hT.LIZIZ(cursor, "remain_time_stage");
            int cacheIndex = _00hT.LIZIZ(cursor, "input_cache");
            int resultIndex = _00hT.LIZIZ(cursor, "quota_result");
            // Preset to null so that a missing task is reported as a null result, not as an
            // exception.
            taskEntity = null;
            // Only the first row is considered. If several rows match the query, the later ones
            // are never read.
            if (cursor.moveToFirst()) {
                // Argument grouping is identical to the list queries: four ints, two longs, then
                // the twenty-one text columns, each checked with isNull first.
                taskEntity = new CreationAsyncTaskEntity(cursor.getInt(progressIndex),
                                                         cursor.getInt(versionIndex),
                                                         cursor.getInt(errorCodeIndex),
                                                         cursor.getInt(stageIndex),
                                                         cursor.getLong(createdAtIndex),
                                                         cursor.getLong(remainTimeIndex),
                                                         cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                                         cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                                         cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex),
                                                         cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                                         cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex),
                                                         cursor.isNull(asyncStatusIndex) ? null : cursor.getString(asyncStatusIndex),
                                                         cursor.isNull(stepIndex) ? null : cursor.getString(stepIndex),
                                                         cursor.isNull(childIndex) ? null : cursor.getString(childIndex),
                                                         cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex),
                                                         cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex),
                                                         cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex),
                                                         cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex),
                                                         cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex),
                                                         cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex),
                                                         cursor.isNull(failReasonIndex) ? null : cursor.getString(failReasonIndex),
                                                         cursor.isNull(resourceIndex) ? null : cursor.getString(resourceIndex),
                                                         cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex),
                                                         cursor.isNull(logIndex) ? null : cursor.getString(logIndex),
                                                         cursor.isNull(aiIndex) ? null : cursor.getString(aiIndex),
                                                         cursor.isNull(cacheIndex) ? null : cursor.getString(cacheIndex),
                                                         cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex));
            }
        } finally {
            // Cursor close and argument release both run in this finally, so kind 13 leaves
            // nothing for finalize to clean up.
            cursor.close();
            ((_01d8) callable.argument).release();
        }
        // Closes the trace section on normal completion.
        TraceLogger.end("CreationAsyncTaskDao_Impl@59d6.queryTaskByTaskId$1");
        // The single entity, or null when no row matched.
        return taskEntity;
    }

    /**
     * Kind 14 collects every async-task row the cursor returns into a list and releases the _01d8
     * argument after the run.
     */
    public static final Object queryTasksByParentId(DaoCallable callable) {
        // Trace label for the parent-id query.
        TraceLogger.begin("CreationAsyncTaskDao_Impl@59d6.queryTasksByParentId$1");
        // The dao must be a CreationAsyncTaskDaoImpl; its database runs the query held by the
        // _01d8 argument.
        Cursor cursor = _00hU.LIZIZ(((CreationAsyncTaskDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        ArrayList arraylist;
        try {
            // The 27 column lookups repeat those of queryAllTasks, so any column added to
            // CreationAsyncTaskEntity must be added to every copy of this block.
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int nameIndex = _00hT.LIZIZ(cursor, "name");
            int iconIndex = _00hT.LIZIZ(cursor, "icon");
            int typeIndex = _00hT.LIZIZ(cursor, "type");
            int statusIndex = _00hT.LIZIZ(cursor, "status");
            int asyncIndex = _00hT.LIZIZ(cursor, "async_status");
            int stepIndex = _00hT.LIZIZ(cursor, "step");
            int progressIndex = _00hT.LIZIZ(cursor, "progress");
            int childIndex = _00hT.LIZIZ(cursor, "child_task_id");
            int parentIndex = _00hT.LIZIZ(cursor, "parent_task_id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id");
            int versionIndex = _00hT.LIZIZ(cursor, "creation_version");
            int sourceIndex = _00hT.LIZIZ(cursor, "source");
            int extraIndex = _00hT.LIZIZ(cursor, "extra");
            int promptIndex = _00hT.LIZIZ(cursor, "prompt");
            int errorCodeIndex = _00hT.LIZIZ(cursor, "error_code");
            int errorMsgIndex = _00hT.LIZIZ(cursor, "error_msg");
            int failReasonIndex = _00hT.LIZIZ(cursor, "fail_reason_msg");
            int resourceIndex = _00hT.LIZIZ(cursor, "resource_id");
            int createdAtIndex = _00hT.LIZIZ(cursor, "created_at");
            int taskIdIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int remainTimeIndex = _00hT.LIZIZ(cursor, "remain_time");
            int logIndex = _00hT.LIZIZ(cursor, "log_extra");
            int aiIndex = _00hT.LIZIZ(cursor, "ai_creation_id");
            int stageIndex = _00hT.LIZIZ(cursor, "remain_time_stage");
            int cacheIndex = _00hT.LIZIZ(cursor, "input_cache");
            int resultIndex = _00hT.LIZIZ(cursor, "quota_result");
            // An empty cursor produces an empty list, which callers can iterate without a null
            // check.
            arraylist = new ArrayList(cursor.getCount());
            // One pass per row, starting just before row 0.
            while (cursor.moveToNext()) {
                // Same type-grouped argument order; parent_task_id is the ninth string argument,
                // after child_task_id.
                CreationAsyncTaskEntity taskEntity = new CreationAsyncTaskEntity(cursor.getInt(progressIndex),
                                                                                 cursor.getInt(versionIndex),
                                                                                 cursor.getInt(errorCodeIndex),
                                                                                 cursor.getInt(stageIndex),
                                                                                 cursor.getLong(createdAtIndex),
                                                                                 cursor.getLong(remainTimeIndex),
                                                                                 cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                                                                 cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                                                                 cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex),
                                                                                 cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                                                                 cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex),
                                                                                 cursor.isNull(asyncIndex) ? null : cursor.getString(asyncIndex),
                                                                                 cursor.isNull(stepIndex) ? null : cursor.getString(stepIndex),
                                                                                 cursor.isNull(childIndex) ? null : cursor.getString(childIndex),
                                                                                 cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex),
                                                                                 cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex),
                                                                                 cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex),
                                                                                 cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex),
                                                                                 cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex),
                                                                                 cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex),
                                                                                 cursor.isNull(failReasonIndex) ? null : cursor.getString(failReasonIndex),
                                                                                 cursor.isNull(resourceIndex) ? null : cursor.getString(resourceIndex),
                                                                                 cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex),
                                                                                 cursor.isNull(logIndex) ? null : cursor.getString(logIndex),
                                                                                 cursor.isNull(aiIndex) ? null : cursor.getString(aiIndex),
                                                                                 cursor.isNull(cacheIndex) ? null : cursor.getString(cacheIndex),
                                                                                 cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex));
                // Rows are appended in the order the cursor returns them.
                arraylist.add(taskEntity);
            }
        } finally {
            // Release happens once per run, after the cursor has been closed.
            cursor.close();
            ((_01d8) callable.argument).release();
        }
        // Closes the trace section with the matching label.
        TraceLogger.end("CreationAsyncTaskDao_Impl@59d6.queryTasksByParentId$1");
        // Returns the list for the parent query.
        return arraylist;
    }

    /**
     * Kind 15 returns an ArrayList holding every matching row, not a single entity, and releases
     * the _01d8 argument after each run.
     */
    public static final Object queryTaskByServerTaskId(DaoCallable callable) {
        // Trace label for the server-task-id lookup.
        TraceLogger.begin("CreationAsyncTaskDao_Impl@59d6.queryTaskByServerTaskId$1");
        // Cursor for the _01d8 argument on the task DAO's database.
        Cursor cursor = _00hU.LIZIZ(((CreationAsyncTaskDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        ArrayList arraylist;
        try {
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int nameIndex = _00hT.LIZIZ(cursor, "name");
            int iconIndex = _00hT.LIZIZ(cursor, "icon");
            int typeIndex = _00hT.LIZIZ(cursor, "type");
            int statusIndex = _00hT.LIZIZ(cursor, "status");
            int asyncStatusIndex = _00hT.LIZIZ(cursor, "async_status");
            int stepIndex = _00hT.LIZIZ(cursor, "step");
            int progressIndex = _00hT.LIZIZ(cursor, "progress");
            int childIndex = _00hT.LIZIZ(cursor, "child_task_id");
            int parentIndex = _00hT.LIZIZ(cursor, "parent_task_id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id");
            int versionIndex = _00hT.LIZIZ(cursor, "creation_version");
            int sourceIndex = _00hT.LIZIZ(cursor, "source");
            int extraIndex = _00hT.LIZIZ(cursor, "extra");
            int promptIndex = _00hT.LIZIZ(cursor, "prompt");
            int errorCodeIndex = _00hT.LIZIZ(cursor, "error_code");
            int errorMsgIndex = _00hT.LIZIZ(cursor, "error_msg");
            int failReasonIndex = _00hT.LIZIZ(cursor, "fail_reason_msg");
            int resourceIndex = _00hT.LIZIZ(cursor, "resource_id");
            int createdAtIndex = _00hT.LIZIZ(cursor, "created_at");
            // server_task_id is held in taskIdIndex and passed as the seventeenth string argument,
            // after resource_id.
            int taskIdIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int remainTimeIndex = _00hT.LIZIZ(cursor, "remain_time");
            int logIndex = _00hT.LIZIZ(cursor, "log_extra");
            int aiIndex = _00hT.LIZIZ(cursor, "ai_creation_id");
            int stageIndex = _00hT.LIZIZ(cursor, "remain_time_stage");
            int cacheIndex = _00hT.LIZIZ(cursor, "input_cache");
            int resultIndex = _00hT.LIZIZ(cursor, "quota_result");
            // The result is a list even when at most one row is expected, so callers read the
            // first element or handle an empty list.
            arraylist = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Same constructor mapping as every other task read.
                CreationAsyncTaskEntity taskEntity = new CreationAsyncTaskEntity(cursor.getInt(progressIndex),
                                                                                 cursor.getInt(versionIndex),
                                                                                 cursor.getInt(errorCodeIndex),
                                                                                 cursor.getInt(stageIndex),
                                                                                 cursor.getLong(createdAtIndex),
                                                                                 cursor.getLong(remainTimeIndex),
                                                                                 cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                                                                 cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                                                                 cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex),
                                                                                 cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                                                                 cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex),
                                                                                 cursor.isNull(asyncStatusIndex) ? null : cursor.getString(asyncStatusIndex),
                                                                                 cursor.isNull(stepIndex) ? null : cursor.getString(stepIndex),
                                                                                 cursor.isNull(childIndex) ? null : cursor.getString(childIndex),
                                                                                 cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex),
                                                                                 cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex),
                                                                                 cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex),
                                                                                 cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex),
                                                                                 cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex),
                                                                                 cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex),
                                                                                 cursor.isNull(failReasonIndex) ? null : cursor.getString(failReasonIndex),
                                                                                 cursor.isNull(resourceIndex) ? null : cursor.getString(resourceIndex),
                                                                                 cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex),
                                                                                 cursor.isNull(logIndex) ? null : cursor.getString(logIndex),
                                                                                 cursor.isNull(aiIndex) ? null : cursor.getString(aiIndex),
                                                                                 cursor.isNull(cacheIndex) ? null : cursor.getString(cacheIndex),
                                                                                 cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex));
                // Appends each row; nothing here prevents duplicates.
                arraylist.add(taskEntity);
            }
        } finally {
            // Close, then release, inside the finally.
            cursor.close();
            ((_01d8) callable.argument).release();
        }
        // Closes the trace section.
        TraceLogger.end("CreationAsyncTaskDao_Impl@59d6.queryTaskByServerTaskId$1");
        // The list of tasks for the given server id.
        return arraylist;
    }

    /**
     * Kind 16 lists every matching row as CreationAsyncTaskEntity and releases the _01d8 argument
     * after the run.
     */
    public static final Object queryTaskByCreationIdAndName(DaoCallable callable) {
        // Trace label for the creation-id-and-name query.
        TraceLogger.begin("CreationAsyncTaskDao_Impl@59d6.queryTaskByCreationIdAndName$1");
        // The name and creation id used for filtering live in the _01d8 argument; this method only
        // reads the rows that come back.
        Cursor cursor = _00hU.LIZIZ(((CreationAsyncTaskDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        ArrayList arraylist;
        try {
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int nameIndex = _00hT.LIZIZ(cursor, "name");
            int iconIndex = _00hT.LIZIZ(cursor, "icon");
            int typeIndex = _00hT.LIZIZ(cursor, "type");
            int statusIndex = _00hT.LIZIZ(cursor, "status");
            int asyncStatusIndex = _00hT.LIZIZ(cursor, "async_status");
            int stepIndex = _00hT.LIZIZ(cursor, "step");
            int progressIndex = _00hT.LIZIZ(cursor, "progress");
            int childIndex = _00hT.LIZIZ(cursor, "child_task_id");
            int parentIndex = _00hT.LIZIZ(cursor, "parent_task_id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id");
            int versionIndex = _00hT.LIZIZ(cursor, "creation_version");
            int sourceIndex = _00hT.LIZIZ(cursor, "source");
            int extraIndex = _00hT.LIZIZ(cursor, "extra");
            int promptIndex = _00hT.LIZIZ(cursor, "prompt");
            int errorCodeIndex = _00hT.LIZIZ(cursor, "error_code");
            int errorMsgIndex = _00hT.LIZIZ(cursor, "error_msg");
            int failReasonIndex = _00hT.LIZIZ(cursor, "fail_reason_msg");
            int resourceIndex = _00hT.LIZIZ(cursor, "resource_id");
            int createdAtIndex = _00hT.LIZIZ(cursor, "created_at");
            int taskIdIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int remainTimeIndex = _00hT.LIZIZ(cursor, "remain_time");
            int logIndex = _00hT.LIZIZ(cursor, "log_extra");
            int aiIndex = _00hT.LIZIZ(cursor, "ai_creation_id");
            int stageIndex = _00hT.LIZIZ(cursor, "remain_time_stage");
            int cacheIndex = _00hT.LIZIZ(cursor, "input_cache");
            int resultIndex = _00hT.LIZIZ(cursor, "quota_result");
            // Preallocated to the row count; empty when nothing matched.
            arraylist = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Same 4-int, 2-long, 21-string argument order.
                CreationAsyncTaskEntity taskEntity = new CreationAsyncTaskEntity(cursor.getInt(progressIndex),
                                                                                 cursor.getInt(versionIndex),
                                                                                 cursor.getInt(errorCodeIndex),
                                                                                 cursor.getInt(stageIndex),
                                                                                 cursor.getLong(createdAtIndex),
                                                                                 cursor.getLong(remainTimeIndex),
                                                                                 cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                                                                 cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                                                                 cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex),
                                                                                 cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                                                                 cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex),
                                                                                 cursor.isNull(asyncStatusIndex) ? null : cursor.getString(asyncStatusIndex),
                                                                                 cursor.isNull(stepIndex) ? null : cursor.getString(stepIndex),
                                                                                 cursor.isNull(childIndex) ? null : cursor.getString(childIndex),
                                                                                 cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex),
                                                                                 cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex),
                                                                                 cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex),
                                                                                 cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex),
                                                                                 cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex),
                                                                                 cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex),
                                                                                 cursor.isNull(failReasonIndex) ? null : cursor.getString(failReasonIndex),
                                                                                 cursor.isNull(resourceIndex) ? null : cursor.getString(resourceIndex),
                                                                                 cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex),
                                                                                 cursor.isNull(logIndex) ? null : cursor.getString(logIndex),
                                                                                 cursor.isNull(aiIndex) ? null : cursor.getString(aiIndex),
                                                                                 cursor.isNull(cacheIndex) ? null : cursor.getString(cacheIndex),
                                                                                 cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex));
                // Each row becomes one list element.
                arraylist.add(taskEntity);
            }
        } finally {
            // Cleanup for a one-shot query: close the cursor, then release the argument.
            cursor.close();
            ((_01d8) callable.argument).release();
        }
        // Trace end matching the label above.
        TraceLogger.end("CreationAsyncTaskDao_Impl@59d6.queryTaskByCreationIdAndName$1");
        // Returns all matching tasks.
        return arraylist;
    }

    /**
     * Kind 17 has the same mapping as kind 4 (queryTasksByTypesFlow). The difference is that this
     * one releases the _01d8 argument after every run, while kind 4 keeps it until finalize.
     */
    public static final Object queryTasksByTypes(DaoCallable callable) {
        // Trace label for the one-shot type query.
        TraceLogger.begin("CreationAsyncTaskDao_Impl@59d6.queryTasksByTypes$1");
        // Cursor from the task DAO's database for this run's _01d8 argument.
        Cursor cursor = _00hU.LIZIZ(((CreationAsyncTaskDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        ArrayList arraylist;
        try {
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int nameIndex = _00hT.LIZIZ(cursor, "name");
            int iconIndex = _00hT.LIZIZ(cursor, "icon");
            int typeIndex = _00hT.LIZIZ(cursor, "type");
            int statusIndex = _00hT.LIZIZ(cursor, "status");
            int asyncStatusIndex = _00hT.LIZIZ(cursor, "async_status");
            int stepIndex = _00hT.LIZIZ(cursor, "step");
            int progressIndex = _00hT.LIZIZ(cursor, "progress");
            int childIndex = _00hT.LIZIZ(cursor, "child_task_id");
            int parentIndex = _00hT.LIZIZ(cursor, "parent_task_id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id");
            int versionIndex = _00hT.LIZIZ(cursor, "creation_version");
            int sourceIndex = _00hT.LIZIZ(cursor, "source");
            int extraIndex = _00hT.LIZIZ(cursor, "extra");
            int promptIndex = _00hT.LIZIZ(cursor, "prompt");
            int errorCodeIndex = _00hT.LIZIZ(cursor, "error_code");
            int errorMsgIndex = _00hT.LIZIZ(cursor, "error_msg");
            int failReasonIndex = _00hT.LIZIZ(cursor, "fail_reason_msg");
            int resourceIndex = _00hT.LIZIZ(cursor, "resource_id");
            int createdAtIndex = _00hT.LIZIZ(cursor, "created_at");
            int taskIdIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int remainTimeIndex = _00hT.LIZIZ(cursor, "remain_time");
            int logIndex = _00hT.LIZIZ(cursor, "log_extra");
            int aiIndex = _00hT.LIZIZ(cursor, "ai_creation_id");
            int stageIndex = _00hT.LIZIZ(cursor, "remain_time_stage");
            int cacheIndex = _00hT.LIZIZ(cursor, "input_cache");
            int resultIndex = _00hT.LIZIZ(cursor, "quota_result");
            // An empty list when no task has any of the requested types.
            arraylist = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Entity built from the current row with the shared argument order.
                CreationAsyncTaskEntity taskEntity = new CreationAsyncTaskEntity(cursor.getInt(progressIndex),
                                                                                 cursor.getInt(versionIndex),
                                                                                 cursor.getInt(errorCodeIndex),
                                                                                 cursor.getInt(stageIndex),
                                                                                 cursor.getLong(createdAtIndex),
                                                                                 cursor.getLong(remainTimeIndex),
                                                                                 cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                                                                 cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                                                                 cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex),
                                                                                 cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                                                                 cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex),
                                                                                 cursor.isNull(asyncStatusIndex) ? null : cursor.getString(asyncStatusIndex),
                                                                                 cursor.isNull(stepIndex) ? null : cursor.getString(stepIndex),
                                                                                 cursor.isNull(childIndex) ? null : cursor.getString(childIndex),
                                                                                 cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex),
                                                                                 cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex),
                                                                                 cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex),
                                                                                 cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex),
                                                                                 cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex),
                                                                                 cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex),
                                                                                 cursor.isNull(failReasonIndex) ? null : cursor.getString(failReasonIndex),
                                                                                 cursor.isNull(resourceIndex) ? null : cursor.getString(resourceIndex),
                                                                                 cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex),
                                                                                 cursor.isNull(logIndex) ? null : cursor.getString(logIndex),
                                                                                 cursor.isNull(aiIndex) ? null : cursor.getString(aiIndex),
                                                                                 cursor.isNull(cacheIndex) ? null : cursor.getString(cacheIndex),
                                                                                 cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex));
                // Appended in cursor order.
                arraylist.add(taskEntity);
            }
        } finally {
            // The release here is what separates kind 17 from kind 4.
            cursor.close();
            ((_01d8) callable.argument).release();
        }
        // Closes the trace section.
        TraceLogger.end("CreationAsyncTaskDao_Impl@59d6.queryTasksByTypes$1");
        // Returns the tasks of the requested types.
        return arraylist;
    }

    /**
     * Kind 18 maps at most one AigcWorkflowEntity from the first row and releases the _01d8
     * argument after each run.
     */
    public static final Object getWorkflowById(DaoCallable callable) {
        // Trace labels for the workflow DAO start with AIGCWorkflowDao_Impl@f8cc and pair with
        // matching end calls.
        TraceLogger.begin("AIGCWorkflowDao_Impl@f8cc.getWorkflowById$1");
        // The dao is cast to AigcWorkflowDaoImpl, the type kinds 18 to 21 expect.
        Cursor cursor = _00hU.LIZIZ(((AigcWorkflowDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        AigcWorkflowEntity workflowEntity;
        try {
            // Fourteen columns are resolved. All are nullable text except created_at (long) and
            // grade_down_count (int).
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id_read_only");
            int oldIndex = _00hT.LIZIZ(cursor, "old_framework_data");
            int workflowIndex = _00hT.LIZIZ(cursor, "aigc_workflow_static");
            int configIndex = _00hT.LIZIZ(cursor, "workflow_config");
            int registryIndex = _00hT.LIZIZ(cursor, "central_registry");
            int staticIndex = _00hT.LIZIZ(cursor, "static_central_registry");
            int stateIndex = _00hT.LIZIZ(cursor, "workflow_state");
            int infoIndex = _00hT.LIZIZ(cursor, "preview_info");
            int linkIndex = _00hT.LIZIZ(cursor, "links");
            int sourceIndex = _00hT.LIZIZ(cursor, "source_read_only");
            int createdIndex = _00hT.LIZIZ(cursor, "created_at");
            int taskIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int gradeIndex = _00hT.LIZIZ(cursor, "grade_down_count");
            // Null when the cursor has no rows, so a missing workflow produces a null result.
            workflowEntity = null;
            // Only the first row is mapped; later rows are ignored.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String creationReadOnly = cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex);
                String oldData = cursor.isNull(oldIndex) ? null : cursor.getString(oldIndex);
                String workflowStatic = cursor.isNull(workflowIndex) ? null : cursor.getString(workflowIndex);
                String workflowConfig = cursor.isNull(configIndex) ? null : cursor.getString(configIndex);
                String centralRegistry = cursor.isNull(registryIndex) ? null : cursor.getString(registryIndex);
                String staticCentralRegistry = cursor.isNull(staticIndex) ? null : cursor.getString(staticIndex);
                String workflowState = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                String previewInfo = cursor.isNull(infoIndex) ? null : cursor.getString(infoIndex);
                String links = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                String sourceReadOnly = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                // created_at is read without a null check, unlike the text columns around it.
                long createdAt = cursor.getLong(createdIndex);
                String serverTaskId = cursor.isNull(taskIndex) ? null : cursor.getString(taskIndex);
                // grade_down_count is read as an int without a null check.
                int gradeDown = cursor.getInt(gradeIndex);
                // AigcWorkflowEntity takes its fourteen values in column order: eleven strings,
                // the created_at long, the server_task_id string, then the grade_down_count int.
                // Because server_task_id falls between the long and the int, it must stay in that
                // thirteenth position.
                workflowEntity = new AigcWorkflowEntity(id, creationReadOnly, oldData, workflowStatic, workflowConfig, centralRegistry, staticCentralRegistry, workflowState, previewInfo, links, sourceReadOnly, createdAt, serverTaskId, gradeDown);
            }
        } finally {
            // The cursor is closed and the argument released in the same finally, so kind 18 needs
            // no finalize case.
            cursor.close();
            ((_01d8) callable.argument).release();
        }
        // Closes the workflow trace section.
        TraceLogger.end("AIGCWorkflowDao_Impl@f8cc.getWorkflowById$1");
        // The workflow, or null when none matched.
        return workflowEntity;
    }

    /**
     * Kind 19 collects every matching workflow row into a list and releases the _01d8 argument
     * after the run.
     */
    public static final Object getWorkflowsByCreationIds(DaoCallable callable) {
        // Trace label for the lookup by creation ids.
        TraceLogger.begin("AIGCWorkflowDao_Impl@f8cc.getWorkflowsByCreationIds$1");
        // The set of creation ids is carried by the _01d8 argument, not by this method.
        Cursor cursor = _00hU.LIZIZ(((AigcWorkflowDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        ArrayList arraylist;
        try {
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id_read_only");
            int oldIndex = _00hT.LIZIZ(cursor, "old_framework_data");
            int workflowIndex = _00hT.LIZIZ(cursor, "aigc_workflow_static");
            int configIndex = _00hT.LIZIZ(cursor, "workflow_config");
            int registryIndex = _00hT.LIZIZ(cursor, "central_registry");
            int staticIndex = _00hT.LIZIZ(cursor, "static_central_registry");
            int stateIndex = _00hT.LIZIZ(cursor, "workflow_state");
            int infoIndex = _00hT.LIZIZ(cursor, "preview_info");
            int linkIndex = _00hT.LIZIZ(cursor, "links");
            int sourceIndex = _00hT.LIZIZ(cursor, "source_read_only");
            int createdIndex = _00hT.LIZIZ(cursor, "created_at");
            int taskIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int gradeIndex = _00hT.LIZIZ(cursor, "grade_down_count");
            // Sized to the row count; an empty match gives an empty list.
            arraylist = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Java evaluates constructor arguments left to right, so the columns are read from
                // the current row in the order listed. Each text column is checked with isNull
                // first, and the order matches getWorkflowById's constructor call.
                AigcWorkflowEntity workflowEntity = new AigcWorkflowEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                                                           cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex),
                                                                           cursor.isNull(oldIndex) ? null : cursor.getString(oldIndex),
                                                                           cursor.isNull(workflowIndex) ? null : cursor.getString(workflowIndex),
                                                                           cursor.isNull(configIndex) ? null : cursor.getString(configIndex),
                                                                           cursor.isNull(registryIndex) ? null : cursor.getString(registryIndex),
                                                                           cursor.isNull(staticIndex) ? null : cursor.getString(staticIndex),
                                                                           cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex),
                                                                           cursor.isNull(infoIndex) ? null : cursor.getString(infoIndex),
                                                                           cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex),
                                                                           cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex),
                                                                           cursor.getLong(createdIndex),
                                                                           cursor.isNull(taskIndex) ? null : cursor.getString(taskIndex),
                                                                           cursor.getInt(gradeIndex));
                // One entity per row, in cursor order.
                arraylist.add(workflowEntity);
            }
        } finally {
            // Close, then release, in the finally.
            cursor.close();
            ((_01d8) callable.argument).release();
        }
        // Closes the trace section.
        TraceLogger.end("AIGCWorkflowDao_Impl@f8cc.getWorkflowsByCreationIds$1");
        // Returns every workflow that matched.
        return arraylist;
    }

    /**
     * Kind 2 inserts the DraftData2 argument through the draft DAO's insertionAdapter inside a
     * transaction. The trace label names insert rather than insertDraft.
     */
    public static final Object insertDraft(DaoCallable callable) {
        // The label string differs from the method name, so a trace search has to use the label.
        TraceLogger.begin("StoryThoughtDraftDao_Impl@74ce.insert$1");
        ((StoryThoughtDraftDaoImpl) callable.dao).database.beginTransaction();
        // Assigned only on success, after the transaction is marked successful.
        Unit unit;
        // The same begin, mark-successful, end pattern as the task writes. An exception from
        // insert skips setTransactionSuccessful, and endTransaction in finally closes the
        // transaction unmarked.
        try {
            ((StoryThoughtDraftDaoImpl) callable.dao).insertionAdapter.insert((DraftData2) callable.argument);
            ((StoryThoughtDraftDaoImpl) callable.dao).database.setTransactionSuccessful();
            // Unit.INSTANCE tells the caller the insert finished and carries no data.
            unit = Unit.INSTANCE;
        } finally {
            ((StoryThoughtDraftDaoImpl) callable.dao).database.endTransaction();
        }
        // Ends the insert trace section after the transaction.
        TraceLogger.end("StoryThoughtDraftDao_Impl@74ce.insert$1");
        // Unit.INSTANCE on success.
        return unit;
    }

    /**
     * Kind 20 lists every workflow row the query returns and releases the _01d8 argument after the
     * run.
     */
    public static final Object getWorkflowsByBusinessSource(DaoCallable callable) {
        // Trace label for the business-source query.
        TraceLogger.begin("AIGCWorkflowDao_Impl@f8cc.getWorkflowsByBusinessSource$1");
        // Cursor from the workflow DAO's database for this run's argument.
        Cursor cursor = _00hU.LIZIZ(((AigcWorkflowDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        ArrayList arraylist;
        try {
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id_read_only");
            int oldIndex = _00hT.LIZIZ(cursor, "old_framework_data");
            int workflowIndex = _00hT.LIZIZ(cursor, "aigc_workflow_static");
            int configIndex = _00hT.LIZIZ(cursor, "workflow_config");
            int registryIndex = _00hT.LIZIZ(cursor, "central_registry");
            int staticIndex = _00hT.LIZIZ(cursor, "static_central_registry");
            int stateIndex = _00hT.LIZIZ(cursor, "workflow_state");
            int infoIndex = _00hT.LIZIZ(cursor, "preview_info");
            int linkIndex = _00hT.LIZIZ(cursor, "links");
            int sourceIndex = _00hT.LIZIZ(cursor, "source_read_only");
            int createdIndex = _00hT.LIZIZ(cursor, "created_at");
            int taskIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int gradeIndex = _00hT.LIZIZ(cursor, "grade_down_count");
            // Empty list when no workflow has the requested source.
            arraylist = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Same fourteen-value order as the other workflow reads, with created_at and
                // grade_down_count read without null checks.
                AigcWorkflowEntity workflowEntity = new AigcWorkflowEntity
                        (cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                         cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex),
                         cursor.isNull(oldIndex) ? null : cursor.getString(oldIndex),
                         cursor.isNull(workflowIndex) ? null : cursor.getString(workflowIndex),
                         cursor.isNull(configIndex) ? null : cursor.getString(configIndex),
                         cursor.isNull(registryIndex) ? null : cursor.getString(registryIndex),
                         cursor.isNull(staticIndex) ? null : cursor.getString(staticIndex),
                         cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex),
                         cursor.isNull(infoIndex) ? null : cursor.getString(infoIndex),
                         cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex),
                         cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex),
                         cursor.getLong(createdIndex),
                         cursor.isNull(taskIndex) ? null : cursor.getString(taskIndex),
                         cursor.getInt(gradeIndex));
                // Appended in cursor order.
                arraylist.add(workflowEntity);
            }
        } finally {
            // Closes the cursor, then releases the argument.
            cursor.close();
            ((_01d8) callable.argument).release();
        }
        // Closes the trace section.
        TraceLogger.end("AIGCWorkflowDao_Impl@f8cc.getWorkflowsByBusinessSource$1");
        // Returns the workflows for that source.
        return arraylist;
    }

    /**
     * Kind 21 maps the first workflow row for a server task id, or returns null when none exists,
     * and releases the _01d8 argument after each run.
     */
    public static final Object getWorkflowByServerTaskId(DaoCallable callable) {
        // Trace label for the server-task-id workflow lookup.
        TraceLogger.begin("AIGCWorkflowDao_Impl@f8cc.getWorkflowByServerTaskId$1");
        // The dao must be an AigcWorkflowDaoImpl.
        Cursor cursor = _00hU.LIZIZ(((AigcWorkflowDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        AigcWorkflowEntity workflowEntity;
        try {
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id_read_only");
            int oldIndex = _00hT.LIZIZ(cursor, "old_framework_data");
            int workflowIndex = _00hT.LIZIZ(cursor, "aigc_workflow_static");
            int configIndex = _00hT.LIZIZ(cursor, "workflow_config");
            int registryIndex = _00hT.LIZIZ(cursor, "central_registry");
            int staticIndex = _00hT.LIZIZ(cursor, "static_central_registry");
            int stateIndex = _00hT.LIZIZ(cursor, "workflow_state");
            int infoIndex = _00hT.LIZIZ(cursor, "preview_info");
            int linkIndex = _00hT.LIZIZ(cursor, "links");
            int sourceIndex = _00hT.LIZIZ(cursor, "source_read_only");
            int createdIndex = _00hT.LIZIZ(cursor, "created_at");
            int taskIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int gradeIndex = _00hT.LIZIZ(cursor, "grade_down_count");
            // Null is the result when the cursor is empty.
            workflowEntity = null;
            // Only the first row is read, even if several share the id.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String creationReadOnly = cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex);
                String oldData = cursor.isNull(oldIndex) ? null : cursor.getString(oldIndex);
                String workflowStatic = cursor.isNull(workflowIndex) ? null : cursor.getString(workflowIndex);
                String workflowConfig = cursor.isNull(configIndex) ? null : cursor.getString(configIndex);
                String centralRegistry = cursor.isNull(registryIndex) ? null : cursor.getString(registryIndex);
                String staticCentralRegistry = cursor.isNull(staticIndex) ? null : cursor.getString(staticIndex);
                String workflowState = cursor.isNull(stateIndex) ? null : cursor.getString(stateIndex);
                String previewInfo = cursor.isNull(infoIndex) ? null : cursor.getString(infoIndex);
                String links = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                String sourceReadOnly = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                // created_at becomes a primitive long, so it cannot be null in the entity.
                long createdAt = cursor.getLong(createdIndex);
                String serverTaskId = cursor.isNull(taskIndex) ? null : cursor.getString(taskIndex);
                int gradeDown = cursor.getInt(gradeIndex);
                // Same argument order as getWorkflowById, which keeps both single-row lookups
                // producing identical entities for the same row.
                workflowEntity = new AigcWorkflowEntity(id, creationReadOnly, oldData, workflowStatic, workflowConfig, centralRegistry, staticCentralRegistry, workflowState, previewInfo, links, sourceReadOnly, createdAt, serverTaskId, gradeDown);
            }
        } finally {
            // Both cleanup steps run in the finally, so kind 21 needs no finalize handling.
            cursor.close();
            ((_01d8) callable.argument).release();
        }
        // Closes the trace section.
        TraceLogger.end("AIGCWorkflowDao_Impl@f8cc.getWorkflowByServerTaskId$1");
        // The workflow, or null.
        return workflowEntity;
    }

    /**
     * Kind 3 has the same twelve-column draft mapping as kind 0 and, like kind 0, leaves the _01d8
     * argument unreleased after a run; releaseAllSortedQuery releases it from finalize.
     */
    public static final Object getAllSortedAsLiveData(DaoCallable callable) {
        // Trace label for the sorted draft query.
        TraceLogger.begin("StoryThoughtDraftDao_Impl@74ce.getAllSortedAsLiveData$1");
        // Cursor for the _01d8 argument on the draft DAO's database.
        Cursor cursor = _00hU.LIZIZ(((StoryThoughtDraftDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        ArrayList items;
        try {
            int taskIndex = _00hT.LIZIZ(cursor, "task_id");
            int uidIndex = _00hT.LIZIZ(cursor, "uid");
            int createdIndex = _00hT.LIZIZ(cursor, "created_time");
            int modifiedIndex = _00hT.LIZIZ(cursor, "modified_time");
            // The variable is spelled textIdex but holds the position of the text column and is
            // used only for it.
            int textIdex = _00hT.LIZIZ(cursor, "text");
            int backgroundIndex = _00hT.LIZIZ(cursor, "background_index");
            int permissionIndex = _00hT.LIZIZ(cursor, "privacy_permission");
            int statusIndex = _00hT.LIZIZ(cursor, "task_status");
            int urlIndex = _00hT.LIZIZ(cursor, "avatar_urls");
            int readIndex = _00hT.LIZIZ(cursor, "is_read");
            int uriIndex = _00hT.LIZIZ(cursor, "avatar_uri");
            int extraIndex = _00hT.LIZIZ(cursor, "text_extras");
            // Empty when there are no drafts; rows keep the order the query produced.
            items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String taskId = cursor.isNull(taskIndex) ? null : cursor.getString(taskIndex);
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                long createdTime = cursor.getLong(createdIndex);
                long modifiedTime = cursor.getLong(modifiedIndex);
                String text = cursor.isNull(textIdex) ? null : cursor.getString(textIdex);
                int backgroundIdx = cursor.getInt(backgroundIndex);
                int privacyPermission = cursor.getInt(permissionIndex);
                int taskStatus = cursor.getInt(statusIndex);
                // avatar_urls text is read into json and converted right away, before json is
                // reused.
                String json = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                List<String> avatarUrls = ((StoryThoughtDraftDaoImpl) callable.dao).converters.toStringList(json);
                // Any nonzero is_read becomes true.
                boolean isRead = cursor.getInt(readIndex) != 0;
                String avatarUri = cursor.isNull(uriIndex) ? null : cursor.getString(uriIndex);
                // Reuses json for text_extras only after the avatar list has been built from the
                // previous value.
                json = cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex);
                List<StoryNoteTextExtra> textExtras = ((StoryThoughtDraftDaoImpl) callable.dao).converters.toTextExtraList(json);
                // Same positional DraftData2 order as kinds 0 and 1.
                DraftData2 draftData2 = new DraftData2(taskId, uid, createdTime, modifiedTime, text, backgroundIdx, privacyPermission, taskStatus, avatarUrls, isRead, avatarUri, textExtras);
                items.add(draftData2);
            }
        } finally {
            // Only the cursor is closed; the argument stays alive for later runs until finalize.
            cursor.close();
        }
        // Closes the trace section.
        TraceLogger.end("StoryThoughtDraftDao_Impl@74ce.getAllSortedAsLiveData$1");
        // Returns the drafts in query order.
        return items;
    }

    /**
     * Kind 4 has the same mapping as kind 17 but does not release the _01d8 argument after a run;
     * releaseTypesFlowQuery does that from finalize, so repeated calls reuse the same argument.
     */
    public static final Object queryTasksByTypesFlow(DaoCallable callable) {
        // Trace label for the repeatable type query.
        TraceLogger.begin("CreationAsyncTaskDao_Impl@59d6.queryTasksByTypesFlow$1");
        // Cursor from the task DAO's database.
        Cursor cursor = _00hU.LIZIZ(((CreationAsyncTaskDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        ArrayList items;
        try {
            // The local names here mix xIndex and colX styles, but each still holds the position
            // of the column named in its string.
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int nameIndex = _00hT.LIZIZ(cursor, "name");
            int iconIndex = _00hT.LIZIZ(cursor, "icon");
            int typeIndex = _00hT.LIZIZ(cursor, "type");
            int statusIndex = _00hT.LIZIZ(cursor, "status");
            int asyncStatusIndex = _00hT.LIZIZ(cursor, "async_status");
            int stepIndex = _00hT.LIZIZ(cursor, "step");
            int progressIndex = _00hT.LIZIZ(cursor, "progress");
            int colChildTaskId = _00hT.LIZIZ(cursor, "child_task_id");
            int colParentTaskId = _00hT.LIZIZ(cursor, "parent_task_id");
            int colCreationId = _00hT.LIZIZ(cursor, "creation_id");
            int colCreationVersion = _00hT.LIZIZ(cursor, "creation_version");
            int colSource = _00hT.LIZIZ(cursor, "source");
            int colExtra = _00hT.LIZIZ(cursor, "extra");
            int promptIndex = _00hT.LIZIZ(cursor, "prompt");
            int colErrorCode = _00hT.LIZIZ(cursor, "error_code");
            int colErrorMsg = _00hT.LIZIZ(cursor, "error_msg");
            int colFailReasonMsg = _00hT.LIZIZ(cursor, "fail_reason_msg");
            int colResourceId = _00hT.LIZIZ(cursor, "resource_id");
            int col_createdAt = _00hT.LIZIZ(cursor, "created_at");
            int colServerTaskId = _00hT.LIZIZ(cursor, "server_task_id");
            int remainTimeIndex = _00hT.LIZIZ(cursor, "remain_time");
            int colLogExtra = _00hT.LIZIZ(cursor, "log_extra");
            int colAiCreationId = _00hT.LIZIZ(cursor, "ai_creation_id");
            int remainStageIndex = _00hT.LIZIZ(cursor, "remain_time_stage");
            // inputCatchIndex holds the input_cache column and feeds the twentieth string
            // argument.
            int inputCatchIndex = _00hT.LIZIZ(cursor, "input_cache");
            int quotaResultIndex = _00hT.LIZIZ(cursor, "quota_result");
            // Empty list when nothing matches.
            items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Same type-grouped order: progress, creation_version, error_code,
                // remain_time_stage, then created_at and remain_time, then the text columns.
                CreationAsyncTaskEntity taskEntity = new CreationAsyncTaskEntity(cursor.getInt(progressIndex),
                                                                                 cursor.getInt(colCreationVersion),
                                                                                 cursor.getInt(colErrorCode),
                                                                                 cursor.getInt(remainStageIndex),
                                                                                 cursor.getLong(col_createdAt),
                                                                                 cursor.getLong(remainTimeIndex),
                                                                                 cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                                                                 cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                                                                 cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex),
                                                                                 cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                                                                 cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex),
                                                                                 cursor.isNull(asyncStatusIndex) ? null : cursor.getString(asyncStatusIndex),
                                                                                 cursor.isNull(stepIndex) ? null : cursor.getString(stepIndex),
                                                                                 cursor.isNull(colChildTaskId) ? null : cursor.getString(colChildTaskId),
                                                                                 cursor.isNull(colParentTaskId) ? null : cursor.getString(colParentTaskId),
                                                                                 cursor.isNull(colCreationId) ? null : cursor.getString(colCreationId),
                                                                                 cursor.isNull(colSource) ? null : cursor.getString(colSource),
                                                                                 cursor.isNull(colExtra) ? null : cursor.getString(colExtra),
                                                                                 cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex),
                                                                                 cursor.isNull(colErrorMsg) ? null : cursor.getString(colErrorMsg),
                                                                                 cursor.isNull(colFailReasonMsg) ? null : cursor.getString(colFailReasonMsg),
                                                                                 cursor.isNull(colResourceId) ? null : cursor.getString(colResourceId),
                                                                                 cursor.isNull(colServerTaskId) ? null : cursor.getString(colServerTaskId),
                                                                                 cursor.isNull(colLogExtra) ? null : cursor.getString(colLogExtra),
                                                                                 cursor.isNull(colAiCreationId) ? null : cursor.getString(colAiCreationId),
                                                                                 cursor.isNull(inputCatchIndex) ? null : cursor.getString(inputCatchIndex),
                                                                                 cursor.isNull(quotaResultIndex) ? null : cursor.getString(quotaResultIndex));
                // Appended in cursor order.
                items.add(taskEntity);
            }
        } finally {
            // Closes only the cursor; the argument is kept for later runs.
            cursor.close();
        }
        // Closes the trace section.
        TraceLogger.end("CreationAsyncTaskDao_Impl@59d6.queryTasksByTypesFlow$1");
        // Returns the tasks of the requested types.
        return items;
    }

    /**
     * Kind 5 lists the tasks matching a set of ids and releases the _01d8 argument after every
     * run. Kind 7 has the same mapping but keeps its argument until finalize.
     */
    public static final Object queryTasksByTaskIds(DaoCallable callable) {
        // Trace label for the one-shot id-set query.
        TraceLogger.begin("CreationAsyncTaskDao_Impl@59d6.queryTasksByTaskIds$1");
        // Cursor for this run's _01d8 argument.
        Cursor cursor = _00hU.LIZIZ(((CreationAsyncTaskDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        ArrayList arraylist;
        try {
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int nameIndex = _00hT.LIZIZ(cursor, "name");
            int iconIndex = _00hT.LIZIZ(cursor, "icon");
            int typeIndex = _00hT.LIZIZ(cursor, "type");
            int statusIndex = _00hT.LIZIZ(cursor, "status");
            int asyncIndex = _00hT.LIZIZ(cursor, "async_status");
            int stepIndex = _00hT.LIZIZ(cursor, "step");
            int progressIndex = _00hT.LIZIZ(cursor, "progress");
            int childIndex = _00hT.LIZIZ(cursor, "child_task_id");
            int parentIndex = _00hT.LIZIZ(cursor, "parent_task_id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id");
            int versionIndex = _00hT.LIZIZ(cursor, "creation_version");
            int sourceIndex = _00hT.LIZIZ(cursor, "source");
            int extraIndex = _00hT.LIZIZ(cursor, "extra");
            int promptIndex = _00hT.LIZIZ(cursor, "prompt");
            int errorCodeIndex = _00hT.LIZIZ(cursor, "error_code");
            int errorMsgIndex = _00hT.LIZIZ(cursor, "error_msg");
            int failReasonIndex = _00hT.LIZIZ(cursor, "fail_reason_msg");
            int resourceIndex = _00hT.LIZIZ(cursor, "resource_id");
            int createdAtIndex = _00hT.LIZIZ(cursor, "created_at");
            int taskIdIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int remainTimeIndex = _00hT.LIZIZ(cursor, "remain_time");
            int logIndex = _00hT.LIZIZ(cursor, "log_extra");
            int aiIdIndex = _00hT.LIZIZ(cursor, "ai_creation_id");
            int stageIndex = _00hT.LIZIZ(cursor, "remain_time_stage");
            int cacheIndex = _00hT.LIZIZ(cursor, "input_cache");
            int resultIndex = _00hT.LIZIZ(cursor, "quota_result");
            // The list may hold fewer entries than ids requested when some ids have no row.
            arraylist = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Shared constructor order for task rows.
                CreationAsyncTaskEntity taskEntity = new CreationAsyncTaskEntity(cursor.getInt(progressIndex),
                                                                                 cursor.getInt(versionIndex),
                                                                                 cursor.getInt(errorCodeIndex),
                                                                                 cursor.getInt(stageIndex),
                                                                                 cursor.getLong(createdAtIndex),
                                                                                 cursor.getLong(remainTimeIndex),
                                                                                 cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                                                                 cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                                                                 cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex),
                                                                                 cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                                                                 cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex),
                                                                                 cursor.isNull(asyncIndex) ? null : cursor.getString(asyncIndex),
                                                                                 cursor.isNull(stepIndex) ? null : cursor.getString(stepIndex),
                                                                                 cursor.isNull(childIndex) ? null : cursor.getString(childIndex),
                                                                                 cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex),
                                                                                 cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex),
                                                                                 cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex),
                                                                                 cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex),
                                                                                 cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex),
                                                                                 cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex),
                                                                                 cursor.isNull(failReasonIndex) ? null : cursor.getString(failReasonIndex),
                                                                                 cursor.isNull(resourceIndex) ? null : cursor.getString(resourceIndex),
                                                                                 cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex),
                                                                                 cursor.isNull(logIndex) ? null : cursor.getString(logIndex),
                                                                                 cursor.isNull(aiIdIndex) ? null : cursor.getString(aiIdIndex),
                                                                                 cursor.isNull(cacheIndex) ? null : cursor.getString(cacheIndex),
                                                                                 cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex));
                // One element per row returned.
                arraylist.add(taskEntity);
            }
        } finally {
            // Close, then release.
            cursor.close();
            ((_01d8) callable.argument).release();
        }
        // Closes the trace section.
        TraceLogger.end("CreationAsyncTaskDao_Impl@59d6.queryTasksByTaskIds$1");
        // Returns the matching tasks.
        return arraylist;
    }

    /**
     * Kind 6 maps at most one task from the first row and keeps the _01d8 argument after the run;
     * releaseTaskIdFlowQuery releases it from finalize.
     */
    public static final Object queryTasksByTaskIdFlow(DaoCallable callable) {
        // Trace label for the repeatable single-task query.
        TraceLogger.begin("CreationAsyncTaskDao_Impl@59d6.queryTasksByTaskIdFlow$1");
        // Cursor for the kept argument on the task DAO's database.
        Cursor cursor = _00hU.LIZIZ(((CreationAsyncTaskDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        CreationAsyncTaskEntity taskEntity;
        try {
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int nameIndex = _00hT.LIZIZ(cursor, "name");
            int iconIndex = _00hT.LIZIZ(cursor, "icon");
            int typeIndex = _00hT.LIZIZ(cursor, "type");
            int statusIndex = _00hT.LIZIZ(cursor, "status");
            int asyncIndex = _00hT.LIZIZ(cursor, "async_status");
            int stepIndex = _00hT.LIZIZ(cursor, "step");
            int progressIndex = _00hT.LIZIZ(cursor, "progress");
            int childIndex = _00hT.LIZIZ(cursor, "child_task_id");
            int parentIndex = _00hT.LIZIZ(cursor, "parent_task_id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id");
            int versionIndex = _00hT.LIZIZ(cursor, "creation_version");
            int sourceIndex = _00hT.LIZIZ(cursor, "source");
            int extraIndex = _00hT.LIZIZ(cursor, "extra");
            int promptIndex = _00hT.LIZIZ(cursor, "prompt");
            int errorCodeIndex = _00hT.LIZIZ(cursor, "error_code");
            int errorMsgIndex = _00hT.LIZIZ(cursor, "error_msg");
            int failReasonIndex = _00hT.LIZIZ(cursor, "fail_reason_msg");
            int resourceIndex = _00hT.LIZIZ(cursor, "resource_id");
            int createdAtIndex = _00hT.LIZIZ(cursor, "created_at");
            int taskIdIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int remainTimeIndex = _00hT.LIZIZ(cursor, "remain_time");
            int logIndex = _00hT.LIZIZ(cursor, "log_extra");
            int aiIndex = _00hT.LIZIZ(cursor, "ai_creation_id");
            int stageIndex = _00hT.LIZIZ(cursor, "remain_time_stage");
            int cacheIndex = _00hT.LIZIZ(cursor, "input_cache");
            int resultIndex = _00hT.LIZIZ(cursor, "quota_result");
            // Null when the task does not exist, so each run can report absence.
            taskEntity = null;
            // Only the first row is mapped.
            if (cursor.moveToFirst()) {
                taskEntity = new CreationAsyncTaskEntity(cursor.getInt(progressIndex),
                                                         cursor.getInt(versionIndex),
                                                         cursor.getInt(errorCodeIndex),
                                                         cursor.getInt(stageIndex),
                                                         cursor.getLong(createdAtIndex),
                                                         cursor.getLong(remainTimeIndex),
                                                         cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                                         cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                                         cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex),
                                                         cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                                         cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex),
                                                         cursor.isNull(asyncIndex) ? null : cursor.getString(asyncIndex),
                                                         cursor.isNull(stepIndex) ? null : cursor.getString(stepIndex),
                                                         cursor.isNull(childIndex) ? null : cursor.getString(childIndex),
                                                         cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex),
                                                         cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex),
                                                         cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex),
                                                         cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex),
                                                         cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex),
                                                         cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex),
                                                         cursor.isNull(failReasonIndex) ? null : cursor.getString(failReasonIndex),
                                                         cursor.isNull(resourceIndex) ? null : cursor.getString(resourceIndex),
                                                         cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex),
                                                         cursor.isNull(logIndex) ? null : cursor.getString(logIndex),
                                                         cursor.isNull(aiIndex) ? null : cursor.getString(aiIndex),
                                                         cursor.isNull(cacheIndex) ? null : cursor.getString(cacheIndex),
                                                         cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex));
            }
        } finally {
            // Closes the cursor but keeps the argument for the next run.
            cursor.close();
        }
        // Closes the trace section.
        TraceLogger.end("CreationAsyncTaskDao_Impl@59d6.queryTasksByTaskIdFlow$1");
        // The task, or null.
        return taskEntity;
    }

    /**
     * Kind 7 has the same list mapping as kind 5 but leaves the _01d8 argument unreleased after a
     * run; releaseTaskIdsFlowQuery releases it from finalize.
     */
    public static final Object queryTasksByTaskIdsFlow(DaoCallable callable) {
        // Trace label for the repeatable id-set query.
        TraceLogger.begin("CreationAsyncTaskDao_Impl@59d6.queryTasksByTaskIdsFlow$1");
        // Cursor for the kept argument.
        Cursor cursor = _00hU.LIZIZ(((CreationAsyncTaskDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        ArrayList items;
        try {
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int nameIndex = _00hT.LIZIZ(cursor, "name");
            int iconIndex = _00hT.LIZIZ(cursor, "icon");
            int typeIndex = _00hT.LIZIZ(cursor, "type");
            int statusIndex = _00hT.LIZIZ(cursor, "status");
            int asyncIndex = _00hT.LIZIZ(cursor, "async_status");
            int stepIndex = _00hT.LIZIZ(cursor, "step");
            int progressIndex = _00hT.LIZIZ(cursor, "progress");
            int childIndex = _00hT.LIZIZ(cursor, "child_task_id");
            int parentIndex = _00hT.LIZIZ(cursor, "parent_task_id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id");
            int versionIndex = _00hT.LIZIZ(cursor, "creation_version");
            int sourceIndex = _00hT.LIZIZ(cursor, "source");
            int extraIndex = _00hT.LIZIZ(cursor, "extra");
            int promptIndex = _00hT.LIZIZ(cursor, "prompt");
            int errorCodeIndex = _00hT.LIZIZ(cursor, "error_code");
            int errorMsgIndex = _00hT.LIZIZ(cursor, "error_msg");
            int failReasonIndex = _00hT.LIZIZ(cursor, "fail_reason_msg");
            int resourceIndex = _00hT.LIZIZ(cursor, "resource_id");
            int createdAtIndex = _00hT.LIZIZ(cursor, "created_at");
            int taskIdIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int remainTimeIndex = _00hT.LIZIZ(cursor, "remain_time");
            int logIndex = _00hT.LIZIZ(cursor, "log_extra");
            int aiIndex = _00hT.LIZIZ(cursor, "ai_creation_id");
            int stageIndex = _00hT.LIZIZ(cursor, "remain_time_stage");
            int cacheIndex = _00hT.LIZIZ(cursor, "input_cache");
            int resultIndex = _00hT.LIZIZ(cursor, "quota_result");
            // Empty when none of the ids match.
            items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Shared four-int, two-long, twenty-one-string order.
                CreationAsyncTaskEntity taskEntity = new CreationAsyncTaskEntity(cursor.getInt(progressIndex),
                                                                                 cursor.getInt(versionIndex),
                                                                                 cursor.getInt(errorCodeIndex),
                                                                                 cursor.getInt(stageIndex),
                                                                                 cursor.getLong(createdAtIndex),
                                                                                 cursor.getLong(remainTimeIndex),
                                                                                 cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                                                                 cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                                                                 cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex),
                                                                                 cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                                                                 cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex),
                                                                                 cursor.isNull(asyncIndex) ? null : cursor.getString(asyncIndex),
                                                                                 cursor.isNull(stepIndex) ? null : cursor.getString(stepIndex),
                                                                                 cursor.isNull(childIndex) ? null : cursor.getString(childIndex),
                                                                                 cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex),
                                                                                 cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex),
                                                                                 cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex),
                                                                                 cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex),
                                                                                 cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex),
                                                                                 cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex),
                                                                                 cursor.isNull(failReasonIndex) ? null : cursor.getString(failReasonIndex),
                                                                                 cursor.isNull(resourceIndex) ? null : cursor.getString(resourceIndex),
                                                                                 cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex),
                                                                                 cursor.isNull(logIndex) ? null : cursor.getString(logIndex),
                                                                                 cursor.isNull(aiIndex) ? null : cursor.getString(aiIndex),
                                                                                 cursor.isNull(cacheIndex) ? null : cursor.getString(cacheIndex),
                                                                                 cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex));
                // Appended in cursor order.
                items.add(taskEntity);
            }
        } finally {
            // Only the cursor is closed here.
            cursor.close();
        }
        // Closes the trace section.
        TraceLogger.end("CreationAsyncTaskDao_Impl@59d6.queryTasksByTaskIdsFlow$1");
        // Returns the matching tasks.
        return items;
    }

    /**
     * Kind 8 lists tasks for a set of creation ids and releases the _01d8 argument after each run;
     * kind 9 is the variant that keeps it.
     */
    public static final Object queryTasksByCreationIds(DaoCallable callable) {
        // Trace label for the one-shot creation-id query.
        TraceLogger.begin("CreationAsyncTaskDao_Impl@59d6.queryTasksByCreationIds$1");
        // Cursor from the task DAO's database.
        Cursor cursor = _00hU.LIZIZ(((CreationAsyncTaskDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        ArrayList arraylist;
        try {
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int nameIndex = _00hT.LIZIZ(cursor, "name");
            int iconIndex = _00hT.LIZIZ(cursor, "icon");
            int typeIndex = _00hT.LIZIZ(cursor, "type");
            int statusIndex = _00hT.LIZIZ(cursor, "status");
            int asyncIndex = _00hT.LIZIZ(cursor, "async_status");
            int stepIndex = _00hT.LIZIZ(cursor, "step");
            int progressIndex = _00hT.LIZIZ(cursor, "progress");
            int childIndex = _00hT.LIZIZ(cursor, "child_task_id");
            int parentIndex = _00hT.LIZIZ(cursor, "parent_task_id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id");
            int versionIndex = _00hT.LIZIZ(cursor, "creation_version");
            int sourceIndex = _00hT.LIZIZ(cursor, "source");
            int extraIndex = _00hT.LIZIZ(cursor, "extra");
            int promptIndex = _00hT.LIZIZ(cursor, "prompt");
            int errorCodeIndex = _00hT.LIZIZ(cursor, "error_code");
            int errorMsgIndex = _00hT.LIZIZ(cursor, "error_msg");
            int failReasonIndex = _00hT.LIZIZ(cursor, "fail_reason_msg");
            int resourceIndex = _00hT.LIZIZ(cursor, "resource_id");
            int createdAtIndex = _00hT.LIZIZ(cursor, "created_at");
            int taskIdIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int remainTimeIndex = _00hT.LIZIZ(cursor, "remain_time");
            int logIndex = _00hT.LIZIZ(cursor, "log_extra");
            int aiIndex = _00hT.LIZIZ(cursor, "ai_creation_id");
            int stageIndex = _00hT.LIZIZ(cursor, "remain_time_stage");
            int cacheIndex = _00hT.LIZIZ(cursor, "input_cache");
            int resultIndex = _00hT.LIZIZ(cursor, "quota_result");
            // Sized to the row count.
            arraylist = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Same constructor mapping; creation_id is the tenth string argument.
                CreationAsyncTaskEntity taskEntity = new CreationAsyncTaskEntity(cursor.getInt(progressIndex),
                                                                                 cursor.getInt(versionIndex),
                                                                                 cursor.getInt(errorCodeIndex),
                                                                                 cursor.getInt(stageIndex),
                                                                                 cursor.getLong(createdAtIndex),
                                                                                 cursor.getLong(remainTimeIndex),
                                                                                 cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                                                                 cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                                                                 cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex),
                                                                                 cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                                                                 cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex),
                                                                                 cursor.isNull(asyncIndex) ? null : cursor.getString(asyncIndex),
                                                                                 cursor.isNull(stepIndex) ? null : cursor.getString(stepIndex),
                                                                                 cursor.isNull(childIndex) ? null : cursor.getString(childIndex),
                                                                                 cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex),
                                                                                 cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex),
                                                                                 cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex),
                                                                                 cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex),
                                                                                 cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex),
                                                                                 cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex),
                                                                                 cursor.isNull(failReasonIndex) ? null : cursor.getString(failReasonIndex),
                                                                                 cursor.isNull(resourceIndex) ? null : cursor.getString(resourceIndex),
                                                                                 cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex),
                                                                                 cursor.isNull(logIndex) ? null : cursor.getString(logIndex),
                                                                                 cursor.isNull(aiIndex) ? null : cursor.getString(aiIndex),
                                                                                 cursor.isNull(cacheIndex) ? null : cursor.getString(cacheIndex),
                                                                                 cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex));
                // One element per row.
                arraylist.add(taskEntity);
            }
        } finally {
            // Close, then release.
            cursor.close();
            ((_01d8) callable.argument).release();
        }
        // Closes the trace section.
        TraceLogger.end("CreationAsyncTaskDao_Impl@59d6.queryTasksByCreationIds$1");
        // Returns the tasks for the given creation ids.
        return arraylist;
    }

    /**
     * Kind 9 has the same mapping as kind 8 but keeps the _01d8 argument after a run;
     * releaseCreationIdsFlowQuery releases it from finalize.
     */
    public static final Object queryTasksByCreationIdsFlow(DaoCallable callable) {
        // Trace label for the repeatable creation-id query.
        TraceLogger.begin("CreationAsyncTaskDao_Impl@59d6.queryTasksByCreationIdsFlow$1");
        // Cursor for the kept argument.
        Cursor cursor = _00hU.LIZIZ(((CreationAsyncTaskDaoImpl) callable.dao).database, (_01d8) callable.argument, false);
        ArrayList arraylist;
        try {
            int idIndex = _00hT.LIZIZ(cursor, "id");
            int nameIndex = _00hT.LIZIZ(cursor, "name");
            int iconIndex = _00hT.LIZIZ(cursor, "icon");
            int typeIndex = _00hT.LIZIZ(cursor, "type");
            int statusIndex = _00hT.LIZIZ(cursor, "status");
            int asyncIndex = _00hT.LIZIZ(cursor, "async_status");
            int stepIndex = _00hT.LIZIZ(cursor, "step");
            int progressIndex = _00hT.LIZIZ(cursor, "progress");
            int childIndex = _00hT.LIZIZ(cursor, "child_task_id");
            int parentIndex = _00hT.LIZIZ(cursor, "parent_task_id");
            int creationIndex = _00hT.LIZIZ(cursor, "creation_id");
            int versionIndex = _00hT.LIZIZ(cursor, "creation_version");
            int sourceIndex = _00hT.LIZIZ(cursor, "source");
            int extraIndex = _00hT.LIZIZ(cursor, "extra");
            int promptIndex = _00hT.LIZIZ(cursor, "prompt");
            int errorCodeIndex = _00hT.LIZIZ(cursor, "error_code");
            int errorMsgIndex = _00hT.LIZIZ(cursor, "error_msg");
            int failReasonIndex = _00hT.LIZIZ(cursor, "fail_reason_msg");
            int resourceIndex = _00hT.LIZIZ(cursor, "resource_id");
            int createdAtIndex = _00hT.LIZIZ(cursor, "created_at");
            int taskIdIndex = _00hT.LIZIZ(cursor, "server_task_id");
            int remainTimeIndex = _00hT.LIZIZ(cursor, "remain_time");
            int logIndex = _00hT.LIZIZ(cursor, "log_extra");
            int aiIndex = _00hT.LIZIZ(cursor, "ai_creation_id");
            int stageIndex = _00hT.LIZIZ(cursor, "remain_time_stage");
            int cacheIndex = _00hT.LIZIZ(cursor, "input_cache");
            int resultIndex = _00hT.LIZIZ(cursor, "quota_result");
            // Empty list when no task matches.
            arraylist = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Shared task constructor order.
                CreationAsyncTaskEntity taskEntity = new CreationAsyncTaskEntity(cursor.getInt(progressIndex),
                                                                                 cursor.getInt(versionIndex),
                                                                                 cursor.getInt(errorCodeIndex),
                                                                                 cursor.getInt(stageIndex),
                                                                                 cursor.getLong(createdAtIndex),
                                                                                 cursor.getLong(remainTimeIndex),
                                                                                 cursor.isNull(idIndex) ? null : cursor.getString(idIndex),
                                                                                 cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                                                                                 cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex),
                                                                                 cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex),
                                                                                 cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex),
                                                                                 cursor.isNull(asyncIndex) ? null : cursor.getString(asyncIndex),
                                                                                 cursor.isNull(stepIndex) ? null : cursor.getString(stepIndex),
                                                                                 cursor.isNull(childIndex) ? null : cursor.getString(childIndex),
                                                                                 cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex),
                                                                                 cursor.isNull(creationIndex) ? null : cursor.getString(creationIndex),
                                                                                 cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex),
                                                                                 cursor.isNull(extraIndex) ? null : cursor.getString(extraIndex),
                                                                                 cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex),
                                                                                 cursor.isNull(errorMsgIndex) ? null : cursor.getString(errorMsgIndex),
                                                                                 cursor.isNull(failReasonIndex) ? null : cursor.getString(failReasonIndex),
                                                                                 cursor.isNull(resourceIndex) ? null : cursor.getString(resourceIndex),
                                                                                 cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex),
                                                                                 cursor.isNull(logIndex) ? null : cursor.getString(logIndex),
                                                                                 cursor.isNull(aiIndex) ? null : cursor.getString(aiIndex),
                                                                                 cursor.isNull(cacheIndex) ? null : cursor.getString(cacheIndex),
                                                                                 cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex));
                // Appended in cursor order.
                arraylist.add(taskEntity);
            }
        } finally {
            // Only the cursor is closed; the argument outlives this run.
            cursor.close();
        }
        // Closes the trace section.
        TraceLogger.end("CreationAsyncTaskDao_Impl@59d6.queryTasksByCreationIdsFlow$1");
        // Returns the matching tasks.
        return arraylist;
    }

    /**
     * Releases the argument kept by kind 0. finalize calls it only when kind is 0, so the cast to
     * _01d8 is valid there.
     */
    public static final void releaseAllFinishedUnreadQuery(DaoCallable callable) {
        ((_01d8) callable.argument).release();
    }

    /**
     * Counterpart for kind 3, whose run method leaves the argument unreleased.
     */
    public static final void releaseAllSortedQuery(DaoCallable callable) {
        ((_01d8) callable.argument).release();
    }

    /**
     * Counterpart for kind 4.
     */
    public static final void releaseTypesFlowQuery(DaoCallable callable) {
        ((_01d8) callable.argument).release();
    }

    /**
     * Counterpart for kind 6, the single-row query that keeps its argument.
     */
    public static final void releaseTaskIdFlowQuery(DaoCallable callable) {
        ((_01d8) callable.argument).release();
    }

    /**
     * Counterpart for kind 7.
     */
    public static final void releaseTaskIdsFlowQuery(DaoCallable callable) {
        ((_01d8) callable.argument).release();
    }

    /**
     * Counterpart for kind 9, the last of the six kinds that release from finalize.
     */
    public static final void releaseCreationIdsFlowQuery(DaoCallable callable) {
        ((_01d8) callable.argument).release();
    }

    /**
     * Runs the operation fixed by kind on the calling thread; this method does no threading or
     * caching of its own. Each invocation opens a new cursor or transaction.
     */
    @Override
    public final Object call() {
        // The numbering here must match the numbers callers pass to the constructor and the cases
        // in finalize.
        switch (kind) {
            // Kinds 0 to 3 are the draft operations and expect a StoryThoughtDraftDaoImpl.
            case 0:
                return getAllFinishedUnreadAsLiveData(this);
            case 1:
                return getDraftById(this);
            case 2:
                return insertDraft(this);
            case 3:
                return getAllSortedAsLiveData(this);
            // Kinds 4 to 17 are the async-task operations on CreationAsyncTaskDaoImpl, including
            // the two writes at 11 and 12.
            case 4:
                return queryTasksByTypesFlow(this);
            case 5:
                return queryTasksByTaskIds(this);
            case 6:
                return queryTasksByTaskIdFlow(this);
            case 7:
                return queryTasksByTaskIdsFlow(this);
            case 8:
                return queryTasksByCreationIds(this);
            case 9:
                return queryTasksByCreationIdsFlow(this);
            case 10:
                return queryAllTasks(this);
            case 11:
                return insertTask(this);
            case 12:
                return deleteTask(this);
            case 13:
                return queryTaskByTaskId(this);
            case 14:
                return queryTasksByParentId(this);
            case 15:
                return queryTaskByServerTaskId(this);
            case 16:
                return queryTaskByCreationIdAndName(this);
            case 17:
                return queryTasksByTypes(this);
            // Kinds 18 to 21 are the workflow reads on AigcWorkflowDaoImpl.
            case 18:
                return getWorkflowById(this);
            case 19:
                return getWorkflowsByCreationIds(this);
            case 20:
                return getWorkflowsByBusinessSource(this);
            case 21:
                return getWorkflowByServerTaskId(this);
        }
        // Any kind outside 0 to 21 falls through to null, with no exception or logging.
        return null;
    }

    // Observable queries keep their statement across runs and release it only when collected.
    @Override
    public final void finalize() throws Throwable {
        // The six listed kinds return without calling super.finalize. The garbage collector calls
        // finalize at most once per instance, at a time it chooses, so release for these kinds is
        // not tied to any call() run.
        switch (kind) {
            // Kind 0 pairs with getAllFinishedUnreadAsLiveData, which never released its argument.
            case 0:
                releaseAllFinishedUnreadQuery(this);
                return;
            case 3:
                releaseAllSortedQuery(this);
                return;
            case 4:
                releaseTypesFlowQuery(this);
                return;
            case 6:
                releaseTaskIdFlowQuery(this);
                return;
            case 7:
                releaseTaskIdsFlowQuery(this);
                return;
            case 9:
                releaseCreationIdsFlowQuery(this);
                return;
            // Every other kind either released its argument inside call() or holds an entity
            // rather than a _01d8, so no release is attempted; adding a case for a write kind
            // would fail its cast.
            default:
                super.finalize();
        }
    }
}
