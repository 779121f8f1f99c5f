/*
 * Immutable pairing of a text value with a long timestamp.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.common.Text;

final public class TimedText {
    public final long timestamp;
    public final Text text;

    public TimedText(long timestamp, Text text) {
        this.timestamp = timestamp;
        this.text = text;
    }
}
