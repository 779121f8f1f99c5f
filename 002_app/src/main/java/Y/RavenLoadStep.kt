package Y

import X._02um
import X._02vn
import X.ComponentsResponse
import X.LoadListener

import com.bytedance.hybrid.spark.raven.data.RavenVm

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS423S0200000_27_I1

// Several mapping steps of the Raven loading flow share this class;
// [caseIndex] selects the step. Captured: (listener, view model, callback).
class RavenLoadStep(
    @JvmField var captured0: Any?,
    @JvmField var captured1: Any?,
    @JvmField var captured2: Any?,
    @JvmField val caseIndex: Int,
) : _02vn<Any?, Any?> {

    /**
     * Any caseIndex other than 0, 1 or 2 maps to null.
     */
    override fun apply(o: Any?): Any? = when (caseIndex) {
        // Notifies the listener of the response and lets the view model handle it.
        0 -> run {
            val cr = o as ComponentsResponse
            val listener = captured0 as LoadListener?
            listener?.onResponse(cr)
            val vm = captured1 as RavenVm
            // Unlike steps 1 and 2, whatever handleResult returns is emitted as is, without
            // wrapping.
            vm.handleResult(
                cr, null, captured0 as LoadListener?,
                AwS423S0200000_27_I1(captured2 as Function0<*>, vm, 113)
            )
        }

        // Notifies the listener of the error; emits the view model's fallback
        // response if it has one, else the error.
        1 -> run {
            // The listener hears of the error even when the view model then recovers with a
            // fallback response.
            val err = o as Throwable
            val listener = captured0 as LoadListener?
            listener?.onError(err)
            val vm = captured1 as RavenVm
            val cr = vm.handleResult(
                null, err, captured0 as LoadListener?,
                AwS423S0200000_27_I1(captured2 as Function0<*>, vm, 114)
            )
            // A non-null result turns the error into a normal emission. Null passes the original
            // error on unchanged.
            if (cr != null) _02um.LJJJJZI(cr)
            else _02um.LJJIL(err)
        }

        // Same as step 1 with another callback variant.
        2 -> run {
            val err = o as Throwable
            val listener = captured0 as LoadListener?
            listener?.onError(err)
            val vm = captured1 as RavenVm
            // This differs from step 1 only in the variant number, 116 instead of 114.
            val cr = vm.handleResult(
                null, err, captured0 as LoadListener?,
                AwS423S0200000_27_I1(captured2 as Function0<*>, vm, 116)
            )
            if (cr != null) _02um.LJJJJZI(cr)
            else _02um.LJJIL(err)
        }

        else -> null
    }
}
