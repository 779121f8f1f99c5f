/*
 * Runs one of two single-statement deletes as a Callable; $t picks whether l0 is cast to
 * QuickReplyDao or BotDao, and i1 is the value bound into the statement. The two constructors
 * differ only in that the QuickReplyDao form fixes i1 while the BotDao form takes it from the
 * caller. Each job acquires the DAO's prepared statement, binds i1 to its first parameter,
 * executes it inside a transaction and then releases the statement.
 */
package Y;

import X.BotDao;
import X.QuickReplyDao;
import X.SqlStatement;
import X.TraceLogger;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS89S0101000_33_I1 implements Callable {
    public final int $t;
    public Object l0;
    public int i1;

    public ACallableS89S0101000_33_I1(QuickReplyDao dao, int type) {
        $t = type;
        l0 = dao;
        // value bound as the delete statement's first argument
        i1 = 1000;
    }

    public ACallableS89S0101000_33_I1(BotDao dao, int value, int type) {
        $t = type;
        l0 = dao;
        i1 = value;
    }

    public static final Object call$0(ACallableS89S0101000_33_I1 self) {
        TraceLogger.begin("AIQuickReplyDao_Impl@45a9.deleteOldestEntries$1");
        // The statement is acquired before the transaction begins. It must go back to the same
        // holder in the finally block, whether or not executeUpdate throws.
        SqlStatement statement = ((QuickReplyDao) self.l0).deleteOldestStatement.acquire();
        statement.bindLong(1, self.i1);
        ((QuickReplyDao) self.l0).database.beginTransaction();
        Unit unit;
        try {
            statement.executeUpdate();
            ((QuickReplyDao) self.l0).database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((QuickReplyDao) self.l0).database.endTransaction();
            ((QuickReplyDao) self.l0).deleteOldestStatement.release(statement);
        }
        TraceLogger.end("AIQuickReplyDao_Impl@45a9.deleteOldestEntries$1");
        return unit;
    }

    public static final Object call$1(ACallableS89S0101000_33_I1 self) {
        TraceLogger.begin("IMBotDao_Impl@b9de.deleteByScene$1");
        // Uses the same acquire, bind, transact and release order as call$0, against the BotDao's
        // deleteBySceneStatement and database.
        SqlStatement statement = ((BotDao) self.l0).deleteBySceneStatement.acquire();
        statement.bindLong(1, self.i1);
        ((BotDao) self.l0).database.beginTransaction();
        Unit unit;
        try {
            statement.executeUpdate();
            ((BotDao) self.l0).database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
        } finally {
            ((BotDao) self.l0).database.endTransaction();
            ((BotDao) self.l0).deleteBySceneStatement.release(statement);
        }
        TraceLogger.end("IMBotDao_Impl@b9de.deleteByScene$1");
        return unit;
    }

    @Override
    public final Object call() {
        // Unknown $t values return null without touching any database.
        switch ($t) {
            case 0:
                return call$0(this);
            case 1:
                return call$1(this);
            default:
                return null;
        }
    }
}
