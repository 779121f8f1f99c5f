package app.ui

import Y.ARunnableS136S0100000_40_I1
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.digitalwellbeing.sdk.api.DwInlineActionHandler
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS166S0000000_40_I1

class DwUploader(@JvmField val timer: ElapsedTimer2) {

    @JvmField
    var inlineHandler: DwInlineActionHandler? = null

    // A negative flag makes the inline handler come from the lazy provider instead of the local cache.
    @JvmField
    val featureFlag: Int = FeatureFlags52.value

    @JvmField
    val logger: AppLogger5 = AppLogger5()

    @JvmField
    val uploadRepo: UploadRepository = UploadRepository()

    @JvmField
    val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    @JvmField
    val inlineHandlerLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(643)) else null

    @JvmField
    val started: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    val uploadInFlight: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    val uploadTask: ARunnableS136S0100000_40_I1 = ARunnableS136S0100000_40_I1(this, 111)

    fun getInlineHandler(): DwInlineActionHandler? {
        if (featureFlag < 0) {
            return inlineHandlerLazy!!.value as DwInlineActionHandler?
        }
        var handler = inlineHandler
        if (handler == null) {
            handler = pluggableSpi(DwInlineActionHandler::class.java) as DwInlineActionHandler?
            inlineHandler = handler
        }
        return handler
    }

    companion object {

        @JvmField
        val UPLOAD_INTERVAL_MS: Long = TimeUnit.MINUTES.toMillis(10L)
    }
}
