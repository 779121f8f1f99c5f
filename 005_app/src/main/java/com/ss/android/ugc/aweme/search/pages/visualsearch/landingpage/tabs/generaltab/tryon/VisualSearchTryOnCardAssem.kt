/*
 * Binds a visual-search try-on card. It shows the selected region of the searched image with a
 * header-supplied or blurred backdrop, loads an optional model image, fills the title, subtitle
 * and button text, and shows the action icon only when a try-on URL can be built. onViewCreated
 * must run before onBind: it caches the child views, builds the placeholder icon and records the
 * container's original bottom padding. onBind reads the dot-selection info and search data from
 * the shared view model, which it finds through AbilityLocator. The recorded padding is shared
 * with resetBottomPadding and restored whenever the grid position of the next item cannot be
 * worked out.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.tryon

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AbilityLocator
import app.AssemBindable
import app.AssemItem
import app.AttachStateListener
import app.AttrResolver
import app.BitmapHelper
import app.CardClickListener
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ImageLoader
import app.LazyFactory
import app.LazyValue
import app.RenderConfig
import app.RenderHolderInit
import app.ui.RtlUtils
import app.SearchParamType
import app.StringBuilderUtils
import app.TryOnClickListener
import app.TryOnUrlProvider
import app.ViewUtils
import app.ui.VisualSearchTryOnCardItem
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.pages.visualsearch.config.VisualSearchResultPageTakoEntryConfig
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchHeaderContainerVM

class VisualSearchTryOnCardAssem : ReusedUISlotAssem<VisualSearchTryOnCardAssem>(),
    AssemBindable<VisualSearchTryOnCardItem> {

    var fragment: Fragment? = null
    var placeholderDrawable: Drawable? = null
    var container: LinearLayout? = null
    var titleView: TuxTextView? = null
    var subTitleView: TuxTextView? = null
    var buttonTextView: TuxTextView? = null
    var actionIcon: TuxIconView? = null
    var imageContainer: FrameLayout? = null
    var leftDecor: View? = null
    var rightDecor: View? = null
    var backgroundImageView: SmartImageView? = null
    var modelImageView: SmartImageView? = null
    var placeholderIcon: TuxIconView? = null
    var currentItem: VisualSearchTryOnCardItem? = null
    /**
     * Original bottom padding of the container, captured in onViewCreated; onBind either restores
     * it or replaces it with 0.
     */
    var bottomPadding: Int = 0
    /**
     * Mutable copy of the last crop shown as the background image; set to null whenever a bind has
     * no usable bitmap.
     */
    var croppedBitmap: Bitmap? = null
    var sourceBitmap: Bitmap? = null

    @Volatile var cachedUrl: String? = null

    val featureFlag = RenderConfig.value
    /**
     * Created lazily only when RenderConfig.value is negative; otherwise null.
     */
    val renderHolder: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(RenderHolderInit(this)) else null

    /**
     * Registered in onViewCreated and removed again in onBeforeDestroy.
     */
    val attachListener = AttachStateListener(this)

    override fun getLayoutId(): Int = 2114125915

    override fun onBind(item: VisualSearchTryOnCardItem) {
        currentItem = item
        imageContainer?.let { ViewUtils.applyVisibility(0, it) }
        placeholderIcon?.let { ViewUtils.updateVisibility(it, 0) }
        val shared = findDetailSharedVM()
        val info = shared?.getDotSelectionInfo()
        val bg = backgroundImageView
        if (bg != null && info != null) {
            val struct = info.entityStruct
            // Decodes from the selection's image URL only when an entity struct exists and its
            // source is not "device_intelligence"; with no struct, or with that source, the
            // in-memory bitmap is used instead.
            val bitmap = if (struct != null && struct.source != "device_intelligence") {
                BitmapHelper.loadFromUri(UriProtector.parse(info.imageUrl))?.copy(Bitmap.Config.ARGB_8888, true)
            } else {
                info.bitmap?.copy(Bitmap.Config.ARGB_8888, true)
            }
            if (bitmap != null) {
                sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                val box = info.box
                // Treats the box edges as fractions of the bitmap size. For example, left 0.25 and
                // right 0.75 on an 800 px wide bitmap give a crop from x 200 to x 600.
                val cropBox = RectF(
                    box.left.toFloat() * bitmap.width,
                    box.top.toFloat() * bitmap.height,
                    box.right.toFloat() * bitmap.width,
                    box.bottom.toFloat() * bitmap.height
                )
                val displaySize = DimenUtils.roundToInt(DpConverter.toPx(720)) // Fixed display size
                // Passes a square target whose side is the pixel equivalent of 720 dp, rounded to
                // an int.
                val cropped = BitmapHelper.cropToRect(bitmap, cropBox, displaySize, displaySize)
                if (cropped != null) {
                    bg.setImageBitmap(cropped)
                    croppedBitmap = cropped.copy(Bitmap.Config.ARGB_8888, true)
                }
                // Header info is looked up only for selections of type 0; every other type goes
                // straight to the blur branch.
                val h6Info = if (info.type == 0) {
                    val headerVM: VisualSearchHeaderContainerVM? = AbilityLocator.find(
                        AbilityLocator.getHost(this),
                        IVisualSearchRootFragmentAbility::class.java, null
                    )?.headerContainerVM
                    headerVM?.headerInfo
                } else {
                    null
                }
                // Matches when the header's id equals the selection's entity id; a missing entity
                // id is compared as "".
                val isH6Group = h6Info != null
                        && h6Info.id == (info.entityStruct?.entityId ?: "")
                if (isH6Group) {
                    // The header's own bitmap becomes the backdrop, so no blur is computed on this
                    // path.
                    bg.setBackground(BitmapDrawable(h6Info!!.bitmap))
                } else {
                    // If there is no crop or the blur returns null, the background is left
                    // unchanged.
                    val blurred = if (cropped != null) BitmapHelper.blur(bg.getContext(), cropped) else null
                    if (blurred != null) {
                        bg.setBackground(BitmapDrawable(blurred))
                    }
                }
            } else {
                // No bitmap could be obtained, so the cached copies are cleared and the view is
                // emptied.
                croppedBitmap = null
                sourceBitmap = null
                bg.setImageDrawable(null)
                bg.setBackground(null)
            }
        } else {
            // Either the background view or the selection info is missing, so the same clearing is
            // applied.
            croppedBitmap = null
            sourceBitmap = null
            bg?.let {
                it.setImageDrawable(null)
                it.setBackground(null)
            }
        }

        val modelUrl = item.modelImageUrl
        val modelView = modelImageView
        if (modelView != null) {
            // Clears the view first so that a reused view with a blank model URL does not keep the
            // previous item's image.
            modelView.setImageDrawable(null)
            modelView.setBackground(null)
            if (!modelUrl.isNullOrBlank()) {
                val request = ImageLoader.load(modelUrl)
                request.into(modelView)
                ViewUtils.display(request)
            }
        }
        setTextOrHide(titleView, item.title)
        setTextOrHide(subTitleView, item.subTitle)
        val buttonText = item.buttonText
        // Shows or hides the button's parent, so the whole button disappears and not just its
        // label; 8 and 0 are the values of View.GONE and View.VISIBLE.
        val buttonContainer = buttonTextView?.parent as? View
        if (buttonText.isNullOrBlank()) {
            buttonContainer?.let { ViewUtils.showOrHide(8, it) }
            buttonTextView?.text = ""
        } else {
            buttonContainer?.let { ViewUtils.showOrHide(0, it) }
            buttonTextView?.text = buttonText
        }
        actionIcon?.let { icon ->
            val url = buildTryOnUrl()
            // buildTryOnUrl returns null when no base URL is available; in that case the icon is
            // set to 8 (View.GONE).
            ViewUtils.updateVisibility(icon, if (url.isNullOrBlank()) 8 else 0)
        }
        // Removes any earlier listener before binding a new one that carries the current item.
        container?.let { ViewUtils.setClickListener(it, null) }
        container?.let { ViewUtils.bindClickListener(CardClickListener(this, item), it) }
        // Keep the bottom padding only when the next item spans the whole row
        container?.let { card ->
            val host = AbilityLocator.getHost(this)
            val rvAbility: SearchServiceCenter.RecyclerViewAbility? =
                AbilityLocator.find(host, SearchServiceCenter.RecyclerViewAbility::class.java, null)
            val rv = rvAbility?.getRecyclerView()
            if (rv == null) {
                resetBottomPadding(card)
                return@let
            }
            val adapter = rv.adapter
            if (adapter == null) {
                resetBottomPadding(card)
                return@let
            }
            val lm = rv.layoutManager
            if (lm !is GridLayoutManager) {
                resetBottomPadding(card)
                return@let
            }
            val cardCommon: SearchServiceCenter.CardCommonAbility? =
                AbilityLocator.find(host, SearchServiceCenter.CardCommonAbility::class.java, null)
            val cardHolder: RecyclerView.ViewHolder? = cardCommon?.getCardHolder()
            if (cardHolder == null) {
                resetBottomPadding(card)
                return@let
            }
            val absPos = cardHolder.getAbsoluteAdapterPosition()
            // -1 is RecyclerView.NO_POSITION, returned when the holder has no current adapter
            // position.
            if (absPos == -1 || absPos >= adapter.itemCount) {
                resetBottomPadding(card)
                return@let
            }
            val nextIndex = absPos + 1
            if (nextIndex >= adapter.itemCount) {
                resetBottomPadding(card)
                return@let
            }
            // With spanCount 2, a next item of span 2 keeps bottomPadding, and a next item of span
            // 1 sets the padding to 0.
            val nextSpanSize = lm.spanSizeLookup.getSpanSize(nextIndex)
            val isNextLastInRow = nextSpanSize == lm.spanCount
            val padding = if (isNextLastInRow) bottomPadding else 0
            // Only the bottom edge changes; the other three keep their current values.
            card.setPadding(card.paddingLeft, card.paddingTop, card.paddingRight, padding)
        }
    }


    /**
     * Payloads are ignored and the card is fully rebound; the cast throws if the item is of
     * another type.
     */
    override fun onBindWithPayloads(item: AssemItem, payloads: MutableList<Any>) {
        onBind(item as VisualSearchTryOnCardItem)
    }

    override fun onRecycled() {}

    override fun onItemUpdated(item: VisualSearchTryOnCardItem) {}

    override fun shouldBind(item: VisualSearchTryOnCardItem): Boolean = true

    override fun unBind() {}

    /**
     * Caches the child views, positions the decor views, prepares the placeholder and background,
     * and registers the listeners, all once per created view.
     */
    override fun onViewCreated(rootView: View) {
        container = rootView.findViewById(R.id.layout_try_on_card)
        titleView = rootView.findViewById(R.id.tv_title)
        subTitleView = rootView.findViewById(R.id.tv_sub_title)
        buttonTextView = rootView.findViewById(R.id.button_view)
        actionIcon = rootView.findViewById(R.id.action_icon)
        imageContainer = rootView.findViewById(R.id.widget_view_container)
        leftDecor = rootView.findViewById(R.id.decor_left)
        rightDecor = rootView.findViewById(R.id.decor_right)
        backgroundImageView = rootView.findViewById(R.id.background_image_view)
        modelImageView = rootView.findViewById(R.id.model_image_view)
        placeholderIcon = rootView.findViewById(R.id.placeholder_icon)
        // Mirror the decor views in RTL
        val ctx = context
        val decorL = leftDecor
        val decorR = rightDecor
        if (ctx != null && decorL != null && decorR != null) {
            // Moves the two decor views 12 in opposite directions. In RTL the left decor gets +12
            // and the right decor −12; in LTR the signs are reversed.
            val flipped = if (RtlUtils.isRtl(ctx)) 12f else -12f
            ViewUtils.setTranslationX(decorL, flipped)
            ViewUtils.setTranslationX(decorR, -flipped)
        }
        // Pre-render placeholder with resolved colors
        if (placeholderDrawable == null) {
            placeholderDrawable = placeholderIcon?.let { icon ->
                val ctx = icon.context ?: return@let null
                val size = ICON_SIZE
                val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                // If either color cannot be resolved, the drawable is null and the placeholder
                // view is given a null image.
                val dotFill = AttrResolver.resolveColor(2131100567, ctx) ?: return@let null
                val iconTint = AttrResolver.resolveColor(2131100600, ctx) ?: return@let null
                // Scales a 72-unit design grid to ICON_SIZE. r1 is a horizontal bar from 6 to 66
                // across and 31 to 41 down, and r2 is the matching vertical bar; both grow by
                // RING_INSET on every side. With a 72 px icon, s is 1 and r1 spans x 6 to 66
                // before the inset.
                val s = size / 72f
                val inset = RING_INSET
                val r1 = RectF(6f * s - inset, 31f * s - inset, 66f * s + inset, 41f * s + inset)
                val r2 = RectF(31f * s - inset, 6f * s - inset, 41f * s + inset, 66f * s + inset)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = dotFill
                    style = Paint.Style.FILL
                }
                canvas.drawRoundRect(r1, CORNER_RADIUS, CORNER_RADIUS, paint)
                canvas.drawRoundRect(r2, CORNER_RADIUS, CORNER_RADIUS, paint)
                // The icon is drawn over the two filled bars, on the same canvas and at full
                // bitmap size.
                TuxIconDrawable(ctx, 2130774561).apply {
                    setWidth(size)
                    setHeight(size)
                    setIconColor(iconTint)
                    setBounds(0, 0, size, size)
                    draw(canvas)
                }
                BitmapDrawable(ctx.getResources(), bmp)
            }
        }
        placeholderIcon?.let {
            it.setImageDrawable(placeholderDrawable)
        }
        // Captured here, before any bind changes the padding, so resetBottomPadding always has the
        // layout's value to restore.
        bottomPadding = container?.paddingBottom ?: 0
        // The color attribute depends on whether the config's ask-AI tab is enabled; the
        // background is left as is when the color does not resolve.
        val backgroundColor = AttrResolver.resolveColor(
            if (VisualSearchResultPageTakoEntryConfig.askAiTabEnabled()) 2131100646 else 2131100160,
            rootView.context
        )
        if (backgroundColor != null) {
            rootView.setBackgroundColor(backgroundColor)
        }
        getContainerView().addOnAttachStateChangeListener(attachListener)
        actionIcon?.let { ViewUtils.resetClickListener(it, null) }
        // Clears any earlier click listener on the icon before binding a try-on listener for this
        // assem.
        actionIcon?.let { ViewUtils.bindClickListener(TryOnClickListener(this), it) }
    }

    /**
     * Looks up the root fragment ability through the host on every call; returns null when the
     * ability or its view model is absent.
     */
    fun findDetailSharedVM(): VisualSearchDetailSharedVM? {
        val ability = AbilityLocator.find(
            AbilityLocator.getHost(this),
            IVisualSearchRootFragmentAbility::class.java, null
        )
        return ability?.detailSharedVM
    }

    /**
     * Starts from the provider's base URL, appends "&key=" and the COMMON search-param value, then
     * adds fixed entry query parameters. A missing search id, keyword or enterFromSecond is sent
     * as an empty string.
     */
    fun buildTryOnUrl(): String? {
        val base = TryOnUrlProvider.baseUrl ?: return null
        val searchId = findDetailSharedVM()?.searchId ?: ""
        val keyword = findDetailSharedVM()?.searchParam?.keyword ?: ""
        val keyValue = SearchParamType.COMMON.value
        return UriProtector.parse(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append(base).append("&key=").append(keyValue)
            )
        ).buildUpon()
            .appendQueryParameter("search_id", searchId)
            .appendQueryParameter("search_keyword", keyword)
            .appendQueryParameter("enter_from", "visual_search")
            .appendQueryParameter("enter_method", "visual_search_tryon")
            .appendQueryParameter("trans_status_bar", "0")
            .appendQueryParameter("enable_securelink", "1")
            .appendQueryParameter("achor", "tryon")
            .appendQueryParameter(
                "token_type",
                findDetailSharedVM()?.enterModel?.apiRequestModel?.enterFromSecond ?: ""
            )
            .build()
            .toString()
    }

    /**
     * Restores the padding captured in onViewCreated on the bottom edge only.
     */
    fun resetBottomPadding(view: View) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)
    }

    /**
     * Detaches the listener that onViewCreated registered.
     */
    override fun onBeforeDestroy() {
        container?.removeOnAttachStateChangeListener(attachListener)
    }

    companion object {
        /**
         * Computed once per class load and shared by all instances.
         */
        val ICON_SIZE = DimenUtils.roundToInt(DpConverter.toPx(20))
        val RING_INSET = DpConverter.toPx(1.5)
        val CORNER_RADIUS = DpConverter.toPx(2)

        /**
         * A null view is a no-op. Null or blank text hides the view (8, View.GONE) and clears it;
         * otherwise the view is shown and the text set.
         */
        fun setTextOrHide(view: TuxTextView?, text: String?) {
            if (view == null) return
            if (text.isNullOrBlank()) {
                ViewUtils.setVisibility(view, 8)
                view.text = ""
            } else {
                ViewUtils.setVisibility(view, 0)
                view.text = text
            }
        }
    }
}
