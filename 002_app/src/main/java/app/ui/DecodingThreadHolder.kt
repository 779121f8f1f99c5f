package app.ui

import android.os.HandlerThread
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS164S0000000_38_I1

object DecodingThreadHolder {
    val decodingLock = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AFwS164S0000000_38_I1.`get$arr$`(164))
    val started = AtomicBoolean(false)

    val decodingThread = HandlerThread("TTMultiplePlayerImplV2_gift_video_engine_DecodingThread")

    val released = AtomicBoolean(false)
}
