package helpers

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

object HandlerHolder {
    @JvmStatic
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
}

/** The location client's worker thread. */
object WorkerHandlerHolder {
    @JvmStatic
    val handler: Handler by lazy {
        val thread = HandlerThread("location-worker")
        thread.start()
        Handler(thread.looper)
    }
}

/** Holds a value that a task sets for its caller. */
class ObjectRef {
    @JvmField
    var element: Any? = null
}

class RequestGate

typealias InitCallback = (Int, String?) -> Unit

enum class ConsentTrigger(val code: Int) {
    SDK_INIT(1), BEFORE_LOCATION(2), APP_FOREGROUND(3)
}

object PermissionLabels {
    /** By the in-app precise state: 0 unknown, 1 on, 2 off. */
    @JvmField
    val inAppLabels = arrayOf("unknown", "precise_on", "precise_off")

    /** By the system permission: 0 none, 1 coarse, 2 precise. */
    @JvmField
    val systemLabels = arrayOf("none", "coarse", "precise")
}
