/*
 * Callback that redraws the whole recommendation list by telling its adapter that all data
 * changed, whatever Boolean it receives. RecommendListObserver registers it for
 * user-live-permission updates.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.adapter.RecommendListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecommendListNotifyHandler extends LambdaBase implements Function1 {
    public final RecommendListFragment fragment;

    public RecommendListNotifyHandler(RecommendListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        this.fragment.getAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
