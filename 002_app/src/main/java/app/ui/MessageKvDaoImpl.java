/*
 * Implements the message key-value DAO over the AWEME_MESSAGE_KV table as suspend-style calls.
 * Each method either prepares a BoundQuery with its SQL and bound arguments or takes its input as
 * is. It then hands CoroutineQueries a callable that carries this DAO and that input, and the
 * given continuation receives the result. Reads go through query with a fresh CancellationSignal,
 * and writes go through execute. The time-window reads share one filter, (now - CREATE_TIME) <=
 * window, and queryFromAweme runs its block inside a database transaction.
 */
package app.ui;

import Y.ACallableS252S0200000_33_I1;
import Y.ACallableS31S0100100_33_I1;

import android.os.CancellationSignal;

import java.util.List;

import kotlin.Unit;

public final class MessageKvDaoImpl implements MessageKvDao {
    public final BaseDatabase database;
    public final MessageKvInsertAdapter insertAdapter;
    /**
     * Shared with MessageKvInsertAdapter, which reads it through its owner field when binding a
     * row.
     */
    public final VideoCoverConverter converter = new VideoCoverConverter();
    public final SqlStatementProvider deleteStatement;
    public final SqlStatementProvider clearStatement;

    public MessageKvDaoImpl(BaseDatabase database) {
        this.database = database;
        // The adapter gets this DAO so it can reach the converter while binding.
        insertAdapter = new MessageKvInsertAdapter(this, database);
        deleteStatement = new SqlStatementProvider(database, 4);
        clearStatement = new SqlStatementProvider(database, 5);
    }

    @Override
    public final Object findByUuid(String uuid, CoroutineContinuation<? super MessageKvEntity> continuation) {
        // LIMIT 1 returns at most one row; the schema does not make MSG_UUID unique, only MSG_ID.
        BoundQuery queryInfo = BoundQuery.acquire(1,
                "SELECT * FROM AWEME_MESSAGE_KV WHERE MSG_UUID = ? LIMIT 1");
        // A null uuid binds NULL, and since = NULL never matches in SQL, the query then finds no
        // row.
        if (uuid == null) {
            queryInfo.bindNull(1);
        } else {
            queryInfo.bindString(1, uuid);
        }

        // Each read gets its own signal, so it can be cancelled alone; the write calls pass none.
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutineQueries.query(
                this.database,
                cancellationSignal,
                new ACallableS252S0200000_33_I1(this, queryInfo, 5),
                continuation);
    }

    @Override
    public final Object deleteOlderThan(long timestamp, DeleteOlderContinuation continuation) {
        // Both deletes hand the timestamp to the same callable type with different tag values; the
        // SQL they run lives in that callable.
        return CoroutineQueries.execute(
                this.database,
                new ACallableS31S0100100_33_I1(this, timestamp, 3),
                continuation);
    }

    @Override
    public final Object deleteBefore(long timestamp, CoroutineContinuation<? super Integer> continuation) {
        return CoroutineQueries.execute(
                this.database,
                new ACallableS31S0100100_33_I1(this, timestamp, 0),
                continuation);
    }

    @Override
    public final Object insert(MessageKvEntity messageKvEntity, CoroutineContinuation<? super Unit> continuation) {
        return CoroutineQueries.execute(
                this.database,
                new ACallableS252S0200000_33_I1(this, messageKvEntity, 9),
                continuation);
    }

    @Override
    public final Object queryUnconsumedForVideoRain(long currentTimeMs, long lookbackWindowMs, String conversationId,
            CoroutineContinuation continuation) {
        // Time filter example: now 10,000 and window 3,000 keep rows with CREATE_TIME of 7,000 or
        // later. Rows stamped after now also pass, because the difference is negative. Only four
        // columns are selected, oldest first.
        BoundQuery queryInfo = BoundQuery.acquire(3, "\n        SELECT MSG_UUID, MSG_ID, AWEME_ID, CREATE_TIME\n        FROM AWEME_MESSAGE_KV\n        WHERE CONVERSATION_ID = ?\n        AND HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT = 0\n        AND (? - CREATE_TIME) <= ?\n        ORDER BY CREATE_TIME ASC\n    ");
        if (conversationId == null) {
            queryInfo.bindNull(1);
        } else {
            queryInfo.bindString(1, conversationId);
        }

        // Parameter 2 is the current time and parameter 3 the window, in the order they appear in
        // the SQL.
        queryInfo.bindLong(2, currentTimeMs);
        queryInfo.bindLong(3, lookbackWindowMs);

        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutineQueries.query(
                this.database,
                cancellationSignal,
                new ACallableS252S0200000_33_I1(this, queryInfo, 30),
                continuation);
    }

    @Override
    public final Object queryConversationDesc(long currentTimeMs, long lookbackWindowMs, String conversationId,
            CoroutineContinuation continuation) {
        // Same window as the unconsumed reads but with no consumed-flag check, all columns and
        // newest first.
        BoundQuery queryInfo = BoundQuery.acquire(3, "SELECT * FROM AWEME_MESSAGE_KV WHERE CONVERSATION_ID = ? AND (? - CREATE_TIME) <= ? ORDER BY CREATE_TIME DESC");
        if (conversationId == null) {
            queryInfo.bindNull(1);
        } else {
            queryInfo.bindString(1, conversationId);
        }

        queryInfo.bindLong(2, currentTimeMs);
        queryInfo.bindLong(3, lookbackWindowMs);

        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutineQueries.query(
                this.database,
                cancellationSignal,
                new ACallableS252S0200000_33_I1(this, queryInfo, 32),
                continuation);
    }

    @Override
    public final Object deleteByUuids(List uuids, DeleteListContinuation continuation) {
        // The list goes straight to the callable, which builds and runs the delete.
        return CoroutineQueries.execute(
                this.database,
                new ACallableS252S0200000_33_I1(this, uuids, 31),
                continuation);
    }

    @Override
    public final Object queryUnconsumedForExplosion(long currentTimeMs, long lookbackWindowMs, String conversationId,
            CoroutineContinuation continuation) {
        // Explosion counterpart of the video-rain read: it checks the explosion flag and selects
        // SENDER_IS_MYSELF in place of MSG_ID.
        BoundQuery queryInfo = BoundQuery.acquire(3, "SELECT MSG_UUID, SENDER_IS_MYSELF, AWEME_ID, CREATE_TIME FROM AWEME_MESSAGE_KV WHERE CONVERSATION_ID = ? AND HAS_CONSUMED_FOR_EXPLOSION_EFFECT = 0 AND (? - CREATE_TIME) <=? ORDER BY CREATE_TIME ASC                        ");
        if (conversationId == null) {
            queryInfo.bindNull(1);
        } else {
            queryInfo.bindString(1, conversationId);
        }

        queryInfo.bindLong(2, currentTimeMs);
        queryInfo.bindLong(3, lookbackWindowMs);

        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutineQueries.query(
                this.database,
                cancellationSignal,
                new ACallableS252S0200000_33_I1(this, queryInfo, 29),
                continuation);
    }

    @Override
    public final Object markConsumedForExplosion(List<String> uuids, CoroutineContinuation<? super Integer> continuation) {
        // Flags rows by UUID; the continuation receives an Integer.
        return CoroutineQueries.execute(
                this.database,
                new ACallableS252S0200000_33_I1(this, uuids, 7),
                continuation);
    }

    @Override
    public final Object markConsumedForVideoRain(List<String> uuids, CoroutineContinuation<? super Integer> continuation) {
        return CoroutineQueries.execute(
                this.database,
                new ACallableS252S0200000_33_I1(this, uuids, 8),
                continuation);
    }

    @Override
    public final Object findByUuids(List<String> uuids,
            CoroutineContinuation<? super List<MessageKvEntity>> continuation) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM AWEME_MESSAGE_KV WHERE MSG_UUID IN (");

        int size = uuids.size();
        // Adds one placeholder per UUID, so the IN list matches the number of values bound below.
        PlaceholderUtil.appendPlaceholders(sb, size);
        sb.append(")");

        BoundQuery queryInfo = BoundQuery.acquire(size, sb.toString());
        // Bind indexes start at 1; a null element binds NULL, which IN never matches.
        int index = 1;
        for (String value : uuids) {
            if (value == null) {
                queryInfo.bindNull(index);
            } else {
                queryInfo.bindString(index, value);
            }
            index++;
        }

        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutineQueries.query(
                this.database,
                cancellationSignal,
                new ACallableS252S0200000_33_I1(this, queryInfo, 6),
                continuation);
    }

    @Override
    public final Object queryFromAweme(long currentTimeMs, long lookbackWindowMs, String conversationId, String awemeId,
            CoroutineContinuation continuation) {
        // The block gets both ids and the time window, and every statement it runs is in one
        // transaction.
        return RoomTransactionRunner.withTransaction(
                this.database,
                new TransactionBlock(this, conversationId, awemeId, currentTimeMs, lookbackWindowMs),
                continuation);
    }

    public final Object queryUnconsumedForAweme(long currentTimeMs, long lookbackWindowMs, String conversationId,
            String awemeId, MessageKvCallback callback) {
        // Unlike queryUnconsumedForExplosion, this also filters on AWEME_ID and returns every
        // column. The four placeholders take conversation, aweme, now and window in that order.
        BoundQuery queryInfo = BoundQuery.acquire(4, "SELECT * FROM AWEME_MESSAGE_KV WHERE CONVERSATION_ID = ? AND AWEME_ID = ? AND HAS_CONSUMED_FOR_EXPLOSION_EFFECT = 0 AND (? - CREATE_TIME) <= ? ORDER BY CREATE_TIME ASC");

        if (conversationId == null) {
            queryInfo.bindNull(1);
        } else {
            queryInfo.bindString(1, conversationId);
        }

        if (awemeId == null) {
            queryInfo.bindNull(2);
        } else {
            queryInfo.bindString(2, awemeId);
        }

        queryInfo.bindLong(3, currentTimeMs);
        queryInfo.bindLong(4, lookbackWindowMs);

        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutineQueries.query(
                this.database,
                cancellationSignal,
                new ACallableS252S0200000_33_I1(this, queryInfo, 33),
                callback);
    }
}
