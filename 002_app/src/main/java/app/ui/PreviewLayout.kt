package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewParent
import android.view.Window
import androidx.compose.foundation.layout.c
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner
import boxlayout.BoxPolicies
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem
import kotlin.jvm.internal.AFwS132S0000000_12_I1
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS0S0402002_18_I1
import kotlin.jvm.internal.AwS121S0400000_12_I1
import kotlin.jvm.internal.AwS135S0201000_18_I1
import kotlin.jvm.internal.AwS209S0300000_18_I1
import kotlin.jvm.internal.AwS234S0300000_12_I1
import kotlin.jvm.internal.AwS271S0300000_18_I1
import kotlin.jvm.internal.AwS39S0102000_18_I1
import kotlin.jvm.internal.AwS408S0200000_12_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import kotlin.math.max
import kotlin.math.min
import uinode.UiNode

/** Returns the rect held by the state. */
fun readRect(state: ValueState<FloatRect?>): FloatRect? = state.value

/** Resolves the bottom inset, clipped to the part that overlaps [view]. */
fun computeBottomInset(fallback: Int, context: Context?, anchor: View?): Int {
    var inset = fallback
    if (inset <= 0) {
        val insets = arrayOfNulls<InsetsSnapshot>(2)
        var decorInsets: InsetsSnapshot? = null
        insets[0] = if (anchor != null) InsetsProvider.fromView(anchor) else null
        if (context != null) {
            val activity: Activity? = ActivityResolver.findActivity(context)
            if (activity != null) {
                val window: Window? = activity.window
                if (window != null) {
                    val decorView: View? = window.decorView
                    if (decorView != null) {
                        decorInsets = InsetsProvider.fromView(decorView)
                    }
                }
            }
        }
        insets[1] = decorInsets
        inset = SafeAreaCalculator.bottomInset(context, insets)
        if (inset > 0) {
            var current: View? = anchor
            while (current != null) {
                if (current.height > 0) {
                    val root: View? = anchor?.rootView
                    if (root != null) {
                        // Rebase the anchor's on-screen bottom against the root's visible bottom.
                        val rootLoc = IntArray(2)
                        root.getLocationOnScreen(rootLoc)
                        val rootBottom = rootLoc[1] + root.height
                        val anchorLoc = IntArray(2)
                        current.getLocationOnScreen(anchorLoc)
                        return MathUtils.coerceInt(anchorLoc[1] + current.height - (rootBottom - inset), 0, inset)
                    }
                    return inset
                }
                val parent: ViewParent? = current.parent
                if (parent !is View) {
                    return inset
                }
                current = parent
            }
            return inset
        }
        inset = 0
    }
    return inset
}

fun ComposeContainer(modifier: UiModifier?, composer: UiComposer, changed: Int, defaults: Int) {
    var currentModifier = modifier
    val impl = composer.startRestartGroup(194430435)
    val modifierDefaulted = defaults and 1
    val dirty = if (modifierDefaulted != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (impl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 3) == 2 && impl.skipping()) {
        impl.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            currentModifier = UiModifier.EMPTY
        }
        val fillModifier = c.LJ(currentModifier)
        impl.startReplaceGroup(1849434622)
        var clickValue = impl.rememberedValue()
        if (clickValue === ComposerSentinels.EMPTY) {
            clickValue = AFwS139S0000000_18_I1.`get$arr$`(189)
            impl.updateRememberedValue(clickValue)
        }
        val onClick = clickValue as () -> Unit
        impl.endGroup(false)
        val clickableModifier = ClickModifiers.clickable(fillModifier, null, null, true, null, null, onClick)
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
        val keyHash = ComposerKeys.currentKeyHash(impl)
        val locals = impl.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(impl, clickableModifier)
        val constructor = UiNode.Setters.constructor
        if (impl.applier !is UiApplier) {
            ComposerKeys.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = UiNode.Setters.setMeasurePolicy
        NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
        val setLocals = UiNode.Setters.setLocals
        NodeUpdater.set(impl, locals, setLocals)
        val setKeyHash = UiNode.Setters.setKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            impl.updateRememberedValue(keyHash)
            impl.applyToNode(keyHash, setKeyHash)
        }
        val setModifier = UiNode.Setters.setModifier
        NodeUpdater.set(impl, materialized, setModifier)
        val empty = UiModifier.EMPTY
        val paddedModifier = Paddings.paddingAll(empty, 16f)
        val horizontal = Alignments.centerHorizontally
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.center, horizontal, impl, 54)
        val columnKeyHash = ComposerKeys.currentKeyHash(impl)
        val columnLocals = impl.currentLocalMap()
        val columnModifier = ModifierMaterializer.materialize(impl, paddedModifier)
        if (impl.applier !is UiApplier) {
            ComposerKeys.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, columnLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            impl.updateRememberedValue(columnKeyHash)
            impl.applyToNode(columnKeyHash, setKeyHash)
        }
        NodeUpdater.set(impl, columnModifier, setModifier)
        ProgressSpinner.render(0.0f, 6, 6, impl, c.LJIILL(empty, 36f), false)
        impl.endGroup(true)
        impl.endGroup(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS39S0102000_18_I1(changed, defaults, currentModifier, 9)
    }
}

fun observeLifecycle(onStart: () -> Unit, onStop: () -> Unit, composer: UiComposer, changed: Int) {
    val impl = composer.startRestartGroup(-796734044)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (impl.changedInstance(onStart)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onStop)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && impl.skipping()) {
        impl.skipToGroupEnd()
    } else {
        val owner = impl.consume(LifecycleLocals.owner) as LifecycleOwner
        impl.startReplaceGroup(-1746271574)
        val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or impl.changedInstance(owner)
        var effectValue = impl.rememberedValue()
        if (invalid || effectValue === ComposerSentinels.EMPTY) {
            effectValue = AwS209S0300000_18_I1(owner, onStart, onStop, 48)
            impl.updateRememberedValue(effectValue)
        }
        val effect = effectValue as (Any?) -> Any?
        impl.endGroup(false)
        ComposeEffects.disposableEffect(owner, effect, impl)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS135S0201000_18_I1(changed, onStart, onStop, 52)
    }
}

fun computeScaledRect(
    intrinsicW: Float,
    intrinsicH: Float,
    screenW: Float,
    screenH: Float,
    scaleType: ImageScaleType,
): ScaledRect {
    if (intrinsicW <= 0.0f || intrinsicH <= 0.0f || screenW <= 0.0f || screenH <= 0.0f) {
        return ScaledRect(FloatRect(0f, 0f, screenW, screenH))
    }
    val sx = screenW / intrinsicW
    val sy = screenH / intrinsicH
    val scale = when (scaleType) {
        ImageScaleType.FIT_CENTER -> min(sx, sy)
        ImageScaleType.CENTER_CROP -> max(sx, sy)
        else -> min(sx, sy)
    }
    val dstW = intrinsicW * scale
    val dstH = intrinsicH * scale
    val left = (screenW - dstW) * 0.5f
    val top = (screenH - dstH) * 0.5f
    return ScaledRect(FloatRect(left, top, left + dstW, top + dstH))
}

fun computeZoomOffset(
    scaled: FloatRect,
    maxOffset: Long,
    screenW: Float,
    screenH: Float,
    loose: Long,
    scale: Float,
): Pair<DensityScope, Float> {
    val s = MathUtils.coerceFloat(scale, 1.0f, 4.0f)
    val packed: Long
    if (s <= 1.0f) {
        packed = 0L
    } else {
        val rectLeft = scaled.left
        val left = rectLeft * s
        val rectTop = scaled.top
        val top = rectTop * s
        val w = (scaled.right - rectLeft) * s
        val h = (scaled.bottom - rectTop) * s
        // maxOffset and loose pack two floats: x in the high 32 bits, y in the low 32 bits.
        val widthBits = (maxOffset shr 32).toInt()
        val ox = if (w >= Float.fromBits(widthBits)) {
            MathUtils.coerceFloat(Float.fromBits((loose shr 32).toInt()), Float.fromBits(widthBits) - (w + left), -left)
        } else {
            (Float.fromBits(widthBits) - w) / 2.0f - left
        }
        val visibleBottom = Float.fromBits((maxOffset and 0xffffffffL).toInt()) - screenH
        val visibleHeight = visibleBottom - screenW
        val oy = if (h >= visibleHeight) {
            MathUtils.coerceFloat(Float.fromBits((loose and 0xffffffffL).toInt()), visibleBottom - (h + top), screenW - top)
        } else {
            screenW + (visibleHeight - h) / 2.0f - top
        }
        packed = (ox.toRawBits().toLong() shl 32) or (oy.toRawBits().toLong() and 0xffffffffL)
    }
    return Pair(DensityScope(packed), s)
}

fun PreviewContent(
    state: TakoPreviewState,
    screenWidth: Float,
    screenHeight: Float,
    modifier: UiModifier?,
    onDismiss: () -> Unit,
    onTap: () -> Unit,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    var width = screenWidth
    var height = screenHeight
    var currentModifier = modifier
    var dismissAction = onDismiss
    var tapAction = onTap
    val impl = composer.startRestartGroup(-1592640874)
    // Track which parameters changed since the last composition.
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (impl.changed(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val widthDefaulted = defaults and 2
    if (widthDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedFloat(screenWidth)) 32 else 16)
    }
    val heightDefaulted = defaults and 4
    if (heightDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedFloat(screenHeight)) 256 else 128)
    }
    val modifierDefaulted = defaults and 8
    if (modifierDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
    }
    val tapDefaulted = defaults and 0x20
    if (tapDefaulted != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(onTap)) 131072 else 65536)
    }
    if ((0x10493 and dirty) == 66706 && impl.skipping()) {
        impl.skipToGroupEnd()
    } else {
        if (widthDefaulted != 0) {
            width = 0f
        }
        if (heightDefaulted != 0) {
            height = 0f
        }
        if (modifierDefaulted != 0) {
            currentModifier = UiModifier.EMPTY
        }
        if ((defaults and 0x10) != 0) {
            impl.startReplaceGroup(1849434622)
            var value = impl.rememberedValue()
            if (value === ComposerSentinels.EMPTY) {
                value = AFwS139S0000000_18_I1.`get$arr$`(195)
                impl.updateRememberedValue(value)
            }
            dismissAction = value as () -> Unit
            impl.endGroup(false)
        }
        if (tapDefaulted != 0) {
            impl.startReplaceGroup(1849434622)
            var value = impl.rememberedValue()
            if (value === ComposerSentinels.EMPTY) {
                value = AFwS139S0000000_18_I1.`get$arr$`(196)
                impl.updateRememberedValue(value)
            }
            tapAction = value as () -> Unit
            impl.endGroup(false)
        }
        impl.startReplaceGroup(1849434622)
        var rectValue = impl.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (rectValue === empty) {
            rectValue = States.mutable(null)
            impl.updateRememberedValue(rectValue)
        }
        val positionRect = rectValue as ValueState<FloatRect?>
        impl.endGroup(false)
        impl.startReplaceGroup(1849434622)
        var sizeValue = impl.rememberedValue()
        if (sizeValue === empty) {
            sizeValue = States.mutable(PackedSize(0L))
            impl.updateRememberedValue(sizeValue)
        }
        val sizeState = sizeValue as ValueState<PackedSize>
        impl.endGroup(false)
        impl.startReplaceGroup(1849434622)
        var entryValue = impl.rememberedValue()
        if (entryValue === empty) {
            entryValue = States.mutable(null)
            impl.updateRememberedValue(entryValue)
        }
        val entryState = entryValue as ValueState<Any?>
        impl.endGroup(false)
        impl.startReplaceGroup(1849434622)
        var firstMapValue = impl.rememberedValue()
        if (firstMapValue === empty) {
            firstMapValue = LinkedHashMap<Any?, Any?>()
            impl.updateRememberedValue(firstMapValue)
        }
        val firstMap = firstMapValue as MutableMap<Any?, Any?>
        impl.endGroup(false)
        impl.startReplaceGroup(1849434622)
        var secondMapValue = impl.rememberedValue()
        if (secondMapValue === empty) {
            secondMapValue = LinkedHashMap<Any?, Any?>()
            impl.updateRememberedValue(secondMapValue)
        }
        val secondMap = secondMapValue as MutableMap<Any?, Any?>
        impl.endGroup(false)
        val initialPage = state.currentPage()
        impl.startReplaceGroup(5004770)
        val stateBits = dirty and 0xe
        val stateChanged = stateBits == 4
        var pageCountValue = impl.rememberedValue()
        if (stateChanged || pageCountValue === empty) {
            pageCountValue = AwS515S0100000_12_I1(state, 99)
            impl.updateRememberedValue(pageCountValue)
        }
        val pageCount = pageCountValue as () -> Any?
        impl.endGroup(false)
        val pagerState = PagerStates.rememberPagerState(initialPage, pageCount, impl, 0, 2)
        var scopeValue = impl.rememberedValue()
        if (scopeValue === empty) {
            scopeValue = ComposeEffects.createScope(EmptyContext.INSTANCE, impl)
            impl.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as UiScope
        val offsetY = FloatAnimations.animate(
            state.dragOffsetY(), AnimationSpecs.spring(0.8f, 300.0f, null, 4), 0.0f, "dragOffsetY", null, impl,
            3120, 20
        )
        val offsetX = FloatAnimations.animate(
            state.dragOffsetX(), AnimationSpecs.spring(0.8f, 300.0f, null, 4), 0.0f, "dragOffsetX", null, impl,
            3120, 20
        )
        val dragScale = FloatAnimations.animate(
            ((state.dragScale as FloatValueState).value as Number).toFloat(),
            AnimationSpecs.spring(0.8f, 300.0f, null, 4), 0.0f, "dragScale", null, impl, 3120, 20
        )
        impl.startReplaceGroup(-1224400529)
        val syncInvalid = stateChanged or impl.changed(offsetX) or impl.changed(offsetY) or impl.changed(dragScale)
        var syncValue = impl.rememberedValue()
        if (syncInvalid || syncValue === empty) {
            syncValue = AwS121S0400000_12_I1(state, offsetX, offsetY, dragScale, 5)
            impl.updateRememberedValue(syncValue)
        }
        val syncAnimations = syncValue as () -> Unit
        impl.endGroup(false)
        ComposeEffects.sideEffect(syncAnimations, impl)
        val keys = arrayOfNulls<Any>(4)
        keys[0] = entryState.value
        keys[1] = state
        keys[2] = readRect(positionRect)
        val packedSize = sizeState.value.packed
        keys[3] = PackedSize(packedSize)
        impl.startReplaceGroup(-1746271574)
        val entryInvalid = stateChanged or impl.changedInstance(coroutineScope)
        var entryEffectValue = impl.rememberedValue()
        if (entryInvalid || entryEffectValue === empty) {
            entryEffectValue = PreviewEntryEffect(state, coroutineScope, entryState, null)
            impl.updateRememberedValue(entryEffectValue)
        }
        val entryEffect = entryEffectValue as (Any?, Any?) -> Any?
        impl.endGroup(false)
        ComposeEffects.launchedEffectKeys(keys, entryEffect, impl)
        impl.startReplaceGroup(-1633490746)
        val pageSyncInvalid = stateChanged or impl.changed(pagerState)
        var pageSyncValue = impl.rememberedValue()
        if (pageSyncInvalid || pageSyncValue === empty) {
            pageSyncValue = PageSyncEffect(pagerState, state, null)
            impl.updateRememberedValue(pageSyncValue)
        }
        val pageSync = pageSyncValue as (Any?, Any?) -> Any?
        impl.endGroup(false)
        ComposeEffects.launchedEffect(pagerState, pageSync, impl)
        impl.startReplaceGroup(1849434622)
        var gestureValue = impl.rememberedValue()
        if (gestureValue === empty) {
            gestureValue = PreviewGestureState()
            impl.updateRememberedValue(gestureValue)
        }
        val gestureState = gestureValue as PreviewGestureState
        impl.endGroup(false)
        impl.startReplaceGroup(5004770)
        var sizeCallbackValue = impl.rememberedValue()
        if (sizeCallbackValue === empty) {
            sizeCallbackValue = AwS546S0100000_12_I1(sizeState, 140)
            impl.updateRememberedValue(sizeCallbackValue)
        }
        val onSizeChanged = sizeCallbackValue as (Any?) -> Unit
        impl.endGroup(false)
        val sizedModifier = SizeModifiers.onSizeChanged(currentModifier, onSizeChanged)
        impl.startReplaceGroup(5004770)
        var positionCallbackValue = impl.rememberedValue()
        if (positionCallbackValue === empty) {
            positionCallbackValue = AwS546S0100000_12_I1(positionRect, 141)
            impl.updateRememberedValue(positionCallbackValue)
        }
        val onPositioned = positionCallbackValue as (Any?) -> Unit
        impl.endGroup(false)
        Pagers.horizontalPager(
            pagerState, PositionModifiers.onPositioned(sizedModifier, onPositioned), null, null, 1, 0.0f, null, null,
            !state.uiState().scrollLocked, false, null, gestureState, null, null,
            ComposableLambdas.remember(
                -321268905,
                PreviewPageContent(
                    state, height, width, gestureState, firstMap, secondMap, positionRect, entryState, dragScale,
                    pagerState, tapAction, offsetX, offsetY
                ),
                impl
            ),
            impl, 24576, 24624, 14060
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AwS0S0402002_18_I1(
            state, width, height, currentModifier, dismissAction, tapAction, changed, defaults, 0
        )
    }
}

fun PointerDragArea(
    title: Long,
    cardImage: UiModifier?,
    scaledRect: FloatRect?,
    offsetX: Float,
    offsetY: Float,
    isPortrait: Boolean,
    cardWidth: ZoomState?,
    liveOffsetY: () -> Unit,
    content: ComposableContent3<in BoxContentScope, in UiComposer, in Int, Unit>,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    var tapAction = liveOffsetY
    var rect = scaledRect
    var zoomState = cardWidth
    var currentModifier = cardImage
    var minOffset = offsetX
    var gesturesEnabled = isPortrait
    val impl = composer.startRestartGroup(-1676198816)
    // Track which parameters changed since the last composition.
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (impl.changedLong(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefaulted = defaults and 2
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(cardImage)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if ((defaults and 4) == 0 && impl.changed(scaledRect)) 256 else 128)
    }
    val offsetXDefaulted = defaults and 8
    if (offsetXDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedFloat(offsetX)) 2048 else 1024)
    }
    val offsetYDefaulted = defaults and 0x10
    if (offsetYDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedFloat(offsetY)) 16384 else 8192)
    }
    val portraitDefaulted = defaults and 0x20
    if (portraitDefaulted != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (impl.changedBoolean(isPortrait)) 131072 else 65536)
    }
    val zoomDefaulted = defaults and 0x40
    if (zoomDefaulted != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (impl.changed(cardWidth)) 1048576 else 524288)
    }
    val tapDefaulted = defaults and 0x80
    if (tapDefaulted != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(liveOffsetY)) 8388608 else 4194304)
    }
    var contentBits = 100663296
    if ((defaults and 0x100) == 0) {
        if ((0x6000000 and changed) == 0) {
            contentBits = if (impl.changedInstance(content)) 67108864 else 33554432
            dirty = dirty or contentBits
        }
    } else {
        dirty = dirty or contentBits
    }
    var resolvedOffsetY: Float
    if ((0x2492493 and dirty) == 38347922 && impl.skipping()) {
        impl.skipToGroupEnd()
        resolvedOffsetY = offsetY
    } else {
        impl.startDefaults()
        if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
            impl.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            resolvedOffsetY = offsetY
        } else {
            if (modifierDefaulted != 0) {
                currentModifier = UiModifier.EMPTY
            }
            if ((defaults and 4) != 0) {
                rect = Rects.fromOffsetAndSize(0L, title)
                dirty = dirty and 0x380.inv()
            }
            resolvedOffsetY = 0.0f
            if (offsetXDefaulted != 0) {
                minOffset = 0.0f
            }
            if (offsetYDefaulted == 0) {
                resolvedOffsetY = offsetY
            }
            if (portraitDefaulted != 0) {
                gesturesEnabled = true
            }
            if (zoomDefaulted != 0) {
                impl.startReplaceGroup(1849434622)
                var value = impl.rememberedValue()
                if (value === ComposerSentinels.EMPTY) {
                    value = ZoomState()
                    impl.updateRememberedValue(value)
                }
                zoomState = value as ZoomState
                impl.endGroup(false)
            }
            if (tapDefaulted != 0) {
                impl.startReplaceGroup(1849434622)
                var value = impl.rememberedValue()
                if (value === ComposerSentinels.EMPTY) {
                    value = AFwS132S0000000_12_I1.`get$arr$`(74)
                    impl.updateRememberedValue(value)
                }
                tapAction = value as () -> Unit
                impl.endGroup(false)
            }
        }
        impl.endDefaults()
        var scopeValue = impl.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (scopeValue === empty) {
            scopeValue = ComposeEffects.createScope(EmptyContext.INSTANCE, impl)
            impl.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as UiScope
        val gestureModifier: UiModifier
        if (gesturesEnabled) {
            impl.startReplaceGroup(1947813803)
            val clipped = ClipModifiers.clipToBounds(currentModifier)
            impl.startReplaceGroup(-1224400529)
            val zoomBits = dirty and 0x380000
            val zoomChanged = (zoomBits == 1048576) or impl.changedInstance(coroutineScope)
            val rectBits = (dirty and 0x380) xor 0x180
            val rectChanged = ((rectBits > 256 && impl.changed(rect)) || (dirty and 0x180) == 256) or zoomChanged
            val titleBits = dirty and 0xe
            val offsetXBits = dirty and 0x1c00
            val offsetYBits = dirty and 0xe000
            val zoomHandlerInvalid = (titleBits == 4) or rectChanged or (offsetXBits == 2048) or
                (offsetYBits == 16384) or ((dirty and 0x1c00000) == 8388608)
            var zoomHandlerValue = impl.rememberedValue()
            if (zoomHandlerInvalid || zoomHandlerValue === empty) {
                zoomHandlerValue = ZoomGestureHandler(
                    zoomState, coroutineScope, rect, title, minOffset, resolvedOffsetY, tapAction
                )
                impl.updateRememberedValue(zoomHandlerValue)
            }
            val zoomHandler = zoomHandlerValue as PointerInputEventHandler
            impl.endGroup(false)
            val zoomModifier = PointerInputs.pointerInput(clipped, zoomState, zoomHandler)
            val enabledKey: Boolean = gesturesEnabled
            impl.startReplaceGroup(-1224400529)
            val zoomKeyChanged = zoomBits == 1048576
            val doubleTapInvalid = ((rectBits > 256 && impl.changed(rect)) || (dirty and 0x180) == 256) or
                zoomKeyChanged or (titleBits == 4) or (offsetXBits == 2048) or (offsetYBits == 16384) or
                impl.changedInstance(coroutineScope)
            var doubleTapValue = impl.rememberedValue()
            if (doubleTapInvalid || doubleTapValue === empty) {
                doubleTapValue = DoubleTapZoomHandler(zoomState, coroutineScope, rect, title, minOffset, resolvedOffsetY)
                impl.updateRememberedValue(doubleTapValue)
            }
            val doubleTapHandler = doubleTapValue as PointerInputEventHandler
            impl.endGroup(false)
            gestureModifier = PointerInputs.pointerInputTwoKeys(zoomModifier, zoomState, enabledKey, doubleTapHandler)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(1951605289)
            val disabledKey: Boolean = false
            impl.startReplaceGroup(5004770)
            val zoomChanged = (dirty and 0x380000) == 1048576
            var resetValue = impl.rememberedValue()
            if (zoomChanged || resetValue === empty) {
                resetValue = ZoomResetEffect(zoomState, null)
                impl.updateRememberedValue(resetValue)
            }
            val resetEffect = resetValue as (Any?, Any?) -> Any?
            impl.endGroup(false)
            ComposeEffects.launchedEffect(disabledKey, resetEffect, impl)
            val clipped = ClipModifiers.clipToBounds(currentModifier)
            impl.startReplaceGroup(5004770)
            val tapChanged = (0x1c00000 and dirty) == 8388608
            var tapHandlerValue = impl.rememberedValue()
            if (tapChanged || tapHandlerValue === empty) {
                tapHandlerValue = TapGestureHandler(tapAction)
                impl.updateRememberedValue(tapHandlerValue)
            }
            val tapHandler = tapHandlerValue as PointerInputEventHandler
            impl.endGroup(false)
            gestureModifier = PointerInputs.pointerInput(clipped, Unit, tapHandler)
            impl.endGroup(false)
        }
        impl.startReplaceGroup(5004770)
        val zoomChanged = (dirty and 0x380000) == 1048576
        var layerValue = impl.rememberedValue()
        if (zoomChanged || layerValue === empty) {
            layerValue = AwS552S0100000_18_I1(zoomState, 589)
            impl.updateRememberedValue(layerValue)
        }
        val layerBlock = layerValue as (Any?) -> Unit
        impl.endGroup(false)
        val layerModifier = LayerModifiers.graphicsLayer(gestureModifier, layerBlock)
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
        val keyHash = ComposerKeys.currentKeyHash(impl)
        val locals = impl.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(impl, layerModifier)
        val constructor = UiNode.Setters.constructor
        if (impl.applier !is UiApplier) {
            ComposerKeys.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, boxPolicy, UiNode.Setters.setMeasurePolicy)
        NodeUpdater.set(impl, locals, UiNode.Setters.setLocals)
        val setKeyHash = UiNode.Setters.setKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            impl.updateRememberedValue(keyHash)
            impl.applyToNode(keyHash, setKeyHash)
        }
        NodeUpdater.set(impl, materialized, UiNode.Setters.setModifier)
        content.invoke(BoxScopeImpl.INSTANCE, impl, ((dirty shr 21) and 0x70) or 6)
        impl.endGroup(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PointerDragAreaRestart(
            title, currentModifier, rect, minOffset, resolvedOffsetY, gesturesEnabled, zoomState, tapAction, content,
            changed, defaults
        )
    }
}

fun TakoPreview(
    state: TakoPreviewState,
    modifier: UiModifier?,
    isFullscreen: Boolean,
    onSwipe: () -> Unit,
    view: (UiContinuation<in Unit>) -> Any?,
    cmd: (UiContinuation<in Unit>) -> Any?,
    isDismissing: (TakoContentPreviewItem.Image) -> Unit,
    onPrepared: () -> Unit,
    error: () -> Unit,
    errorMessage: () -> Unit,
    onCancel: () -> Unit,
    composer: UiComposer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    var errorAction = error
    var cmdAction = cmd
    var errorMessageAction = errorMessage
    var dismissingAction = isDismissing
    var swipeAction = onSwipe
    var cancelAction = onCancel
    var viewAction = view
    var preparedAction = onPrepared
    var currentModifier = modifier
    var fullscreen = isFullscreen
    val impl = composer.startRestartGroup(-1458993072)
    // Track which parameters changed since the last composition.
    var dirty: Int
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (impl.changed(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefaulted = defaults and 2
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
    }
    val fullscreenDefaulted = defaults and 4
    if (fullscreenDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedBoolean(isFullscreen)) 256 else 128)
    }
    val swipeDefaulted = defaults and 8
    if (swipeDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedInstance(onSwipe)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && impl.changedInstance(view)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && impl.changedInstance(cmd)) 131072 else 65536)
    }
    val dismissingDefaulted = defaults and 0x40
    if (dismissingDefaulted != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(isDismissing)) 1048576 else 524288)
    }
    val preparedDefaulted = defaults and 0x80
    if (preparedDefaulted != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(onPrepared)) 8388608 else 4194304)
    }
    val errorDefaulted = defaults and 0x100
    if (errorDefaulted != 0) {
        dirty = dirty or 0x6000000
    } else if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(error)) 67108864 else 33554432)
    }
    val errorMessageDefaulted = defaults and 0x200
    if (errorMessageDefaulted != 0) {
        dirty = dirty or 0x30000000
    } else if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(errorMessage)) 536870912 else 268435456)
    }
    val cancelDefaulted = defaults and 0x400
    val dirty1: Int
    if (cancelDefaulted != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (impl.changedInstance(onCancel)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && impl.skipping()) {
        impl.skipToGroupEnd()
    } else {
        impl.startDefaults()
        if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
            impl.skipToGroupEnd()
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
        } else {
            if (modifierDefaulted != 0) {
                currentModifier = UiModifier.EMPTY
            }
            if (fullscreenDefaulted != 0) {
                fullscreen = false
            }
            if (swipeDefaulted != 0) {
                impl.startReplaceGroup(1849434622)
                var value = impl.rememberedValue()
                if (value === ComposerSentinels.EMPTY) {
                    value = AFwS139S0000000_18_I1.`get$arr$`(190)
                    impl.updateRememberedValue(value)
                }
                swipeAction = value as () -> Unit
                impl.endGroup(false)
            }
            if ((defaults and 0x10) != 0) {
                impl.startReplaceGroup(1849434622)
                var value = impl.rememberedValue()
                if (value === ComposerSentinels.EMPTY) {
                    value = PrimaryActionDefault(null)
                    impl.updateRememberedValue(value)
                }
                viewAction = value as (UiContinuation<in Unit>) -> Any?
                impl.endGroup(false)
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                impl.startReplaceGroup(1849434622)
                var value = impl.rememberedValue()
                if (value === ComposerSentinels.EMPTY) {
                    value = SecondaryActionDefault(null)
                    impl.updateRememberedValue(value)
                }
                cmdAction = value as (UiContinuation<in Unit>) -> Any?
                impl.endGroup(false)
                dirty = dirty and 0x70000.inv()
            }
            if (dismissingDefaulted != 0) {
                impl.startReplaceGroup(1849434622)
                var value = impl.rememberedValue()
                if (value === ComposerSentinels.EMPTY) {
                    value = AFwS182S0000000_18_I1.`get$arr$`(217)
                    impl.updateRememberedValue(value)
                }
                dismissingAction = value as (TakoContentPreviewItem.Image) -> Unit
                impl.endGroup(false)
            }
            if (preparedDefaulted != 0) {
                impl.startReplaceGroup(1849434622)
                var value = impl.rememberedValue()
                if (value === ComposerSentinels.EMPTY) {
                    value = AFwS139S0000000_18_I1.`get$arr$`(191)
                    impl.updateRememberedValue(value)
                }
                preparedAction = value as () -> Unit
                impl.endGroup(false)
            }
            if (errorDefaulted != 0) {
                impl.startReplaceGroup(1849434622)
                var value = impl.rememberedValue()
                if (value === ComposerSentinels.EMPTY) {
                    value = AFwS139S0000000_18_I1.`get$arr$`(192)
                    impl.updateRememberedValue(value)
                }
                errorAction = value as () -> Unit
                impl.endGroup(false)
            }
            if (errorMessageDefaulted != 0) {
                impl.startReplaceGroup(1849434622)
                var value = impl.rememberedValue()
                if (value === ComposerSentinels.EMPTY) {
                    value = AFwS139S0000000_18_I1.`get$arr$`(193)
                    impl.updateRememberedValue(value)
                }
                errorMessageAction = value as () -> Unit
                impl.endGroup(false)
            }
            if (cancelDefaulted != 0) {
                impl.startReplaceGroup(1849434622)
                var value = impl.rememberedValue()
                if (value === ComposerSentinels.EMPTY) {
                    value = AFwS139S0000000_18_I1.`get$arr$`(194)
                    impl.updateRememberedValue(value)
                }
                cancelAction = value as () -> Unit
                impl.endGroup(false)
            }
        }
        impl.endDefaults()
        val fillModifier = c.LJ(currentModifier)
        val baseColor = Colors.black
        val backgroundModifier = Backgrounds.background(
            fillModifier, Colors.withAlpha(baseColor, state.overlayAlpha()), Shapes.RECTANGLE
        )
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
        val boxKeyHash = ComposerKeys.currentKeyHash(impl)
        val boxLocals = impl.currentLocalMap()
        val boxModifier = ModifierMaterializer.materialize(impl, backgroundModifier)
        val constructor = UiNode.Setters.constructor
        if (impl.applier !is UiApplier) {
            ComposerKeys.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = UiNode.Setters.setMeasurePolicy
        NodeUpdater.set(impl, boxPolicy, setMeasurePolicy)
        val setLocals = UiNode.Setters.setLocals
        NodeUpdater.set(impl, boxLocals, setLocals)
        val setKeyHash = UiNode.Setters.setKeyHash
        if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
            impl.updateRememberedValue(boxKeyHash)
            impl.applyToNode(boxKeyHash, setKeyHash)
        }
        val setModifier = UiNode.Setters.setModifier
        NodeUpdater.set(impl, boxModifier, setModifier)
        val boxScope = BoxScopeImpl.INSTANCE
        impl.startReplaceGroup(1849434622)
        var topBarHeightValue = impl.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (topBarHeightValue === empty) {
            topBarHeightValue = IntStates.mutableIntState(0)
            impl.updateRememberedValue(topBarHeightValue)
        }
        val topBarHeight = topBarHeightValue as IntState
        impl.endGroup(false)
        impl.startReplaceGroup(1849434622)
        var bottomBarHeightValue = impl.rememberedValue()
        if (bottomBarHeightValue === empty) {
            bottomBarHeightValue = IntStates.mutableIntState(0)
            impl.updateRememberedValue(bottomBarHeightValue)
        }
        val bottomBarHeight = bottomBarHeightValue as IntState
        impl.endGroup(false)
        val density = impl.consume(DensityLocals.density) as ScreenDensity
        val context = impl.consume(LocalContext) as Context
        val hostView = impl.consume(LocalView) as View
        impl.startReplaceGroup(1849434622)
        var sidebarValue = impl.rememberedValue()
        if (sidebarValue === empty) {
            sidebarValue = SidebarFlag.isEnabled()
            impl.updateRememberedValue(sidebarValue)
        }
        val sidebarEnabled = sidebarValue as Boolean
        impl.endGroup(false)
        val topBarDp = density.toDp(topBarHeight.intValue())
        val bottomBarDp = density.toDp(bottomBarHeight.intValue())
        impl.startReplaceGroup(1315587489)
        val statusBarDp = density.toDp(
            max(InsetSources.statusBars(impl).top(density), ScreenUtils.getStatusBarHeight(context))
        )
        impl.endGroup(false)
        val navigationInsets = InsetSources.navigationBars(impl)
        val imeInsets = InsetSources.imeInsets(impl)
        val scrollLockedState = States.rememberUpdated(state.uiState().scrollLocked, impl)
        impl.startReplaceGroup(5004770)
        val viewChanged = impl.changed(hostView)
        var bottomInsetValue = impl.rememberedValue()
        if (viewChanged || bottomInsetValue === empty) {
            bottomInsetValue = IntStates.mutableIntState(
                computeBottomInset(navigationInsets.bottom(density), context, hostView)
            )
            impl.updateRememberedValue(bottomInsetValue)
        }
        val bottomInset = bottomInsetValue as IntState
        impl.endGroup(false)
        val insetKeys = arrayOf<Any?>(navigationInsets, imeInsets, density, hostView)
        impl.startReplaceGroup(-1224400529)
        val insetInvalid = impl.changed(navigationInsets) or impl.changed(density) or impl.changed(imeInsets) or
            impl.changed(scrollLockedState) or impl.changed(bottomInset) or impl.changedInstance(hostView) or
            impl.changedInstance(context)
        var insetEffectValue = impl.rememberedValue()
        if (insetInvalid || insetEffectValue === empty) {
            insetEffectValue = BottomInsetEffect(
                navigationInsets, density, imeInsets, scrollLockedState, hostView, context, bottomInset, null
            )
            impl.updateRememberedValue(insetEffectValue)
        }
        val insetEffect = insetEffectValue as (Any?, Any?) -> Any?
        impl.endGroup(false)
        ComposeEffects.launchedEffectKeys(insetKeys, insetEffect, impl)
        val bottomInsetDp = density.toDp(bottomInset.intValue())
        val emptyModifier = UiModifier.EMPTY
        val insetPadding = Paddings.paddingWithDefaults(emptyModifier, 0.0f, statusBarDp, 0.0f, bottomInsetDp, 5)
        val contentModifier = c.LJ(emptyModifier).then(insetPadding)
        val stateBits = dirty and 0xe
        PreviewContent(
            state, topBarDp, bottomBarDp, contentModifier, swipeAction, cancelAction, impl,
            ((dirty shl 3) and 0xe000) or stateBits or ((dirty1 shl 15) and 0x70000), 0
        )
        val columnModifier = c.LIZJ.then(insetPadding)
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, impl, 0)
        val columnKeyHash = ComposerKeys.currentKeyHash(impl)
        val columnLocals = impl.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier)
        if (impl.applier !is UiApplier) {
            ComposerKeys.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
        NodeUpdater.set(impl, columnLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            impl.updateRememberedValue(columnKeyHash)
            impl.applyToNode(columnKeyHash, setKeyHash)
        }
        NodeUpdater.set(impl, columnMaterialized, setModifier)
        val columnScope = ColumnScopeImpl.INSTANCE
        impl.startReplaceGroup(5004770)
        var topBarCallbackValue = impl.rememberedValue()
        if (topBarCallbackValue === empty) {
            topBarCallbackValue = AwS552S0100000_18_I1(topBarHeight, 590)
            impl.updateRememberedValue(topBarCallbackValue)
        }
        val onTopBarPositioned = topBarCallbackValue as (Any?) -> Unit
        impl.endGroup(false)
        PreviewTopBar.render(
            c.LJI(
                AlphaModifiers.alpha(
                    PositionModifiers.onPositioned(emptyModifier, onTopBarPositioned),
                    if (state.overlaysHidden()) 0.0f else state.overlayAlpha()
                )
            ),
            false, 0L, Colors.transparent, null,
            ComposableLambdas.remember(
                -717063011, AwS271S0300000_18_I1(state, errorMessageAction, swipeAction, 16), impl
            ),
            ComposableLambdas.remember(-478196578, AwS583S0100000_18_I1(state, 147), impl),
            null, impl, 1772544, 150
        )
        Spacers.spacer(columnScope.weight(emptyModifier, 1.0f, true), impl)
        impl.startReplaceGroup(978140695)
        if (!fullscreen && !state.uiState().scrollLocked) {
            val list: List<TakoContentPreviewItem> = state.uiState().items
            val item = ListUtils.getOrNull(state.currentPage(), list) as TakoContentPreviewItem?
            impl.startReplaceGroup(978143592)
            if (item is TakoContentPreviewItem.Image && state.isPageReady()) {
                if (ImageActionFlag.isEnabled() && (!sidebarEnabled || !state.uiState().showSidebar) &&
                    !state.uiState().bannerHidden
                ) {
                    impl.startReplaceGroup(5004770)
                    val stateChanged = stateBits == 4
                    var actionEffectValue = impl.rememberedValue()
                    if (stateChanged || actionEffectValue === empty) {
                        actionEffectValue = ImageActionEffect(state, null)
                        impl.updateRememberedValue(actionEffectValue)
                    }
                    val actionEffect = actionEffectValue as (Any?, Any?) -> Any?
                    impl.endGroup(false)
                    ComposeEffects.launchedEffect(item, actionEffect, impl)
                    impl.startReplaceGroup(-1633490746)
                    val chipInvalid = ((0x380000 and dirty) == 1048576) or impl.changed(item)
                    var chipClickValue = impl.rememberedValue()
                    if (chipInvalid || chipClickValue === empty) {
                        chipClickValue = AwS414S0200000_18_I1(item, dismissingAction, 176)
                        impl.updateRememberedValue(chipClickValue)
                    }
                    val onChipClick = chipClickValue as () -> Unit
                    impl.endGroup(false)
                    ImageActionChip.render(
                        0, 0, impl,
                        Paddings.paddingWithDefaults(
                            AlphaModifiers.alpha(
                                ColumnScopeImpl.align(emptyModifier, Alignments.centerHorizontally),
                                if (state.overlaysHidden()) 0.0f else state.overlayAlpha()
                            ),
                            0.0f, 0.0f, 0.0f, 8f, 7
                        ),
                        onChipClick
                    )
                }
            }
            impl.endGroup(false)
            impl.startReplaceGroup(5004770)
            var bottomBarCallbackValue = impl.rememberedValue()
            if (bottomBarCallbackValue === empty) {
                bottomBarCallbackValue = AwS552S0100000_18_I1(bottomBarHeight, 592)
                impl.updateRememberedValue(bottomBarCallbackValue)
            }
            val onBottomBarPositioned = bottomBarCallbackValue as (Any?) -> Unit
            impl.endGroup(false)
            val bottomBarModifier = c.LJI(
                AlphaModifiers.alpha(
                    PositionModifiers.onPositioned(emptyModifier, onBottomBarPositioned),
                    if (state.overlaysHidden()) 0.0f else state.overlayAlpha()
                )
            )
            val horizontalPadding = 12f
            val rowModifier = c.LJJ(
                Paddings.paddingEach(bottomBarModifier, horizontalPadding, 16f, horizontalPadding, 8f), null, false, 3
            )
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(4f), Alignments.centerVertically, impl, 6)
            val rowKeyHash = ComposerKeys.currentKeyHash(impl)
            val rowLocals = impl.currentLocalMap()
            val rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier)
            if (impl.applier !is UiApplier) {
                ComposerKeys.invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(impl, rowLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                impl.updateRememberedValue(rowKeyHash)
                impl.applyToNode(rowKeyHash, setKeyHash)
            }
            NodeUpdater.set(impl, rowMaterialized, setModifier)
            val rowScope = RowScopeImpl.INSTANCE
            var buttonScopeValue = impl.rememberedValue()
            if (buttonScopeValue === empty) {
                buttonScopeValue = ComposeEffects.createScope(EmptyContext.INSTANCE, impl)
                impl.updateRememberedValue(buttonScopeValue)
            }
            val buttonScope = buttonScopeValue as UiScope
            impl.startReplaceGroup(1849434622)
            var firstPressedValue = impl.rememberedValue()
            if (firstPressedValue === empty) {
                firstPressedValue = States.mutable(false)
                impl.updateRememberedValue(firstPressedValue)
            }
            val firstPressed = firstPressedValue as ValueState<Boolean>
            impl.endGroup(false)
            val firstLabel = StringResources.get(2131848297, impl)
            val firstIcon = IconRegistry.primaryIcon
            val firstPadding: ButtonPaddingSpec
            if (ButtonStyleFlag.isEnabled()) {
                impl.startReplaceGroup(-1997833563)
                firstPadding = ButtonPaddings.withIcon(0.0f, 0.0f, null, ButtonIconSpec.DEFAULT, impl, 3072, 7)
                impl.endGroup(false)
            } else {
                impl.startReplaceGroup(-1997725342)
                firstPadding = ButtonPaddings.standard(0.0f, 0.0f, null, 0.0f, impl, 0, 15)
                impl.endGroup(false)
            }
            val firstColors: ButtonColors
            if (firstPressed.value as Boolean) {
                impl.startReplaceGroup(-1997594305)
                firstColors = ButtonColorsFactory.colors(baseColor, ThemeTokens.current(impl).H2, baseColor, impl, 24582, 12)
                impl.endGroup(false)
            } else {
                impl.startReplaceGroup(-1997289606)
                firstColors = ButtonColorsFactory.colors(baseColor, Colors.white, baseColor, impl, 24630, 12)
                impl.endGroup(false)
            }
            val firstWeighted = rowScope.weight(emptyModifier, 1.0f, true)
            val buttonHeight = 44f
            val firstButtonModifier = c.LJII(firstWeighted, buttonHeight)
            val firstTextSize = TextUnits.sp(16)
            val firstLoading = firstPressed.value as Boolean
            impl.startReplaceGroup(-1746271574)
            val firstInvalid = impl.changedInstance(buttonScope) or impl.changedInstance(viewAction)
            var firstClickValue = impl.rememberedValue()
            if (firstInvalid || firstClickValue === empty) {
                firstClickValue = AwS234S0300000_12_I1(buttonScope, firstPressed, viewAction, 7)
                impl.updateRememberedValue(firstClickValue)
            }
            val onFirstClick = firstClickValue as () -> Unit
            impl.endGroup(false)
            ActionButton.render(
                onFirstClick, firstLabel, firstButtonModifier, false, firstTextSize, false, null, firstIcon, null,
                firstPadding, firstColors, null, firstLoading, impl, 24576, 0, 2408
            )
            impl.startReplaceGroup(1043967187)
            impl.startReplaceGroup(1043966179)
            val showSecondButton: Int
            if (state.uiState().showSidebar) {
                impl.startReplaceGroup(1849434622)
                var secondFlagValue = impl.rememberedValue()
                if (secondFlagValue === empty) {
                    secondFlagValue = SecondActionFlag.isEnabled()
                    impl.updateRememberedValue(secondFlagValue)
                }
                val secondEnabled = secondFlagValue as Boolean
                impl.endGroup(false)
                if (secondEnabled) {
                    showSecondButton = 1
                } else {
                    showSecondButton = 0
                }
            } else {
                showSecondButton = 0
            }
            impl.endGroup(false)
            if (showSecondButton != 0) {
                impl.startReplaceGroup(1849434622)
                var secondPressedValue = impl.rememberedValue()
                if (secondPressedValue === empty) {
                    secondPressedValue = States.mutable(false)
                    impl.updateRememberedValue(secondPressedValue)
                }
                val secondPressed = secondPressedValue as ValueState<Boolean>
                impl.endGroup(false)
                val secondLabel = StringResources.get(2131822633, impl)
                val secondIcon = IconRegistry.H
                val secondColors = ButtonColorsFactory.defaultColors(0L, 0L, 0.0f, 0L, impl, 0, 31)
                val secondPadding: ButtonPaddingSpec
                if (ButtonStyleFlag.isEnabled()) {
                    impl.startReplaceGroup(-1995997123)
                    secondPadding = ButtonPaddings.withIcon(0.0f, 0.0f, null, ButtonIconSpec.DEFAULT, impl, 3072, 7)
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(-1995880966)
                    secondPadding = ButtonPaddings.standard(0.0f, 0.0f, null, 0.0f, impl, 0, 15)
                    impl.endGroup(false)
                }
                val secondButtonModifier = c.LJII(rowScope.weight(emptyModifier, 1.0f, true), buttonHeight)
                val secondTextSize = TextUnits.sp(16)
                impl.startReplaceGroup(-1746271574)
                val secondInvalid = impl.changedInstance(buttonScope) or impl.changedInstance(cmdAction)
                var secondClickValue = impl.rememberedValue()
                if (secondInvalid || secondClickValue === empty) {
                    secondClickValue = AwS234S0300000_12_I1(buttonScope, secondPressed, cmdAction, 8)
                    impl.updateRememberedValue(secondClickValue)
                }
                val onSecondClick = secondClickValue as () -> Unit
                impl.endGroup(false)
                ActionButton.render(
                    onSecondClick, secondLabel, secondButtonModifier, false, secondTextSize, false, null, secondIcon,
                    null, secondPadding, secondColors, null, false, impl, 24576, 0, 6504
                )
            }
            impl.endGroup(false)
            impl.endGroup(true)
        }
        impl.endGroup(false)
        impl.endGroup(true)
        impl.startReplaceGroup(1849434622)
        var labelsValue = impl.rememberedValue()
        if (labelsValue === empty) {
            val showLabels: Boolean
            if (sidebarEnabled) {
                if (DebugSettings.prefs().getBoolean("tako_debug_always_show_preview_sidebar_labels", false) ||
                    !DebugSettings.hasShownSidebarLabels()
                ) {
                    showLabels = true
                } else {
                    showLabels = false
                }
            } else {
                showLabels = false
            }
            labelsValue = showLabels
            impl.updateRememberedValue(labelsValue)
        }
        val showSidebarLabels = labelsValue as Boolean
        impl.endGroup(false)
        val labelsKey: Boolean = showSidebarLabels
        impl.startReplaceGroup(-1633490746)
        var labelsEffectValue = impl.rememberedValue()
        if (labelsEffectValue === empty) {
            labelsEffectValue = SidebarLabelsEffect(sidebarEnabled, showSidebarLabels, null)
            impl.updateRememberedValue(labelsEffectValue)
        }
        val labelsEffect = labelsEffectValue as (Any?, Any?) -> Any?
        impl.endGroup(false)
        ComposeEffects.launchedEffect(labelsKey, labelsEffect, impl)
        impl.startReplaceGroup(1315920383)
        if (!fullscreen && !state.uiState().scrollLocked && state.uiState().showSidebar) {
            val list: List<TakoContentPreviewItem> = state.uiState().items
            val item = ListUtils.getOrNull(state.currentPage(), list) as TakoContentPreviewItem?
            if (sidebarEnabled && state.isPageReady() && item is TakoContentPreviewItem.Image) {
                impl.startReplaceGroup(-1633490746)
                val sidebarInvalid = impl.changed(item) or ((0x380000 and dirty) == 1048576)
                var sidebarClickValue = impl.rememberedValue()
                if (sidebarInvalid || sidebarClickValue === empty) {
                    sidebarClickValue = AwS408S0200000_12_I1(item, dismissingAction, 17)
                    impl.updateRememberedValue(sidebarClickValue)
                }
                val onSidebarClick = sidebarClickValue as () -> Unit
                impl.endGroup(false)
                PreviewSidebar.render(
                    showSidebarLabels, preparedAction, onSidebarClick, errorAction,
                    AlphaModifiers.alpha(
                        Paddings.paddingWithDefaults(
                            Paddings.paddingWithDefaults(
                                boxScope.align(emptyModifier, Alignments.topEnd), 0.0f, statusBarDp, 0.0f, 0.0f, 13
                            ),
                            0.0f, 0.0f, 8f, 0.0f, 11
                        ),
                        if (state.overlaysHidden()) 0.0f else state.overlayAlpha()
                    ),
                    impl,
                    ((dirty shr 15) and 0x1c00) or (((dirty shr 18) and 0x70) or 6), 0
                )
            }
        }
        impl.endGroup(false)
        impl.endGroup(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TakoPreviewRestart(
            state, currentModifier, fullscreen, swipeAction, viewAction, cmdAction, dismissingAction, preparedAction,
            errorAction, errorMessageAction, cancelAction, changed, changed1, defaults
        )
    }
}
