/*
 * Waits for the RecyclerView child at one adapter position to attach, then arranges to show a
 * tooltip on it. The constructor only stores the panel, target position, tooltip record, context,
 * anchor and dismissible flag. The first matching attach registers a one-shot pre-draw listener
 * and unregisters this listener, so the tooltip is set up once.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.reedit.TTCreatorStickerEditPanel;

public final class StickerTooltipAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final Context context;
    public final TooltipAnchor anchorInfo;
    public final boolean isDismissible;
    public final TTCreatorStickerEditPanel panel;
    public final int position;
    public final HslEditRecord tooltip;

    public StickerTooltipAttachListener(TTCreatorStickerEditPanel tTCreatorStickerEditPanel, int i, HslEditRecord hslEditRecord, Context context, TooltipAnchor tooltipAnchor, boolean z) {
        super();
        this.panel = tTCreatorStickerEditPanel;
        this.position = i;
        this.tooltip = hslEditRecord;
        this.context = context;
        this.anchorInfo = tooltipAnchor;
        this.isDismissible = z;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        int childAdapterPosition = this.panel.getRecyclerView().getChildAdapterPosition(view);
        // Attaches at other positions are ignored, and the listener stays registered until the
        // target appears.
        if (childAdapterPosition == this.position) {
            Logger.log("TTCreatorStickerEditPanel", "onChildViewAttachedToWindow find target pos view show tooltip");
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            Context context2 = this.context;
            boolean z2 = this.isDismissible;
            TooltipPreDrawListener tooltipPreDrawListener = new TooltipPreDrawListener(view, this.panel, this.tooltip, context2, this.anchorInfo, z2);
            // Waiting for pre-draw lets the view be measured and laid out before the tooltip is
            // positioned against it.
            ViewUtils.addOnPreDrawOnce(viewTreeObserver, tooltipPreDrawListener);
            // Removing the listener here prevents later re-attaches of the same position from
            // showing the tooltip again.
            this.panel.getRecyclerView().removeOnChildAttachStateChangeListener(this);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
