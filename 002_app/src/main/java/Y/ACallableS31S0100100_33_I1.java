/*
 * Runs one of four SQL deletes that bind the long j1, on a DAO held in l0, picked by $t. Cases 0
 * and 3 use a MessageKvDaoImpl, through its clearStatement or deleteStatement, and return the
 * deleted row count as an Integer. Cases 1 and 2 use the deleteStatement of the story-collection
 * or live DAO and return Unit. Each follows the same order: acquire the statement, bind j1 at
 * index 1, begin a transaction, execute, mark it successful, then end the transaction and release
 * the statement in finally.
 */
package Y;

import app.ui.MessageKvDaoImpl;
import app.ui.SkylightLiveDaoImpl;
import app.ui.SkylightStoryCollectionDaoImpl;
import app.ui.SqlStatement;
import app.ui.TraceLogger;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS31S0100100_33_I1 implements Callable {
    public Object l0;
    public long j1;
    public final int $t;

    public ACallableS31S0100100_33_I1(Object obj, long j, int i) {
        this.$t = i;
        this.l0 = obj;
        this.j1 = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$t) {
            case 0:
                return deleteByMsgId(this);
            case 1:
                return deleteExpiredStories(this);
            case 2:
                return deleteExpiredLive(this);
            case 3:
                return deleteByCreatedTimeBefore(this);
            default:
                return null;
        }
    }

    public static final Object deleteByMsgId(ACallableS31S0100100_33_I1 callable) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.deleteByMsgId$1");
        // The acquired statement belongs to clearStatement and must be released back to it. The
        // finally block does that even when the delete throws.
        SqlStatement acquire = ((MessageKvDaoImpl) callable.l0).clearStatement.acquire();
        acquire.bindLong(1, callable.j1);
        ((MessageKvDaoImpl) callable.l0).database.beginTransaction();
        Integer valueOf;
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and the exception
            // leaves call after the finally block; TraceLogger.end is then not reached.
            valueOf = Integer.valueOf(acquire.executeUpdateDelete());
            ((MessageKvDaoImpl) callable.l0).database.setTransactionSuccessful();
        } finally {
            ((MessageKvDaoImpl) callable.l0).database.endTransaction();
            ((MessageKvDaoImpl) callable.l0).clearStatement.release(acquire);
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.deleteByMsgId$1");
        return valueOf;
    }

    public static final Object deleteExpiredStories(ACallableS31S0100100_33_I1 callable) {
        TraceLogger.begin("SkylightStoryCollectionDao_Impl@3eab.deleteExpired$1");
        SqlStatement acquire = ((SkylightStoryCollectionDaoImpl) callable.l0).deleteStatement.acquire();
        acquire.bindLong(1, callable.j1);
        ((SkylightStoryCollectionDaoImpl) callable.l0).database.beginTransaction();
        Unit unit;
        try {
            // The row count is dropped here, so the story and live variants return Unit and not a
            // count.
            acquire.executeUpdateDelete();
            ((SkylightStoryCollectionDaoImpl) callable.l0).database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((SkylightStoryCollectionDaoImpl) callable.l0).database.endTransaction();
            ((SkylightStoryCollectionDaoImpl) callable.l0).deleteStatement.release(acquire);
        }
        TraceLogger.end("SkylightStoryCollectionDao_Impl@3eab.deleteExpired$1");
        return unit;
    }

    public static final Object deleteExpiredLive(ACallableS31S0100100_33_I1 callable) {
        TraceLogger.begin("SkylightLiveDao_Impl@6e67.deleteExpired$1");
        SqlStatement acquire = ((SkylightLiveDaoImpl) callable.l0).deleteStatement.acquire();
        acquire.bindLong(1, callable.j1);
        ((SkylightLiveDaoImpl) callable.l0).database.beginTransaction();
        Unit unit;
        try {
            acquire.executeUpdateDelete();
            ((SkylightLiveDaoImpl) callable.l0).database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((SkylightLiveDaoImpl) callable.l0).database.endTransaction();
            ((SkylightLiveDaoImpl) callable.l0).deleteStatement.release(acquire);
        }
        TraceLogger.end("SkylightLiveDao_Impl@6e67.deleteExpired$1");
        return unit;
    }

    public static final Object deleteByCreatedTimeBefore(ACallableS31S0100100_33_I1 callable) {
        TraceLogger.begin("AwemeMessageKvDao_Impl@117e.deleteByCreatedTimeBefore$1");
        SqlStatement acquire = ((MessageKvDaoImpl) callable.l0).deleteStatement.acquire();
        // This case binds j1 to the deleteStatement, not the clearStatement used by deleteByMsgId.
        // It returns the count of rows removed, for example 0 when nothing matches.
        acquire.bindLong(1, callable.j1);
        ((MessageKvDaoImpl) callable.l0).database.beginTransaction();
        Integer valueOf;
        try {
            valueOf = Integer.valueOf(acquire.executeUpdateDelete());
            ((MessageKvDaoImpl) callable.l0).database.setTransactionSuccessful();
        } finally {
            ((MessageKvDaoImpl) callable.l0).database.endTransaction();
            ((MessageKvDaoImpl) callable.l0).deleteStatement.release(acquire);
        }
        TraceLogger.end("AwemeMessageKvDao_Impl@117e.deleteByCreatedTimeBefore$1");
        return valueOf;
    }
}
