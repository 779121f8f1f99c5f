package app.ui

import android.view.View
import android.view.Window

object ViewUtils {
    @JvmStatic
    fun findWindowView(window: Window, id: Int): View? = window.decorView.findViewById(id)

    @JvmStatic
    fun setVisibility(visibility: Int, view: View) {
        view.visibility = visibility
    }
}
