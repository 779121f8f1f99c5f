/*
 * Asks the search result list to redraw the answer card after its data changes, as a coroutine
 * body that never suspends. invokeSuspend checks that the card's content view exists and has a
 * parent. When the view is not yet on a window, it defers to the card's attach listener. Otherwise
 * it looks up the card's view holder and the list's RecyclerView through AbilityLocator and posts
 * a payload-tagged notifyItemChanged for the holder's position.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter;
import com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AnswerAIGCCardAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AnswerAIGCCardAssem$notifyWhenDataUpdate$1", f = "Top1AnswerAIGCCardAssem.kt", l = {}, m = "invokeSuspend")
public final class NotifyDataUpdateContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Card whose content view, attach listener and ability host drive every branch below.
    public final Top1AnswerAIGCCardAssem assem;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyDataUpdateContinuation) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdate$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        View view2 = ((ReusedUISlotAssem) assem).getContentView();
        // No content view or no parent means the card is not in the list, so there is nothing to
        // refresh.
        if (view2 == null) {
            obj = Unit.INSTANCE;
            TraceLogger.end("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdate$1");
            return obj;
        }
        if (view2.getParent() == null) {
            obj = Unit.INSTANCE;
            TraceLogger.end("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdate$1");
            return obj;
        }
        // Removing before adding keeps at most one registration of this listener, so repeated data
        // updates while detached do not stack callbacks.
        if (!view2.isAttachedToWindow()) {
            view2.removeOnAttachStateChangeListener(assem.attachListener);
            view2.addOnAttachStateChangeListener(assem.attachListener);
            obj = Unit.INSTANCE;
            TraceLogger.end("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdate$1");
            return obj;
        }
        SearchServiceCenter.CardCommonAbility cardCommonAbility = (SearchServiceCenter.CardCommonAbility) AbilityLocator.locate(AbilityLocator.hostOf(assem),
                SearchServiceCenter.CardCommonAbility.class, null);
        if (cardCommonAbility != null) {
            RecyclerView.ViewHolder holder = cardCommonAbility.getHolder();
            if (holder != null) {
                // Absolute position counts from the outermost adapter; if either ability, the
                // RecyclerView or the adapter is missing, the notify is skipped but the body still
                // returns Unit.
                int position = holder.getAbsoluteAdapterPosition();
                SearchServiceCenter.RecyclerViewAbility recyclerViewAbility = (SearchServiceCenter.RecyclerViewAbility) AbilityLocator.locate(AbilityLocator.hostOf(assem),
                        SearchServiceCenter.RecyclerViewAbility.class, null);
                if (recyclerViewAbility != null) {
                    RecyclerView recyclerView = recyclerViewAbility.getRecyclerView();
                    if (recyclerView != null) {
                        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            // Passing a payload routes the change to onBindViewHolder with a
                            // non-empty payload list, so the card can update in place instead of
                            // being fully rebound.
                            adapter.notifyItemChanged(position, "payload_data_update");
                        }
                    }
                }
                obj = Unit.INSTANCE;
                TraceLogger.end("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdate$1");
                return obj;
            }
        }
        obj = Unit.INSTANCE;
        TraceLogger.end("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdate$1");
        return obj;
    }

    public NotifyDataUpdateContinuation(Top1AnswerAIGCCardAssem top1AnswerAIGCCardAssem, Continuation<? super NotifyDataUpdateContinuation> continuation) {
        super(2, (Continuation) continuation);
        assem = top1AnswerAIGCCardAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new NotifyDataUpdateContinuation(assem, (Continuation<? super NotifyDataUpdateContinuation>) continuation);
    }
}
