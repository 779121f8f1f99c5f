/*
 * Supplies a new LiveEndAnimWidget on each invoke(), so every caller gets its own instance instead
 * of a shared one.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndAnimWidget;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

import kotlin.jvm.functions.Function0;

public final class EndAnimWidgetFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = LivePlayFragment._pnsPageId;
        return new LiveEndAnimWidget();
    }
}
