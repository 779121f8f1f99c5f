/*
 * Handles a click on a tier choice. It clears the fragment's pending selection and selects the SKU
 * in the view model. It then either schedules a layout task or cancels the animator, and finally
 * reports the selection through onSkuSelected. With reverse unset, subscription and
 * non-subscription selections each get their own task type, stamped with a freshly incremented
 * animationToken; with reverse set, the token is bumped and any running animator is cancelled.
 */
package app.ui;

import app.runnable.ListenerRunnable;

import android.animation.Animator;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.minis.model.payment.MinisTierInfo;
import com.ss.android.ugc.aweme.minis.payment.panel1p.MinisOnePanelFragment;

public final class TierSelectClickListener implements View.OnClickListener {
    public final MinisOnePanelFragment fragment;
    public final SkuSelection4 selection;
    public final boolean reverse;

    public TierSelectClickListener(MinisOnePanelFragment fragment, SkuSelection4 selection, boolean reverse) {
        this.fragment = fragment;
        this.selection = selection;
        this.reverse = reverse;
    }

    @Override
    public final void onClick(View view) {
        MinisOnePanelFragment panel = fragment;
        panel.pendingSelection = null;
        panel.viewModel.selectSku(selection);
        if (!reverse) {
            PaymentContext2 ctx = (PaymentContext2) fragment.viewModel.paymentContext.getValue();
            SkuSelection4 planA = selection;
            boolean vt = MinisOnePanelFragment.isSubscription(ctx, planA);
            if (!vt) {
                MinisOnePanelFragment panel2 = fragment;
                SkuSelection4 sel = selection;
                PaymentContext2 current = (PaymentContext2) panel2.viewModel.paymentContext.getValue();
                MinisTierInfo p1 = MinisOnePanelFragment.findTierInfo(current, sel);
                // A non-subscription task is scheduled only when tier info exists with a non-empty
                // tierId and a positive tokenAmount; a tokenAmount of 0 schedules nothing.
                if (!MinisOnePanelFragment.isSubscription(current, sel)
                        && p1 != null && p1.tierId.length() != 0 && p1.tokenAmount > 0L) {
                    View pv = panel2.getView();
                    if (pv != null) {
                        // Incrementing before reading gives each newly scheduled task a new token
                        // value.
                        panel2.animationToken++;
                        long seq = panel2.animationToken;
                        PanelTierTask taskW = new PanelTierTask(seq, pv, panel2, sel);
                        // The task is handed both to the next global layout pass and to the view's
                        // message queue through HandlerHook.viewPost.
                        ViewUtils.addGlobalLayoutListener(pv.getViewTreeObserver(), taskW);
                        HandlerHook.viewPost(pv, new ListenerRunnable(taskW, 0));
                    }
                }
            } else {
                MinisOnePanelFragment panel3 = fragment;
                SkuSelection4 sel = selection;
                panel3.pendingSelection = null;
                View pv = panel3.getView();
                // When getView returns null, no task is scheduled and the token is left unchanged.
                if (pv != null) {
                    panel3.animationToken++;
                    long seq = panel3.animationToken;
                    GlobalLayoutWaiterAlt w = new GlobalLayoutWaiterAlt(
                            seq,
                            pv,
                            panel3,
                            sel
                    );
                    ViewUtils.addGlobalLayoutListener(pv.getViewTreeObserver(), w);
                    HandlerHook.viewPost(
                            pv,
                            new ListenerRunnable(w, 2)
                    );
                }
            }
        } else {
            fragment.animationToken++;
            Animator anim = fragment.animator;
            if (anim != null) {
                anim.cancel();
            }
        }
        // Runs on every path, after the view model already holds the new selection.
        fragment.onSkuSelected(selection);
    }
}
