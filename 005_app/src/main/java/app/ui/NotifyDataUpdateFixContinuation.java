/*
 * Refreshes the top answer card's item once its content view can take it, choosing one of four
 * outcomes. If the view is missing or has no parent, it does nothing. If the view has a parent but
 * is not attached to a window, it registers the assem's attach listener so the work can run later.
 * If it is attached and the list is idle, it refreshes at once. Otherwise it posts a
 * NotifyDataUpdateRunnable to the RecyclerView.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter;
import com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AnswerAIGCCardAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AnswerAIGCCardAssem$notifyWhenDataUpdateFix$1", f = "Top1AnswerAIGCCardAssem.kt", l = {}, m = "invokeSuspend")
public final class NotifyDataUpdateFixContinuation extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    public final Top1AnswerAIGCCardAssem assem;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyDataUpdateFixContinuation) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifyDataUpdateFixContinuation(Top1AnswerAIGCCardAssem top1AnswerAIGCCardAssem, _03X3<? super NotifyDataUpdateFixContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.assem = top1AnswerAIGCCardAssem;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return new NotifyDataUpdateFixContinuation(this.assem, (_03X3<? super NotifyDataUpdateFixContinuation>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdateFix$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // The assem is read as a ReusedUISlotAssem only to get its content view.
        ReusedUISlotAssem reusedUISlotAssem = this.assem;
        View view = reusedUISlotAssem.getContentView();
        // With no content view there is nothing to refresh, and no listener or post is set up.
        if (view == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdateFix$1");
            return unit;
        }
        // A view without a parent skips every branch below and falls through to the final return.
        if ((view.getParent() != null ? 1 : 0) != 0) {
            if (!view.isAttachedToWindow()) {
                // Retry once the content view gets attached.
                view.removeOnAttachStateChangeListener(this.assem.attachListener);
                // Removing before adding keeps this path from registering the same listener twice
                // when the block runs again before attach.
                view.addOnAttachStateChangeListener(this.assem.attachListener);
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.end("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdateFix$1");
                return unit2;
            }
            // The ability is looked up in the assem's own scope; if none is found, or it has no
            // RecyclerView, the block ends without refreshing.
            SearchServiceCenter.RecyclerViewAbility recyclerViewAbility = (SearchServiceCenter.RecyclerViewAbility) AbilityLocator.find(AbilityLocator.scopeOf(this.assem), SearchServiceCenter.RecyclerViewAbility.class, null);
            if (recyclerViewAbility != null) {
                RecyclerView recyclerView = recyclerViewAbility.getRecyclerView();
                if (recyclerView != null) {
                    // A scroll state of 0 is RecyclerView's idle state, so the refresh runs
                    // directly only when the list is idle and not computing a layout.
                    if (!recyclerView.isComputingLayout() && recyclerView.getScrollState() == 0) {
                        this.assem.refreshCardItem();
                        Unit unit3 = Unit.INSTANCE;
                        TraceLogger.end("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdateFix$1");
                        return unit3;
                    }
                    // The list is busy laying out or scrolling; defer to its next frame.
                    HandlerHook.viewPost(recyclerView, new NotifyDataUpdateRunnable(view, this.assem));
                    // The posted runnable carries both the content view and the assem, and this
                    // block returns without refreshing.
                    Unit unit4 = Unit.INSTANCE;
                    TraceLogger.end("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdateFix$1");
                    return unit4;
                }
            }
            Unit unit5 = Unit.INSTANCE;
            TraceLogger.end("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdateFix$1");
            return unit5;
        }
        // This is the no-parent case from the parent check.
        Unit unit6 = Unit.INSTANCE;
        TraceLogger.end("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdateFix$1");
        return unit6;
    }
}
