/*
 * Connects list loading to a recycler view and an optional listener. A state change empties the
 * list. A result tells the listener whether items exist and then posts follow-up work to the view.
 * A failure tells the listener false.
 */
package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AvatarDuoLoadCallback extends BaseCallback {
    public final BulletinRecyclerView recyclerView;
    public final CallbackHolder4 holder;

    public AvatarDuoLoadCallback(BulletinRecyclerView bulletinRecyclerView, CallbackHolder4 callbackHolder4) {
        this.recyclerView = bulletinRecyclerView;
        this.holder = callbackHolder4;
    }

    @Override
    public final void notifyStateChanged() {
        this.recyclerView.getState().submitList(EmptyList.INSTANCE, null);
    }

    @Override
    public final void onResult(boolean z) {
        Function1<Boolean, Unit> function1 = this.holder.onLoaded;
        if (function1 != null) {
            // The boolean argument is ignored. The listener gets true only when the list already
            // holds at least one item at this moment.
            function1.invoke(Boolean.valueOf(this.recyclerView.getState().getItemCount() > 0));
        }
        BulletinRecyclerView view = this.recyclerView;
        HandlerHook.viewPost(view, new ViewPostRunnable2(view));
    }

    @Override
    public final void onFailure(Exception exc) {
        Function1<Boolean, Unit> function1 = this.holder.onLoaded;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
    }
}
