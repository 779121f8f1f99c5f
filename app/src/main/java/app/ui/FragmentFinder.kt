package app.ui

import androidx.fragment.app.FragmentActivity
import com.bytedance.assem.arch.core.UIAssem

object FragmentFinder {
    /** The activity that hosts [assem], or null once it is gone. */
    @JvmStatic
    fun findActivity(assem: UIAssem): FragmentActivity? =
        runCatching { assem.hostFragment?.activity ?: assem.hostActivity }.getOrNull()
}
