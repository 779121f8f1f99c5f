/*
 * Runs a callback once list item animations are done. It follows the assem to its collection
 * ability, then that ability's RecyclerView, then the list's item animator. If any link is
 * missing, it posts the callback through BackgroundExecutor2 instead. The returned Boolean comes
 * from whichever of the two calls is taken.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.nows.feed.ui.NowAreaMonitorAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.other.collection.NowOtherCollectionAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AreaMonitorAnimationCheck extends LambdaBase implements Function0<Boolean> {
    public final NowAreaMonitorAssem assem;
    /**
     * Never called directly here; it is wrapped in AnimationEndCallback or CallbackRunnable,
     * depending on the branch taken.
     */
    public final Function0<Unit> callback;

    @Override
    public Boolean invoke() {
        NowOtherCollectionAbility ability = NowCollectionAbilityFinder.findCollectionAbility(assem);
        RecyclerView recyclerView = ability != null ? ability.getRecyclerView() : null;
        ListItemAnimator animator = recyclerView != null ? recyclerView.getItemAnimator() : null;
        // Without a running item animator the callback is posted instead
        return animator != null ? animator.animateOnce(new AnimationEndCallback(callback)) : ViewUtils.post(BackgroundExecutor2.INSTANCE, new CallbackRunnable(callback));
    }

    public AreaMonitorAnimationCheck(NowAreaMonitorAssem assem, Function0<Unit> callback) {
        super(0);
        this.assem = assem;
        this.callback = callback;
    }
}
