/*
 * Builds a card screen with a title, content text, an allow button and a preview image, and sizes
 * them by font scale level, wide-layout state and orientation. The edit model and forward media
 * list come from lazies when sceneFlag is negative. Otherwise featureResolver supplies them on
 * first access, and the fields cache them. onActivityCreated styles the button and the image
 * margins, then posts a runnable on the root view; setWidthAndHeight clears the width and key
 * caches and posts again. updateLayout restyles text only when the layout key changes, always
 * recomputes the content bottom margin, and refreshes the image only when the container width
 * changes.
 */
package app.ui

import Y.ACListenerS141S0100000_14_I1
import Y.ARunnableS110S0100000_14_I1
import Y.ARunnableS65S0200000_14_I1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS517S0100000_14_I1
import online.lihon.tiktok.R

/**
 * Celebration card scene with a title, content text, an allow button and a preview image.
 */
class CelebrationCardScene : BaseMediaPreviewScene() {
    /**
     * Filled by the forwardMediaList getter on its first successful resolver lookup and read only
     * when sceneFlag is non-negative.
     */
    @JvmField var cachedForwardMediaList: ArrayList<ForwardMedia>? = null
    @JvmField var cardData: CelebrationCardData? = null
    @JvmField var cachedEditModel: VideoPublishEditModel? = null
    /**
     * Keeps the show event to one log per scene instance; onDestroyView does not reset it.
     */
    @JvmField var hasShown: Boolean = false
    /**
     * Last "<wide>_<landscape>" key for which title and content styling was applied; null forces
     * updateLayout to restyle.
     */
    @JvmField var cacheKey: String? = null
    @JvmField var previewImage: SmartImageView? = null

    /**
     * Read once at construction, so for this instance's whole life it decides whether the getters
     * use the lazies or the resolver.
     */
    @JvmField val sceneFlag = FeatureFlags52.mode
    /**
     * -1 means no width seen yet, so the next updateLayout with a positive width always refreshes
     * the image.
     */
    @JvmField var lastWidth = -1

    // With a negative flag the values come from lazies instead of the resolver
    @JvmField val editModelLazy = if (sceneFlag < 0) LazyFactory.lazy(AwS517S0100000_14_I1(this, 368)) else null
    @JvmField val forwardMediaListLazy = if (sceneFlag < 0) LazyFactory.lazy(AwS517S0100000_14_I1(this, 366)) else null
    @JvmField val extraListLazy = if (sceneFlag < 0) LazyFactory.lazy(AwS517S0100000_14_I1(this, 367)) else null

    /**
     * Negative flag returns the lazy value. Otherwise it returns the cached field, or resolves and
     * caches. It throws IllegalArgumentException when the resolver is null or returns null, so
     * onUserVisibleHint and updateLayout fail in that case.
     */
    val editModel: VideoPublishEditModel
        get() {
            if (sceneFlag < 0) {
                return editModelLazy!!.value as VideoPublishEditModel
            }
            var model = cachedEditModel
            if (model == null) {
                val resolver = featureResolver
                if (resolver != null) {
                    model = resolver.resolveService(VideoPublishEditModel::class.java, null) as VideoPublishEditModel?
                    if (model != null) {
                        cachedEditModel = model
                        return model
                    }
                }
                throw IllegalArgumentException("Required value was null.")
            }
            return model
        }

    /**
     * The resolver is queried by the raw ArrayList class, so the element type is never checked by
     * the cast.
     */
    @Suppress("UNCHECKED_CAST")
    val forwardMediaList: ArrayList<ForwardMedia>
        get() {
            if (sceneFlag < 0) {
                return forwardMediaListLazy!!.value as ArrayList<ForwardMedia>
            }
            var list = cachedForwardMediaList
            if (list == null) {
                val resolver = featureResolver
                if (resolver != null) {
                    list = resolver.resolveService(ArrayList::class.java, null) as ArrayList<ForwardMedia>?
                    if (list != null) {
                        cachedForwardMediaList = list
                        return list
                    }
                }
                throw IllegalArgumentException("Required value was null.")
            }
            return list
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireSceneContext()
        // True only when the font level is 2 or higher and the layout is wide; the button then
        // gets a 90 minimum width and tighter height and margin.
        val isSmallFont = FontScaleConfig.level >= 2 && CelebrationUiUtils.isWideLayout(context)
        val tvAllow = requireViewById<TuxTextView>(R.id.tv_allow)
        ViewOutlineUtils.setRoundedOutline(tvAllow, DpConverter.dpToPx(25), null, null, null, null)
        ViewUtils.bindListener(tvAllow, ACListenerS141S0100000_14_I1(this, 105))
        if (!CelebrationFeatureGate.isEnabled()) {
            val fontSize = FontScaleConfig.level
            // For example, level 2 gives 33, level 3 gives 43, and any other level (0, 1, 4 and
            // up) gives 23; this is only applied when the gate is off.
            tvAllow.setTuxFont(when {
                fontSize == 2 -> 33
                fontSize == 3 -> 43
                else -> 23
            })
        }
        
        if (isSmallFont) {
            tvAllow.minWidth = 90
            (tvAllow.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.height = DimenUtils.roundToPx(DpConverter.dpToPx(38))
                it.bottomMargin = DimenUtils.roundToPx(DpConverter.dpToPx(20))
                // The edited params are set back on the view so the new height and margin are
                // used.
                ViewUtils.applyLayoutParams(tvAllow, it)
            }
        }
        
        previewImage = requireViewById<SmartImageView>(R.id.me8)
        // The image margins are changed in place on its existing params object without being
        // reapplied here.
        previewImage?.let {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { p ->
                p.topMargin = DimenUtils.roundToPx(DpConverter.dpToPx(16))
                p.bottomMargin = DimenUtils.roundToPx(DpConverter.dpToPx(8))
            }
        }
        
        mView?.let {
            HandlerHook.viewPost(it, ARunnableS110S0100000_14_I1(this, 108))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // The gate picks the layout at inflation; either layout must hold every id later fetched
        // with requireViewById.
        return ViewUtils.inflate(inflater, if (CelebrationFeatureGate.isEnabled()) R.layout.er7 else R.layout.er6, container, false) as ViewGroup
    }

    override fun onUserVisibleHint(isVisibleToUser: Boolean) {
        // First visible hint only; reading editModel and forwardMediaList here can throw if they
        // cannot be resolved.
        if (isVisibleToUser && !hasShown) {
            EditModelPreparer.logEvent(editModel, "card", "show", EditModelPreparer.source, forwardMediaList)
            hasShown = true
        }
    }

    override fun setWidthAndHeight(width: Int) {
        super.setWidthAndHeight(width)
        // Clearing both caches makes the next updateLayout restyle the text and refresh the image
        // even if the width is unchanged.
        lastWidth = -1
        cacheKey = null
        mView?.let {
            HandlerHook.viewPost(it, ARunnableS110S0100000_14_I1(this, 109))
        }
    }

    fun updateLayout() {
        val image = previewImage ?: return
        val container = requireViewById<View>(R.id.dm9)
        // Skips the pass while either view is detached from a parent.
        if (container.parent == null || image.parent == null) return
        val width = container.width
        // Container not measured yet: post a retry on it and stop, leaving all caches untouched.
        if (width <= 0) {
            HandlerHook.viewPost(container, ARunnableS65S0200000_14_I1(this, container, 43))
            return
        }
        val context = requireSceneContext()
        val orientation = context.resources.configuration.orientation
        // Example: wide layout in landscape (orientation 2) gives "true_true"; portrait narrow
        // gives "false_false".
        val key = "${CelebrationUiUtils.isWideLayout(context)}_" + (orientation == 2)
        if (key != cacheKey) {
            cacheKey = key
            val title: TuxTextView = requireViewById(R.id.tv_title)
            val content: TuxTextView = requireViewById(R.id.tv_content)
            val isRemixEnabled = CelebrationUiUtils.isRemixEnabled(context)
            val isSmallFont = FontScaleConfig.level >= 2 && CelebrationUiUtils.isWideLayout(context)
            (title.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                val margin = DimenUtils.roundToPx(DpConverter.dpToPx(if (isSmallFont) 16 else 24))
                it.leftMargin = margin
                it.rightMargin = margin
            }
            (content.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Horizontal margin is 16dp when the font level is 2 or more on a wide layout,
                // else 24dp with remix, else 36dp.
                it.leftMargin = if (isSmallFont) DimenUtils.roundToPx(DpConverter.dpToPx(16))
                else if (isRemixEnabled) DimenUtils.roundToPx(DpConverter.dpToPx(24))
                else DimenUtils.roundToPx(DpConverter.dpToPx(36))
                it.rightMargin = if (isSmallFont) DimenUtils.roundToPx(DpConverter.dpToPx(16))
                else if (isRemixEnabled) DimenUtils.roundToPx(DpConverter.dpToPx(24))
                else DimenUtils.roundToPx(DpConverter.dpToPx(36))
                it.topMargin = DimenUtils.roundToPx(DpConverter.dpToPx(if (isSmallFont) 8 else 16))
            }
            title.setTuxFont(CelebrationUiUtils.getTitleFont(context))
            content.setTuxFont(CelebrationUiUtils.getContentFont(context))
            // Text is rebound only when the key changes, not on every width change.
            CelebrationTextBinder.bind(content, this, editModel, false, forwardMediaList)
        }
        val content = requireViewById<TuxTextView>(R.id.tv_content)
        val allow = requireViewById<View>(R.id.tv_allow)
        // Falls back to 40dp when the button's params carry no margins.
        var bottomMargin = (allow.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
            ?: DimenUtils.roundToPx(DpConverter.dpToPx(40))
        // Before layout the button height is 0, so it is measured with the container width as an
        // upper bound and no height limit.
        val allowHeight = if (allow.height > 0) {
            allow.height
        } else {
            allow.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            allow.measuredHeight
        }
        // Example: a bottom margin of 60px and a button height of 114px, plus 16dp converting to
        // 48px, give 222px, which keeps the content clear of the button.
        val margin = bottomMargin + allowHeight + DimenUtils.roundToPx(DpConverter.dpToPx(16))
        (content.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Params are reapplied only on change, which avoids a layout request on every pass.
            if (it.bottomMargin != margin) {
                it.bottomMargin = margin
                ViewUtils.applyLayoutParams(content, it)
            }
        }
        // The image refresh is limited to real width changes; margin work above still runs every
        // pass.
        if (width == lastWidth) return
        lastWidth = width
        SceneLayoutRefresher.refresh(image)
    }

    override fun onDestroyView() {
        // The caches are reset so a recreated view is fully restyled on its first updateLayout.
        lastWidth = -1
        cacheKey = null
        previewImage = null
        super.onDestroyView()
    }
}
