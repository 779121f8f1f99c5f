/*
 * Receives payment statistics: start, cancel and success events with parameter maps, a bare
 * duration, and a result carrying code, message, duration, order id and extra text.
 */
package app.ui;

import java.util.Map;

public interface StatsReporter4 {
    void reportDuration(long duration);

    void reportStart(Map<String, ? extends Object> params);

    void reportCancel(Map<String, ? extends Object> params);

    void reportSuccess(Map<String, ? extends Object> params);

    void reportResult(int code, String message, long duration, String orderId, String extra);
}
