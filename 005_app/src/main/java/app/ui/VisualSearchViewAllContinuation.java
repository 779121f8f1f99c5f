/*
 * A coroutine body behind the view-all button of the find-similar result list. The item's state
 * gates the whole action. Each of its two effects depends on its own ability lookup, and a null
 * result just skips that effect. create and invoke only rebuild it with the same item and holder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.ability.ISmartSearchRootFragmentAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// bindData 中“查看全部”点击的协程体：
// 若非 LOADING → 找 ISmartSearchRootFragmentAbility → updateSelection(null,"visual_smart_search_title_view_all")
//                 + getRootAbility()?.logTitleClick("view_all", null, null)
@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.findsimilar.VisualSearchActionBtnViewHolder$bindData$2$1", f = "VisualSearchActionBtnViewHolder.kt", l = {}, m = "invokeSuspend")
public final class VisualSearchViewAllContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Its list-item state decides whether the tap has any effect.
    public final VisualSearchFeedItem viewModel;

    // Provides both the itemView used to locate the fragment and the root ability used for
    // logging.
    public final ActionBtnViewHolder holder;

    public VisualSearchViewAllContinuation(VisualSearchFeedItem viewModel, ActionBtnViewHolder holder, Continuation<? super VisualSearchViewAllContinuation> continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new VisualSearchViewAllContinuation(viewModel, holder, (Continuation<? super VisualSearchViewAllContinuation>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((VisualSearchViewAllContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("VisualSearchActionBtnViewHolder@3a9c.bindData$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        // 若当前状态不是 LOADING 才处理点击
        if (viewModel.getSearchListItemState() != SearchListItemState.LOADING) {
            // 找父 Fragment 的 ISmartSearchRootFragmentAbility
            ISmartSearchRootFragmentAbility ability = (ISmartSearchRootFragmentAbility) AbilityLocator.find(FragmentUtils2.findFragment(((RecyclerView.ViewHolder) holder).itemView, null), ISmartSearchRootFragmentAbility.class, null);
            if (ability != null) {
                // null is passed as the selected item together with the view-all title tag.
                ability.updateSelection(null, "visual_smart_search_title_view_all");
            }
            // 通过 holder 的 ability 上报 "view_all" 点击
            ISmartSearchRootFragmentAbility rootAbility = holder.getRootAbility();
            if (rootAbility != null) {
                // Logged after the selection update, and even when no ability was found from the
                // fragment.
                rootAbility.logTitleClick("view_all", null, null);
            }
        }

        Unit result = Unit.INSTANCE;
        TraceLogger.endSection("VisualSearchActionBtnViewHolder@3a9c.bindData$2$1");
        return result;
    }
}
