/*
 * Builds a photo picker panel for an effect whose extra passes hasValidGreenScreen and carries pl
 * settings, attaches it to the layout, and stores it on manager.photoPanel. The panel comes from
 * the pluggable IEffectCreatorService. The pl settings decide picker mode, slot mode, upload
 * strategy and pick counts, and PickCallback is built with manager and pl. A missing pl or
 * fragment returns early.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.data.EffectSdkExtra
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal suspend fun ComponentAttachContinuation(manager: CameraFragmentArgs, extra: EffectSdkExtra, layout: FrameLayout) {
    TraceLogger.beginSection("EffectComponentManager@3783.checkAndAddComponent\$1\$1")

    if (!extra.hasValidGreenScreen()) {
        TraceLogger.endSection("EffectComponentManager@3783.checkAndAddComponent\$1\$1")
        return
    }

    val pl = extra.pl
    if (pl == null) {
        TraceLogger.endSection("EffectComponentManager@3783.checkAndAddComponent\$1\$1")
        return
    }

    val fragment = manager.fragment ?: run {
        TraceLogger.endSection("EffectComponentManager@3783.checkAndAddComponent\$1\$1")
        return
    }

    val iService = pluggableSpi(IEffectCreatorService::class.java)
    // If the service or photo module is absent, w2iBridge is null. Bind and attach are then
    // skipped, and manager.photoPanel is set to null.
    val w2iBridge: PhotoPanel? = iService?.getPhotoModule()?.createPhotoPanel()

    // forceDoneUploadMode selects the lazy picker together with the normal UI strategy
    val uiMode = if (pl.forceDoneUploadMode)
        PickerMode.ALBUM_PICKER_LAZY
    else
        PickerMode.ALBUM_PICKER_PROMPTLY

    // Example: pl.isMultiSlot = true with forceDoneUploadMode = false gives MULTI slots,
    // ALBUM_PICKER_PROMPTLY and UI_STRATEGY_INDEX.
    val slotMode = if (pl.isMultiSlot) SlotMode.MULTI else SlotMode.SINGLE
    val uploadStrategy = if (pl.forceDoneUploadMode)
        UploadStrategy.UI_STRATEGY_NORMAL
    else
        UploadStrategy.UI_STRATEGY_INDEX

    w2iBridge?.bind(
        PickerConfig(
            mode = uiMode,
            pickerEntrance = "icon_edit",
            pickCount = pl.realMaxCount,
            pickMinCount = pl.minCount,
            pickSlotMode = slotMode,
            strategy = uploadStrategy,
            options = PickerOptions(0)
        ),
        fragment,
        PickCallback(manager, pl)
    )

    w2iBridge?.attach(layout, null)

    manager.photoPanel = w2iBridge
    TraceLogger.endSection("EffectComponentManager@3783.checkAndAddComponent\$1\$1")
}
