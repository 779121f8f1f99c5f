/*
 * Suspend action that does no server work itself: it builds a MusicGiftServerSettingUpdate with
 * the same flag and sheet and hands it to CoroutineLauncher.runOn on the worker context.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer

class MusicGiftSettingUpdate(
	private val enableOnline: Boolean,
	private val fragmentSheet: BasePreviewSettingMainFragmentSheetInitializer,
) : suspend (Any?) -> Unit {
	override suspend fun invoke(scope: Any?) {
		TraceLogger.beginSection("BasePreviewSettingMainFragmentSheetInitializer@5293.initMusicGifts\$updateServerSetting$1")
		CoroutineLauncher.runOn(CoroutineContexts.worker, MusicGiftServerSettingUpdate(enableOnline, fragmentSheet))
		TraceLogger.endSection("BasePreviewSettingMainFragmentSheetInitializer@5293.initMusicGifts\$updateServerSetting$1")
	}
}
