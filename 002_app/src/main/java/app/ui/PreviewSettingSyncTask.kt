/*
 * Suspend action that reads the music gift flag from the room function service and shows it on the
 * optional switch view, using the sheet's default when the server returns null.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer

class PreviewSettingSyncTask(
	private val fragmentSheet: BasePreviewSettingMainFragmentSheetInitializer,
	private val musicGiftView: SwitchView?,
) : suspend (Any?) -> Unit {
	override suspend fun invoke(scope: Any?) {
		TraceLogger.beginSection("BasePreviewSettingMainFragmentSheetInitializer@5293.initMusicGifts\$displayServerMusicGiftSetting$1")
		val bool = ServiceLocator.getService(IRoomFunctionService::class.java).fetchPlayerFlag(this.fragmentSheet.dataChannel) as Boolean?
		// Fall back to the local default when the server has no value
		val checked = bool ?: BasePreviewSettingMainFragmentSheetInitializer.getDefaultOnSwitch()
		// The view is written only when its checked state differs from the resolved value and
		// BooleanHelper.isTrue accepts its isEnabled, so a switch that fails that check keeps its
		// current state.
		if (musicGiftView == null || musicGiftView.isChecked != checked) {
			if (BooleanHelper.isTrue(musicGiftView?.isEnabled)) {
				musicGiftView?.isChecked = checked
			}
		}
		TraceLogger.endSection("BasePreviewSettingMainFragmentSheetInitializer@5293.initMusicGifts\$displayServerMusicGiftSetting$1")
	}
}
