/*
 * Reads and writes rows of the AI_GROUP_SHOT_TEMPLATE_USAGE table through the app database as
 * suspend calls. Each read builds a bound SQL query, wraps it in a callable built with this DAO,
 * and passes it to the coroutine query helper with a fresh cancellation signal. The insert wraps
 * the record in a callable that the write helper runs against the same database. The insertion
 * adapter is built once in the constructor from that database.
 */
package app.ui;

import android.os.CancellationSignal;

import kotlin.Unit;

public final class AiGroupShotTemplateUsageDao implements GroupShotDao {

    public final AppDatabase database;

    public final InsertionAdapter<GroupShotRecord> insertionAdapter;

    public AiGroupShotTemplateUsageDao(AppDatabase aiStickerDatabase) {
        this.database = aiStickerDatabase;
        this.insertionAdapter = new TemplateUsageInsertionAdapter(aiStickerDatabase);
    }

    @Override
    public final Object getUsagesByUid(String str, ContinuationFrame continuation) {
        // The count given to acquire matches the query's placeholders: one here for the user id,
        // two in the effect lookup.
        BoundQuery aCquire = BoundQuery.acquire(1, "SELECT * FROM AI_GROUP_SHOT_TEMPLATE_USAGE WHERE CUR_UID = ?");
        aCquire.bindString(1, str);

        CancellationSignal cancellationSignal = new CancellationSignal();
        UsagesByUidCallable recordUsage = new UsagesByUidCallable(this, aCquire);
        return DbCoroutines.executeQuery(this.database, cancellationSignal, recordUsage, (SuspendContinuation) continuation);
    }

    @Override
    public final Object insert(GroupShotRecord aiGroupShotTemplateUsage, SuspendContinuation<? super Unit> continuation) {
        InsertUsageCallable insertData = new InsertUsageCallable(this, aiGroupShotTemplateUsage);
        return DbCoroutines.executeWrite(this.database, insertData, continuation);
    }

    @Override
    public final Object getUsageByUidAndEffectId(String str, String str2, SuspendContinuation<? super GroupShotRecord> continuation) {
        BoundQuery aCquire = BoundQuery.acquire(2, "SELECT * FROM AI_GROUP_SHOT_TEMPLATE_USAGE WHERE CUR_UID = ? AND EFFECT_RESOURCE_ID = ?");
        aCquire.bindString(1, str);
        // A null effect id is bound as SQL NULL, and in SQL EFFECT_RESOURCE_ID = NULL is never
        // true, so such a lookup matches no row.
        if (str2 == null) {
            aCquire.bindNull(2);
        } else {
            aCquire.bindString(2, str2);
        }

        CancellationSignal cancellationSignal = new CancellationSignal();
        UsageByEffectCallable recordQuery = new UsageByEffectCallable(this, aCquire);
        return DbCoroutines.executeQuery(this.database, cancellationSignal, recordQuery, continuation);
    }
}
