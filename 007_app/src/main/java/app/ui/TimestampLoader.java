/*
 * Resolves a timestamp by running a TimestampQuery through the shared query executor and returning
 * the resulting Flow.
 */
package app.ui;

public final class TimestampLoader implements ITimestampLoader {
    @Override
    public final Flow resolveByTimestamp(long timeStamp) {
        Flow flow = QueryExecutor.getInstance().prepare(new TimestampQuery(timeStamp)).execute();
        return flow;
    }
}
