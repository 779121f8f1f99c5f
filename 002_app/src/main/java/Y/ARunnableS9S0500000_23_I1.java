/*
 * Runs one of two deferred tasks chosen by type, reusing five untyped fields. Type 0 starts image
 * synthesis on an ImageSynthesizer, using values read out of ObjectRef holders at run time. Type 1
 * shows a promote tip. It creates the tip through a SlotLayout, wires click handling for NORMAL
 * tips, attaches the tip, records it in the layout's maps, and may schedule a delayed follow-up.
 * Both tasks run inside a TraceLogger begin/end pair, and only non-ignorable throwables escape.
 */
package Y;

import app.AppEnvironment;
import app.ClickGuardConfig;
import app.ExceptionFilter;
import app.ui.FadeHolder;
import app.ImageSynthesizer;
import app.ObjectRef;
import app.PromoteItem;
import app.ui.SlotLayout;
import app.SynthesisCallback;
import app.TipClickListener;
import app.ui.TipKind;
import app.ui.TipView;
import app.TraceLogger;
import app.ViewInjector;
import app.ui.VisibilityAnimator;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import guard.ClickGuardWrapper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import toolbar.ToolbarView;

import app.click.TrackedClickListener;

public class ARunnableS9S0500000_23_I1 implements Runnable {

    public final int type;

    public Object view;
    public Object helper;
    public Object container;
    public Object params;
    public Object listener;

    /**
     * Fields hold the anchor View, the SlotLayout, the container ViewGroup, the FadeHolder, and
     * the PromoteItem, in that order.
     */
    public final void showPromote() {
        // A view without a parent is detached, so no tip is created for it.
        if (((View) this.view).getParent() == null) {
            return;
        }
        SlotLayout slotLayout = (SlotLayout) this.helper;
        TipView tipView = slotLayout.createTip((ViewGroup) this.container, (PromoteItem) this.listener, (FadeHolder) this.params);
        // An already showing tip returns early, so onShow, attaching and map registration do not
        // run a second time.
        if (tipView.isShowing()) {
            return;
        }
        Function0<Unit> function0 = ((FadeHolder) this.params).onShow;
        if (function0 != null) {
            function0.invoke();
        }
        if (((FadeHolder) this.params).kind == TipKind.NORMAL) {
            // The old visibility is read before setting VISIBLE (0), so the animator receives the
            // real transition from the previous state.
            int oldVisibility = tipView.getVisibility();
            tipView.setVisibility(0);
            VisibilityAnimator.animateVisibility(oldVisibility, 0, tipView);
            View.OnClickListener clickListener = new TipClickListener(tipView, (View) this.view, (PromoteItem) this.listener, (SlotLayout) this.helper, (FadeHolder) this.params);
            if (ClickGuardConfig.enabled) {
                clickListener = new ClickGuardWrapper(clickListener);
            }
            // TrackedClickListener wraps whichever listener results, so when
            // ClickGuardConfig.enabled is set, the guard sits inside the tracking layer.
            View.OnClickListener trackedListener = new TrackedClickListener(clickListener);
            if (AppEnvironment.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(tipView);
            }
            tipView.setOnClickListener(trackedListener);
            // The toolbar is refreshed only for NORMAL tips, and only when both the factory and
            // the view it returns are non-null.
            Function0<ToolbarView> toolbarFactory = slotLayout.viewFactory;
            if (toolbarFactory != null) {
                ToolbarView toolbarView = toolbarFactory.invoke();
                if (toolbarView != null) {
                    toolbarView.refreshState();
                }
            }
        }
        tipView.attach((ViewGroup) this.container, (FadeHolder) this.params, (View) this.view);
        tipView.applyInfo((FadeHolder) this.params, (View) this.view);
        Pair pair = new Pair((ViewGroup) this.container, tipView);
        // Both maps use the same FadeHolder key, linking the container/tip pair to its state
        // entry.
        slotLayout.getPairs().put(((FadeHolder) this.params).key, pair);
        slotLayout.stateMap.put(((FadeHolder) this.params).key, (FadeHolder) this.params);
        FadeHolder fadeHolder = (FadeHolder) this.params;
        // With a delayMillis of zero or less, no follow-up is posted; for example, 3000 posts the
        // follow-up 3000 ms later on the anchor view.
        if (fadeHolder.delayMillis > 0) {
            HandlerHook.viewPostDelay((View) this.view, new ARunnableS40S0300000_23_I1(tipView, slotLayout, fadeHolder, 14), fadeHolder.delayMillis);
        }
    }

    /**
     * Here view holds the ImageSynthesizer and helper holds the edit model. The three ObjectRef
     * elements are read when run() executes, so values assigned to them after construction are the
     * ones used.
     */
    public static final void runSynthesisAll(ARunnableS9S0500000_23_I1 i) {
        TraceLogger.begin("VEImagePublishEditPresenter@984c.synthesisAll$4");
        try {
            ((ImageSynthesizer) i.view).synthesize((VideoPublishEditModel) i.helper, (Function2) ((ObjectRef) i.container).element, (SynthesisCallback) ((ObjectRef) i.params).element, (Function1) ((ObjectRef) i.listener).element);
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("VEImagePublishEditPresenter@984c.synthesisAll$4");
    }

    public static final void runShowPromote(ARunnableS9S0500000_23_I1 i) {
        TraceLogger.begin("ToolbarPromoteManager@af2b.showPromote$1");
        try {
            i.showPromote();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("ToolbarPromoteManager@af2b.showPromote$1");
    }

    /**
     * Arguments map in order to view, helper, container, params and listener; i is the type.
     */
    public ARunnableS9S0500000_23_I1(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.type = i;
        this.view = obj;
        this.helper = obj2;
        this.container = obj3;
        this.params = obj4;
        this.listener = obj5;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                runSynthesisAll(this);
                break;
            case 1:
                runShowPromote(this);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return new StringBuilder().append(this.type).append("_").append(super.toString()).toString();
    }
}
