package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

/**
 * Maps a visibility event onto the widget: zero shows the public screen and any other value hides
 * it.
 */
public final class PublicScreenVisibilityListener implements Listener2 {

    public PublicScreenVisibilityListener(PublicScreenWidget widget) {
        this.widget = widget;
    }

    public final PublicScreenWidget widget;

    @Override
    public final void onEvent(ResultEvent2 visibleEvent) {
        if (visibleEvent.value.intValue() != 0) {
            widget.setScreenVisible(false);
            return;
        }
        widget.setScreenVisible(true);
    }
}
