/*
 * Exit interceptor that decides through callback whether leaving may proceed. If the link-mic
 * support check fails, or the live core's stream state is 2 or 3, it allows exit at once; with no
 * context it refuses. Otherwise it builds a non-cancellable dialog whose texts depend on isHost,
 * with a confirm button and a "Cancel" button, and leaves the final answer to those buttons'
 * listeners.
 */
package app.ui;

import Y.DialogClickListener;
import Y.MultiLiveDialogAction;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class ExitConfirmInterceptor implements ExitInterceptor {
    public final boolean isHost;

    public ExitConfirmInterceptor(boolean isHost2) {
        this.isHost = isHost2;
    }

    @Override
    public void intercept(Context context, LifecycleOwner lifecycleOwner, final DataChannel dataChannel, final ViewerWishesCallback callback) {
        // A failed support check short-circuits to allowing exit without any dialog.
        if (!LinkMicSupport.isSupported()) {
            callback.invoke(true);
            return;
        }
        // Any step of this lookup may be null. Any null leaves state null, which falls through to
        // the context check and the dialog path rather than allowing exit.
        LiveCoreProvider2 liveCoreProvider = (LiveCoreProvider2) DataChannelGlobal.INSTANCE.get(LiveCoreService.class);
        LiveCore liveCore = liveCoreProvider != null ? liveCoreProvider.getLiveCore() : null;
        LiveStreamState streamState = liveCore != null ? liveCore.getStreamState() : null;
        Integer state = streamState != null ? streamState.getState() : null;
        if (state != null && (state.intValue() == 2 || state.intValue() == 3)) {
            callback.invoke(true);
        } else if (context == null) {
            callback.invoke(false);
        } else {
            // Host and guest get different title and message resources, while the confirm button
            // text is the same for both.
            String string = this.isHost ? ResourceUtils.getString(2131853621) : ResourceUtils.getString(2131853619);
            String message = this.isHost ? ResourceUtils.getString(2131853620) : ResourceUtils.getString(2131853618);
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
            alertDialogBuilder.title = string;
            alertDialogBuilder.setMessage(message);
            DialogItemList list = new DialogItemList();
            DialogButtonConfig dialogButtonConfig = new DialogButtonConfig();
            dialogButtonConfig.text = ResourceUtils.getString(2131853622);
            // The confirm listener receives this interceptor, the data channel and the callback,
            // so after a confirm click the result is reported from there, not from this method.
            dialogButtonConfig.clickListener = new MultiLiveDialogAction(this, dataChannel, callback, 10);
            list.add(new DialogItem(dialogButtonConfig));
            DialogButtonBuilder cancelButton = new DialogButtonBuilder();
            cancelButton.text = "Cancel";
            cancelButton.clickListener = new DialogClickListener(callback, 59);
            list.add(new DialogItemWrapper(cancelButton));
            list.orientation = 1;
            alertDialogBuilder.setContent(new DialogContent2(list));
            // Back press and outside touches are disabled, so the dialog ends only through its two
            // buttons, and both hold the callback.
            alertDialogBuilder.cancelable = false;
            alertDialogBuilder.canceledOnTouchOutside = false;
            ViewUtils.show(alertDialogBuilder.build());
        }
    }
}
