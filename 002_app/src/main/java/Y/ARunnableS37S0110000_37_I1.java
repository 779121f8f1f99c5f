/*
 * Runs one of three deferred UI jobs chosen by taskId: restoring a sheet controller's state (0),
 * setting a barrage view's horizontal padding (1), or laying out a tablet rail (2). Each job is
 * traced with TraceLogger, and any throwable ExceptionFilter accepts is swallowed while others are
 * rethrown. The boolean flag picks the variant of each job.
 */
package Y;

import app.ui.AdapterNotifier;
import app.ui.BarrageClickParams;
import app.ui.ExceptionFilter;
import app.ui.RailLayoutState;
import app.ui.ResourceUtils;
import app.ui.SheetState;
import app.ui.TabletBottomBarLayout;
import app.ui.TraceLogger;

import android.animation.ValueAnimator;
import android.view.View;

import online.lihon.tiktok.R;

public class ARunnableS37S0110000_37_I1 implements Runnable {
    /**
     * Cast in run() to AdapterNotifier, BarrageClickParams or TabletBottomBarLayout depending on
     * taskId.
     */
    public Object target;
    public boolean enabled;
    public final int taskId;

    public ARunnableS37S0110000_37_I1(Object obj, boolean z, int i) {
        this.taskId = i;
        this.target = obj;
        this.enabled = z;
    }

    /**
     * Task 0: clears the controller's pendingTask first, so it no longer holds this queued job
     * even when the method returns early.
     */
    public final void restoreState() {
        AdapterNotifier sheetController = (AdapterNotifier) this.target;
        sheetController.pendingTask = null;
        if (!sheetController.sheetView.isAttachedToWindow()) {
            return;
        }
        // Flag true: unless locked, cancels any expand animation, clears drag and settling flags,
        // resets state and recomputes the collapsed height.
        if (this.enabled) {
            AdapterNotifier sheetController2 = (AdapterNotifier) this.target;
            if (sheetController2.locked) {
                return;
            }
            ValueAnimator valueAnimator = sheetController2.expandAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            sheetController2.expandAnimator = null;
            sheetController2.hasPendingDrag = false;
            sheetController2.isSettling = false;
            sheetController2.resetState();
            int computeCollapsedHeight = AdapterNotifier.computeCollapsedHeight();
            sheetController2.collapsedHeight = computeCollapsedHeight;
            // A positive height (say 120) starts from offset 0, animates 0 to 120 and then
            // settles. Zero or less just publishes EXPANDED.
            if (computeCollapsedHeight > 0) {
                sheetController2.currentOffset = 0;
                sheetController2.setOffset(0);
                sheetController2.animateTo(0, computeCollapsedHeight);
                sheetController2.settle();
                return;
            }
            sheetController2.stateLiveData.setValue(SheetState.EXPANDED);
            return;
        }
        // Flag false: only settles, and only when the controller is not locked.
        AdapterNotifier sheetController3 = (AdapterNotifier) this.target;
        if (sheetController3.locked) {
            return;
        }
        sheetController3.settle();
    }

    @Override
    public final void run() {
        Object obj = this.target;
        boolean z = this.enabled;
        switch (this.taskId) {
            case 0:
                TraceLogger.begin("SkylightCollapseController@ff88.setEditModeActive$restore$1");
                try {
                    restoreState();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("SkylightCollapseController@ff88.setEditModeActive$restore$1");
                return;
            case 1:
                TraceLogger.begin("BarrageUIStyleConstructor@63f3.constructBackground$1$2$1");
                try {
                    BarrageClickParams barrageUIStyleConstructor = (BarrageClickParams) obj;
                    boolean z2 = this.enabled;
                    View view = barrageUIStyleConstructor.getView();
                    if (view != null) {
                        // The end side gets the mv padding, plus n3 when the flag is true. Example
                        // in LTR with mx 12, mv 8, n3 20 and flag set: left 12, right 28. RTL
                        // swaps the two sides.
                        int dimenPx = ResourceUtils.getDimenPx(R.dimen.mx);
                        int dimenPx2 = ResourceUtils.getDimenPx(R.dimen.mv);
                        int dimenPx3 = ResourceUtils.getDimenPx(R.dimen.n3);
                        if (ResourceUtils.isRtl()) {
                            view.setPadding(z2 ? dimenPx2 + dimenPx3 : dimenPx2, view.getPaddingTop(), dimenPx, view.getPaddingBottom());
                        } else {
                            view.setPadding(dimenPx, view.getPaddingTop(), z2 ? dimenPx2 + dimenPx3 : dimenPx2, view.getPaddingBottom());
                        }
                    }
                } catch (Throwable th2) {
                    if (!ExceptionFilter.isHandled(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end("BarrageUIStyleConstructor@63f3.constructBackground$1$2$1");
                return;
            case 2:
                TraceLogger.begin("TabletBottomBarHostView@8fe1.updateRailGroup$1");
                try {
                    boolean expanded = this.enabled;
                    TabletBottomBarLayout tabletBottomBarHostView = (TabletBottomBarLayout) obj;
                    RailLayoutState railLayoutState;
                    // Flag true lays the rail out from its start state, false from its end state.
                    // A null state skips layout.
                    if (expanded) {
                        railLayoutState = tabletBottomBarHostView.startRailState;
                    } else {
                        railLayoutState = tabletBottomBarHostView.endRailState;
                    }
                    if (railLayoutState != null) {
                        tabletBottomBarHostView.layoutRail(railLayoutState.startX, railLayoutState.startY, railLayoutState.width, railLayoutState.height, expanded);
                    }
                } catch (Throwable th3) {
                    if (!ExceptionFilter.isHandled(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end("TabletBottomBarHostView@8fe1.updateRailGroup$1");
                return;
            default:
                return;
        }
    }

    /**
     * Id prefix helps tell queued tasks apart when logged.
     */
    @Override
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
