/*
 * Routes the three Animation.AnimationListener callbacks for pop-card, filter-panel, survey and
 * guide views through one class. The constructor stores a target object and an integer type. Each
 * of onAnimationStart, onAnimationEnd and onAnimationRepeat then switches on that type to a
 * private handler with the matching suffix. Each handler casts mTarget to the one class it
 * expects, so the type chosen at construction must match the object passed, or a
 * ClassCastException is thrown when the animation fires. Types outside 0 to 13 make every callback
 * a no-op, and the listener keeps no state beyond its two fields.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.bytedance.android.livesdk.broadcast.interaction.widget.BroadcastFilterStyleWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewFilterStyleWidget;
import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PopCardAnimationListener implements Animation.AnimationListener {

    /**
     * Selects which handler set runs; being final, one listener serves one kind of target for its
     * whole life.
     */
    public final int mType;
    /**
     * The object the handlers act on; its runtime class must be the one the chosen type casts to,
     * for example a FlashSaleTipView for types 12 and 13 or a Function0 for type 10.
     */
    public Object mTarget;

    /**
     * Stores both values as given; nothing is checked here, so a mismatch between type and target
     * only surfaces when the animation calls back.
     */
    public PopCardAnimationListener(Object target, int type) {
        mType = type;
        mTarget = target;
    }

    private void onAnimationStart$12(Animation animation) {
    }

    /**
     * Type 12 end: releases the tip view's card, sets its state to 2, reports the flash-sale
     * status through stateCallback, then runs any pending task. When popupCardVO is null no status
     * update is sent at all.
     */
    private void onAnimationEnd$12(Animation animation) {
        PinCardView2 current = ((FlashSaleTipView) mTarget).cardView;
        if (current != null) {
            current.release();
        }

        ((FlashSaleTipView) mTarget).setState(2);

        PopupCardVO cardVO = ((FlashSaleTipView) mTarget).popupCardVO;
        if (cardVO != null) {
            // Each link of the chain may be null and is checked in turn; a null anywhere sends
            // update(-1). Otherwise status 2 sends 1, status 3 sends 2 and any other value sends
            // -1, so status 3 gives update(2).
            if (cardVO.flashSaleAtmosphereInfo != null
                    && cardVO.flashSaleAtmosphereInfo.flashSaleAtmosphere != null
                    && cardVO.flashSaleAtmosphereInfo.flashSaleAtmosphere.status != null) {
                int status = cardVO.flashSaleAtmosphereInfo.flashSaleAtmosphere.status;
                if (status == 2) {
                    ((FlashSaleTipView) mTarget).stateCallback.update(1);
                } else if (status == 3) {
                    ((FlashSaleTipView) mTarget).stateCallback.update(2);
                } else {
                    ((FlashSaleTipView) mTarget).stateCallback.update(-1);
                }
            } else {
                ((FlashSaleTipView) mTarget).stateCallback.update(-1);
            }
        }
        // The pending task runs last, after the state is already 2 and the callback has been told.
        FlashSaleTask task = ((FlashSaleTipView) mTarget).pendingTask;
        if (task != null) {
            task.run();
        }
    }

    private void onAnimationRepeat$12(Animation animation) {
    }

    /**
     * Type 0 start: makes the broadcast filter panel visible as the animation begins, skipping it
     * when the panel view is null.
     */
    private void onAnimationStart$0(Animation animation) {
        View filterPanelView = ((BroadcastFilterStyleWidget) mTarget).filterPanelView;
        if (filterPanelView != null) {
            ViewUtils4.showView(filterPanelView);
        }
    }

    private void onAnimationEnd$0(Animation animation) {
    }

    private void onAnimationRepeat$0(Animation animation) {
    }

    private void onAnimationStart$11(Animation animation) {
    }

    /**
     * Type 11 end, for the US pop view: releases cardData, applies the same status mapping as
     * types 8 and 12 through stateCallback, then refreshes the auction holder's panel if a holder
     * is set. Unlike those types there is no setState step.
     */
    private void onAnimationEnd$11(Animation animation) {

        PopupCardData cardData = ((UsFlashSalePopView) mTarget).cardData;
        if (cardData != null) {
            cardData.release();
        }

        UsFlashSalePopView self = (UsFlashSalePopView) mTarget;
        UsPopupCardVO cardVO = self.popupCardVO;
        if (cardVO != null) {
            if (cardVO.flashSaleAtmosphereInfo != null
                    && cardVO.flashSaleAtmosphereInfo.flashSaleAtmosphere != null
                    && cardVO.flashSaleAtmosphereInfo.flashSaleAtmosphere.status != null) {
                // status is a boxed value and is unboxed only after the null check above.
                int status = cardVO.flashSaleAtmosphereInfo.flashSaleAtmosphere.status;
                if (status == 2) {
                    self.stateCallback.update(1);
                } else if (status == 3) {
                    self.stateCallback.update(2);
                } else {
                    self.stateCallback.update(-1);
                }
            } else {
                self.stateCallback.update(-1);
            }
        }

        AuctionViewHolder holder = ((UsFlashSalePopView) mTarget).holder;
        if (holder != null) {
            holder.binding.panel.refresh();
        }
    }

    private void onAnimationRepeat$11(Animation animation) {
    }

    private void onAnimationStart$4(Animation animation) {
    }

    /**
     * Type 4 end: hides the secondary part of the survey view and then clears its state once the
     * animation completes.
     */
    private void onAnimationEnd$4(Animation animation) {
        ((SurveySecondView) mTarget).setSecondaryShow(false);
        ((SurveySecondView) mTarget).clearState();
    }

    private void onAnimationRepeat$4(Animation animation) {
    }

    private void onAnimationStart$1(Animation animation) {
    }

    private void onAnimationEnd$1(Animation animation) {
        // Type 1 end: hides the filter panel that type 0 shows, once the animation finishes.
        ViewUtils4.hideView(((BroadcastFilterStyleWidget) mTarget).filterPanelView);
    }

    private void onAnimationRepeat$1(Animation animation) {

    }

    /**
     * Type 3 pairs start and end: isShown becomes true with show() at start and false with hide()
     * at end.
     */
    private void onAnimationStart$3(Animation animation) {
        ((PreviewFilterStyleWidget) mTarget).isShown = true;
        ((PreviewFilterStyleWidget) mTarget).show();
    }

    private void onAnimationEnd$3(Animation animation) {
        ((PreviewFilterStyleWidget) mTarget).isShown = false;
        ((PreviewFilterStyleWidget) mTarget).hide();
    }

    private void onAnimationRepeat$3(Animation animation) {
    }

    /**
     * Type 2 start: restores the filter panel to full opacity, 1.0f, before the animation runs,
     * when the panel exists.
     */
    private void onAnimationStart$2(Animation animation) {
        if (((BroadcastFilterStyleWidget) mTarget).filterPanelView != null) {
            ViewUtils.setAlpha(((BroadcastFilterStyleWidget) mTarget).filterPanelView, 1.0f);
        }
    }

    private void onAnimationEnd$2(Animation animation) {

    }

    private void onAnimationRepeat$2(Animation animation) {
    }

    private void onAnimationStart$5(Animation animation) {

    }

    /**
     * Type 5 end only resets the survey view's state.
     */
    private void onAnimationEnd$5(Animation animation) {
        ((SurveySecondView) mTarget).resetState();
    }

    private void onAnimationRepeat$5(Animation animation) {
    }

    private void onAnimationStart$6(Animation animation) {
    }

    /**
     * Type 6 end resets like type 5 and then also tells the view model, when one is cached, that
     * the survey was dismissed.
     */
    private void onAnimationEnd$6(Animation animation) {
        ((SurveySecondView) mTarget).resetState();
        SurveyViewModel surveyViewModel = ((SurveySecondView) mTarget).featureEnabledCache;
        if (surveyViewModel != null) {
            surveyViewModel.notifyDismiss();
        }
    }

    private void onAnimationRepeat$6(Animation animation) {
    }

    private void onAnimationStart$7(Animation animation) {

    }

    private void onAnimationEnd$7(Animation animation) {
        // Type 7 end: sets the template guide view to GONE, removing it from layout rather than
        // only hiding it, if the view exists.
        View guideView = ((TemplateGuideFragment) mTarget).guideView;
        if (guideView != null) {
            ViewUtils.setVisibility(View.GONE, guideView);
        }
    }

    private void onAnimationRepeat$7(Animation animation) {
    }

    private void onAnimationStart$8(Animation animation) {

    }

    /**
     * Type 8 end, for the flash-sale pop view, orders steps differently from type 12. The pending
     * task runs first, and only when FlashSaleStateFactory.isEnabled() returns true. Then the card
     * is released, a log line is written, the state is set to 2 and the status is reported with
     * the same mapping (2 to 1, 3 to 2, else -1).
     */
    private void onAnimationEnd$8(Animation animation) {
        if (FlashSaleStateFactory.isEnabled()) {
            FlashSaleTask task = ((FlashSalePopView) mTarget).pendingTask;
            if (task != null) {
                task.run();
            }
        }

        PinCardView2 current = ((FlashSalePopView) mTarget).cardView;
        if (current != null) {
            current.release();
        }

        PaymentLogger.log("trans to init data");
        ((FlashSalePopView) mTarget).setState(2);

        PopupCardVO cardVO = ((FlashSalePopView) mTarget).popupCardVO;
        if (cardVO != null) {
            if (cardVO.flashSaleAtmosphereInfo != null
                    && cardVO.flashSaleAtmosphereInfo.flashSaleAtmosphere != null
                    && cardVO.flashSaleAtmosphereInfo.flashSaleAtmosphere.status != null) {
                int status = cardVO.flashSaleAtmosphereInfo.flashSaleAtmosphere.status;
                if (status == 2) {
                    ((FlashSalePopView) mTarget).stateCallback.update(1);
                } else if (status == 3) {
                    ((FlashSalePopView) mTarget).stateCallback.update(2);
                } else {
                    ((FlashSalePopView) mTarget).stateCallback.update(-1);
                }
            } else {
                ((FlashSalePopView) mTarget).stateCallback.update(-1);
            }
        }
    }

    private void onAnimationRepeat$8(Animation animation) {
    }

    private void onAnimationStart$9(Animation animation) {

    }

    /**
     * Type 9 end returns the pop view to state 0; type 13 does the same for the tip view, while
     * types 8 and 12 move these views to state 2.
     */
    private void onAnimationEnd$9(Animation animation) {
        ((FlashSalePopView) mTarget).setState(0);
    }

    private void onAnimationRepeat$9(Animation animation) {
    }

    private void onAnimationStart$10(Animation animation) {

    }

    /**
     * Type 10 end: mTarget is itself the callback and is invoked once per animation end with no
     * null check.
     */
    private void onAnimationEnd$10(Animation animation) {
        ((Function0<Unit>) mTarget).invoke();
    }

    private void onAnimationRepeat$10(Animation animation) {
    }

    private void onAnimationStart$13(Animation animation) {

    }

    private void onAnimationEnd$13(Animation animation) {
        ((FlashSaleTipView) mTarget).setState(0);
    }

    private void onAnimationRepeat$13(Animation animation) {
    }

    /**
     * Dispatches by mType; each case returns right after its handler, and an unknown type returns
     * without doing anything.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mType) {
            case 0: onAnimationEnd$0(animation); return;
            case 1: onAnimationEnd$1(animation); return;
            case 2: onAnimationEnd$2(animation); return;
            case 3: onAnimationEnd$3(animation); return;
            case 4: onAnimationEnd$4(animation); return;
            case 5: onAnimationEnd$5(animation); return;
            case 6: onAnimationEnd$6(animation); return;
            case 7: onAnimationEnd$7(animation); return;
            case 8: onAnimationEnd$8(animation); return;
            case 9: onAnimationEnd$9(animation); return;
            case 10: onAnimationEnd$10(animation); return;
            case 11: onAnimationEnd$11(animation); return;
            case 12: onAnimationEnd$12(animation); return;
            case 13: onAnimationEnd$13(animation); return;
            default: return;
        }
    }

    /**
     * Every repeat handler is empty, so this dispatch has no effect for any type.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (mType) {
            case 0: onAnimationRepeat$0(animation); return;
            case 1: onAnimationRepeat$1(animation); return;
            case 2: onAnimationRepeat$2(animation); return;
            case 3: onAnimationRepeat$3(animation); return;
            case 4: onAnimationRepeat$4(animation); return;
            case 5: onAnimationRepeat$5(animation); return;
            case 6: onAnimationRepeat$6(animation); return;
            case 7: onAnimationRepeat$7(animation); return;
            case 8: onAnimationRepeat$8(animation); return;
            case 9: onAnimationRepeat$9(animation); return;
            case 10: onAnimationRepeat$10(animation); return;
            case 11: onAnimationRepeat$11(animation); return;
            case 12: onAnimationRepeat$12(animation); return;
            case 13: onAnimationRepeat$13(animation); return;
            default: return;
        }
    }

    /**
     * Start handlers do work only for types 0, 2 and 3; the handlers for all other types are
     * empty.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mType) {
            case 0: onAnimationStart$0(animation); return;
            case 1: onAnimationStart$1(animation); return;
            case 2: onAnimationStart$2(animation); return;
            case 3: onAnimationStart$3(animation); return;
            case 4: onAnimationStart$4(animation); return;
            case 5: onAnimationStart$5(animation); return;
            case 6: onAnimationStart$6(animation); return;
            case 7: onAnimationStart$7(animation); return;
            case 8: onAnimationStart$8(animation); return;
            case 9: onAnimationStart$9(animation); return;
            case 10: onAnimationStart$10(animation); return;
            case 11: onAnimationStart$11(animation); return;
            case 12: onAnimationStart$12(animation); return;
            case 13: onAnimationStart$13(animation); return;
            default: return;
        }
    }
}
