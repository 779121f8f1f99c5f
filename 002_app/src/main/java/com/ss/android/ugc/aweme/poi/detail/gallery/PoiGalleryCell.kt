/*
 * Shows one gallery photo in a draggable, zoomable view and lays one of two info overlays on it,
 * chosen from the bound item. The source panel (title, optional icon, description, optional date)
 * is used when from.desc is set; otherwise the author keyword row (text, optional icon, optional
 * link arrow) is used. onItemViewCreated looks up the views once, paints the gradient mask and
 * registers the drag and gallery-layout listeners. onBindItemView starts the image load, fills
 * whichever panel applies and records it in anchorView. updateAnchor then fades that view in or
 * out and positions it, while drag, click and page events are forwarded to a PoiGalleryAbility
 * looked up from the item view's scope.
 */
package com.ss.android.ugc.aweme.poi.detail.gallery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AttrResolver
import app.ui.BindIconCallback
import app.ui.ColorUtils
import app.ui.ConstraintSetBuilder
import app.ui.ContextUtils
import app.ui.DimenUtils
import app.ui.DisplayUtils
import app.ui.DpConverter
import app.ui.DragView
import app.ui.GalleryCellListener
import app.ui.GalleryDragListener
import app.ui.GradientShaderFactory
import app.ui.GradientTables
import app.ui.ImageLoader
import app.ui.ImageRequestBuilder2
import app.ui.KeywordParts
import app.ui.ListItem2
import app.ui.ListUtils
import app.ui.ListUtils3
import app.ui.MathUtils2
import app.ui.PoiGalleryItem
import app.ui.PoiImageCallback
import app.ui.PreviewCellContract
import app.ui.StatusView
import app.ui.StatusViewHelper
import app.ui.StringUtils3
import app.ui.StringUtils4
import app.ui.UrlModelConverter
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import kotlin.math.abs
import online.lihon.tiktok.R

class PoiGalleryCell: PowerCell(), PreviewCellContract, GalleryDragListener, GalleryCellListener {

    private var dragView: DragView? = null
    private var statusView: StatusView? = null
    @Volatile
    var loadPending: Boolean = false
    @Volatile
    var hasLoaded: Boolean = false

    private var iconContainer: View? = null
    private var anchorView: View? = null
    private var keywordText: TuxTextView? = null
    private var keywordImage: SmartImageView? = null
    private var linkIcon: TuxIconView? = null
    private var infoLayout: View? = null
    private var titleText: TuxTextView? = null
    private var iconImage: SmartImageView? = null
    private var descText: TuxTextView? = null
    private var dateLabel: TuxTextView? = null
    private var dateText: TuxTextView? = null
    /**
     * Set once updateBottomMargin has posted a deferred retry. Nothing here clears it, so later
     * zero-height calls return without posting again.
     */
    private var layoutPending = false
    /**
     * Arrangement key last applied by layoutInfoConstraints, used to skip rebuilding an identical
     * constraint chain.
     */
    private var layoutKey: String? = null
    /**
     * The running fade, if any. It is cancelled before each new fade and on every bind so two
     * fades never fight over alpha.
     */
    private var fadeAnimator: Animator? = null

    companion object {
        /**
         * Searched in this order inside the R.string.gk4 text; the first placeholder found splits
         * that text into the part before it and the part after it.
         */
        private val placeholderList = ListUtils.listOf("{s_role}", "%1\$s")

        /**
         * The tolerance absorbs float error, so 1.00005 counts as unscaled while 1.001 does not.
         */
        private fun Float.isScaleOne(): Boolean {
            return abs(this - 1F) <= 0.0001F
        }
    }

    override fun onDragWidgetReady(dragView: DragView?) {
        dragView ?: return
        // The matrix is fetched now, but its values are only read in the posted runnable, which
        // runs after the work already queued on the view.
        val matrix = dragView.getDisplayMatrix(null)
        HandlerHook.viewPost(
            dragView,
            Runnable {
                // Show the info overlay only while the photo is not zoomed
                val values = FloatArray(9)
                matrix.getValues(values)
                updateAnchor(values[Matrix.MSCALE_X].isScaleOne())
            }
        )
    }

    override fun onDragProgress(progress: Float) {
        // A missing ability makes this a no-op; the lookup is repeated on every drag event rather
        // than cached.
        AbilityLocator.get(AbilityScopes.fromView(itemView, null), PoiGalleryAbility::class.java, null)
            ?.onDragProgress(progress)
    }

    override fun onDragRelease() {
        AbilityLocator.get(AbilityScopes.fromView(itemView, null), PoiGalleryAbility::class.java, null)
            ?.onDragRelease()
    }

    /**
     * Keeps the source panel clear of the view R.id.rxy when that view is visible. The space under
     * it is computed and the panel's bottom margin is set from that space. Worked at density 1:
     * parent height after padding 1000, gallery bottom at 600 in the parent, panel 100 tall gives
     * gap 300. Because 300 >= 10 + 16, the margin is max(300 - 48, 16) = 252. A gap of 20 gives
     * max(20 - 10, 0) = 10.
     */
    fun updateBottomMargin() {
        val info = infoLayout ?: return
        val params = info.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val height = info.height
        // A zero height means the panel has not been laid out yet. One retry is posted instead of
        // computing a margin from a bogus height.
        if (height <= 0) {
            if (!layoutPending) {
                layoutPending = true
                HandlerHook.viewPost(
                    info,
                    Runnable {
                        updateBottomMargin()
                    }
                )
            }
            return
        }
        // This 16dp is the result whenever there is no parent, no activity, or no visible,
        // laid-out gallery view.
        val defaultMargin = DpConverter.dpToPx(16f).toInt()
        var bottomMargin = defaultMargin
        val parent = info.parent as? ViewGroup
        if (parent != null) {
            val activity = ContextUtils.findActivity(itemView.context)
            if (activity != null) {
                val gallery = activity.findViewById<View>(R.id.rxy)
                if (gallery != null && gallery.visibility == View.VISIBLE && gallery.height > 0) {
                    val loc1 = IntArray(2)
                    gallery.getLocationOnScreen(loc1)
                    val loc2 = IntArray(2)
                    parent.getLocationOnScreen(loc2)
                    // Screen tops are subtracted so the gallery's bottom edge is expressed in the
                    // parent's coordinates.
                    val endInParent = loc1[1] + gallery.height - loc2[1]
                    val parentHeight = parent.height - parent.paddingBottom
                    val gap = parentHeight - endInParent - height
                    val extra = DpConverter.dpToPx(48f).toInt()
                    val minGap = DpConverter.dpToPx(10f).toInt()
                    bottomMargin = DpConverter.dpToPx(16f).toInt()
                    bottomMargin = if (gap >= minGap + bottomMargin) {
                        val computed = gap - extra
                        if (computed >= bottomMargin) computed else bottomMargin
                    } else {
                        val computed = gap - minGap
                        if (computed >= 0) computed else 0
                    }
                }
            }
        }
        // Layout params are written back only on change, because setLayoutParams requests a new
        // layout pass each time.
        if (params.bottomMargin != bottomMargin) {
            params.bottomMargin = bottomMargin
            info.setLayoutParams(params)
        }
    }

    /**
     * Shows or hides anchorView with a 150 ms linear alpha fade; a view already in the target
     * state only has its alpha reset to 1. A cancelled animator still runs its end listeners, so a
     * fade-out cut short here leaves the view GONE and the fade-in path restarts from 0.
     */
    fun fadeAnchor(visible: Boolean) {
        val anchor = anchorView ?: return
        if (visible) {
            fadeAnimator?.cancel()
            if (anchor.visibility == View.VISIBLE) {
                anchor.alpha = 1f
            } else {
                val animator = ObjectAnimator.ofFloat(anchor, "alpha", 0f, 1f)
                fadeAnimator = animator.apply {
                    duration = 150
                    interpolator = LinearInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            // Visibility is switched on when the animation starts, so the view
                            // appears at alpha 0 rather than flashing at full opacity.
                            anchor.setVisibility(View.VISIBLE)
                        }
                    })
                }
                animator.start()
            }
        } else {
            fadeAnimator?.cancel()
            if (anchor.visibility == View.VISIBLE) {
                val animator = ObjectAnimator.ofFloat(anchor, "alpha", 1f, 0f)
                fadeAnimator = animator.apply {
                    duration = 150
                    interpolator = LinearInterpolator()
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The view goes GONE only after alpha reaches 0, so it stays visible
                            // for the whole fade.
                            anchor.setVisibility(View.GONE)
                        }
                    })
                }
                animator.start()
            } else {
                // A hidden view is reset to full alpha so a later direct show is not left
                // transparent.
                anchor.alpha = 1f
            }
        }
    }

    /**
     * Rebuilds the left-to-right chain of the source panel's children. For example, (false, true,
     * true) gives ry5, ry4, ry3, ry6, ry2, while (true, false, false) gives ry3, ry5. Ids left out
     * of order keep no horizontal constraints, because all five ids are cleared first.
     */
    private fun layoutInfoConstraints(
        isEnglish: Boolean,
        hasIcon: Boolean,
        hasDate: Boolean,
    ) {
        // Rebuild the horizontal chain only when the arrangement changes
        val key = "$isEnglish-$hasIcon-$hasDate"
        if (layoutKey == key) {
            return
        }
        // The key is stored only after the cast succeeds, so a non-ConstraintLayout panel is
        // retried on the next call.
        val layout = infoLayout as? ConstraintLayout ?: return
        layoutKey = key
        val order = ArrayList<Int>()
        if (!isEnglish) {
            order.add(R.id.ry5)
        }
        if (hasIcon) {
            order.add(R.id.ry4)
        }
        order.add(R.id.ry3)
        if (isEnglish) {
            order.add(R.id.ry5)
        }
        if (hasDate) {
            order.add(R.id.ry6)
            order.add(R.id.ry2)
        }
        val allIds = intArrayOf(
            R.id.ry5,
            R.id.ry4,
            R.id.ry3,
            R.id.ry6,
            R.id.ry2
        )
        val cz = ConstraintSetBuilder().apply {
            clone(layout)
            for (id in allIds) {
                clear(id, 6)
                clear(id, 7)
            }
            // Each id links its side 6 to the previous id's side 7, or to id 0 when it is first.
            // It links its side 7 to the next id's side 6, or to id 0 when it is last, which forms
            // a doubly linked chain.
            order.forEachIndexed { i, id ->
                if (i == 0) {
                    connect(id, 6, 0, 6)
                } else {
                    connect(id, 6, ListProtector.get(order, i - 1), 7)
                }
                setMargin(id, 6, 0)
                if (i == order.size - 1) {
                    connect(id, 7, 0, 7)
                } else {
                    connect(id, 7, ListProtector.get(order, i + 1), 6)
                }
            }
            // Chain style and a bias of 0 are set on the last id in order; order is never empty
            // because ry3 is always added.
            setHorizontalChainStyle(ListUtils3.last(order), 2)
            setHorizontalBias(0f, ListUtils3.last(order))
            // Constrained width lets the description shrink inside the chain instead of pushing
            // its neighbours off the panel.
            getConstraint(R.id.ry3).layout.constrainedWidth = true
        }
        cz.applyTo(layout)
    }

    /**
     * A null model hides the icon. Otherwise the icon is shown with a placeholder filled with
     * attribute c7's colour, or -1 when that attribute does not resolve, and is then loaded into
     * the view.
     */
    fun bindIcon(icon: SmartImageView?, model: ImageUrlModel?) {
        icon ?: return
        if (model == null) {
            icon.setVisibility(View.GONE)
            return
        }
        icon.setVisibility(View.VISIBLE)
        val request = ImageRequestBuilder2("poi_gallery", "poi_gallery_info_icon", null).load(model)
        request.options.placeholder = ColorDrawable(
            AttrResolver.resolveColor(
                R.attr.c7,
                itemView.context
            ) ?: -1
        )
        request.into(icon)
        request.display(BindIconCallback(icon))
    }

    /**
     * When liked is true the photo is shown and the status view hidden. When it is false the photo
     * is hidden and a retry is offered that reloads requestedUri with a fresh callback carrying
     * the same index and loadedUri. With no drag view nothing happens. Any exception from the
     * ability's onPhotoLikeChanged is swallowed by runCatching.
     */
    fun notifyAbilityState(
        index: Int,
        requestedUri: Uri,
        loadedUri: String?,
        liked: Boolean,
    ) {
        val dragView = dragView ?: return
        if (liked) {
            statusView?.setVisibility(View.GONE)
            dragView.setVisibility(View.VISIBLE)
        } else {
            dragView.setVisibility(View.GONE)
            statusView?.let { status ->
                status.setVisibility(View.VISIBLE)
                StatusViewHelper.showRetry(status, "", null) {
                    ImageLoader.getInstance()?.load(requestedUri, PoiImageCallback(
                        index,
                        requestedUri,
                        this,
                        loadedUri
                    ))
                }
            }
        }
        runCatching {
            AbilityLocator.get(AbilityScopes.fromView(itemView, null), PoiGalleryAbility::class.java, null)
                ?.onPhotoLikeChanged(liked, dragView, index)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.e_g
    }

    override fun onBindItemView(item: ListItem2) {
        // The cast throws if the list hands this cell any other item type.
        item as PoiGalleryItem
        super.onBindItemView(item)
        val imageUrl = item.imageUrl
        // The adapter position at bind time is captured and passed to the load callback.
        val index = bindingAdapterPosition
        loadPending = false
        hasLoaded = false

        val key = (getItem() as PoiGalleryItem?)?.pictureKey
        dragView?.setTag(imageUrl)
        val uri = UriProtector.parse(imageUrl)
        loadPending = false
        hasLoaded = false
        // A missing loader instance silently skips the load, leaving both flags false.
        ImageLoader.getInstance()?.load(uri, PoiImageCallback(
            index,
            uri,
            this,
            key
        ))
        dragView?.let { view ->
            ViewListenerUtils.setClickAction(view) {
                // The ability is looked up when the click happens, not when the cell is bound.
                val ability = AbilityLocator.get(AbilityScopes.fromView(itemView, null), PoiGalleryAbility::class.java, null)
                ability?.onPhotoClick(item, dragView)
            }
        }

        val currentItem = getItem() as PoiGalleryItem?
        val picture = currentItem?.picture
        val from = picture?.from
        val author = picture?.author

        // Cancelling here keeps a fade from the previous item from finishing on the newly bound
        // one.
        fadeAnimator?.cancel()

        // A non-empty source description takes priority over the author keyword; each branch hides
        // the other panel and sets anchorView for updateAnchor.
        if (StringUtils4.isNotNullOrEmpty(from?.desc)) {
            iconContainer?.setVisibility(View.GONE)
            anchorView = infoLayout
            val resourceText = itemView.context.getString(R.string.gk4)
            // Example: with "{s_role} visited" the text before the placeholder is blank, so the
            // highlighted form keeps "visited" plus the whitespace that followed the placeholder.
            // With "Seen on %1$s" it keeps "Seen on" plus the whitespace that preceded the
            // placeholder. With no placeholder the whole text is used, trimmed and not
            // highlighted.
            val delimiter = placeholderList.firstOrNull { resourceText.contains(it) }
            val parts = if (delimiter == null) KeywordParts(
                resourceText.trim(),
                false,
                ""
            ) else {
                val delimiterIndex = resourceText.indexOf(delimiter)
                val headPart = StringUtils3.take(delimiterIndex, resourceText)
                val tailPart = resourceText.substring(delimiterIndex + delimiter.length)
                if (headPart.isBlank()) (KeywordParts(
                    tailPart.trim(),
                    true,
                    tailPart.takeWhile { it.isWhitespace() }
                )) else {
                    val trimmedHead = headPart.trim()
                    KeywordParts(
                        trimmedHead,
                        false,
                        headPart.trimStart().substring(trimmedHead.length)
                    )
                }
            }
            val hasIcon = !from?.icon.isNullOrEmpty()
            val hasDate = StringUtils4.isNotNullOrEmpty(from?.formattedDate)

            // With an icon only the trimmed text is shown. Otherwise the saved whitespace goes
            // before it when highlighted and after it when not, matching where the placeholder
            // sat.
            titleText?.setText(
                if (hasIcon) parts.head
                else if (parts.highlight) "${parts.tail}${parts.head}"
                else "${parts.head}${parts.tail}"
            )
            descText?.setText(from?.desc)

            if (hasIcon) {
                bindIcon(iconImage, UrlModelConverter.fromUrl(from?.icon))
            } else {
                iconImage?.setVisibility(View.GONE)
            }
            if (hasDate) {
                dateLabel?.setVisibility(View.VISIBLE)
                dateText?.setText(from?.formattedDate)
                dateText?.setVisibility(View.VISIBLE)
            } else {
                dateLabel?.setVisibility(View.GONE)
                dateText?.setText(null)
                dateText?.setVisibility(View.GONE)
            }
            // The panel's visibility is not touched here; updateAnchor's fade decides whether it
            // shows.
            layoutInfoConstraints(parts.highlight, hasIcon, hasDate)
            return
        }
        if (StringUtils4.isNotNullOrEmpty(author?.keyword)) {
            infoLayout?.setVisibility(View.GONE)
            anchorView = iconContainer
            keywordText?.setText(author?.keyword)
            keywordText?.let { text ->
                val padding = DpConverter.dpToPx(28f)
                val iconUrl = author?.icon?.urlList?.let { list -> ListUtils3.firstOrNull(list) }
                val iconWidth = if (iconUrl != null && StringUtils4.isNotNullOrEmpty(iconUrl)) DpConverter.dpToPx(20f).toInt() else 0
                val linkUrl = author?.authorLink?.urlList?.let { list -> ListUtils3.firstOrNull(list) }
                val arrowWidth = if (linkUrl != null && StringUtils4.isNotNullOrEmpty(linkUrl)) DpConverter.dpToPx(12f).toInt() else 0
                val maxWidth = (ViewVisibility.getScreenWidth(text.context) - padding - iconWidth - arrowWidth).toInt()
                text.setMaxWidth(maxWidth)
            }

            val imageModel = UrlModelConverter.fromUrlModel(author?.icon)
            val urls = imageModel.urls
            // An icon model without URLs is passed as null, which makes bindIcon hide the image.
            bindIcon(keywordImage, if (urls == null || urls.isEmpty()) null else imageModel)

            val linkUrl = author?.authorLink?.urlList?.let { list -> ListUtils3.firstOrNull(list) }
            val shouldShowLink = linkUrl != null && StringUtils4.isNotNullOrEmpty(linkUrl)
            if (shouldShowLink) {
                linkIcon?.setVisibility(View.VISIBLE)
            } else {
                linkIcon?.setVisibility(View.GONE)
            }
            return
        }
        // With neither field set everything is hidden and cleared, so stale text from a recycled
        // item cannot show. updateAnchor also fades out in this case.
        iconContainer?.setVisibility(View.GONE)
        infoLayout?.setVisibility(View.GONE)
        anchorView = iconContainer
        keywordText?.setText(null)
        keywordImage?.setVisibility(View.GONE)
        linkIcon?.setVisibility(View.GONE)

        titleText?.setText(null)
        descText?.setText(null)
        iconImage?.setVisibility(View.GONE)
        dateLabel?.setVisibility(View.GONE)
        dateText?.setVisibility(View.GONE)
    }

    override fun onViewRecycled() {
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        dragView = itemView.findViewById(R.id.ry7)
        statusView = itemView.findViewById(R.id.ryi)
        iconContainer = itemView.findViewById(R.id.ry9)
        anchorView = iconContainer
        keywordText = itemView.findViewById(R.id.ry_)
        keywordImage = itemView.findViewById(R.id.rya)
        linkIcon = itemView.findViewById(R.id.ry8)
        infoLayout = itemView.findViewById(R.id.ry1)
        titleText = itemView.findViewById(R.id.ry5)
        iconImage = itemView.findViewById(R.id.ry4)
        descText = itemView.findViewById(R.id.ry3)
        dateLabel = itemView.findViewById(R.id.ry6)
        dateText = itemView.findViewById(R.id.ry2)

        val maskView = itemView.findViewById<View>(R.id.ryg)
        if (maskView != null) {
            val resources = maskView.resources
            // Falls back to 158dp if the dimension resource cannot be found.
            val maskHeight = try {
                resources.getDimensionPixelSize(R.dimen.afw).toFloat()
            } catch (e: Resources.NotFoundException) {
                DisplayUtils.dp2px(158).toFloat()
            }
            val bgColor = AttrResolver.resolveColor(R.attr.ed, maskView.context) ?: Color.BLACK
            // Builds 32 gradient stops from the same base colour. The first 16 walk ALPHA_STEPS
            // backwards scaled by 0.24 and the last 16 walk it forwards scaled by 0.3. For
            // example, a step of 0.5 gives alpha 0.5 × 0.24 × 255 = 30.6, rounded to 31, and 0.5 ×
            // 0.3 × 255 = 38.25, rounded to 38, both clamped to 0..255.
            val colors = IntArray(32)
            for (i in 0 until 16) {
                val opacity = GradientTables.ALPHA_STEPS[15 - i] * 0.24F
                val alpha = MathUtils2.clamp(DimenUtils.round(opacity * 255F), 0, 255)
                colors[i] = ColorUtils.setAlphaComponent(bgColor, alpha)

                val factor = GradientTables.ALPHA_STEPS[i] * 0.3F
                val alpha2 = MathUtils2.clamp(DimenUtils.round(factor * 255F), 0, 255)
                colors[i + 16] = ColorUtils.setAlphaComponent(bgColor, alpha2)
            }
            val drawable = PaintDrawable()
            drawable.shape = RectShape()
            drawable.shaderFactory = GradientShaderFactory(maskHeight, colors)
            maskView.background = drawable
        }

        iconContainer?.let { container ->
            ViewUtils.bindClickListener({
                // Clicks arriving while no PoiGalleryItem is bound are ignored.
                val target = getItem() as? PoiGalleryItem ?: return@bindClickListener
                AbilityLocator.get(AbilityScopes.fromView(itemView, null), PoiGalleryAbility::class.java, null)
                    ?.onLayerClick(target, dragView)
            }, container)
        }
        // This cell receives both outer-widget readiness (onDragWidgetReady) and drag progress and
        // release from the drag view.
        dragView?.setOnDragOuterWidgetsChangeListener(this)
        dragView?.addDragListener(this)
        dragView?.setEnableEdgeOverScroll(true)
        val context = ContextUtils.findActivity(itemView.context)
        if (context != null) {
            val gallery = context.findViewById<View>(R.id.s8x)
            if (gallery != null) {
                // The overlay follows the visibility of view R.id.s8x. It is checked once after
                // the current queue runs and again on every layout change of that view, for as
                // long as the view lives.
                val onGalleryLayout = {
                    updateAnchor(gallery.visibility == View.VISIBLE)
                }
                HandlerHook.viewPost(
                    gallery,
                    Runnable { onGalleryLayout() }
                )
                gallery.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    onGalleryLayout()
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        AbilityLocator.get(AbilityScopes.fromView(itemView, null), PoiGalleryAbility::class.java, null)
            ?.onPageSelected(position, dragView)
    }

    /**
     * Hides the overlay when it should not be visible or when the item has neither a source
     * description nor an author keyword. The source panel only has its bottom margin recomputed;
     * the keyword row is pinned 16dp in from the photo's displayed left edge and 12dp above its
     * displayed bottom.
     */
    fun updateAnchor(visible: Boolean) {
        if (!visible) {
            fadeAnchor(false)
            return
        }
        val item = getItem() as PoiGalleryItem?
        val picture = item?.picture
        val from = picture?.from
        val hasNational = StringUtils4.isNotNullOrEmpty(from?.desc)
        val author = picture?.author
        val hasInterest = StringUtils4.isNotNullOrEmpty(author?.keyword)
        if (!hasNational && !hasInterest) {
            fadeAnchor(false)
            return
        }
        fadeAnchor(true)

        if (anchorView === infoLayout) {
            updateBottomMargin()
            return
        }

        val drag = dragView ?: return
        val widgetRect = drag.getDisplayRect(null)
        val parent = drag.parent as? ViewGroup ?: return
        val containerWidth = parent.measuredWidth
        val containerHeight = parent.measuredHeight
        val widgetWidth = drag.width
        val widgetHeight = drag.height

        // The display rect is relative to the drag view, so half the size difference between the
        // parent and the drag view is added to centre it. For example, with a 1080×1920 parent, a
        // 1080×1800 drag view and a rect bottom of 1500: the left offset is 0, the top offset is
        // 1560 and the bottom margin is 360 + 12dp.
        val leftOffset = widgetRect.left + (containerWidth - widgetWidth) / 2
        val topOffset = widgetRect.bottom + (containerHeight - widgetHeight) / 2

        val anchor = anchorView
        var params = anchor?.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.setMarginStart((leftOffset + DpConverter.dpToPx(16f)).toInt())
            params.bottomMargin = (containerHeight - topOffset + DpConverter.dpToPx(12f)).toInt()
        }
        anchorView?.setLayoutParams(params)
    }
}
