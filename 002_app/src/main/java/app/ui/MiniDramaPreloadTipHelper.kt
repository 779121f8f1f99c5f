/*
 * Shows a preload toast above the navigation bar, with an icon and a click action tied to dramaId.
 * It then tells the registered listeners that the tip was shown. It also starts a background
 * PreloadTipTask that gets the id, image URL and callback. The toast is shown before the listeners
 * run and before the task starts.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.view.Window
import android.view.WindowInsets

import androidx.fragment.app.Fragment

import java.lang.ref.Reference

import kotlin.jvm.internal.AwS47S1300000_24_I1

import online.lihon.tiktok.R

object MiniDramaPreloadTipHelper {

    @JvmStatic
    fun showPreloadTip(
        fragment: Fragment,
        dramaId: String,
        imageUrl: String,
        callback: PreloadTipCallback?
    ) {
        val context: Context = fragment.requireContext()

        val iconParams = TuxIconParams()
        iconParams.iconRes = R.raw.icon_color_spotify_icon

        // Stays 0 when there is no window, no insets or no navigation-bar inset, and the offset
        // then depends on margins alone.
        var navigationBarHeight = 0
        val window: Window? = fragment.activity?.window
        val decorView = window?.decorView
        if (decorView != null) {
            // The test is strictly greater than 30, so API 30 itself takes the wrapper branch.
            if (Build.VERSION.SDK_INT > 30) {
                val insets = decorView.rootWindowInsets
                if (insets != null) {
                    val navInsets = insets.getInsets(WindowInsets.Type.navigationBars())
                    if (navInsets != null) {
                        navigationBarHeight = navInsets.bottom
                    }
                }
            } else {
                val wrapper = RootInsetsHelper.getRootWindowInsets(decorView)
                val systemInsets = wrapper?.getInsets(2)
                if (wrapper != null && systemInsets != null) {
                    navigationBarHeight = systemInsets.bottom
                }
            }
        }

        // Example at density 3: a 48px bar plus a 16dp margin (48px) minus 7dp (21px) gives 75px.
        val offset = (navigationBarHeight + DimenUtils.roundToInt(DpConverter.dpToPx(BottomMarginConfig.bottomMargin)) -
                DimenUtils.roundToInt(DpConverter.dpToPx(7)))

        val toastBuilder = ToastBuilder2(fragment)
        toastBuilder.setOffset(offset)
        toastBuilder.setStyle(R.style.y1)
        toastBuilder.config.layoutType = 4
        toastBuilder.setIcon(iconParams)
        toastBuilder.setMessage(context.getString(R.string.itu))
        toastBuilder.setDuration(3000L)
        toastBuilder.config.actionType = 3
        // The click listener receives the context, fragment, builder and dramaId, so a tap can act
        // on this drama.
        toastBuilder.config.clickListener = AwS47S1300000_24_I1(context, fragment, toastBuilder, dramaId, 1)
        toastBuilder.show()

        // Notify registered listeners, dropping the ones that were garbage collected
        val iterator = (ReferenceRegistry.listeners as ArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val listener = (iterator.next() as Reference<*>).get() as PreloadTipListener?
            if (listener == null) {
                // Removing through the iterator drops cleared references without breaking the
                // ongoing iteration.
                iterator.remove()
                continue
            }
            listener.onTipShown(dramaId)
        }

        // The scope comes from the IO dispatcher and a new job rather than the fragment's
        // lifecycle, so the task is not cancelled when the fragment goes away.
        CoroutineLauncher.launch(
            CoroutineScopeFactoryKt.createScope(IoDispatcher.INSTANCE.plus(JobFactory.create())),
            null, null,
            PreloadTipTask(dramaId, callback, imageUrl, null),
            3
        )
    }
}
