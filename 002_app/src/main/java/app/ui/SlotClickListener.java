/*
 * Handles a click on an icon slot button. The slot's own click action runs when it has one, and
 * the click is then reported for the slot's tracker in every case.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.android.live.slot.IIconSlot;
import com.bytedance.android.livesdkapi.host.IHostAction;

public final class SlotClickListener implements View.OnClickListener {
    public final SlotContext slotContext;
    public final IIconSlot slot;
    public final IIconSlot.SlotViewModel model;
    public final ScoredItem tracker;

    public SlotClickListener(IIconSlot.SlotViewModel model, IIconSlot slot,
                             ScoredItem tracker, SlotContext slotContext) {
        this.slotContext = slotContext;
        this.slot = slot;
        this.model = model;
        this.tracker = tracker;
    }

    @Override
    public final void onClick(View view) {
        // A non-null click action is performed with the host context and the "during_live" source,
        // and the scheme branch is skipped.
        SlotAction action = slot.getClickAction();
        if (action != null) {
            action.perform(slotContext.rootView.getHostContext(), "during_live");
        } else {
            slot.getScheme();
            String schemeResult = null;
            if (!TextUtils.isEmpty(schemeResult)) {
                IHostAction hostAction = ServiceLocator7.getService(IHostAction.class);
                slot.getScheme();
                String title = model.title.getValue();
                hostAction.openLiveBrowser(null, title, slotContext.context);
            }
        }
        // Reported after either branch, including when nothing was opened.
        SlotEventReporter.reportClick(tracker);
    }
}
