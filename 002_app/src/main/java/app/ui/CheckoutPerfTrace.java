/*
 * Mutable record of one checkout's timing and outcome data; each instance gets a fresh random
 * request id, and both per-step maps are insertion-ordered so steps read back in the order they
 * were recorded.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class CheckoutPerfTrace {
    public final String requestId = UUID.randomUUID().toString();
    public final Map<Integer, Long> timingsByStep = new LinkedHashMap<>();
    public final Map<Integer, String> labelsByStep = new LinkedHashMap<>();

    public String mode = "auto";

    public long startTime;
    public long interimTime;
    public long readyTime;
    public long submitTime;
    public long completeTime;
    public long finishTime;
    public long latencyMs;
    public long durationMs;
    public int statusCode;
    public int pageCount;
    public int itemCount;
    public int retryCount;
    public boolean cached;
    public boolean retried;
    public boolean failed;
}
