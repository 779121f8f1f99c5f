/*
 * Drives a blurred-background overlay over the edit preview by posting state actions. onCreate
 * maps toolbar state to GenerateBlurBackground or Idle and maps editing-state changes to
 * InputStatusChanged, and onDataReset returns to Idle. onClickShowHideBlur cancels any earlier
 * blur job, then either hides at once or blurs a source on the DEFAULT dispatcher. That source is
 * the current display frame, else a cached preview bitmap, else the already blurred background.
 * applyOutlineRadius copies the preview surface's layout params and corner radius onto another
 * view so the two line up.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Outline
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.lang.ref.WeakReference
import panel.core.StickerApiComponent

class RevealBlurControlComponent(
    parent: ParentScene,
    private val diContainer: DiContainer
) : BaseComponent<RevealBlurControl, RevealStoryGuideFragment, RevealBlurOverlayState, RevealBlurOverlayAction>(
    parent
), RevealBlurControl, DiContainerOwner {

    val editModel: VideoPublishEditModel by DiInjection.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    private val reuseSurfaceApi: ReuseSurfaceApiComponent by DiInjection.inject(getDiContainer(), ReuseSurfaceApiComponent::class.java, null)
    val editPreviewApi: TiktokEditPreviewApi by DiInjection.inject(getDiContainer(), TiktokEditPreviewApi::class.java, null)
    private val editToolbarApi: BaseEditToolbarApi by DiInjection.inject(getDiContainer(), BaseEditToolbarApi::class.java, null)
    private val stickerApiComponent: StickerApiComponent by DiInjection.lazyInject(getDiContainer(), StickerApiComponent::class.java, null)
    /**
     * The preview bitmap is captured only on first access and held weakly, so later preview
     * changes are not seen and get() may return null once it is collected.
     */
    val cachedBitmap by lazy { WeakReference(editPreviewApi.previewBitmap().value) }

    /**
     * Holds the latest blur coroutine so the next click can cancel it; it is cleared to null on
     * hide.
     */
    private var revealJob: CoroutineJob? = null

    override val stateProvider: () -> RevealBlurOverlayState = { RevealBlurOverlayState() }

    override val placeholderProvider: () -> RevealBlurOverlayAction = { RevealBlurOverlayAction.Idle }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun onCreate() {
        super.onCreate()
        // GenerateBlurBackground is sent only when the toolbar has entered and its animation has
        // ended; every other toolbar state sends Idle.
        editToolbarApi.toolbarState().observe(this) {
            setState {
                if (it.enter && it.animateEnd) {
                    RevealBlurOverlayAction.GenerateBlurBackground
                } else {
                    RevealBlurOverlayAction.Idle
                }
            }
        }
        editPreviewApi.editingState().observe(this) {
            // The emitted value is ignored, and the input flag is read from the sticker component
            // on each emission.
            val isEditingInput = stickerApiComponent.isEditingInput()
            setState {
                RevealBlurOverlayAction.InputStatusChanged(isEditingInput)
            }
        }
    }

    override fun onDataReset() {
        setState {
            RevealBlurOverlayAction.Idle
        }
    }

    fun onClickShowHideBlur(showBlur: Boolean) {
        reportBlurClick(showBlur)

        // Cancelling first stops an earlier, slower blur from overwriting the newer visibility.
        revealJob?.cancel(null)

        // Hiding needs no bitmap, so visibility is updated synchronously and no coroutine starts.
        if (!showBlur) {
            setState {
                RevealBlurOverlayAction.UpdateBlurredBackground(contentVisible = showBlur)
            }
            revealJob = null
            return
        }

        val backgroundScope = lifecycleScope

        val job = CoroutineLauncher.launch(backgroundScope, CoroutineDispatchers.DEFAULT) {
            val editPreview = editPreviewApi.editPreview()
            val frameworkBitmap = editPreview?.displayView()?.currDisplayImage
            val originBitmap = frameworkBitmap

            // Three cases in priority order: a live display image, then a cached preview when
            // nothing has been blurred yet, then reuse of the existing blurred background.
            if (editPreview != null && originBitmap != null) {
                // 已有解码的背景图，直接高斯模糊
                val blurredBitmap = scaleBlurBitmap(originBitmap)
                    ?: return@launch
                // Checked after the costly blur, so a job cancelled by a newer click never
                // publishes its result.
                CoroutineScopeFactory.ensureActive(this)
                setState {
                    RevealBlurOverlayAction.UpdateBlurredBackground(
                        contentVisible = showBlur,
                        blurredBitmap = blurredBitmap
                    )
                }

            } else if (getState().blurredBackground == null) {
                // 无当前帧，模糊缓存的预览图
                val lastBlurBitmap = cachedBitmap.get()
                val blurredBitmap = lastBlurBitmap?.let { scaleBlurBitmap(it) }

                // If the cached bitmap was collected or the blur returned null, the job ends and
                // the state is left unchanged.
                if (lastBlurBitmap != null && blurredBitmap != null) {
                    CoroutineScopeFactory.ensureActive(this)
                    setState {
                        RevealBlurOverlayAction.UpdateBlurredBackground(
                            contentVisible = showBlur,
                            blurredBitmap = blurredBitmap
                        )
                    }
                } else {
                    return@launch
                }

            } else {
                // 已有模糊背景，只更新显示状态
                CoroutineScopeFactory.ensureActive(this)
                setState {
                    RevealBlurOverlayAction.UpdateBlurredBackground(contentVisible = showBlur)
                }
            }
        }
        revealJob = job
    }

    /**
     * The ratio works out to 162.5 / width. For a 1080 px bitmap, 390 / 1080 × 0.41666666 ≈ 0.150,
     * and 1080 × 0.150 ≈ 162.5 px, so scaling by it gives about the same width for any source.
     */
    fun scaleBlurBitmap(lastBlurBitmap: Bitmap): Bitmap? {
        val blurRadius = 25f
        val downScaleRatio = 390f / lastBlurBitmap.width * 0.41666666f
        val blurredBitmap = BitmapBlurrer.blur(
            lastBlurBitmap,
            downScaleRatio,
            blurRadius,
            false
        )
        return blurredBitmap
    }

    private fun reportBlurClick(toStatus: Boolean) {
        // One event is sent per click; to_status records the requested state, not whether a blur
        // was produced.
        EventTracker.onEvent(
            "ttsocial_story_reveal_blur_click", MapUtils.of(
                "creation_id" to editModel.creationId,
                "shoot_way" to "story",
                "enter_from" to editModel.enterFrom,
                "shoot_tab_name" to EditModelUtils.shootTabName(editModel),
                "shoot_enter_from" to EditModelUtils.shootEnterFrom(editModel, true),
                "shoot_enter_method" to editModel.shootEnterMethod,
                "to_status" to if (toStatus) "show" else "hide"
            )
        )
    }

    /**
     * Copies the preview SurfaceView's layout params, or freshly created ones if they are not
     * FrameLayout params, onto view, along with the corner radius read from the surface's outline
     * provider.
     */
    fun applyOutlineRadius(view: View) {
        // 取真正的预览 SurfaceView
        val surfaceView = reuseSurfaceApi.getSurfaceView()

        // 确保是 FrameLayout.LayoutParams
        val lp = (surfaceView.layoutParams as? FrameLayout.LayoutParams)
            ?: LayoutParamsFactory.create(view.context)

        // 读预览 View 的 outlineProvider -> 反射拿圆角半径
        val provider = surfaceView.outlineProvider

        // A null provider means no rounding, and OutlineRadiusProvider exposes its radius
        // directly. For RoundedCornerOutline, the first public float field is read. Any other
        // provider fills a fresh Outline whose mRadius field is read by reflection. A missing
        // field or any reflection failure ends at 0f.
        val radiusPx: Float? = when {
            provider == null -> 0f

            provider is OutlineRadiusProvider -> provider.radius

            provider is RoundedCornerOutline -> {
                RoundedCornerOutline::class.java.fields.firstOrNull { it.type == Float::class.javaPrimitiveType }
                    ?.let { f ->
                        try {
                            f.isAccessible = true
                            (f.get(provider) as? Float) ?: 0f
                        } catch (e: Exception) {
                            0f
                        }
                    }
            }

            else -> {
                val outline = Outline()
                provider.getOutline(surfaceView, outline)
                try {
                    outline.javaClass.getDeclaredField("mRadius").let { f ->
                        f.isAccessible = true
                        (f.get(outline) as? Float) ?: 0f
                    }
                } catch (e: Exception) {
                    0f
                }
            }
        } ?: 0f
        // The copy constructor gives view its own params object rather than sharing the
        // SurfaceView's.
        ViewLayoutUtils.applyLayoutParams(view, FrameLayout.LayoutParams(lp))
        ViewOutlineUtils.setCornerRadius(view, radiusPx)
    }
}
