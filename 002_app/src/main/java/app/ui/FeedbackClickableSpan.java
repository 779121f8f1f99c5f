/*
 * Clickable text span in the more-options toolbar dialog that opens the host's feedback page.
 * onClick needs an Activity reachable from the dialog's context. When it finds one, it first
 * dismisses the dialog, then reads the room id and the anchor flag from the fragment's data
 * channel and passes both to IHostAction.jumpToFeedBack.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.live.toolbar.ToolbarButtonMoreDialogNew;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class FeedbackClickableSpan extends ClickableSpan {
    public final ToolbarButtonMoreDialogNew toolbarDialog;

    public FeedbackClickableSpan(ToolbarButtonMoreDialogNew toolbarButtonMoreDialogNew) {
        this.toolbarDialog = toolbarButtonMoreDialogNew;
    }

    @Override
    public final void onClick(View view) {
        long id;
        HostActivity hostActivity = ViewUtils4.findActivity(this.toolbarDialog.getContext());
        if (hostActivity != null) {
            DialogFragment fragment = this.toolbarDialog;
            fragment.dismiss();
            IHostAction iHostAction = ServiceLocator7.getService(IHostAction.class);
            DataChannel dataChannel = DataChannelProvider.getDataChannel(fragment);
            // With no data channel, or no room in it, the id falls back to 0.
            Room room = dataChannel != null ? (Room) dataChannel.get(RoomChannel.class) : null;
            if (room != null) {
                id = room.getId();
            } else {
                id = 0;
            }
            DataChannel dataChannel2 = DataChannelProvider.getDataChannel(fragment);
            // Passes 3 when UserIsAnchorChannel holds true and 2 otherwise, including when the
            // channel or the value is null.
            iHostAction.jumpToFeedBack(hostActivity, id, ViewUtils4.isTrue(dataChannel2 != null ? (Boolean) dataChannel2.get(UserIsAnchorChannel.class) : null) ? 3 : 2);
        }
    }

    /**
     * Left empty so the span keeps the surrounding text style instead of ClickableSpan's default
     * link color and underline.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
    }
}
