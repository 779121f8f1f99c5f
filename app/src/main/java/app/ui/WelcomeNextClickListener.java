/*
 * Handles the Next button on the welcome assem. It sets the resumed flag, logs the click, and
 * stops if a request is already started. When the privacy layout is visible and the agreement box
 * is unchecked, it shakes the layout and shows a tip popup anchored on the box. It then logs the
 * result and clears resumed. Otherwise it requests a session when one is pending and no config is
 * loaded; failing that, it clears resumed and completes.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.welcome.VeritasIDVWelcomeAssem;

import java.util.List;

public final class WelcomeNextClickListener implements View.OnClickListener {
    public final VeritasIDVWelcomeAssem assem;
    public WelcomeNextClickListener(VeritasIDVWelcomeAssem assem) {
        this.assem = assem;
    }
    @Override
    public final void onClick(View view) {
        this.assem.resumed = true;
        this.assem.trackClick("next");
        // When a request has already started, the click ends with resumed still true.
        if (this.assem.started) {
            VeritasTracker.logMonitor("idv_welcome_request_not_triggered_request_in_flight");
            return;
        }
        View view2 = this.assem.getPrivacyLayout();
        if (view2 != null && view2.getVisibility() == 0) {
            // The checkbox is looked up in the container once and cached on the assem. With no
            // container it stays null, and the agreement check is skipped.
            View checkBoxView = this.assem.agreementCheckBox;
            if (checkBoxView == null) {
                View rootView = ((UIAssem) this.assem).getContainerView();
                if (rootView != null) {
                    checkBoxView = rootView.findViewById(1325728049);
                } else {
                    checkBoxView = null;
                }
                this.assem.agreementCheckBox = (CheckBoxView) checkBoxView;
            }
            CompoundButton button = (CompoundButton) checkBoxView;
            if (button != null && !button.isChecked()) {
                VeritasTracker.logMonitor("idv_welcome_request_not_triggered_agreement_unchecked");
                View view3 = this.assem.getPrivacyLayout();
                if (view3 != null) {
                    final VeritasIDVWelcomeAssem assem = this.assem;
                    Context context = view3.getContext();
                    // Shake the privacy layout left and right
                    AnimationStep[] steps = new AnimationStep[7];
                    steps[0] = new AnimationStep("move1", new TranslateXAnimation(0.0f, DimensionUtils.dpToPx(8)));
                    steps[1] = new AnimationStep("move2", new TranslateXAnimation(DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(-8)));
                    steps[2] = new AnimationStep("move3", new TranslateXAnimation(DimensionUtils.dpToPx(-8), DimensionUtils.dpToPx(5)));
                    steps[3] = new AnimationStep("move4", new TranslateXAnimation(DimensionUtils.dpToPx(5), DimensionUtils.dpToPx(-5)));
                    steps[4] = new AnimationStep("move5", new TranslateXAnimation(DimensionUtils.dpToPx(-5), DimensionUtils.dpToPx(2)));
                    steps[5] = new AnimationStep("move6", new TranslateXAnimation(DimensionUtils.dpToPx(2), DimensionUtils.dpToPx(-2)));
                    steps[6] = new AnimationStep("move7", new TranslateXAnimation(DimensionUtils.dpToPx(-2), 0.0f));
                    List stepList = CollectionUtils.listOf(steps);
                    // The control values 0.42, 0, 0.58 and 1 match the common ease-in-out cubic
                    // Bezier curve.
                    new SpringAnimator(context, view3, new AnimationConfig2(AnimationType.BEZIER, new BezierInterpolator(new ControlPoint(0.42f), new ControlPoint(0.0f), new ControlPoint(0.58f), new ControlPoint(1.0f), 72L), stepList), false).start(false);
                    FragmentActivity activity = FragmentFinder.findActivity(assem);
                    // If a popup already exists, this whole block is skipped, so the tip is not
                    // shown again.
                    if (activity != null && assem.popup == null) {
                        View anchorView = assem.agreementCheckBox;
                        if (anchorView == null) {
                            View rootView = ((UIAssem) assem).getContainerView();
                            if (rootView != null) {
                                anchorView = rootView.findViewById(1325728049);
                            } else {
                                anchorView = null;
                            }
                            assem.agreementCheckBox = (CheckBoxView) anchorView;
                        }
                        if (anchorView != null) {
                            PopupBuilder fl = new PopupBuilder(activity);
                            fl.setText(2131835980);
                            PopupParams fla = fl.params;
                            // The tip lasts 6000 ms, which is six seconds, and is anchored to the
                            // checkbox.
                            fla.duration = 6000L;
                            fla.anchorView = anchorView;
                            fl.setDismissListener(new AgreementTipDismissListener(assem));
                            assem.popup = fl.build();
                        }
                        CoinBubbleState bubbleState = assem.popup;
                        if (bubbleState != null) {
                            bubbleState.show();
                        }
                    }
                }
                this.assem.trackResult("agreement_unchecked", false);
                // resumed is cleared because the click did not proceed.
                this.assem.resumed = false;
                return;
            }
        }
        // A pending session with no loaded config triggers a request instead of completing, and
        // resumed stays true.
        if (this.assem.sessionPending && this.assem.sessionConfig == null) {
            this.assem.requestSession();
            return;
        }
        this.assem.resumed = false;
        // resumed is cleared before onCompleteClicked runs.
        this.assem.onCompleteClicked();
    }
}
