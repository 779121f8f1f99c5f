/*
 * Replaces the whole list of the model's list view with the supplied items, then scrolls to the
 * top. If the view is computing layout, the replacement is posted to run after layout, but the
 * scroll is still issued right away. create ignores the value it receives and builds a copy with
 * the same model and items.
 */
package app.ui;

import Y.ARunnableS78S0200000_27_I1;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel$applyActiveStatusWhole$2", f = "SkylightListViewModel.kt", l = {}, m = "invokeSuspend")
public final class SkylightWholeUpdateCoroutine extends SuspendLambda implements Function2 {
    public final List<ListItem2> items;
    public final SkylightListViewModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SkylightListViewModel@8bc2.applyActiveStatusWhole$2");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        RecyclerView recyclerView = this.model.listView;
        boolean computingLayout;
        // A missing view counts as not in layout. The direct path then finds no list view and
        // changes nothing.
        if (recyclerView != null) {
            computingLayout = recyclerView.isComputingLayout();
        } else {
            computingLayout = false;
        }
        if (computingLayout) {
            int i = LogConfig.level;
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("safeMutateListAlways: defer during layout, reason=");
            sb.append("activeStatus-whole");
            sb.append(", vh=");
            sb.append(this.model.viewHolder);
            Logger4.warn("SkylightListViewModel", StringBuilderUtils.release(sb));
            HandlerHook.viewPost(recyclerView, new ARunnableS78S0200000_27_I1(this.model, this.items, 83));
        } else {
            PowerListView powerListView = this.model.listView;
            if (powerListView != null) {
                ListState2 state = powerListView.getState();
                if (state != null) {
                    state.replaceAll(this.items, null);
                }
            }
        }
        // The scroll runs on both paths: right after a direct replace, or before a posted replace
        // has run.
        RecyclerView recyclerView2 = this.model.listView;
        // The result stays null instead of Unit when no list view is attached.
        Unit unit = null;
        if (recyclerView2 != null) {
            recyclerView2.scrollToPosition(0);
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("SkylightListViewModel@8bc2.applyActiveStatusWhole$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SkylightWholeUpdateCoroutine(SkylightListViewModel skylightListViewModel, List<? extends ListItem2> list, Continuation<? super SkylightWholeUpdateCoroutine> continuation) {
        super(2, continuation);
        this.model = skylightListViewModel;
        this.items = (List<ListItem2>) list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SkylightWholeUpdateCoroutine(this.model, this.items, (Continuation) continuation);
    }
}
