/*
 * When its dialog is dismissed, publishes FALSE for MultiGuestVisibleChannel on the widget's data
 * channel.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestVisibleChannel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MultiGuestDismissListener implements DialogInterface.OnDismissListener {
	public final MultiGuestV3GuestWidget widget;
	
	public MultiGuestDismissListener(MultiGuestV3GuestWidget widget) {
		this.widget = widget;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		DataChannel channel = this.widget.dataChannel;
		// The channel is read at dismiss time and may be null; in that case nothing is published.
		if (channel != null) {
			( (DataChannel) channel).put(MultiGuestVisibleChannel.class, Boolean.FALSE);
		}
	}
}
