/*
 * Shows the casters widget when posted. If the pair's second flag is true, it then reports two
 * list events: a click on the casters tab, followed by a show of the expanded list. run wraps the
 * work in trace markers, swallows any throwable the exception filter marks as ignorable and
 * rethrows the rest.
 */
package app.ui;

import com.bytedance.android.livesdk.programmedlive.ui.CastersWidget;

import kotlin.Pair;

public final class CastersListShowRunnable implements Runnable {
    public final Pair<Boolean, Boolean> pair;
    public final CastersWidget widget;

    public CastersListShowRunnable(CastersWidget castersWidget, Pair<Boolean, Boolean> pair) {
        this.widget = castersWidget;
        this.pair = pair;
    }

    /**
     * The widget is shown whatever the flag says; the flag gates only the two events.
     */
    public final void showCastersAndTrack() {
        this.widget.show();
        if (this.pair.getSecond().booleanValue()) {
            // event parameters are passed as (value, key)
            EventBuilder clickEvent = EventFactory.create("livesdk_program_casters_link_anchor_list");
            clickEvent.start();
            clickEvent.addParam("click", "action_type");
            clickEvent.addParam("Casters", "page_tag");
            clickEvent.addParam("expand", "list_type");
            clickEvent.addParam("casters_tab", "btn_name");
            clickEvent.send();
            // The show event leaves out btn_name, unlike the click event above.
            EventBuilder showEvent = EventFactory.create("livesdk_program_casters_link_anchor_list");
            showEvent.start();
            showEvent.addParam("show", "action_type");
            showEvent.addParam("Casters", "page_tag");
            showEvent.addParam("expand", "list_type");
            showEvent.send();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("CastersWidget@cbe4.onLoad$3$1$1");
        try {
            showCastersAndTrack();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("CastersWidget@cbe4.onLoad$3$1$1");
    }
}
