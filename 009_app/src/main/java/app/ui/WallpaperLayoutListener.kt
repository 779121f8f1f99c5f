/*
 * Resizes the wallpaper bottom sheet on every layout change of the observed view. It takes the
 * screen height, or the view's own height when display metrics are missing or zero, and stores
 * that height and an 18% peek height on the sheet. Until the sheet height is initialized, it
 * applies the saved height or, failing that, the screen height minus 220 dp. The peek height is
 * then passed to the style feature when one exists, and to the view model.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.im.customize.wallpaper.ui.assem.WallpaperBottomSheetAssem
import com.ss.android.ugc.aweme.im.customize.wallpaper.vm.WallpaperSettingsViewModel
import com.ss.android.ugc.aweme.im.saas.host.api.feature.view.StyleViewFeature

class WallpaperLayoutListener(
    @JvmField val sheetAssem: WallpaperBottomSheetAssem,
    @JvmField val view: View,
    @JvmField val sheetBehavior: BottomSheetBehavior<View>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val screenHeight = v.resources?.displayMetrics?.heightPixels
        val height = if (screenHeight != null && screenHeight > 0) {
            screenHeight
        } else {
            bottom - top
        }
        val sheetAssem = sheetAssem
        // Nothing is updated while the sheet has no dialog.
        if (sheetAssem.dialog == null) {
            return
        }
        val view = view
        val sheetBehavior = sheetBehavior
        sheetAssem.containerHeight = height
        // For example, a 2000 px screen gives a peek height of 360.
        sheetAssem.peekHeight = (height * 0.18f).toInt()
        // A null saved height falls back to the screen height minus 220 dp, converted to whole
        // pixels.
        if (!sheetAssem.heightInitialized) {
            val savedHeight = sheetAssem.viewModel().savedSheetHeight.value
            if (savedHeight != null) {
                sheetAssem.applySheetHeight(savedHeight)
            } else {
                val mLayoutParams = view.layoutParams as ViewGroup.LayoutParams
                mLayoutParams.height = height - DimenUtils.toPixelInt(DpConverter.dpToPx(220))
                ViewUtils.setLayoutParams(view, mLayoutParams)
            }
        }
        val feature = StyleViewFeature.Companion.get()
        if (feature != null) {
            feature.applyPeekHeight(sheetBehavior, sheetAssem.peekHeight)
        }
        val model: WallpaperSettingsViewModel = sheetAssem.viewModel()
        val peekHeight = sheetAssem.peekHeight
        // The state is written only when the value differs, so repeated layout passes with the
        // same height cause no write.
        if (model.peekHeightState.value != peekHeight) {
            model.peekHeightState.value = peekHeight
        }
    }
}
