/*
 * Handles finished recordings for the transparent-background container activity, which accepts
 * only the quick live react case. When the root record model has a quickLiveReactModel, it fades
 * the progress indicator over 150 ms and hands the thumbnail's scale reset to the fade's listener.
 * It then raises RECORD_FINISHED and stores an edit model built from the uri and resolution, along
 * with the uri. Finally it swaps in an IMEditFragment through the activity's support fragment
 * manager. Every other record model, including a missing one, throws IllegalStateException.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeEditModel;
import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel;
import com.ss.android.ugc.aweme.im.creative.common.api.navigation.RecordOutput;
import com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeTransparentBgContainerActivity;
import com.ss.android.ugc.aweme.im.creative.edit.impl.ui.IMEditFragment;

import X._00GA;

public final class TransparentBgRecordHandler implements RecordOutputListener {
    public final IMCreativeTransparentBgContainerActivity activity;

    public TransparentBgRecordHandler(IMCreativeTransparentBgContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRecordOutput(RecordOutput recordOutput) {
        IMCreativeRecordModel recordModel = activity.getRootModel().recordModel;
        // Both a missing record model and a missing quick live react model fall through to the
        // exception below.
        if (recordModel != null && recordModel.quickLiveReactModel != null) {
            // Both views are looked up by fixed ids. A missing view gives null, and the cast still
            // succeeds on null.
            View thumbnailView = ((ActivityHost) activity).findViewById(2131390482);
            IndicatorView progress = (IndicatorView) ((ActivityHost) activity).findViewById(2131367445);

            AnimatorSet scaleAnim = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(thumbnailView, View.SCALE_X, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(thumbnailView, View.SCALE_Y, 1.0f);
            scaleAnim.playTogether(scaleX, scaleY);
            scaleAnim.setDuration(150L);
            scaleAnim.setInterpolator(new DecelerateInterpolator());
            // The scale set is not started here. The fade's listener receives it, and its own
            // listener gets the indicator and the activity.
            scaleAnim.addListener(new TransparentScaleResetListener(progress, activity));

            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(progress, "alpha", 1.0f, 0.0f);
            alphaAnim.setDuration(150L);
            alphaAnim.setInterpolator(InterpolatorFactory.create());
            alphaAnim.addListener(new TransparentAlphaListener(scaleAnim, progress));
            // Only the fade is started directly, so the scale reset depends on that listener.
            ViewUtils.startAnimator(alphaAnim);

            IMCreativeRootState rootState = activity.getCreativeState();
            // The event is raised after the fade starts and before the edit model is built.
            rootState.getEventHandler().onEvent(EventType.RECORD_FINISHED);

            IMCreativeEditModel editModel = activity.createEditModelFromUri(
                    recordOutput.uri, recordOutput.targetResolution
            );
            activity.getCreativeState().editModel = editModel;
            activity.editUri = recordOutput.uri;

            // The transaction is created before bgState is ensured, but nothing is committed until
            // the three calls below.
            _00GA transaction = ((HostActivity) activity).getSupportFragmentManager().LJIIJ();
            // lazily creates the background state once, guarded by the activity
            if (activity.bgState == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a state.
                synchronized (activity) {
                    if (activity.bgState == null) {
                        activity.bgState = new TransparentBgState();
                    }
                }
            }

            // The editor goes into the same fixed container id that the root fragment handler
            // uses.
            transaction.LJIJI(2080637170, new IMEditFragment(), null);
            transaction.LJIIIIZZ(null);
            transaction.LJIIJ();
            return;
        }
        // The message appends the current record model, so a missing model shows up in the text
        // the builder produces.
        throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.obtain().append("Unexpected case ").append(activity.getRootModel().recordModel)));
    }
}
