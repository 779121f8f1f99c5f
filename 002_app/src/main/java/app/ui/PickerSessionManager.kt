/*
 * Keeps picker state for one activity and builds sticker pickers, each with an image content
 * detector and a callback tied to this manager.
 */
package app.ui

import android.app.Activity
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1

class PickerSessionManager(private val activity: Activity) {
    val featureFlag = FeatureFlags52.flag
    // Only created lazily when the flag is negative
    val lazyPicker = if (featureFlag < 0) LazyFactory.create(AwS543S0100000_40_I1(this, 2451)) else null
    val lazyLauncher = LazyFactory.create(AwS539S0100000_36_I1(this, 1590))
    private val pickers: MutableSet<PickerListener> = LinkedHashSet()
    private var defaultPicker: StickerPicker? = null
    private var secondaryPicker: StickerPicker? = null

    fun createPicker(): StickerPicker {
        // Each call returns a new picker with its own detector; the result is not stored here.
        val picker = StickerPicker(ImageContentDetector(), activity, 50, null, false)
        picker.callback = PickerCallback(this)
        return picker
    }
}
