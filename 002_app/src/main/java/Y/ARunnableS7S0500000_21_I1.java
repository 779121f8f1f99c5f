/*
 * Runs the two steps of applying a sticker template, chosen by kind. Kind 1 clears the applier's
 * pendingRunnable and passes a kind-0 copy of itself, with the same applier, component, sticker,
 * model and handler, to MainThreadExecutor6. Kind 0 collects the template track uuids, applies the
 * sticker, marks the other tracks with that set, and posts a follow-up runnable with the same set
 * 200 ms later. Both kinds wrap their work in TraceLogger begin and end calls and rethrow a
 * throwable unless ExceptionFilter says to ignore it.
 */
package Y;

import X.ComponentType2;
import X.ExceptionFilter;
import X.MainThreadExecutor6;
import X.StickerInfo;
import X.TemplateApplier2;
import X.TraceLogger;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;

import java.util.Set;

public class ARunnableS7S0500000_21_I1 implements Runnable {
    /**
     * Selects the branch in run: 0 applies the sticker, 1 dispatches a kind-0 copy, and any other
     * value does nothing.
     */
    public final int kind;
    public Object applier;
    public Object component;
    public Object sticker;
    public Object model;
    public Object handler;

    public ARunnableS7S0500000_21_I1(TemplateApplier2 dfb, ComponentType2 type, StickerInfo info, NLEModel model, SafeHandler handler, int i) {
        this.kind = i;
        this.applier = dfb;
        this.component = type;
        this.sticker = info;
        this.model = model;
        this.handler = handler;
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TraceLogger.begin("TemplateApplier@dfb.renderSticker$runnable$1$1");
                try {
                    TemplateApplier2 dfb = (TemplateApplier2) this.applier;
                    // Collected before applySticker runs, so the set reflects the tracks as they
                    // were before this sticker; the same set goes to markOtherTracksFromTemplate
                    // and to the delayed runnable.
                    Set<String> sta = dfb.collectTemplateTrackUuids();
                    ((ComponentType2) this.component).applySticker(true, (StickerInfo) this.sticker, (NLEModel) this.model);
                    dfb.markOtherTracksFromTemplate(sta);
                    ((SafeHandler) this.handler).postDelayed(new ARunnableS72S0200000_21_I1(dfb, sta, 37), 200L);
                } catch (Throwable throwable) {
                    // When a throwable is rethrown here, the TraceLogger.end call below does not
                    // run.
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("TemplateApplier@dfb.renderSticker$runnable$1$1");
                return;
            }
            case 1: {
                TraceLogger.begin("TemplateApplier@dfb.renderSticker$runnable$1");
                try {
                    TemplateApplier2 dfb = (TemplateApplier2) this.applier;
                    // Cleared before the kind-0 copy is dispatched, so the applier no longer
                    // references this runnable as pending once it has fired.
                    dfb.pendingRunnable = null;
                    MainThreadExecutor6.execute(new ARunnableS7S0500000_21_I1(dfb, (ComponentType2) this.component, (StickerInfo) this.sticker, (NLEModel) this.model, (SafeHandler) this.handler, 0));
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("TemplateApplier@dfb.renderSticker$runnable$1");
                return;
            }
        }
    }
}
