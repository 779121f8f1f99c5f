/*
 * Finishes a share panel's hide animation and then acts on the panel's pending tooltip. When the
 * animation ends, the view goes fully transparent and the panel is marked not animating; after a
 * cancel, nothing else happens. Otherwise a pending tooltip that is ready is applied, styled and
 * reported. One not yet ready is posted as a toolbar tip when the panel has a data channel and an
 * anchor and is not suppressed. In every other path the pending tooltip is cleared.
 */
package app.ui;

import Y.AObjectS168S0200000_34_I1;
import Y.AObjectS317S0100000_34_I1;
import Y.AObjectS99S0100000_34_I1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.android.live.ToolbarTipEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class TooltipAnimatorListener extends AnimatorListenerAdapter {
    public final SharePanel panel;
    public final View view;
    /**
     * Set by onAnimationCancel; Android still calls onAnimationEnd after a cancel, and this flag
     * makes it skip the tooltip work.
     */
    public boolean cancelled;

    public TooltipAnimatorListener(SharePanel sharePanel, View view) {
        this.panel = sharePanel;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ViewUtils.setAlpha(this.view, 0.0F);
        this.panel.animating = false;

        if (!this.cancelled) {
            SharePanel panel = this.panel;
            PendingTooltip pendingTooltip = panel.pendingTooltip;
            if (pendingTooltip == null || panel.room == null) {
                this.panel.pendingTooltip = null;
                return;
            }
            if (!pendingTooltip.ready) {
                DataChannel dataChannel = this.panel.dataChannel;
                if (dataChannel != null && this.panel.tipAnchor != null && !this.panel.suppressed) {
                    ToolbarTipBuilder tooltipBuilder = new ToolbarTipBuilder();
                    tooltipBuilder.componentType = 171;
                    tooltipBuilder.text = ResourceUtils.getString(2131843336);
                    tooltipBuilder.durationMillis = 5000L;
                    tooltipBuilder.enabled = false;
                    tooltipBuilder.onShow = new AObjectS168S0200000_34_I1(this.panel, pendingTooltip, 10);
                    tooltipBuilder.onClick = new AObjectS99S0100000_34_I1(this.panel, 158);
                    tooltipBuilder.onDismiss = new AObjectS317S0100000_34_I1(this.panel, 1);
                    dataChannel.post(ToolbarTipEvent.class, tooltipBuilder.build());
                    // Returns without clearing pendingTooltip, since the onShow callback is handed
                    // that same pending tooltip.
                    return;
                }
                this.panel.pendingTooltip = null;
                return;
            }

            panel.applyPendingTooltip(pendingTooltip);
            this.panel.applyPendingTooltipStyle(pendingTooltip);
            TooltipStatsReporter.report(this.panel.room.getId(), pendingTooltip);
            this.panel.pendingTooltip = null;
        }
    }
}
