/*
 * Callback that receives the span which got a touch-down in message text.
 */
package app.ui;

import android.text.style.ClickableSpan;

public interface SpanEventListener {
    void onEventDown(ClickableSpan span);
}
