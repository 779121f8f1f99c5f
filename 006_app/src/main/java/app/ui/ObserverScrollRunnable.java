/*
 * Resets the mention panel to its top state when the panel config flag is on: it applies a fixed
 * top offset, syncs the controller's panel height and scrolls the list to its first item. run
 * wraps this in trace markers with filtered errors.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.scene.Scene;

public final class ObserverScrollRunnable implements Runnable {
    public final MentionPanelScene owner;

    public ObserverScrollRunnable(MentionPanelScene owner) {
        this.owner = owner;
    }

    public final void scrollToTop() {
        // The flag is read fresh from the config holder on every call; when it is false nothing
        // changes.
        boolean enabled = (Boolean) ((PanelConfig15) ((BaseFragment2) this.owner).getConfigHolder().value).enabled.value;
        if (enabled) {
            MentionController controller = this.owner.getMentionController();
            View view = ((Scene) this.owner).mView;
            int value = MentionController.sharedValue;
            // The offset is 259 passed through DpConverter.convertDp and then
            // DimenUtils.convertPx, applied to the owner's root view.
            controller.applyTopOffset(DimenUtils.convertPx(DpConverter.convertDp(259)), view);
            this.owner.getMentionController().setPanelHeight(this.owner.getPanelHeight());
            RecyclerView listView = this.owner.getPowerListView();
            if (listView != null) {
                listView.scrollToPosition(0);
            }

        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("InputMentionPanelScene@f5f2.initObserver$2$1");

        try {
            this.scrollToTop();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }

        TraceLogger.end("InputMentionPanelScene@f5f2.initObserver$2$1");
    }
}
