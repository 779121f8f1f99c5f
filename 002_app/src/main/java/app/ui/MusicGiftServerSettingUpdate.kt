/*
 * Suspend action that writes the music gift online flag to the server by calling syncRoomSettings
 * on the room function service with the fragment sheet's data channel, between trace markers.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer

class MusicGiftServerSettingUpdate(
	private val enableOnline: Boolean,
	private val fragmentSheet: BasePreviewSettingMainFragmentSheetInitializer,
) : suspend (Any?) -> Unit {
	override suspend fun invoke(scope: Any?) {
		TraceLogger.beginSection("BasePreviewSettingMainFragmentSheetInitializer@5293.initMusicGifts\$updateServerSetting$1$1")
		// dataChannel is read from the sheet when the action runs.
		ServiceLocator.getService(IRoomFunctionService::class.java).syncRoomSettings(this.fragmentSheet.dataChannel, enableOnline)
		TraceLogger.endSection("BasePreviewSettingMainFragmentSheetInitializer@5293.initMusicGifts\$updateServerSetting$1$1")
	}
}
