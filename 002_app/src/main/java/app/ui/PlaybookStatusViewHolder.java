/*
 * Binds a PlaybookStatusItem row. It sets a status label chosen by the status, a selected or
 * unselected background, an optional trigger-condition text, and a status visibility driven by the
 * data channel. One flag is kept across binds, so the apply-button exposure event is logged once
 * each time the status enters IDLE, not on every rebind. A tap on the status text goes to a
 * StatusClickHandler built from the item and this holder.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import app.ui.click.StatusClickHandler;

import online.lihon.tiktok.R;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookStatusViewHolder extends BaseItemViewHolder<PlaybookStatusItem> {
    /**
     * True once the apply exposure has been logged for the current IDLE period, and any non-IDLE
     * bind clears it. It lives on the holder, so a recycled holder carries it over to whatever
     * item it binds next.
     */
    public boolean applyEventSent;
    public final DataChannel channel;

    public PlaybookStatusViewHolder(View itemView, DataChannel channel) {
        super(itemView);
        this.channel = channel;
    }

    @Override
    public final void bindItem(int index, Object item) {
        PlaybookStatusItem data = (PlaybookStatusItem) item;
        TextView statusText = (TextView) this.itemView.findViewById(R.id.rml);
        TextView triggerConditionText = (TextView) this.itemView.findViewById(R.id.rjj);
        PlaybookStatus status = data.status;
        // SUCCESS and UNDOING share one label. Any status other than the four listed throws
        // UnknownStateException.
        switch (status) {
            case IDLE:
                statusText.setText(ResourceUtils.getString(2131856786));
                // 首次进入空闲态时上报一次 apply 按钮曝光
                if (!this.applyEventSent) {
                    // Falls back to 0 when there is no channel, no anchor service or no current
                    // playbook, so the event is still logged.
                    long playbookId = 0;
                    if (this.channel != null) {
                        PlaybookAnchorServiceV2 playbookService = PlaybookHelper.getAnchorService(this.channel);
                        Playbook currentPlaybook = playbookService != null ? playbookService.getCurrentPlaybook() : null;
                        if (currentPlaybook != null) {
                            playbookId = currentPlaybook.playbookId;
                        }
                    }
                    // Example: the first IDLE bind logs, a second IDLE bind logs nothing, a
                    // RUNNING bind resets the flag, and the next IDLE bind logs again.
                    PlaybookEventLogger.logButtonEvent(playbookId, "show", "apply");
                    this.applyEventSent = true;
                }
                break;
            case RUNNING:
                statusText.setText(ResourceUtils.getString(2131856787));
                this.applyEventSent = false;
                break;
            case SUCCESS:
            case UNDOING:
                statusText.setText(ResourceUtils.getString(2131856788));
                this.applyEventSent = false;
                break;
            default:
                throw new UnknownStateException();
        }
        // A new handler is attached on every bind, so a click always works on the item bound at
        // that moment.
        StatusClickHandler statusClickHandler = new StatusClickHandler(data, this, 4);
        ViewUtils.setOnClick(statusClickHandler, statusText);
        if (data.selected) {
            this.itemView.setBackgroundResource(R.drawable.f8n);
        } else {
            this.itemView.setBackgroundResource(R.drawable.f8m);
        }
        String str = data.triggerCondition;
        // The text shows only when the condition is non-empty and the auto-run setting is on;
        // otherwise it is hidden. findViewById may return null for this view, so each access is
        // guarded.
        if (str == null || str.length() == 0 || !PlaybookAutoRunTypeSetting.INSTANCE.enable()) {
            if (triggerConditionText != null) {
                UiUtils.hide(triggerConditionText);
            }
        } else if (triggerConditionText != null) {
            triggerConditionText.setText(data.triggerCondition);
            ViewVisibility.setVisibility(0, triggerConditionText);
        }
        // Visibility comes from the channel. The trigger text's start margin then follows it: 16
        // dp when the status shows, 0 when it is hidden.
        ViewExtensions.setVisible(statusText, PlaybookUtilKt.isStatusVisible(this.channel));
        if (ViewExtensions.isVisible(statusText)) {
            if (triggerConditionText != null) {
                ViewExtensions.setMarginStart(UiUtils.dp(16), triggerConditionText);
            }
        } else if (triggerConditionText != null) {
            ViewExtensions.setMarginStart(0, triggerConditionText);
        }
    }
}
