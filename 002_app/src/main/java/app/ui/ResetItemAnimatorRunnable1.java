/*
 * Runnable that calls the widget's resetItemAnimatorFirstPass between trace begin and end markers.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

public final class ResetItemAnimatorRunnable1 implements Runnable {
    public final PublicScreenWidget widget;

    public ResetItemAnimatorRunnable1(PublicScreenWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void run() {
        PublicScreenWidget widget = this.widget;
        TraceMethodBeat.begin("PublicScreenWidget@d090.resetItemAnimator$1L");
        widget.resetItemAnimatorFirstPass();
        TraceMethodBeat.end("PublicScreenWidget@d090.resetItemAnimator$1L");
    }
}
