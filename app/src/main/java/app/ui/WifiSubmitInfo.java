package app.ui;

import java.util.List;
import java.util.Map;

/** One Wi-Fi submit: the scan's result type, the area ids, when, from where, the networks and timings. */
public final class WifiSubmitInfo {
    public final int resultType;
    public final long l0Id;
    public final long l1Id;
    public final long l2Id;
    public final long timestamp;
    public final String uploadSource;
    public final List<String> list;
    public final Map<String, String> extra;

    public WifiSubmitInfo(int resultType, long l0Id, long l1Id, long l2Id, long timestamp, String uploadSource,
            List<String> list, Map<String, String> extra) {
        this.resultType = resultType;
        this.l0Id = l0Id;
        this.l1Id = l1Id;
        this.l2Id = l2Id;
        this.timestamp = timestamp;
        this.uploadSource = uploadSource;
        this.list = list;
        this.extra = extra;
    }
}
