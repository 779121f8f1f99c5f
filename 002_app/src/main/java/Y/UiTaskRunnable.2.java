/*
 * Bundles seven deferred UI jobs for live-room components into one Runnable; taskId chooses the
 * static runner that run() calls, and intArg, arg0 and arg1 carry the task's inputs as untyped
 * values that each runner casts. Most runners bracket their work with TraceLogger.begin and end
 * and rethrow a Throwable unless ExceptionFilter.isHandled accepts it, while the level-change
 * runner calls straight through. The jobs finish a screen-orientation bridge call, retrying by
 * reposting this same runnable, slide extra score content into place, update a wind effect, and
 * forward a percent-bar level change. They also insert an invite item and scroll to it, settle a
 * bottom sheet to a state, and re-apply a cached layout only when it is still current.
 */
package Y;

import X.ChangeScreenOrientationResultModel;
import X.ExceptionFilter;
import X.GuestInfo3;
import X.HistoryItem;
import X.InvitePresenter3;
import X.LayoutGeometryComponent;
import X.AdjustPercentBar;
import X.LevelChangeCallback;
import X.LiveMatchBasicScoreComponent;
import X.Logger13;
import X.ModelFactory;
import X.MultiTypeAdapter;
import X.ObjectList;
import X.OrientationChangeMethod;
import X.PercentBarLevelListener;
import X.ResourceUtils;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.BridgeResults;
import X.ViewUtils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.sheet.LiveBottomSheetBehavior;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostInviteListFragmentV2;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable that runs one of several UI tasks, selected by {@code taskId}.
 */
public class UiTaskRunnable implements Runnable {

    /**
     * Selects the runner in run(); a value outside 0 to 6 makes run() do nothing.
     */
    public final int taskId;
    /**
     * Numeric input whose meaning depends on the task: an orientation code, a width offset, a
     * position, a level, a list index, a sheet state or a layout epoch.
     */
    public int  intArg;
    /**
     * First target, for example the CompletionBlock for the orientation task, the view to shift,
     * or the fragment that receives an insertion.
     */
    public Object arg0;
    /**
     * Second target, such as the orientation method that holds the retry count or the score
     * component that owns the shift animator.
     */
    public Object arg1;

    public UiTaskRunnable(int value, Object first, Object second, int tag) {
        taskId = tag;
        intArg = value;
        arg0 = first;
        arg1 = second;
    }

    /** The boolean argument is not stored. */
    public UiTaskRunnable(LiveMatchBasicScoreComponent outer, ConstraintLayout layout, int position, boolean flag, int tag) {
        // Fills the fields in the layout that runUpdateEnigmaWindEffect reads: the component in
        // arg0, the layout in arg1 and the position in intArg.
        taskId = tag;
        arg0 = outer;
        arg1 = layout;
        intArg = position;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: runApplyOrientationChange(this); break;
            case 1: runAnimateRightExtraContentShift(this); break;
            case 2: runUpdateEnigmaWindEffect(this); break;
            case 3: runNotifyLevelChanged(this); break;
            case 4: runInsertItemAndScroll(this); break;
            case 5: runSettleToState(this); break;
            case 6: runReapplyLayoutBootstrap(this); break;
            default: break;
        }
    }

    @Override
    public String toString() {
        return taskId + "_" + super.toString();
    }

    public static final void runApplyOrientationChange(UiTaskRunnable t) {
        TraceLogger.begin("ChangeScreenOrientationMethod@1f6d.isOrientationSuccess$1");
        try { t.applyOrientationChange(); } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        TraceLogger.end("ChangeScreenOrientationMethod@1f6d.isOrientationSuccess$1");
    }

    public static final void runAnimateRightExtraContentShift(UiTaskRunnable t) {
        TraceLogger.begin("LiveMatchBasicScoreComponent@a46c.animateRightExtraContentShift$1");
        try { t.animateRightExtraContentShift(); } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        TraceLogger.end("LiveMatchBasicScoreComponent@a46c.animateRightExtraContentShift$1");
    }

    public static final void runUpdateEnigmaWindEffect(UiTaskRunnable t) {
        TraceLogger.begin("LiveMatchBasicScoreComponent@a46c.observeDividerPositionChange$1$9");
        try {
            LiveMatchBasicScoreComponent outer = (LiveMatchBasicScoreComponent) t.arg0;
            // The first argument is the negation of the component's year flag, and
            // revealedFlags[0] is set only after the update returns without throwing.
            outer.updateEnigmaWindEffect(!outer.year, (ConstraintLayout) t.arg1, t.intArg);
            ((LiveMatchBasicScoreComponent) t.arg0).revealedFlags[0] = true;
        } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        TraceLogger.end("LiveMatchBasicScoreComponent@a46c.observeDividerPositionChange$1$9");
    }

    public static final void runNotifyLevelChanged(UiTaskRunnable t) {
        PercentBarLevelListener parent = (PercentBarLevelListener) t.arg0;
        int intArg = t.intArg;
        LevelChangeCallback cb = (LevelChangeCallback) t.arg1;
        TraceLogger.begin("AdjustPercentBar@3327.setOnLevelChangeListener$1$onChanged$1L");
        // Any pending hide is cancelled first, so the bar hides later only if the check below
        // reschedules it.
        parent.bar.handler.removeCallbacks(parent.bar.hideRunnable);
        AdjustPercentBar lvl = parent.bar;
        // The hide is rescheduled only when a pending level exists and the new level equals the
        // current one; for example, currentLevel 3 with intArg 3 reposts the hide after 100 ms,
        // while intArg 4 leaves the bar shown.
        int i = lvl.pendingLevel != null && intArg == lvl.currentLevel ? 100 : 0;
        if (i != 0) {
            ViewUtils.postDelayed(100L, lvl.handler, lvl.hideRunnable);
        }
        // The listener callback runs in every case, after the hide decision.
        cb.onLevelChanged(intArg);
        TraceLogger.end("AdjustPercentBar@3327.setOnLevelChangeListener$1$onChanged$1L");
    }

    public static final void runInsertItemAndScroll(UiTaskRunnable t) {
        TraceLogger.begin("MultiHostInviteListFragmentV2@b7f0.triggerInsertionAndScroll$2");
        try { t.insertItemAndScroll(); } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        TraceLogger.end("MultiHostInviteListFragmentV2@b7f0.triggerInsertionAndScroll$2");
    }

    public static final void runSettleToState(UiTaskRunnable t) {
        TraceLogger.begin("LiveBottomSheetBehavior@e6e1.settleToStatePendingLayout$1");
        // arg1 is the sheet behavior, arg0 its child view and intArg the target state.
        try { ((LiveBottomSheetBehavior) t.arg1).settleToState((View) t.arg0, t.intArg); } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        TraceLogger.end("LiveBottomSheetBehavior@e6e1.settleToStatePendingLayout$1");
    }

    public static final void runReapplyLayoutBootstrap(UiTaskRunnable t) {
        TraceLogger.begin("LayoutGeometryComponent@b6ef.handlePositionCommitResult$1");
        try { t.reapplyLayoutBootstrap(); } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        TraceLogger.end("LayoutGeometryComponent@b6ef.handlePositionCommitResult$1");
    }

    /** Completes once the requested orientation is reached, retrying up to five times. */
    public final void applyOrientationChange() {
        CompletionBlock completionBlock = (CompletionBlock) arg0;
        OrientationChangeMethod instance = (OrientationChangeMethod) arg1;
        // intArg 1 requests landscape and any other value requests portrait, so success means the
        // current orientation already matches the request.
        if (intArg == 1 && ResourceUtils.isLandscape()) {
            Class<ChangeScreenOrientationResultModel> cls = ChangeScreenOrientationResultModel.class;
            XBaseResultModel bridgeModel = (XBaseResultModel) ModelFactory.create(cls, null);
            BridgeResults.success(completionBlock, bridgeModel);
            return;
        } else if (intArg != 1 && !ResourceUtils.isLandscape()) {
            Class<ChangeScreenOrientationResultModel> cls = ChangeScreenOrientationResultModel.class;
            XBaseResultModel bridgeModel = (XBaseResultModel) ModelFactory.create(cls, null);
            BridgeResults.success(completionBlock, bridgeModel);
            return;
        } else if (instance.retryCount++ >= 5) {
            BridgeResults.failure(completionBlock, 0, "change orientation fail", null, 4);
        } else {
            // Reposting this instance keeps the same block, target and intArg for the next check.
            ViewUtils.postDelayed(200L, instance.getRetryHandler(), this);
        }
    }

    public final void animateRightExtraContentShift() {
        // Offset between the view's width and intArg; for example, width 300 and intArg 250 give
        // 50, so the view starts 50 px to the right and slides to 0. A zero offset returns with no
        // animation.
        int viewWidth = ((View) arg0).getWidth() - intArg;
        if (viewWidth == 0) return;
        ValueAnimator animator = ((LiveMatchBasicScoreComponent) arg1).getRightExtraContentShiftAnimator$liveinteract_impl_release();
        // Cancels the previous shift so that two animators are not driving translationX at once.
        if (animator != null) animator.cancel();
        View targetView = (View) arg0;
        // Moves the view to the start offset right away, before the animator starts.
        ViewUtils.setTranslationX(targetView, viewWidth);
        LiveMatchBasicScoreComponent component = (LiveMatchBasicScoreComponent) arg1;
        ObjectAnimator anim = ObjectAnimator.ofFloat((View) arg0, View.TRANSLATION_X, (float) viewWidth, 0f);
        anim.setDuration(component.getRightExtraContentShiftDurationMs$liveinteract_impl_release());
        anim.setInterpolator(component.getRightExtraContentShiftInterpolator$liveinteract_impl_release());
        anim.addListener(new TaggedAnimatorListenerAdapter(targetView, 16));
        ViewUtils.startAnimator(anim);
        // Stored so that the next call can cancel it.
        component.setRightExtraContentShiftAnimator$liveinteract_impl_release(anim);
    }

    public final void insertItemAndScroll() {
        MultiHostInviteListFragmentV2 frag = (MultiHostInviteListFragmentV2) arg0;
        // Cleared before the validity check, so an invalid status view drops the pending insertion
        // instead of leaving it marked.
        frag.insertionPending = false;
        if (!frag.mStatusViewValid) return;

        InvitePresenter3 presenter = frag.invitePresenter;
        if (presenter != null) {
            ArrayList<HistoryItem> list = presenter.inviteItems;
            if (list != null) {
                // intArg must lie between 0 and the list size, or ArrayList.add throws.
                list.add(intArg, (HistoryItem) arg1);
            }
        }

        MultiTypeAdapter adapter = ((MultiHostInviteListFragmentV2) arg0).inviteAdapter;
        InvitePresenter3 p2 = ((MultiHostInviteListFragmentV2) arg0).invitePresenter;
        ObjectList list = p2 == null ? null : p2.inviteItems;
        // Falls back to an empty list when there is no presenter list, so the adapter never
        // receives null.
        if (list == null) list = new ObjectList();
        adapter.items = list;
        ((MultiHostInviteListFragmentV2) arg0).inviteAdapter.notifyItemInserted(intArg);
        Logger13.i("MultiHostInviteListUpgradeFragment", "User inserted completed");
        InvitePresenter3 p3 = ((MultiHostInviteListFragmentV2) arg0).invitePresenter;
        if (p3 != null) {
            // Scrolls by the inserted item's id, not by its index.
            p3.scrollToItem(((HistoryItem) arg1).itemId);
        }
    }

    public final void reapplyLayoutBootstrap() {
        LayoutGeometryComponent component = (LayoutGeometryComponent) arg0;
        // Three guards run in order (unloaded component, stale epoch, changed parent), and the
        // cached layout is applied only when all three pass.
        if (component.rootView == null) {
            Logger13.w("LayoutGeometryComponent",
                    "applyLayout — bootstrap re-apply skipped, component already unloaded");
        } else if (intArg != component.layoutEpoch) {
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("applyLayout — bootstrap re-apply skipped, stale epoch (scheduled=");
            sb.append(intArg);
            sb.append(" current=");
            sb.append(((LayoutGeometryComponent) arg0).layoutEpoch);
            sb.append(')');
            Logger13.w("LayoutGeometryComponent", StringBuilderUtils.finish(sb));
        } else if (component.observedParent != (View) arg1) {
            Logger13.w("LayoutGeometryComponent",
                    "applyLayout — bootstrap re-apply skipped, observed parent changed");
        } else {
            Logger13.w("LayoutGeometryComponent",
                    "applyLayout — bootstrap re-apply executing with latest cached layout");
            List<GuestInfo3> cached = component.cachedLayout;
            // Nothing is applied when no layout is cached, even though the executing message has
            // already been logged.
            if (cached != null) {
                component.applyLayout(cached);
            }
        }
    }
}
