/*
 * Hosts an article sticker editing overlay made of a dimming view, a preview container holding one
 * StyleAnimator, and a second StyleAnimator used for the transition animations. Three models back
 * it: savedStickerHolder holds the committed state, while previewStickerHolder and
 * animStickerHolder queue changes for the two animators. Opening and closing the preview move the
 * animation view between the saved on-screen position and the center of the preview container.
 * Visibility flags are toggled so that only one sticker view is shown at a time. The border-line
 * and landscape services come from serviceFactory, through a Kotlin lazy when mode is negative and
 * through a nullable cache otherwise.
 */
package app.ui

import anim.StickerAnimListener
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerConfigResponse
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel
import online.lihon.tiktok.R

class ArticleStickerView2(
    context: Context,
    val sessionTag: String,
    val lifecycleOwner: LifecycleOwner,
    val stickerListProvider: StickerOwnerParams,
    val serviceFactory: EditorContext,
    val baseTranslationYProvider: () -> Float
) : FrameLayout(context, null, 0) {

    /**
     * Read once at construction. A negative value selects the lazy service fields below, and any
     * other value selects the nullable caches.
     */
    val mode = FeatureFlags.value

    val savedStickerHolder = ModelHolder(ArticleStickerModel.EMPTY)
    /**
     * The preview starts hidden at scale 1 and full alpha, so nothing shows until a queued
     * visibility change makes it visible.
     */
    val previewStickerHolder = StickerActionQueue(ArticleStickerModel(
        BaseStickerModel(scale = 1f, visible = false, alpha = 1f),
        null, null, null, null, null, null, null, null, null
    ))
    private val previewStickerViewLazy = lazy { StyleAnimator(context, sessionTag, lifecycleOwner) }

    val animStickerHolder = StickerActionQueue(ArticleStickerModel(
        BaseStickerModel(id = 114, type = StickerType.ARTICLE),
        null, null, null, null, null, null, null, null, null
    ))
    private val animStickerViewLazy = lazy { StyleAnimator(context, sessionTag, lifecycleOwner) }

    val dimView: View
    val previewContainer: FrameLayout

    var cachedBorderLineService: StickerMoveHelper? = null
    /**
     * Built only when mode is negative. getBorderLineService dereferences it with !! under exactly
     * that condition, so the two checks must stay in step.
     */
    private val lazyBorderLineService: Lazy<StickerMoveHelper>? = if (mode < 0) lazy { serviceFactory.createBorderLineService() } else null

    var cachedLandscapeService: FakeLandscapeStickerPlacer? = null
    private val lazyLandscapeService: Lazy<FakeLandscapeStickerPlacer>? = if (mode < 0) lazy { serviceFactory.createLandscapeService() } else null

    var pendingCallback: ArticleStickerHolder? = null
    var stickerController: StickerEditListener? = null
    var resizeAnimator: Animator? = null

    init {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.r5, this, true)
        dimView = layout.findViewById(R.id.ssq)
        previewContainer = layout.findViewById(R.id.x9v)

        // The top margin is 8dp plus the status bar height, which keeps the preview below the
        // status bar. adjustForKeyboardHeight reads this margin back when sizing the container.
        val dp8 = DensityUtils.toPx(DimensionUtils.dp(8))
        val statusBarHeight = ScreenUtils.getStatusBarHeight(context)
        previewContainer.setTopMargin(dp8 + statusBarHeight)

        // The preview animator sits inside the margin-offset container, while the animation
        // animator is added directly to this view. Their translations are therefore relative to
        // different parents.
        previewContainer.addView(getPreviewStickerView())
        addView(getAnimStickerView())
    }

    /**
     * Offset from this view's vertical center to the preview container's center, in parent
     * coordinates. For example, a container spanning 100..500 inside a view spanning 0..1000 gives
     * 300 - 500 = -200.
     */
    private fun getPreviewStickerTranslationYForAnimView(): Float {
        val previewCenterY = (previewContainer.top + previewContainer.bottom) / 2f
        val viewCenterY = (top + bottom) / 2f
        return previewCenterY - viewCenterY
    }

    private fun getPreviewStickerView(): StyleAnimator = previewStickerViewLazy.value

    /**
     * Adds the provider's base offset to the saved translateY to get a screen Y, then subtracts
     * this view's on-screen center. For example, base 200 and translateY 50 with the view at
     * screen y 0 and height 1000 gives 250 - 500 = -250.
     */
    private fun getSavedStickerTranslationYForAnimView(): Float {
        val savedModel = savedStickerHolder.get()
        val baseY = baseTranslationYProvider.invoke()
        val translateY = savedModel.baseStickerModel.translateY
        val savedTranslationY = baseY + translateY
        val savedCenterY = savedTranslationY
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        val offsetY = location.getOrNull(1) ?: 0
        val halfHeight = height / 2f
        val viewCenterY = offsetY + halfHeight
        return savedCenterY - viewCenterY
    }

    /**
     * Notifies the controller of the current article presence first, then plays one of two
     * animations depending on whether an ARTICLE sticker is in the list.
     */
    fun toggleStickerAnimation() {
        stickerController?.onArticleVisibilityChanged(hasArticleSticker())
        val onFinishCallback: () -> Unit = { }

        // With an article sticker present, the animation view flies from the saved position to the
        // preview position. It takes translateX, scale and rotation from the models, and
        // translateY from the layout-derived offsets.
        if (!isArticleStickerHidden()) {
            setStickerVisibility(previewStickerHolder, false)
            setStickerVisibility(animStickerHolder, true)
            val animView = getAnimStickerView()
            val dim = dimView

            val savedModel = savedStickerHolder.get()
            val savedBase = savedModel.baseStickerModel
            val savedTranslationY = getSavedStickerTranslationYForAnimView()
            val targetSavedBase = savedBase.copy(
                translateX = savedBase.translateX,
                translateY = savedTranslationY,
                scale = savedBase.scale,
                rotation = savedBase.rotation
            )

            val previewModel = previewStickerHolder.value
            val previewBase = previewModel.baseStickerModel
            val previewTranslationY = getPreviewStickerTranslationYForAnimView()
            val targetPreviewBase = previewBase.copy(
                translateX = previewBase.translateX,
                translateY = previewTranslationY,
                scale = previewBase.scale,
                rotation = previewBase.rotation
            )

            val animSet = AnimatorSet()
            animSet.playTogether(listOf(
                ObjectAnimator.ofFloat(animView, "translationX", targetSavedBase.translateX, targetPreviewBase.translateX),
                ObjectAnimator.ofFloat(animView, "translationY", targetSavedBase.translateY, targetPreviewBase.translateY),
                ObjectAnimator.ofFloat(animView, "scaleX", targetSavedBase.scale, targetPreviewBase.scale),
                ObjectAnimator.ofFloat(animView, "scaleY", targetSavedBase.scale, targetPreviewBase.scale),
                ObjectAnimator.ofFloat(animView, "rotation", targetSavedBase.rotation, targetPreviewBase.rotation),
                ObjectAnimator.ofFloat(dim, "alpha", 0f, 1f)
            ))
            // 500 ms here, against 300 ms for the slide-in branch and for animateFromPreview.
            animSet.duration = 500L
            animSet.interpolator = InterpolatorFactory.createInterpolator()
            animSet.addListener(StickerAnimListener(onFinishCallback))
            animSet.start()

        } else {
            // With no article sticker, the preview itself is shown and slides up from half its own
            // height to rest while the dim fades in.
            setStickerVisibility(previewStickerHolder, true)
            setStickerVisibility(animStickerHolder, false)
            val animView = getPreviewStickerView()
            val dim = dimView
            val animSet = AnimatorSet()
            animSet.playTogether(listOf(
                ObjectAnimator.ofFloat(animView, "translationY", animView.height / 2f, 0f),
                ObjectAnimator.ofFloat(dim, "alpha", 0f, 1f)
            ))
            animSet.duration = 300L
            animSet.addListener(StickerAnimListener(onFinishCallback))
            animSet.start()
        }
    }

    fun isArticleStickerHidden(): Boolean = !hasArticleSticker()

    /**
     * Returns true as soon as any sticker listed for stickerListProvider has type ARTICLE; an
     * empty list yields false.
     */
    fun hasArticleSticker(): Boolean {
        var hasArticle = false
        for (sticker in StickerListUtils.getStickers(stickerListProvider)) {
            if (sticker.stickerType == StickerType.ARTICLE) {
                hasArticle = true
                break
            }
        }
        return hasArticle
    }

    fun getAnimStickerView(): StyleAnimator = animStickerViewLazy.value

    /**
     * Reverses the open animation: the animation view moves from the preview offsets back to the
     * saved ones while the dim fades out. The pending holder's size listener is detached first.
     * Unlike toggleStickerAnimation, the listener here receives this view instead of an empty
     * lambda.
     */
    fun animateFromPreview(isConfirmed: Boolean) {
        pendingCallback?.setSizeListener(null)
        setStickerVisibility(previewStickerHolder, false)
        setStickerVisibility(animStickerHolder, true)
        val animView = getAnimStickerView()
        val dim = dimView

        val previewModel = previewStickerHolder.value
        val previewBase = previewModel.baseStickerModel
        val previewTranslationY = getPreviewStickerTranslationYForAnimView()
        val targetPreviewBase = previewBase.copy(
            translateX = previewBase.translateX,
            translateY = previewTranslationY,
            scale = previewBase.scale,
            rotation = previewBase.rotation
        )

        val savedModel = savedStickerHolder.get()
        val savedBase = savedModel.baseStickerModel
        val savedTranslationY = getSavedStickerTranslationYForAnimView()
        val targetSavedBase = savedBase.copy(
            translateX = savedBase.translateX,
            translateY = savedTranslationY,
            scale = savedBase.scale,
            rotation = savedBase.rotation
        )

        val animSet = AnimatorSet()
        animSet.duration = 300L

        val animators = mutableListOf<Animator>(
            ObjectAnimator.ofFloat(animView, "translationX", targetPreviewBase.translateX, targetSavedBase.translateX),
            ObjectAnimator.ofFloat(animView, "translationY", targetPreviewBase.translateY, targetSavedBase.translateY),
            ObjectAnimator.ofFloat(animView, "scaleX", targetPreviewBase.scale, targetSavedBase.scale),
            ObjectAnimator.ofFloat(animView, "scaleY", targetPreviewBase.scale, targetSavedBase.scale),
            ObjectAnimator.ofFloat(animView, "rotation", targetPreviewBase.rotation, targetSavedBase.rotation),
            ObjectAnimator.ofFloat(dim, "alpha", 1f, 0f)
        )

        // The animation view also fades to alpha 0, but only when no article sticker exists and
        // the event was not a confirmation.
        if (this.isArticleStickerHidden() && !isConfirmed) {
            animators.add(ObjectAnimator.ofFloat(animView, "alpha", 1f, 0f))
        }

        animSet.playTogether(animators)
        animSet.addListener(StickerAnimListener(this))
        animSet.interpolator = LinearInterpolator()
        animSet.start()
    }

    /**
     * Re-enqueues copies of both queued models, then stores the saved model after
     * ArticleStickerStorage applies the asset config to it under the tag "Edit-savedModel".
     */
    fun updateAssetConfig(config: ArticleStickerConfigResponse.ArticleStickerAssetConfig) {
        previewStickerHolder.enqueue({ it.copy() }, true)
        animStickerHolder.enqueue({ it.copy() }, true)
        val savedModel = savedStickerHolder.get()
        val updatedModel = ArticleStickerStorage.applyAssetConfig(savedModel, "Edit-savedModel", config)
        savedStickerHolder.set(updatedModel)
    }

    /**
     * Acts only when the keyboard is taller than 100dp; smaller heights leave the container and
     * the queued models untouched.
     */
    fun adjustForKeyboardHeight(keyboardHeight: Int, bottomInset: Int) {
        val screenHeight = ScreenUtils.getScreenHeight(context)
        val threshold = DensityUtils.toPx(DimensionUtils.dp(100))
        if (keyboardHeight > threshold) {
            val containerParams = previewContainer.layoutParams as? ViewGroup.MarginLayoutParams
            val topMargin = containerParams?.topMargin ?: 0
            val currentHeight = previewContainer.layoutParams.height
            // The container fills the space between its top margin and the keyboard plus the
            // bottom inset. For example, screen 2000, keyboard 800, inset 100 and margin 120 give
            // 980.
            val targetHeight = screenHeight - keyboardHeight - bottomInset - topMargin

            previewStickerHolder.enqueue({ it.copy(previewContainerHeightPx = targetHeight) }, true)
            animStickerHolder.enqueue({ it.copy(previewContainerHeightPx = targetHeight) }, true)

            // A height of -1 is MATCH_PARENT, so the first resize is applied at once. Later
            // resizes animate from the current pixel height over 150 ms, after cancelling any
            // resize still running.
            if (currentHeight == -1) {
                val params = previewContainer.layoutParams
                if (params.height != targetHeight) {
                    params.height = targetHeight
                    previewContainer.setLayoutParams(params)
                }
            } else {
                resizeAnimator?.cancel()
                val animator = ValueAnimator.ofInt(currentHeight, targetHeight)
                animator.duration = 150L
                animator.addUpdateListener { animation ->
                    val params = previewContainer.layoutParams
                    val newHeight = animation.animatedValue as Int
                    if (params.height != newHeight) {
                        params.height = newHeight
                        previewContainer.setLayoutParams(params)
                    }
                }
                animator.start()
                resizeAnimator = animator
            }
        }
        ArticleStickerOffset(keyboardHeight, bottomInset)
    }

    /**
     * Sizes a copy of the model to the preview view and, when requested, moves it to the border
     * service's bottom bound. The border service then clamps that copy. The method returns the
     * original model with only translateX, translateY and scale taken from the clamped copy, so
     * width and height stay as passed in.
     */
    fun adjustStickerForPreview(stickerModel: BaseStickerModel, useCurrentPosition: Boolean): BaseStickerModel {
        val borderService = getBorderLineService()
        val previewWidth = getPreviewStickerView().width
        val previewHeight = getPreviewStickerView().height
        val modelWithSize = stickerModel.copy(
            translateY = if (useCurrentPosition) getBorderLineService().getBottomBound() else stickerModel.translateY,
            width = previewWidth,
            height = previewHeight
        )
        // The clamp callback is empty; only the returned model is used.
        val clamped = borderService.clampStickerWithCallback(modelWithSize) { }
        return stickerModel.copy(
            translateX = clamped.translateX,
            translateY = clamped.translateY,
            scale = clamped.scale
        )
    }

    /**
     * Either branch creates the service at most once per view and then reuses it.
     */
    private fun getBorderLineService(): StickerMoveHelper {
        return if (mode < 0) {
            lazyBorderLineService!!.value
        } else {
            var service = cachedBorderLineService
            if (service == null) {
                service = serviceFactory.createBorderLineService()
                cachedBorderLineService = service
            }
            service
        }
    }

    /**
     * Follows the same creation rule as getBorderLineService, but for the landscape placer.
     */
    fun getLandscapeService(): FakeLandscapeStickerPlacer {
        return if (mode < 0) {
            lazyLandscapeService!!.value
        } else {
            var service = cachedLandscapeService
            if (service == null) {
                service = serviceFactory.createLandscapeService()
                cachedLandscapeService = service
            }
            service
        }
    }

    companion object {
        @JvmStatic
        fun setStickerVisibility(
            queue: StickerActionQueue<ArticleStickerModel>,
            visible: Boolean
        ) {
            // Changes only the visible flag of the base model and leaves position, scale and every
            // other queued field as they are.
            queue.enqueue({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = visible)) }, true)
        }
    }
}
