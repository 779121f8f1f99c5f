/*
 * Provides data access for the photo_comment_sticker table. Insert, delete by video ID and clear
 * by video ID run as suspended database work through callables that receive this DAO and its
 * adapters. getByVideoId runs a single-row query with its own cancellation signal. The insert
 * adapter and both statements are created once in the constructor and kept for the DAO's lifetime.
 */
package app.ui;

import android.os.CancellationSignal;

import kotlin.Unit;

public final class PhotoCommentStickerDaoImpl implements PhotoCommentStickerDao {
    public final InsertionAdapter<PhotoCommentSticker> insertAdapter;
    public final SharedStatement deleteAdapter;
    public final SharedStatement clearAdapter;
    public final SharedLock lock;
    public final RoomDatabase database;

    public PhotoCommentStickerDaoImpl(RoomDatabase database) {
        this.lock = new SharedLock();
        this.database = database;
        this.insertAdapter = new PhotoCommentStickerInsertAdapter(this, database);
        this.deleteAdapter = new PhotoCommentStickerDeleteStatement(database);
        this.clearAdapter = new ClearPhotoCommentStickerStatement(database);
    }

    @Override
    public Object insert(PhotoCommentSticker sticker, Continuation<? super Unit> continuation) {
        return CoroutinesRoomKt.execute(this.database, new InsertStickerCallable(this, sticker), continuation);
    }

    @Override
    public Object deleteByVideoId(long videoId, Continuation<? super Unit> continuation) {
        return CoroutinesRoomKt.execute(this.database, new DeleteByVideoIdCallable(this, videoId), continuation);
    }

    @Override
    public Object clearByVideoId(long videoId, Continuation<? super Unit> continuation) {
        return CoroutinesRoomKt.execute(this.database, new ClearByVideoIdCallable(this, videoId), continuation);
    }

    @Override
    public Object getByVideoId(long videoId, Continuation<? super PhotoCommentSticker> continuation) {
        // The query has one placeholder, bound at index 1 to videoId.
        QueryStatement query = QueryStatement.acquire(1, "SELECT * FROM photo_comment_sticker WHERE video_id=?");
        query.bindLong(1, videoId);
        // A fresh signal is created for each call and passed with the query, so each query can be
        // cancelled on its own.
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoomKt.executeWithSignal(this.database, signal, new QueryByVideoIdCallable(this, query), continuation);
    }
}
