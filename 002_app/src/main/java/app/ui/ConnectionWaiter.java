/*
 * Mutable record pairing a SQLite connection, thread, priority, flags and SQL text, chainable into
 * a list through next.
 */
package app.ui;

import com.tencent.wcdb.database.SQLiteConnection;

public final class ConnectionWaiter {
    public SQLiteConnection connection;
    public int flags;
    public boolean inUse;
    public int priority;
    public ConnectionWaiter next;
    public Thread thread;
    public long since;
    public String sql;
    public RuntimeException trace;
}
