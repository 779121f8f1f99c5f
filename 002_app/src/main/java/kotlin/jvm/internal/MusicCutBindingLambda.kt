/*
 * Companion functions back a generic one-argument callback whose single untyped `target` field is
 * set by the caller; most functions cast `target` to the type they need before using it.
 * `applyMargin` turns a style's margin list from dp into pixel padding and skips `setPadding` when
 * nothing changed. The `create…` functions build a component from a `DiContainer`, register it
 * with `ComponentRegistry2` and then call `afterInit` with an uptime taken before construction.
 * The rest forward a view group lookup, post an error to a stored callback, or set an `ObjectRef`
 * element when a sticker reports an applied aigc prop.
 */
package kotlin.jvm.internal

import android.content.res.Resources
import android.os.SystemClock
import android.view.ViewGroup
import app.ui.BaseComponent
import app.ui.BeautyComponent
import app.ui.CollectionUtils
import app.ui.ComponentRegistry2
import app.ui.ContentType2
import app.ui.DiContainer
import app.ui.DraftComponentApi
import app.ui.InfoStickerPanel
import app.ui.LambdaBase
import app.ui.MainThreadExecutor4
import app.ui.ObjectRef
import app.ui.PaddingView
import app.ui.PreviewModel
import app.ui.RevealShootComponent
import app.ui.SecretReplyScene
import app.ui.SpeedComponent
import app.ui.StageResultBComponent
import app.ui.StageResultCComponent
import app.ui.StageResultEComponent
import app.ui.StickerFinder
import app.ui.StoryShootComponent
import app.ui.StoryShootComponent2
import app.ui.TextComponentApi
import com.bytedance.goda.v2.model.dto.GodaV2Style
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.sticker.StickerInfo
import kotlin.jvm.functions.Function1

/**
 * Each companion function takes this instance as `lambda` and the callback argument as `arg`, and
 * returns either `Unit` or the value it built.
 */
class MusicCutBindingLambda : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Must be set before any function runs; it holds a different type per function, and a null or
     * mismatched value makes that function's cast fail.
     */
    var target: Any? = null

    companion object {
        // Applies the style's margin (dp) as pixel padding, only when it differs from the current one.
        @JvmStatic
        fun applyMargin(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            // A null `arg` is allowed: the style and margin become null and the padding is reset
            // to zeros.
            val style = arg as GodaV2Style?
            val padding = lambda.target as PaddingView

            val margin = style?.margin
            if (margin == null || margin.isEmpty()) {
                // Checking for any nonzero side first avoids a `setPadding` call, and the layout
                // work it may trigger, when the view already has no padding.
                if (padding.padding.any { it != 0 }) {
                    padding.setPadding(0, 0, 0, 0)
                }
            } else {
                // Missing margin entries fall back to 0.
                val values = listOf(0f, 0f, 0f, 0f).mapIndexed { index, value ->
                    (CollectionUtils.getOrNull(index, margin) as Float?) ?: value
                }
                // Entries are read as top, right, bottom, left, then reordered below into the
                // left, top, right, bottom order that `setPadding` expects.
                val marginTop = (ListProtector.get(values, 0) as Number).toFloat()
                val marginRight = (ListProtector.get(values, 1) as Number).toFloat()
                val marginBottom = (ListProtector.get(values, 2) as Number).toFloat()
                // The last margin entry becomes the left padding.
                val pixels = listOf(
                    (ListProtector.get(values, 3) as Number).toFloat(),
                    marginTop,
                    marginRight,
                    marginBottom
                ).map { (it * Resources.getSystem().displayMetrics.density).toInt() }
                val left = (ListProtector.get(pixels, 0) as Number).toInt()
                val top = (ListProtector.get(pixels, 1) as Number).toInt()
                val right = (ListProtector.get(pixels, 2) as Number).toInt()
                val bottom = (ListProtector.get(pixels, 3) as Number).toInt()
                // The current padding is compared index by index in left, top, right, bottom
                // order, so an unchanged style leaves the view untouched.
                val current = padding.padding
                if (left != current[0] ||
                    top != current[1] ||
                    right != current[2] ||
                    bottom != current[3]
                ) {
                    padding.setPadding(left, top, right, bottom)
                }
            }
            return Unit
        }

        // Looks up within the view group with a callback bound to the stored panel.
        @JvmStatic
        fun bindStickerFinder(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            // Returns whatever `StickerFinder.find` returns; the stored panel is wrapped in a
            // `PanelCallbackLambda` created with the value 19.
            return StickerFinder.find(arg as ViewGroup, PanelCallbackLambda(lambda.target as InfoStickerPanel, 19))
        }

        // Posts the error to the stored callback.
        @JvmStatic
        fun postError(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            // A null error is passed through unchanged, so the stored callback must accept null.
            val error = arg as Throwable?
            MainThreadExecutor4.post(DraftDetailCallback(lambda.target as Function1<Any?, Any?>, error, 108))
            return Unit
        }

        // Registers the secret reply scene.
        @JvmStatic
        fun createSecretReplyScene(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            val container = arg as DiContainer?
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<*> = SecretReplyScene(container)
            // The cast result is discarded; it only fails fast when `target` is not a
            // `ComponentRegistry2`, and registration goes through the static `register`.
            lambda.target as ComponentRegistry2
            ComponentRegistry2.register(component)
            // Runs after registration, so the component is already in the registry when its init
            // hook runs.
            component.afterInit(uptimeMillis)
            return component
        }

        // Registers the speed controller.
        @JvmStatic
        fun createSpeedComponent(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            val container = arg as DiContainer?
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same capture-time, construct, register, `afterInit` sequence as the secret reply
            // scene.
            val component: BaseComponent<*> = SpeedComponent(container)
            lambda.target as ComponentRegistry2
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        // Registers stage B.
        @JvmStatic
        fun createStageResultBComponent(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            val container = arg as DiContainer?
            val uptimeMillis = SystemClock.uptimeMillis()
            // Follows the same sequence, with only the container passed in.
            val component: BaseComponent<*> = StageResultBComponent(container)
            lambda.target as ComponentRegistry2
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        // Registers the story shoot component.
        @JvmStatic
        fun createStoryShootComponent(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            val container = arg as DiContainer?
            val uptimeMillis = SystemClock.uptimeMillis()
            // Unlike the plain components, this one also receives the story content type and the
            // shared lambda at index 24.
            val component: BaseComponent<*> = StoryShootComponent(container, ContentType2.STORY, SharedLambdas.get(24))
            lambda.target as ComponentRegistry2
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        // Registers stage C.
        @JvmStatic
        fun createStageResultCComponent(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            val container = arg as DiContainer?
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same sequence, with only the container passed in.
            val component: BaseComponent<*> = StageResultCComponent(container)
            lambda.target as ComponentRegistry2
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        // Registers the draft component.
        @JvmStatic
        fun createDraftComponent(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            val container = arg as DiContainer?
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same sequence, building a `DraftComponentApi` from the container.
            val component: BaseComponent<*> = DraftComponentApi(container)
            lambda.target as ComponentRegistry2
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        // Registers the reveal shoot component.
        @JvmStatic
        fun createRevealShootComponent(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            val container = arg as DiContainer?
            val uptimeMillis = SystemClock.uptimeMillis()
            // The content type comes before the container here, which is the reverse of the story
            // shoot component's argument order.
            val component: BaseComponent<*> = RevealShootComponent(ContentType2.REVEAL, container, SharedLambdas.get(5))
            lambda.target as ComponentRegistry2
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        // Registers stage E.
        @JvmStatic
        fun createStageResultEComponent(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            val container = arg as DiContainer?
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same sequence, with only the container passed in.
            val component: BaseComponent<*> = StageResultEComponent(container)
            lambda.target as ComponentRegistry2
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        // Marks the selected effect as aigc.
        @JvmStatic
        fun markAigcProp(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            // Comparing with `true` treats a null result like false; in that case `target` is
            // neither cast nor written, so an earlier value stays.
            if ((arg as StickerInfo).isAigcPropApplied() == true) {
                (lambda.target as ObjectRef<String>).element = "1"
            }
            return Unit
        }

        // Registers the beauty component.
        @JvmStatic
        fun createBeautyComponent(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            val container = arg as DiContainer?
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same sequence, building a `BeautyComponent` from the container.
            val component: BaseComponent<*> = BeautyComponent(container)
            lambda.target as ComponentRegistry2
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        // Registers the second story shoot component.
        @JvmStatic
        fun createStoryShootComponent2(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            val container = arg as DiContainer?
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same sequence; unlike `StoryShootComponent`, this takes no content type or shared
            // lambda.
            val component: BaseComponent<*> = StoryShootComponent2(container)
            lambda.target as ComponentRegistry2
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        // Registers the preview model.
        @JvmStatic
        fun createPreviewModel(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            val container = arg as DiContainer?
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same sequence, building a `PreviewModel` from the container.
            val component: BaseComponent<*> = PreviewModel(container)
            lambda.target as ComponentRegistry2
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        // Registers the text component.
        @JvmStatic
        fun createTextComponentApi(lambda: MusicCutBindingLambda, arg: Any?): Any? {
            val container = arg as DiContainer?
            val uptimeMillis = SystemClock.uptimeMillis()
            // Same sequence, building a `TextComponentApi` from the container.
            val component: BaseComponent<*> = TextComponentApi(container)
            lambda.target as ComponentRegistry2
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            // The registered instance is returned so the caller can keep using it.
            return component
        }
    }
}
