/*
 * Contract for viewer wishes features: the widget class, new widgets and panels, a creator check
 * on a data channel, and a confirmation dialog.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.viewerwishes.widget.ViewerWishesWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

public interface ViewerWishesService {
    Class<? extends LiveRecyclableWidget> getWidgetClass();

    boolean isViewerWishesCreator(DataChannel dataChannel);

    ViewerWishesWidget createWidget();


    /**
     * requestCode selects the dialog message, and the callback is handed to the dialog's button
     * and close handlers.
     */
    void showDialog(Context context, LifecycleOwner lifecycleOwner, DataChannel dataChannel, String source, int requestCode, ViewerWishesCallback callback);

    ViewerWishesPanel createPanel(Context context);
}
