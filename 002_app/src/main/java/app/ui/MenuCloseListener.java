/*
 * Closeable2 adapter for the programmed-live menu widget. close hands a VisibilityEventData marked
 * not visible at BLANK_SPACE to k00 on the widget's data channel, under
 * ProgrammedLiveMenuVisibilityChannel; refresh and setCloseEnabled do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.ProgrammedLiveMenuVisibilityChannel;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveMenuWidget;

public final class MenuCloseListener implements Closeable2 {
    public final ProgrammedLiveMenuWidget menuWidget;

    public MenuCloseListener(ProgrammedLiveMenuWidget widget) {
        this.menuWidget = widget;
    }

    @Override
    public void close() {
        this.menuWidget.dataChannel.k00(
                ProgrammedLiveMenuVisibilityChannel.class,
                new VisibilityEventData(false, TitleClickPosition.BLANK_SPACE)
        );
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setCloseEnabled(boolean enabled) {
    }
}
