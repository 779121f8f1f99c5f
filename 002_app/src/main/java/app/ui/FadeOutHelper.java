/*
 * Fades one view to fully transparent over 150 ms, at most once per helper. fadeOut first removes
 * the hide runnable posted on the view, then animates alpha to 0 and runs a follow-up runnable
 * when the animation ends.
 */
package app.ui;

import app.lambda.IdRunnable;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class FadeOutHelper {
    public View view;
    public ViewGroup parentGroup;
    public final IdRunnable hideRunnable = new IdRunnable(this, 199);
    public boolean started;

    public final void fadeOut() {
        // The started flag is set before the null view check, so a call made with no view still
        // uses up the single fade.
        if (this.started) {
            return;
        }
        this.started = true;
        View view = this.view;
        if (view == null) {
            return;
        }
        HandlerHook.viewRemoveCallbacks(view, this.hideRunnable);
        view.animate().alpha(0.0f).setDuration(150L).withEndAction(new IdRunnable(this, 198)).start();
    }
}
