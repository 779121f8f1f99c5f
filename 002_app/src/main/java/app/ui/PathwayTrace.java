/*
 * Keeps the latest recorded Pathway with its payload objects and a UTC-microsecond start time,
 * unless the frozen flag blocks recording.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public final class PathwayTrace {

    public final ClientContext context;
    public EventSink4 sink;
    public Pathway pathway = Pathway.UNKNOWN;
    public final List<Object> payloads = new ArrayList<>();


    public long startMicros = 0;

    public long lastMicros = 0;

    public boolean frozen = false;

    public boolean reported = false;

    public PathwayTrace(ClientContextImpl context) {
        this.context = context;
    }


    /**
     * Replaces rather than appends: each call clears earlier payloads and resets the start time,
     * so only the last call's arguments remain, while frozen being true leaves the earlier record
     * untouched.
     */
    public void record(Pathway pathway, Object... trace) {
        if (frozen) {
            return;
        }
        startMicros = TimeUtils.nativeTimeUTCMicros();
        this.pathway = pathway;
        payloads.clear();
        for (Object elem : trace) {
            payloads.add(elem);
        }
    }

}
