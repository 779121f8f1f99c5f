/*
 * Runs one of twenty-one small callbacks chosen by `kind`, each reading its two captured values
 * and the single argument. The cases fall into a few groups: storing or forwarding a value under
 * an `InterestSource` key, drawing a list of `DrawItem`s at positions matched by index, setting
 * alpha, scale and translation on a `LayoutHost` from state holders, one-shot guards built on a
 * boolean state, and store updates. Most cases return `Unit`. Cases 12 and 19 return a dispatcher
 * object, and any unmatched `kind` returns null.
 */
package Y

import X.AnimatedView
import X.AnimationCallback5
import X.AnimationController3
import X.AnimationUtil
import X.AutoPickLoadingContent
import X.CanvasDrawer
import X.DensityScope2
import X.DisposeDispatcher
import X.DisposeDispatcherWithObserver
import X.DistanceResult
import X.DpValue
import X.DrawItem
import X.FlagHolder12
import X.GradientStop
import X.HolderUtils
import X.IntBox
import X.InterestSource
import X.KeyedItem
import X.LayoutHost
import X.LoadingSubtitleIndexChanged
import X.MutableLiveData2
import X.PackedValue
import X.ProgressSource
import X.SizeConfig2
import X.StateFlowHolder
import X.StateMap
import X.StoreState
import X.StoreValue
import X.ValueState
import com.bytedance.mt.protector.impl.collections.ListProtector

class AnimationLambda(
    var first: Any?,
    var second: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    // kind selects which of the merged lambda bodies runs
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Stores `p1` in the captured map under the source's key, so a repeated key overwrites
            // the earlier value. Case 7 does the same thing.
            0 -> {
                val target = this.first
                val source = this.second
                target as MutableMap<Any?, Any?>
                source as InterestSource
                target.put(source.key, p1)
                return Unit
            }
            // Pairs each item with the position at the same index, so `positions` must hold at
            // least as many entries as `items`. Each `Pair`'s first and second values are
            // truncated to ints and used as the two draw coordinates.
            1 -> {
                val items = this.first
                val positions = this.second
                val drawer = p1
                items as List<*>
                positions as ArrayList<*>
                drawer as CanvasDrawer
                var index = 0
                for (element in items) {
                    val item = element as DrawItem
                    val pair = ListProtector.get(positions, index) as Pair<*, *>
                    drawer.draw(item, (pair.first as Number).toInt(), (pair.second as Number).toInt(), 0.0f)
                    index = index + 1
                }
                return Unit
            }
            // Forwards the source key together with `p1` to the two-argument callback. Case 3 is
            // identical.
            2 -> {
                val callback = this.first
                val source = this.second
                callback as (Any?, Any?) -> Any?
                source as InterestSource
                callback.invoke(source.key, p1)
                return Unit
            }
            3 -> {
                val callback = this.first
                val source = this.second
                callback as (Any?, Any?) -> Any?
                source as InterestSource
                callback.invoke(source.key, p1)
                return Unit
            }
            // The scale factor runs from 0.97 to 1.0 as progress runs from 0 to 1. Alpha follows
            // progress, and the layer slides up from `toPx(6)` to 0. Example: progress 0.5 and
            // scale 2 give factor 0.985, scale 1.97, alpha 0.5 and translationY of half of
            // `toPx(6)`.
            4 -> {
                val progress = this.first
                val scale = this.second
                val layer = p1
                progress as StateFlowHolder
                scale as StateFlowHolder
                layer as LayoutHost
                val factor = ((progress.value as Number).toFloat() * 0.03f) + 0.97f
                layer.scaleX = (scale.value as Number).toFloat() * factor
                layer.scaleY = (scale.value as Number).toFloat() * factor
                layer.alpha = (progress.value as Number).toFloat()
                layer.translationY = ((1.0f - (progress.value as Number).toFloat()) * layer.toPx(6))
                return Unit
            }
            // Same loop as case 1, but each offset is a `DistanceResult` packed into one long. The
            // upper 32 bits (`shr 32`) give the first coordinate, and `DistanceResult.low` gives
            // the second. Cases 6, 8 and 9 repeat this body.
            5 -> {
                val items = this.first
                val offsets = this.second
                val drawer = p1
                items as List<*>
                offsets as ArrayList<*>
                drawer as CanvasDrawer
                var index = 0
                for (element in items) {
                    val item = element as DrawItem
                    val packed = (ListProtector.get(offsets, index) as DistanceResult).packedValue
                    drawer.draw(item, (packed shr 32).toInt(), DistanceResult.low(packed), 0.0f)
                    index = index + 1
                }
                return Unit
            }
            6 -> {
                val items = this.first
                val offsets = this.second
                val drawer = p1
                items as List<*>
                offsets as ArrayList<*>
                drawer as CanvasDrawer
                var index = 0
                for (element in items) {
                    val item = element as DrawItem
                    val packed = (ListProtector.get(offsets, index) as DistanceResult).packedValue
                    drawer.draw(item, (packed shr 32).toInt(), DistanceResult.low(packed), 0.0f)
                    index = index + 1
                }
                return Unit
            }
            7 -> {
                val target = this.first
                val source = this.second
                target as MutableMap<Any?, Any?>
                source as InterestSource
                target.put(source.key, p1)
                return Unit
            }
            8 -> {
                val items = this.first
                val offsets = this.second
                val drawer = p1
                items as List<*>
                offsets as ArrayList<*>
                drawer as CanvasDrawer
                var index = 0
                for (element in items) {
                    val item = element as DrawItem
                    val packed = (ListProtector.get(offsets, index) as DistanceResult).packedValue
                    drawer.draw(item, (packed shr 32).toInt(), DistanceResult.low(packed), 0.0f)
                    index = index + 1
                }
                return Unit
            }
            9 -> {
                val items = this.first
                val offsets = this.second
                val drawer = p1
                items as List<*>
                offsets as ArrayList<*>
                drawer as CanvasDrawer
                var index = 0
                for (element in items) {
                    val item = element as DrawItem
                    val packed = (ListProtector.get(offsets, index) as DistanceResult).packedValue
                    drawer.draw(item, (packed shr 32).toInt(), DistanceResult.low(packed), 0.0f)
                    index = index + 1
                }
                return Unit
            }
            // Draws a circle in the holder's color with radius `size / 2 * 0.875` converted to
            // pixels. Example: size 40 gives radius 20, which becomes `toPx(17.5)`. Drawing is
            // skipped when the color matches `GradientStop.Empty`, but the view is invalidated in
            // every case.
            10 -> {
                val config = this.first
                val colorHolder = this.second
                val view = p1
                config as SizeConfig2
                colorHolder as StateFlowHolder
                view as AnimatedView
                val radius = config.size / 2
                if (!GradientStop.sameColor((colorHolder.value as GradientStop).color, GradientStop.Empty)) {
                    AnimationUtil.drawCircle(view, (colorHolder.value as GradientStop).color, view.toPx(radius * (1 - 0.125f)))
                }
                view.invalidate()
                return Unit
            }
            // Draws the item at x = 0, with y read from `offset.element` at call time. This means
            // changes made to the `IntBox` after capture are reflected.
            11 -> {
                val item = this.first
                val offset = this.second
                item as DrawItem
                offset as IntBox
                CanvasDrawer.drawItem(p1 as CanvasDrawer, item, 0, offset.element)
                return Unit
            }
            // Detaches the callback from the controller and marks `runningState` true. It returns
            // a new `DisposeDispatcherWithObserver` built from the same controller and callback
            // instead of `Unit`.
            12 -> {
                val animation = this.first
                val callback = this.second
                animation as AnimationController3
                callback as AnimationCallback5
                animation.controller.removeListener(callback)
                val runningState = animation.runningState
                (runningState as MutableLiveData2<Boolean>).value = true
                return DisposeDispatcherWithObserver(animation, callback, 8)
            }
            // Copies alpha from one holder and applies the other holder's value as a uniform X and
            // Y scale.
            13 -> {
                val alphaHolder = this.first
                val scaleHolder = this.second
                val layer = p1
                alphaHolder as StateFlowHolder
                scaleHolder as StateFlowHolder
                layer as LayoutHost
                layer.alpha = (alphaHolder.value as Number).toFloat()
                layer.scaleX = (scaleHolder.value as Number).toFloat()
                layer.scaleY = (scaleHolder.value as Number).toFloat()
                return Unit
            }
            // Wraps the content's title and the new index `p1` into a
            // `LoadingSubtitleIndexChanged` event for the callback.
            14 -> {
                val callback = this.first
                val content = this.second
                val index = p1
                callback as (LoadingSubtitleIndexChanged) -> Unit
                content as AutoPickLoadingContent
                index as Int
                callback.invoke(LoadingSubtitleIndexChanged(content.title, index))
                return Unit
            }
            // While `visibleState` holds any non-null value, alpha fades out as progress grows
            // (progress 0.25 gives alpha 0.75). Otherwise the layer stays fully opaque.
            15 -> {
                val progressSource = this.first
                val visibleState = this.second
                val layer = p1
                progressSource as ProgressSource
                visibleState as ValueState
                layer as LayoutHost
                layer.alpha = (if (visibleState.value != null) 1.0f - (progressSource.progress() as Number).toFloat() else 1.0f)
                return Unit
            }
            // One-shot guard: the callback runs only while the flag is false. The flag is set to
            // true before the callback is invoked, so a nested call made from inside the callback
            // sees true and skips.
            16 -> {
                val holder = this.first
                val callback = this.second
                holder as FlagHolder12
                callback as (Any?) -> Any?
                if (!((holder.flag as MutableLiveData2<Boolean>).value as Boolean)) {
                    (holder.flag as MutableLiveData2<Boolean>).value = true
                    callback.invoke(p1)
                }
                return Unit
            }
            // The lower 32 bits of `HolderUtils.high(size)` are reinterpreted as float bits, and
            // the lower 32 bits of `packedValue()` are added as an int. That sum is converted to
            // dp and passed to the callback.
            17 -> {
                val density = this.first
                val callback = this.second
                val size = p1
                density as DensityScope2
                callback as (DpValue) -> Unit
                size as PackedValue
                val dp = density.toDp(Float.fromBits((HolderUtils.high(size) and 0xffffffffL).toInt()) + (size.packedValue() and 0xffffffffL).toInt())
                callback.invoke(DpValue(dp))
                return Unit
            }
            // Invalidates the view on every call, but `onShown` fires only on the first call that
            // finds `shownState` false. After that the state stays true.
            18 -> {
                val shownState = this.first
                val onShown = this.second
                val view = p1
                shownState as ValueState
                onShown as () -> Unit
                view as AnimatedView
                view.invalidate()
                if (!(shownState.value as Boolean)) {
                    shownState.value = true
                    onShown.invoke()
                }
                return Unit
            }
            // Publishes the captured value as the store's selected value, then returns a
            // `DisposeDispatcher` bound to the store.
            19 -> {
                val store = this.first
                val value = this.second
                store as StoreState
                value as StoreValue
                (store.selectedValue as MutableLiveData2<StoreValue>).value = value
                return DisposeDispatcher(store, 22)
            }
            // Writes `p1` only when it differs (by `equals`) from the value currently held for the
            // key, so equal values cause no map write.
            20 -> {
                val store = this.first
                store as StoreState
                val key = (this.second as KeyedItem).key
                if (store.valuesByKey.get(key) != p1) {
                    (store.valuesByKey as StateMap<String, Any?>).put(key, p1)
                }
                return Unit
            }
        }
        // Reached only for a `kind` outside 0–20.
        return null
    }
}
