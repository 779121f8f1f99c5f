/*
 * Touch listener that asks the billboard's drag controller to snap to an edge when a gesture ends
 * (ACTION_UP, 1) or is cancelled (ACTION_CANCEL, 3). It never consumes the event.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.livesdk.billboard.broadcast.LiveBroadcastBillboardWidget;

public final class BillboardTouchListener implements View.OnTouchListener {
	public final LiveBroadcastBillboardWidget widget;

	public BillboardTouchListener(LiveBroadcastBillboardWidget widget) {
		this.widget = widget;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == 1 || event.getActionMasked() == 3) {
			DragController dragController = widget.billboardHelper.dragController;
			// With no drag controller, the end of the gesture is ignored.
			if (dragController != null) {
				dragController.snapToEdge();
			}
		}
		return false;
	}
}
