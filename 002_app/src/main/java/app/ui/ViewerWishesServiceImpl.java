/*
 * Implements the viewer wishes service with fixed widget and panel types, a null-guarded creator
 * check and a confirmation dialog. showDialog builds a non-cancelable alert whose message depends
 * on requestCode, with positive and negative buttons, a cancel listener and a dismiss listener. It
 * shows the dialog and stores it in an ObjectRef shared with the close listener. When a lifecycle
 * owner is given, it also observes the exit popup close channel with that same listener.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ExitVWForCHGMGPopupCloseChannel;
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus;
import com.bytedance.android.livesdk.viewerwishes.widget.ViewerWishesWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

public final class ViewerWishesServiceImpl implements ViewerWishesService {
    @Override
    public final Class<? extends LiveRecyclableWidget> getWidgetClass() {
        return ViewerWishesWidget.class;
    }

    @Override
    public final boolean isViewerWishesCreator(DataChannel dataChannel) {
        ViewerWishesData viewerWishesData;
        ViewerWishesCreatorInfo viewerWishesCreatorInfo;
        // False when the channel, its viewer wishes status or the creator info is null; otherwise
        // the creator info decides.
        return dataChannel != null && (viewerWishesData = (ViewerWishesData) dataChannel.get(ViewerWishesStatus.class)) != null && (viewerWishesCreatorInfo = viewerWishesData.creatorInfo) != null && viewerWishesCreatorInfo.isInViewerWishesCreator();
    }

    @Override
    public final ViewerWishesWidget createWidget() {
        return new ViewerWishesWidget();
    }


    @Override
    public final void showDialog(Context context, LifecycleOwner lifecycleOwner, DataChannel dataChannel, String source, int requestCode, final ViewerWishesCallback viewerWishesCallback) {
        // The message text depends on the popup type
        int stringRes = 2131859246;
        if (requestCode != 1) {
            stringRes = 2131859248;
            if (requestCode == 2) {
                stringRes = 2131856839;
            }
        }

        // Filled only once the dialog exists, so the close listener finds no dialog in it before
        // that point.
        final ObjectRef objectRef = new ObjectRef();
        final DialogCloseListener dialogCloseListener = new DialogCloseListener(viewerWishesCallback, objectRef);
        AlertDialogBuilder title = new AlertDialogBuilder(context);
        title.setTitle(2131859244);
        title.setMessage(stringRes);
        // Not cancelable, so the dialog ends through its buttons, the close listener or dismissal
        // rather than a back or outside touch.
        title.cancelable = false;
        title.lifecycleOwner = lifecycleOwner;
        title.cancelListener = new DialogCancelListener(source);

        title.setPositiveButton(2131853717, new PositiveClickListener(dataChannel, source, viewerWishesCallback));

        title.setNegativeButton(2131845155, new DialogCancelClickListener(source, viewerWishesCallback));

        // Gets the same close listener that the channel observer uses.
        title.onDismissListener = new DialogDismissListener4(lifecycleOwner, dataChannel, dialogCloseListener);
        LiveDialog dialogCreate = title.create();
        ViewUtils.show(dialogCreate);
        objectRef.element = dialogCreate;
        // The channel is observed only with a lifecycle owner; in that case dataChannel must be
        // non-null or observe fails.
        if (lifecycleOwner != null) {
            dataChannel.observe(lifecycleOwner, ExitVWForCHGMGPopupCloseChannel.class, dialogCloseListener);
        }
    }

    @Override
    public final ViewerWishesPanel createPanel(Context context) {
        // Each call builds a new panel for the given context.
        return new ViewerWishesPanel(context);
    }
}
