/*
 * Provides Room-style data access for the im_sticker table. Inserts, deletes by set ID and
 * replacements run as suspended database work through callables that receive this DAO.
 * observeBySetId returns a flow tied to the im_sticker table. The insert adapter and delete
 * statement are created once in the constructor and reused by those callables.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

public final class ImStickerDaoImpl extends ImStickerDao {
    public final InsertionAdapter<StickerItemParser> insertAdapter;
    public final SharedStatement deleteStatement;
    public final SharedLock lock;
    public final RoomDatabase database;

    public ImStickerDaoImpl(RoomDatabase database) {
        this.lock = new SharedLock();
        this.database = database;
        this.insertAdapter = new ImStickerInsertAdapter(this, database);
        this.deleteStatement = new DeleteImStickerBySetStatement(database);
    }

    @Override
    public Object insertStickers(List<StickerItemParser> items, Continuation<? super Unit> continuation) {
        return CoroutinesRoomKt.execute(this.database, new InsertStickersCallable(this, items), continuation);
    }

    @Override
    public Object deleteBySetId(long setId, BaseContinuation continuation) {
        return CoroutinesRoomKt.execute(this.database, new DeleteBySetIdCallable(this, setId), (Continuation) continuation);
    }

    @Override
    public Object replaceStickers(long setId, List<StickerItemParser> items, Continuation<? super Unit> continuation) {
        // Replacement runs through withTransaction, so its steps commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, new ReplaceStickersCallable(this, setId, items), continuation);
    }

    @Override
    public QueryObservable observeBySetId(long setId) {
        // The query has one placeholder, bound at index 1 to setId.
        QueryStatement query = QueryStatement.acquire(1, "SELECT * FROM im_sticker where set_id=? ");
        query.bindLong(1, setId);
        // The table list names im_sticker as the table whose changes the flow observes.
        return CoroutinesRoomKt.createFlow(this.database, new String[]{"im_sticker"}, new ImStickerQueryCallable(this, query));
    }
}
