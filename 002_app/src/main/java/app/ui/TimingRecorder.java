/*
 * Collects named step timings into durations and writes them, along with string extras, onto an
 * EventBuilder3. In ONE_BY_ONE mode each key stores the time until the next record call. In the
 * other mode each key stores the time since the first record, and the first key stores that raw
 * timestamp. reset clears durations and the marker but leaves extras.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TimingRecorder {
    public final TimingMode timingMode;
    public final ConcurrentHashMap<String, Long> durations;
    public final HashMap<String, String> extras;
    public String lastKey;
    /**
     * -1 marks that no step has been recorded since construction or the last reset.
     */
    public long lastTimeMillis;

    public TimingRecorder(TimingMode timingMode) {
        this.timingMode = timingMode;
        this.durations = new ConcurrentHashMap<>();
        this.lastTimeMillis = -1L;
        this.lastKey = "";
        this.extras = new HashMap<>();
    }

    public TimingRecorder() {
        this(TimingMode.ONE_BY_ONE);
    }

    public final void reset() {
        this.durations.clear();
        this.lastTimeMillis = -1L;
        this.lastKey = "";
    }

    public final void record(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.timingMode == TimingMode.ONE_BY_ONE) {
            // Each step's duration is measured from the previous step
            if (this.lastTimeMillis != -1) {
                // Example: record("a") at 100 and then record("b") at 250 stores a=150; b stays
                // unset until another record call.
                this.durations.put(this.lastKey, Long.valueOf(currentTimeMillis - this.lastTimeMillis));
            }
            this.lastKey = str;
            this.lastTimeMillis = currentTimeMillis;
            return;
        }
        // Otherwise every step is measured from the first one
        this.lastKey = str;
        // Example: a first record("a") at 100 stores a=100, then record("b") at 250 stores b=150;
        // lastTimeMillis stays at the first call.
        if (this.lastTimeMillis == -1) {
            this.lastTimeMillis = currentTimeMillis;
            this.durations.put(this.lastKey, Long.valueOf(currentTimeMillis));
            return;
        }
        this.durations.put(str, Long.valueOf(currentTimeMillis - this.lastTimeMillis));
    }

    public final void fillEvent(EventBuilder3 eventBuilder3) {
        for (Map.Entry<String, Long> entry : this.durations.entrySet()) {
            String key = entry.getKey();
            eventBuilder3.putLong(entry.getValue().longValue(), key);
        }
        for (Map.Entry<String, String> entry2 : this.extras.entrySet()) {
            String key2 = entry2.getKey();
            eventBuilder3.putString(entry2.getValue(), key2);
        }
    }
}
