/*
 * A frame layout panel for AI emoji stickers that is its own lifecycle owner, so anything
 * observing it follows the view's window attachment. Attaching moves the registry to RESUMED and
 * reports the sticker input panel tag to the performance tracker. Detaching moves it to DESTROYED
 * and swaps in a fresh registry. It also holds externally set click and dismiss callbacks, a popup
 * controller built with a callback to this panel, and a long-click binder for sticker items.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.service.service.IMPerformanceService;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AiMojiPanelView extends FrameLayout implements LifecycleOwner {
    public Function1<? super StickerItem, Unit> onStickerClick;
    public Function0<Unit> onDismiss;
    /**
     * Not final because detach replaces it. getLifecycle returns whichever registry is current, so
     * an observer added before a detach stays on the destroyed one and has to register again after
     * the next attach.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final StickerPopupController panelHolder = new StickerPopupController(new PanelPopupCallback(this));
    public final Function2<View, StickerItem, Boolean> onItemLongClick = new StickerItemBinder(this);

    public AiMojiPanelView(Context context) {
        super(context, null, 0);
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Jumping straight from the initial state to RESUMED makes the registry pass through the
        // CREATED and STARTED events on the way, so observers see each step.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        IMPerformanceService performanceTracker = IMServiceLocator.get().getPerformanceService();
        // If the performance service or its tracker is missing, attaching still resumes the
        // lifecycle and only skips the report.
        if (performanceTracker != null) {
            PerfMonitor perfTracker = performanceTracker.getPerfTracker();
            if (perfTracker != null) {
                // The tag is looked up again on every attach, so each reattach files another
                // report.
                perfTracker.report(IMStickerApi.Companion.getInstance().getImStickerInputPanelService().getPanelTag(8, null), true);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        // A destroyed registry cannot move back up, so a fresh one is prepared for the next attach.
        this.lifecycleRegistry = new LifecycleRegistry(this);
    }
}
