/*
 * Shows a three-second toast with a fixed style and message from the fragment's resources. The
 * action click listener is built from both the toast builder and onClick, so a tap can reach
 * either one.
 */
package app.ui

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.AwS389S0200000_24_I1

import online.lihon.tiktok.R

object MiniDramaNoticeHelper {

    @JvmStatic
    fun showNoticeToast(fragment: Fragment, onClick: Function0<Unit>) {
        val toastBuilder = ToastBuilder2(fragment)
        toastBuilder.setStyle(R.style.y1)
        toastBuilder.setMessage(fragment.getString(R.string.itm))
        toastBuilder.setDuration(3000L)
        toastBuilder.config.actionType = 3
        toastBuilder.config.clickListener = AwS389S0200000_24_I1(toastBuilder, onClick, 216)
        toastBuilder.show()
    }
}
