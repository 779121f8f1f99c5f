/*
 * Shows the add-product guide bubble for an icon slot whenever new text arrives, but only while
 * the slot's visible value is exactly TRUE; null or false drops the text. The bubble carries the
 * text, the slot id, auto-dismiss and a PreviewShowTask show listener. TooltipManager shows it
 * with the ANCHOR_COMMERCE_ADD_PRODUCT guide type on the slot's data channel.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.slot.IIconSlot;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class AddProductObserver implements Observer {
    public final SlotContext slotContext;
    public final IIconSlot.SlotViewModel slotModel;

    public AddProductObserver(SlotContext slotContext, IIconSlot.SlotViewModel slotModel) {
        this.slotContext = slotContext;
        this.slotModel = slotModel;
    }

    @Override
    public final void onChanged(Object it) {
        String text = (String) it;

        Boolean showTooltipFlag = slotModel.visible.getValue();
        // Boolean.TRUE.equals avoids unboxing a null visible value.
        if (Boolean.TRUE.equals(showTooltipFlag)) {
            SlotContext ctx = this.slotContext;
            long slotId = this.slotModel.slotId;
            TooltipManager manager = TooltipManager.INSTANCE;
            BubbleBuilder builder = new BubbleBuilder(ctx.rootView.getHostContext());
            builder.text = text;
            builder.showListener = new PreviewShowTask(ctx, 9);
            builder.slotId = slotId;
            builder.autoDismiss = true;
            BubbleTask task = new BubbleTask(builder);
            GuideType guideType = GuideType.ANCHOR_COMMERCE_ADD_PRODUCT;
            DataChannel channel = ctx.dataChannel;
            manager.show(task, guideType, channel);
        }
    }
}
