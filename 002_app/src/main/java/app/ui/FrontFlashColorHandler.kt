/*
 * Applies a front-flash color pick to the bound coordinator, which is held as the
 * function-reference receiver. It stores the color, clamps the index into the palette, persists
 * color and brightness, and reports a "choose_flash_color" event. It then either turns flash on or
 * forwards the color as a state update.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.frontflash.adjustment.FrontFlashAdjustmentCoordinator
import kotlin.jvm.internal.AwS36S0001000_36_I1

class FrontFlashColorHandler(controller: RecordControl3) :
    FunctionReferenceBase(
        2,
        controller,
        FrontFlashAdjustmentCoordinator::class.java,
        "onColorSelected",
        "onColorSelected(II)V",
        0
    ),
    Function2<Any?, Any?, Any?> {
    override operator fun invoke(p0: Any?, p1: Any?): Any? {
        // Both untyped arguments must be Numbers, or the cast throws ClassCastException.
        val colorInt = (p0 as Number).toInt()
        val colorIndex = (p1 as Number).toInt()
        val coordinator = receiver as FrontFlashAdjustmentCoordinator
        coordinator.frontFlashOff = false
        coordinator.currentColor = colorInt
        // The index is clamped, so with five palette colors an index of 9 becomes 4 and -2 becomes
        // 0.
        coordinator.colorIndex =
            MathUtils2.coerceIn(
                colorIndex,
                0,
                ListUtils.lastIndex(ColorPalette.colors())
            )
        RecordProgressStore.save(coordinator.currentColor, coordinator.flashBrightness)
        val shortVideoContext = coordinator.getShortVideoContext3()
        val colorHex3 = EventTracker.formatColor(colorInt)
        val eventParams = EventParams3().apply {
            appendParam(
                "creation_id",
                shortVideoContext.creationId
            )
            appendParam("enter_from", "video_shoot_page")
            appendParam("shoot_way", shortVideoContext.shootWay)
            appendParam("color", colorHex3)
        }
        EventReporter6.report("choose_flash_color", eventParams.params)
        // Flash mode 0 is switched to mode 3 and AE mode is applied; any other mode only receives
        // the new color.
        if ((coordinator.flashActions.flashModeGetter.invoke() as Number).toInt() == 0) {
            coordinator.flashActions.flashModeSetter.invoke(3)
            coordinator.applyAeMode(true)
        } else {
            coordinator.flashActions.stateUpdater.invoke(AwS36S0001000_36_I1(colorInt, 37))
        }
        return Unit
    }
}
