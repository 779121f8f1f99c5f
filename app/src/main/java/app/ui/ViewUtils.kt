package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.Window

object ViewUtils {
    @JvmStatic
    fun setAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    @JvmStatic
    fun setLayoutParams(view: View, params: ViewGroup.LayoutParams) {
        view.layoutParams = params
    }

    @JvmStatic
    fun setViewVisibility(view: View?, visibility: Int) {
        view?.visibility = visibility
    }

    @JvmStatic
    fun setOnClick(listener: View.OnClickListener, view: View?) {
        view?.setOnClickListener(listener)
    }

    @JvmStatic
    fun findWindowView(window: Window, id: Int): View? = window.decorView.findViewById(id)

    @JvmStatic
    fun setVisibility(visibility: Int, view: View) {
        view.visibility = visibility
    }
}
