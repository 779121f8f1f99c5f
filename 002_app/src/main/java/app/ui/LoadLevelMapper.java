/*
 * Maps a queue depth count onto a QueueDepthBand: zero or negative is EMPTY, 1–50 LIGHT, 51–200
 * MEDIUM, 201–1000 HIGH, 1001–5000 SEVERE, and anything above 5000 ABNORMAL_PEAK; for example, 250
 * gives HIGH.
 */
package app.ui;

public final class LoadLevelMapper {

    public static QueueDepthBand classify(long count) {
        if (count >= 0L && count != 0L) {
            if (1L <= count && count < 51L) {
                return QueueDepthBand.LIGHT;
            } else if (51L <= count && count < 201L) {
                return QueueDepthBand.MEDIUM;
            } else if (201L <= count && count < 1001L) {
                return QueueDepthBand.HIGH;
            } else {
                return 1001L <= count && count < 5001L ? QueueDepthBand.SEVERE : QueueDepthBand.ABNORMAL_PEAK;
            }
        } else {
            return QueueDepthBand.EMPTY;
        }
    }
}
