/*
 * Reacts to a follow status for the relation area; a null status does nothing. If the assem should
 * not stay visible, its clickable view is disabled and a visible container fades out. Otherwise
 * the area is refreshed through updateRelationArea.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.NowRelationAreaAssem;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RelationAreaFollowAnimator extends LambdaBase implements Function2<NowRelationAreaAssem, FollowStatus, Unit> {
    @Override
    public final Unit invoke(NowRelationAreaAssem assem, FollowStatus status) {
        if (status != null) {
            if (!assem.shouldStayVisible()) {
                View placeholder = (View) assem.clickableView.getValue();
                placeholder.setClickable(false);
                // 0 is View.VISIBLE; a hidden container loses clickability but gets no animation.
                if (((ReusedUIAssem) assem).getContainerView().getVisibility() == 0) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(
                            ((ReusedUIAssem) assem).getContainerView(),
                            View.ALPHA,
                            1.0F, 0.0F);
                    // Alpha goes from 1 to 0 over 300 ms after a 1000 ms delay, so the fade ends
                    // about 1.3 s after starting.
                    animator.setDuration(300L);
                    animator.setStartDelay(1000L);
                    animator.addListener(new FollowAnimatorListener(assem, animator));
                    ViewUtils.startAnimator(animator);
                }
            } else {
                assem.updateRelationArea();
            }
        }
        return Unit.INSTANCE;
    }

    public RelationAreaFollowAnimator() {
        super(2);
    }
}
