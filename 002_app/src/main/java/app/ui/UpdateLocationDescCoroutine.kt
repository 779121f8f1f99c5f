/*
 * Refreshes the location label from the room function service's location icon settings for the
 * initializer's data channel. When a location comes back, it also shows that location as a room
 * message.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer

class UpdateLocationDescCoroutine(
    private val initializer: BasePreviewSettingMainFragmentSheetInitializer,
    private val locationView: StyledTextView?
) {
    suspend fun run() {
        TraceLogger.begin("BasePreviewSettingMainFragmentSheetInitializer@5293.updateLocationDesc\$1")

        val service = ServiceLocator7.getService(IRoomFunctionService::class.java)

        val settings = service.fetchLocationIconSettings(initializer.dataChannel)
        // A null settings object or an empty location leaves the label with its old text, and no
        // message is shown.
        if (settings != null && settings.location.length > 0) {
            val newLocation = settings.location
            // A null view skips setText, but refresh and the room message still run.
            locationView?.setText(newLocation)
            ViewUtils3.refresh(locationView)
            ServiceLocator7.getService(IRoomFunctionService::class.java)
                .showRoomMessage(newLocation)
        }
        TraceLogger.end("BasePreviewSettingMainFragmentSheetInitializer@5293.updateLocationDesc\$1")
    }
}
