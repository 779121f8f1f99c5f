/*
 * Dispatches each accepted value to one of ten handlers picked by kind. Each handler casts the
 * shared primary and secondary fields to the pair of types its kind expects and throws if they
 * differ. The handlers finish a photo check, save a content toggle, clean up animation groups on
 * completion, error or a show-more-than check, set a bitmap, push a media diff, cache a badge
 * bitmap and remove a sticker item. For the animation kinds, the executor-and-group constructor
 * fixes the slots, so kind 3 reads them the opposite way round from kinds 2, 4 and 5. Every
 * handler brackets its work in TraceLogger begin/end with one label.
 */
package Y

import X.AnimationExecutor
import X.BadgeBitmapListener
import X.BitmapCache
import X.BoardItem2
import X.CollectionUtils
import X.Consumer2
import X.DebugFlags16
import X.DiffResult
import X.EventType6
import X.KycCameraManager
import X.LiveModeStore
import X.Logger7
import X.LottieState
import X.MainThreadPoster
import X.MediaPickerAdapter
import X.RankStickerWidget
import X.StringBuilderUtils
import X.TimeWindowEvent
import X.ToastUtils
import X.TraceLogger
import X.ViewUtils
import X.ViewUtils3
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.wallet.data.model.kyc.KYCIqaIdPhotoResult
import com.bytedance.android.livesdk.adminsetting.LiveCommercialContentToggleFragmentSheet
import com.bytedance.android.livesdkapi.depend.model.live.CommercialContentToggle
import com.bytedance.common.utility.Logger
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS260S0300000_38_I1

class SwitchConsumer2 private constructor(
    val kind: Int,
    var primary: Any?,
    var secondary: Any?,
) : Consumer2 {
    // Kinds 2, 4 and 5 keep the executor first, the others keep the group first.
    constructor(executor: AnimationExecutor?, group: BoardItem2?, kind: Int) : this(
        kind,
        if (kind == 2 || kind == 4 || kind == 5) executor else group,
        if (kind == 2 || kind == 4 || kind == 5) group else executor,
    )

    /**
     * Takes second before first and stores first as primary, so arguments arrive swapped relative
     * to the stored order.
     */
    constructor(second: Any?, first: Any?, kind: Int) : this(kind, first, second)

    private fun accept0(value: Any?) {
        TraceLogger.begin("KYCCameraManager@32ab.upLoadIaqVerify\$disposable\$2")
        // Nullable cast, so a null result takes the same onVerifyFailed path as an invalid one.
        val result = value as KYCIqaIdPhotoResult?
        Logger.e(
            "KYCCameraManager",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("upLoadIaqVerify success, valid? : ").append(result?.isValid).append(".")
            )
        )
        // A valid result hands the ByteArray in secondary to the manager's callback, if one is
        // set.
        if (result?.isValid == true) {
            (primary as KycCameraManager).callback?.onResult(secondary as ByteArray)
        } else {
            (primary as KycCameraManager).onVerifyFailed()
        }
        TraceLogger.end("KYCCameraManager@32ab.upLoadIaqVerify\$disposable\$2")
    }

    private fun accept1(value: Any?) {
        TraceLogger.begin("LiveCommercialContentToggleFragmentSheet@5f51.updateToggle\$1")
        // The incoming value is not read. The toggle in primary is saved, then the sheet's control
        // is re-enabled, and that step is skipped when toggleState is null.
        LiveModeStore.get().saveToggle(primary as CommercialContentToggle)
        val toggle = (secondary as LiveCommercialContentToggleFragmentSheet).toggleState
        toggle?.enabled = true
        TraceLogger.end("LiveCommercialContentToggleFragmentSheet@5f51.updateToggle\$1")
    }

    private fun accept2(value: Any?) {
        TraceLogger.begin("AnimationExecutor@6000.startAnimationGroup\$10\$1")
        val executor = primary as AnimationExecutor
        val group = secondary as BoardItem2
        executor.log(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("animationGroup:").append(group).append(" is show more than:").append(AnimationExecutor.SHOW_MORE_THAN).append(" disposable:").append(executor.disposable?.isDisposed)
            ), true
        )
        // Acts only when ViewUtils3.isTrue accepts the isDisposed flag, which is null with no
        // disposable set. It then disposes, shows the key list when DebugFlags16.isDebug() holds,
        // and clears the stored disposable.
        if (ViewUtils3.isTrue(executor.disposable?.isDisposed)) {
            executor.disposable?.dispose()
            if (DebugFlags16.isDebug()) {
                val keys = group.items.keys
                // Capacity comes from CollectionUtils.sizeOrDefault, with 10 as the fallback; the
                // keys are copied so the toast prints them as a list.
                val keyList = ArrayList<Any?>(CollectionUtils.sizeOrDefault(keys, 10))
                for (itemKey in keys) {
                    keyList.add(itemKey)
                }
                ToastUtils.showToast(
                    StringBuilder().append(group.name).append(" ").append(keyList).append(" is leak please check").toString()
                )
            }
            executor.setDisposable(null)
        }
        TraceLogger.end("AnimationExecutor@6000.startAnimationGroup\$10\$1")
    }

    private fun accept3(value: Any?) {
        TraceLogger.begin("AnimationExecutor@6000.startAnimationGroup\$6")
        val executor = secondary as AnimationExecutor
        val group = primary as BoardItem2
        // Persistent groups clear pendingGroup while others clear the disposable; finishGroup then
        // gets true here and false in the kind 4 error path.
        if (group.persistent) {
            executor.pendingGroup = null
        } else {
            executor.setDisposable(null)
        }
        executor.finishGroup(group, true)
        TraceLogger.end("AnimationExecutor@6000.startAnimationGroup\$6")
    }

    private fun accept4(value: Any?) {
        TraceLogger.begin("AnimationExecutor@6000.startAnimationGroup\$7")
        // The value must be a Throwable; its message is logged under the group's tag before the
        // same cleanup as kind 3.
        val e = value as Throwable
        val executor = primary as AnimationExecutor
        val group = secondary as BoardItem2
        executor.log(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("startAnimationGroup doOnError ").append(group).append(" t:").append(e.message)
            ),
            AnimationExecutor.groupTag(group)
        )
        if (group.persistent) {
            executor.pendingGroup = null
        } else {
            executor.setDisposable(null)
        }
        executor.finishGroup(group, false)
        TraceLogger.end("AnimationExecutor@6000.startAnimationGroup\$7")
    }

    private fun accept5(value: Any?) {
        TraceLogger.begin("AnimationExecutor@6000.startAnimationGroup\$9")
        // This handler only logs: unlike kind 4, it leaves pendingGroup, the disposable and the
        // group untouched.
        val e = value as Throwable
        val executor = primary as AnimationExecutor
        val group = secondary as BoardItem2
        executor.log(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("startAnimationGroup subscribe onError: ").append(e.message)
            ),
            AnimationExecutor.groupTag(group)
        )
        TraceLogger.end("AnimationExecutor@6000.startAnimationGroup\$9")
    }

    private fun accept6(value: Any?) {
        TraceLogger.begin("LottieGeniusKt@ae90.updateImageForScreenShot\$1")
        // Nullable cast; a null bitmap is still logged as success and passed to setImageBitmap.
        val bitmap = value as Bitmap?
        Logger7.d(
            "LottieAnimationView",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("updateImageForScreenShot ").append((primary as LottieState).animationName).append(" success")
            )
        )
        (secondary as ImageView).setImageBitmap(bitmap)
        TraceLogger.end("LottieGeniusKt@ae90.updateImageForScreenShot\$1")
    }

    private fun accept7(value: Any?) {
        TraceLogger.begin("MvImageChooseAdapter@89e4.setPageLoadData\$disposable\$1")
        // If the main looper's thread equals ViewUtils.mainThread(), the adapter is updated in
        // place; otherwise the adapter, diff and list are posted through MainThreadPoster.
        val diffResult = value as DiffResult?
        if (Looper.getMainLooper().thread == ViewUtils.mainThread()) {
            (primary as MediaPickerAdapter).updateMediaList(diffResult, secondary as List<*>?)
        } else {
            MainThreadPoster.post(AwS260S0300000_38_I1(primary as MediaPickerAdapter, diffResult, secondary as List<*>?, 14))
        }
        TraceLogger.end("MvImageChooseAdapter@89e4.setPageLoadData\$disposable\$1")
    }

    private fun accept8(value: Any?) {
        TraceLogger.begin("LiveBadgeLoadUtil@e077.loadBitmap\$1")
        val bitmap = value as Bitmap?
        if (bitmap != null) {
            val model = primary as ImageModel
            if (model.uri != null) {
                val cache = BitmapCache.bitmaps
                val ref = cache[model.uri] as Reference<*>?
                if (ref != null) {
                    // A cached bitmap that is still referenced and not recycled wins. For example,
                    // a second load of the same uri while the first bitmap is alive delivers the
                    // first bitmap, and the new one is neither cached nor delivered.
                    val existing = ref.get() as Bitmap?
                    if (existing != null && !existing.isRecycled) {
                        (secondary as BadgeBitmapListener?)?.onLoaded(existing)
                        TraceLogger.end("LiveBadgeLoadUtil@e077.loadBitmap\$1")
                        return
                    }
                }
                // Only a non-recycled bitmap is stored, through a WeakReference, so the entry can
                // be cleared by garbage collection. A recycled bitmap is still delivered below but
                // is not cached.
                if (!bitmap.isRecycled) {
                    cache[model.uri] = WeakReference(bitmap)
                }
            }
            (secondary as BadgeBitmapListener?)?.onLoaded(bitmap)
            TraceLogger.end("LiveBadgeLoadUtil@e077.loadBitmap\$1")
            return
        }
        // With a null bitmap, the listener, if any, gets onFail; without a listener the failure
        // passes silently.
        val listener = secondary as BadgeBitmapListener?
        if (listener != null) {
            // constructed but not used
            IllegalStateException()
            listener.onFail()
        }
        TraceLogger.end("LiveBadgeLoadUtil@e077.loadBitmap\$1")
    }

    private fun accept9(value: Any?) {
        TraceLogger.begin("TeamRankStickerView@c2c8.insert\$1\$1")
        val event = value as EventType6
        // Only a successful event triggers removal; otherwise the widget is left unchanged.
        if (event.success) {
            val widget = primary as RankStickerWidget
            val item = secondary as TimeWindowEvent
            widget.apiComponent.remove(item)
            widget.buildFlag.reset()
            widget.creationVmLazy.remove(item)
            widget.debugMatcherView.refresh()
        }
        TraceLogger.end("TeamRankStickerView@c2c8.insert\$1\$1")
    }

    override fun accept(value: Any?) {
        // Kinds outside 0 to 9 match no branch, and the value is dropped.
        when (kind) {
            0 -> accept0(value)
            1 -> accept1(value)
            2 -> accept2(value)
            3 -> accept3(value)
            4 -> accept4(value)
            5 -> accept5(value)
            6 -> accept6(value)
            7 -> accept7(value)
            8 -> accept8(value)
            9 -> accept9(value)
        }
    }
}
