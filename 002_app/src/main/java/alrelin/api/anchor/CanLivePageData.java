/*
 * Holds a single long timestamp for the latest stream.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CanLivePageData {
    @_02u2("latest_stream_timestamp")
    public long latestStreamTimestamp;
}
