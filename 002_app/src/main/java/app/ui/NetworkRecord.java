/*
 * Record of requests to one URL. The count starts at 1 and the interval at 0, and both can change
 * later. The URL and lastTime are fixed when the record is created.
 */
package app.ui;

public final class NetworkRecord {

    public final String url;
    public long interval;
    public int count;
    public final long lastTime;

    @Override
    public String toString() {
        return "NetworkRecord(url='" + url + "', interval=" + interval
                + ", count=" + count + ", lastTime=" + lastTime + ')';
    }

    public NetworkRecord(long lastTime, String url) {
        this.url = url;
        this.interval = 0;
        this.count = 1;
        this.lastTime = lastTime;
    }
}
