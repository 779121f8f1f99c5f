package app.ui

import android.os.Build

/** The resources refresh is meant for Honor devices only. */
object HonorResourcesGate {
    @JvmStatic
    fun isEnabled(): Boolean = Build.MANUFACTURER.equals("honor", ignoreCase = true)
}
