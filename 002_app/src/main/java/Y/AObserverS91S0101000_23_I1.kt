/*
 * A LiveData observer that updates one adapter item, at itemIndex, in a target fragment.
 * dispatchIndex selects one of ten handlers; any other index ignores the change. Indexes 0, 1, 2,
 * 8 and 9 cast target to OpticalFragment and use adapter(). Indexes 3 to 7 cast it to
 * StickerFragment and use stickerAdapter(). Each handler passes the emitted value, with a fixed
 * number, to an AwS554S0100000_20_I1 updater. The exception is index 6, which builds
 * AwS106S0101000_23_I1 from itemIndex and the value.
 */
package Y

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.base.ImageUrlModel
import kotlin.jvm.internal.AwS106S0101000_23_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import shared.OpticalFragment
import shared.StickerFragment

/**
 * target must match the fragment type that dispatchIndex expects, or the first change throws a
 * ClassCastException.
 */
open class AObserverS91S0101000_23_I1(target: Any?, itemIndex: Int, dispatchIndex: Int) : Observer<Any?> {
    @JvmField
    val dispatchIndex: Int = dispatchIndex

    @JvmField
    var target: Any? = target

    @JvmField
    var itemIndex: Int = itemIndex

    /**
     * The same class serves ten LiveData sources, so each one needs its own index.
     */
    final override fun onChanged(value: Any?) {
        when (dispatchIndex) {
            0 -> `onChanged$0`(this, value)
            1 -> `onChanged$1`(this, value)
            2 -> `onChanged$2`(this, value)
            3 -> `onChanged$3`(this, value)
            4 -> `onChanged$4`(this, value)
            5 -> `onChanged$5`(this, value)
            6 -> `onChanged$6`(this, value)
            7 -> `onChanged$7`(this, value)
            8 -> `onChanged$8`(this, value)
            9 -> `onChanged$9`(this, value)
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun `onChanged$0`(observer: AObserverS91S0101000_23_I1, value: Any?) {
            // The nullable cast lets a null emission reach the updater unchanged; a non-Boolean
            // value throws.
            val enabled = value as Boolean?
            (observer.target as OpticalFragment).adapter().updateItem(observer.itemIndex, AwS554S0100000_20_I1(enabled, 352))
        }

        @JvmStatic
        fun `onChanged$1`(observer: AObserverS91S0101000_23_I1, value: Any?) {
            val enabled = value as Boolean?
            (observer.target as OpticalFragment).adapter().updateItem(observer.itemIndex, AwS554S0100000_20_I1(enabled, 355))
        }

        @JvmStatic
        fun `onChanged$2`(observer: AObserverS91S0101000_23_I1, value: Any?) {
            val enabled = value as Boolean?
            (observer.target as OpticalFragment).adapter().updateItem(observer.itemIndex, AwS554S0100000_20_I1(enabled, 359))
        }

        @JvmStatic
        fun `onChanged$3`(observer: AObserverS91S0101000_23_I1, value: Any?) {
            val enabled = value as Boolean?
            (observer.target as StickerFragment).stickerAdapter().updateItem(observer.itemIndex, AwS554S0100000_20_I1(enabled, 361))
        }

        @JvmStatic
        fun `onChanged$4`(observer: AObserverS91S0101000_23_I1, value: Any?) {
            // This handler forwards an ImageUrlModel instead of a flag; null is passed through as
            // well.
            val model = value as ImageUrlModel?
            (observer.target as StickerFragment).stickerAdapter().updateItem(observer.itemIndex, AwS554S0100000_20_I1(model, 363))
        }

        @JvmStatic
        fun `onChanged$5`(observer: AObserverS91S0101000_23_I1, value: Any?) {
            val enabled = value as Boolean?
            (observer.target as StickerFragment).stickerAdapter().updateItem(observer.itemIndex, AwS554S0100000_20_I1(enabled, 366))
        }

        @JvmStatic
        fun `onChanged$6`(observer: AObserverS91S0101000_23_I1, value: Any?) {
            val enabled = value as Boolean?
            val adapter = (observer.target as StickerFragment).stickerAdapter()
            val itemIndex = observer.itemIndex
            // itemIndex is used both to select the adapter row and as input to the updater.
            adapter.updateItem(itemIndex, AwS106S0101000_23_I1(itemIndex, enabled, 6))
        }

        @JvmStatic
        fun `onChanged$7`(observer: AObserverS91S0101000_23_I1, value: Any?) {
            val enabled = value as Boolean?
            (observer.target as StickerFragment).stickerAdapter().updateItem(observer.itemIndex, AwS554S0100000_20_I1(enabled, 370))
        }

        @JvmStatic
        fun `onChanged$8`(observer: AObserverS91S0101000_23_I1, value: Any?) {
            val enabled = value as Boolean?
            (observer.target as OpticalFragment).adapter().updateItem(observer.itemIndex, AwS554S0100000_20_I1(enabled, 371))
        }

        @JvmStatic
        fun `onChanged$9`(observer: AObserverS91S0101000_23_I1, value: Any?) {
            // Like index 4, but applied to the optical adapter.
            val model = value as ImageUrlModel?
            (observer.target as OpticalFragment).adapter().updateItem(observer.itemIndex, AwS554S0100000_20_I1(model, 373))
        }
    }
}
