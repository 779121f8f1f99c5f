/*
 * Status slot for a sent chat message. It shows or hides itself and four lazily provided child
 * views, depending on the status of the bound SendStatusModel. bindModel is the entry point.
 * Statuses 0, 1 and 3 make the slot visible, and any other status hides it. Only status 3 switches
 * to the retry and resend views and wires their click actions to the current model. Both
 * visibility helpers are called from bindModel, and they change only the views that their lazy
 * values return as non-null.
 */
package com.ss.android.ugc.airemix.impl.chatpage.messages.cell.reusableslot;

import android.view.View;

import app.ui.ClassRefs;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.RemixMessageResendAction;
import app.ui.RemixMessageRetryAction;
import app.ui.SendStatusModel;
import app.ui.SlotModel;
import app.ui.ViewUtils;
import app.ui.FailureViewProvider;
import app.ui.LoadingViewProvider;
import app.ui.ResendViewProvider;
import app.ui.RetryViewProvider;
import app.ui.SuccessViewProvider;

import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.base.BaseSkeletonUISlotAssem;

public final class SendMessageStatusSlotAssem extends BaseSkeletonUISlotAssem {

    /**
     * Each child view comes from a lazy value whose provider is given this slot. getValue can
     * return null, so every use below checks for null before touching the view.
     */
    public final LazyValue loadingView = LazyFactory.create(new LoadingViewProvider(this));

    public final LazyValue successView = LazyFactory.create(new SuccessViewProvider(this));

    public final LazyValue failureView = LazyFactory.create(new FailureViewProvider(this));

    public final LazyValue resendView = LazyFactory.create(new ResendViewProvider(this));

    public final LazyValue retryView = LazyFactory.create(new RetryViewProvider(this));

    public SendMessageStatusSlotAssem() {
        // Registers SendStatusModel as the model class, which is why bindModel can cast its
        // argument to that type.
        super(ClassRefs.of(SendStatusModel.class));
    }

    /**
     * Returns the resource id of the layout this slot inflates.
     */
    public final int getLayoutId() {
        return 2063925307;
    }

    @Override
    public final void onViewCreated(View view) {
    }

    @Override
    public final void bindModel(SlotModel state) {
        SendStatusModel model = (SendStatusModel) state;
        // Only statuses 3, 1 and 0 show the slot. For example, status 2 falls through to the else
        // branch and the whole slot is set to GONE. The 0 passed to setVisibility is View.VISIBLE.
        if (model.status == 3 || model.status == 1 || model.status == 0) {
            ViewUtils.setVisibility(0, this.getSlotView());

            // Statuses 0 and 1 show the success and failure views and hide retry and resend.
            // Status 3 does the reverse.
            if (model.status != 3) {
                this.setSuccessAndFailureVisibility(true);
                this.setRetryAndResendVisibility(false);
            } else {
                this.setSuccessAndFailureVisibility(false);
                this.setRetryAndResendVisibility(true);
                // Click listeners are bound again on every bind, so the retry and resend actions
                // receive the model being bound now.
                View retry = (View) retryView.getValue();
                if (retry != null) {
                    ViewUtils.bindClickListener(new RemixMessageRetryAction(this, model), retry);
                }

                View resend = (View) resendView.getValue();
                if (resend != null) {
                    ViewUtils.bindClickListener(new RemixMessageResendAction(this, model), resend);
                }
            }
        } else {
            // Hiding only the slot view leaves the children's visibility untouched. The next
            // visible bind resets all four children through the two helpers.
            ViewUtils.setVisibility(View.GONE, this.getSlotView());
        }
    }

    @Override
    public final void unBind() {
    }

    /**
     * Sets retry and resend both to VISIBLE or both to GONE, and skips a view whose lazy value is
     * null.
     */
    public final void setRetryAndResendVisibility(boolean visible) {
        if (visible) {
            View retry = (View) retryView.getValue();
            if (retry != null) {
                ViewUtils.setVisibility(0, retry);
            }

            View resend = (View) resendView.getValue();
            if (resend != null) {
                ViewUtils.setVisibility(0, resend);
            }
        } else {
            View retry = (View) retryView.getValue();
            if (retry != null) {
                ViewUtils.setVisibility(View.GONE, retry);
            }

            View resend = (View) resendView.getValue();
            if (resend != null) {
                ViewUtils.setVisibility(View.GONE, resend);
            }
        }
    }

    /**
     * Uses the same pattern for the success and failure views, and the hide branch handles failure
     * before success.
     */
    public final void setSuccessAndFailureVisibility(boolean visible) {
        if (visible) {
            View success = (View) successView.getValue();
            if (success != null) {
                ViewUtils.setVisibility(0, success);
            }

            View failure = (View) failureView.getValue();
            if (failure != null) {
                ViewUtils.setVisibility(0, failure);
            }
        } else {
            View failure = (View) failureView.getValue();
            if (failure != null) {
                ViewUtils.setVisibility(View.GONE, failure);
            }

            View success = (View) successView.getValue();
            if (success != null) {
                ViewUtils.setVisibility(View.GONE, success);
            }
        }
    }
}
