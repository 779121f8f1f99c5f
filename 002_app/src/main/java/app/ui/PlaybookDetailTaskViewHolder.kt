/*
 * Binds one playbook task item into a list row. The row shows either a full-width content area or
 * the standard row. The content area holds how-to-play bullets and an image, a suggested script,
 * or a view the task supplies. The standard row holds a status icon or cover image, a title, a
 * bullet description and an action icon. bind looks up every child view, wires the two click areas
 * to the listener and picks the row background, then either fills the content area and returns
 * early or sets up the standard row by task state through bindImage and setDimmed. Every path ends
 * in updateStateView, which draws the load-state indicator, and loadImage gives direct file loads
 * and the spec's onLoaded callback the same sizing and scaling.
 */
package app.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.LJIJJLI
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookDecorationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting
import com.bytedance.android.livesdk.model.HowToPlayConfig
import com.bytedance.tux.status.loading.TuxSpinner
import online.lihon.tiktok.R

/**
 * Keeps its child views in nullable fields that bind fills again on each call, so a recycled
 * holder always works on its current itemView; the listener receives whichever item was bound
 * last.
 */
class PlaybookDetailTaskViewHolder(view: View, val listener: PlaybookStepListener) : BaseItemViewHolder<PlaybookTaskItem>(view) {

    var topContainer: ConstraintLayout? = null

    var bottomContainer: ConstraintLayout? = null

    var contentContainer: FrameLayout? = null

    var statusIcon: LiveIconView? = null

    var coverImage: AvatarView? = null

    var titleText: TextView? = null

    var descriptionText: TextView? = null

    var hintText: TextView? = null

    var actionIcon: LiveIconView? = null

    var stateIcon: LiveIconView? = null

    var loadingSpinner: TuxSpinner? = null

    var stateContainer: FrameLayout? = null

    var badgeImage: ImageView? = null

    /**
     * Image loader obtained through LazyFactory; bindImage reads it through value only when a
     * local image file exists.
     */
    val imageLoader = LazyFactory.create { ImageLoaders.get() }

    /**
     * data must be a PlaybookTaskItem, since any other type fails the cast with an exception.
     * Every visibility the row uses is set again on each path, because a recycled holder may still
     * show views from a different task.
     */
    override fun bind(position: Int, data: Any?) {
        val item = data as PlaybookTaskItem
        topContainer = itemView.findViewById<ConstraintLayout>(R.id.rjz)
        bottomContainer = itemView.findViewById<ConstraintLayout>(R.id.rk9)
        // Listeners are set on every bind so the lambdas capture the current item rather than one
        // from an earlier binding; the top area reports a task click and the bottom area an action
        // click.
        ClickUtils.setOnClickListener(View.OnClickListener {
            listener.onTaskClick(item)
        }, topContainer)
        ClickUtils.setOnClickListener(View.OnClickListener {
            listener.onTaskActionClick(item)
        }, bottomContainer)
        contentContainer = itemView.findViewById<FrameLayout>(R.id.rk2)
        statusIcon = itemView.findViewById<LiveIconView>(R.id.rk7)
        coverImage = itemView.findViewById<AvatarView>(R.id.rk0)
        badgeImage = itemView.findViewById<ImageView>(R.id.rk1)
        titleText = itemView.findViewById<TextView>(R.id.rk_)
        descriptionText = itemView.findViewById<TextView>(R.id.rk6)
        actionIcon = itemView.findViewById<LiveIconView>(R.id.rk8)
        stateIcon = itemView.findViewById<LiveIconView>(R.id.rk3)
        stateContainer = itemView.findViewById<FrameLayout>(R.id.rk4)
        loadingSpinner = itemView.findViewById<TuxSpinner>(R.id.rk5)
        hintText = itemView.findViewById<TextView>(R.id.rjh)
        val c = item.task
        // Selects the highlighted background variant: the item is active and not yet matched.
        val isFinalForDisplay = item.isActive && item.matchState != PlaybookMatchState.MATCH
        // Four backgrounds are possible. The last step that is not final (stepIndex 2 with
        // stepCount 3, since 2 + 1 == 3) gets f8n or f8m, and every other step gets f8p or f8o.
        // The first drawable of each pair is used when isFinalForDisplay holds.
        if (item.stepIndex + 1 == item.stepCount && !item.isFinal) {
            if (isFinalForDisplay) {
                itemView.setBackgroundResource(R.drawable.f8n)
            } else {
                itemView.setBackgroundResource(R.drawable.f8m)
            }
        } else if (isFinalForDisplay) {
            itemView.setBackgroundResource(R.drawable.f8p)
        } else {
            itemView.setBackgroundResource(R.drawable.f8o)
        }
        // Clears views left in the content area by a previous binding before any branch below adds
        // new ones.
        contentContainer?.let { ViewUtils.removeAllViews(it) }
        // How-to-play tasks use the content area unless the task state is 2 or 8; those two states
        // fall through to the standard row.
        if (c.rule?.config?.type == "how_to_play") {
            val state = c.detail.state
            if (state != 2 && state != 8) {
                contentContainer?.let { VisibilityUtils.setVisibility(0, it) }
                contentContainer?.let { container ->
                    ViewUtils.removeAllViews(container)
                    // The config is parsed from the task's propId, with a fresh HowToPlayConfig as
                    // the default value.
                    val config = PropHelper.parse(HowToPlayConfig::class.java, c.propId, HowToPlayConfig()) as HowToPlayConfig
                    // The layout is inflated only when there is at least one bullet or a non-blank
                    // image URI or URL; otherwise the content area stays visible but empty.
                    if (config.bullets.isNotEmpty() || !config.imageUri.isBlank() || !config.imageUrl.isBlank()) {
                        val inflater = ViewUtils.getLayoutInflater(container.context)
                        val layoutView = ViewUtils.inflate(inflater, R.layout.hpj, container, false)
                        val containerView = layoutView.findViewById<ViewGroup>(R.id.kb8)
                        val layoutInflater = ViewUtils.getLayoutInflater(container.context)
                        for (bullet in config.bullets) {
                            // Blank bullets add no row.
                            if (!bullet.isBlank()) {
                                val view = ViewUtils.inflate(layoutInflater, R.layout.hpk, containerView, false)
                                val textView = view.findViewById<TextView>(R.id.kb7)
                                textView.text = bullet
                                // resolveColor may yield null, in which case getAttrColor reads
                                // the same attribute; the dot color below uses the same fallback.
                                val textColor = AttrResolver.resolveColor(R.attr.f4u, container.context)
                                    ?: ColorResolver.getAttrColor(R.attr.f4u, container.context)
                                textView.setTextColor(textColor)
                                val dot = view.findViewById<View>(R.id.kb6)
                                // Each bullet gets its own oval drawable, so coloring one dot
                                // never touches another.
                                val shape = GradientDrawable()
                                shape.shape = GradientDrawable.OVAL
                                val dotColor = AttrResolver.resolveColor(R.attr.f4x, container.context)
                                    ?: ColorResolver.getAttrColor(R.attr.f4x, container.context)
                                shape.setColor(dotColor)
                                dot.background = shape
                                containerView.addView(view)
                            }
                        }
                        if (config.bullets.isEmpty()) {
                            ViewHelper.gone(containerView)
                        }
                        val imageView = layoutView.findViewById<AvatarView>(R.id.kb9)
                        // imageUrl wins over imageUri when both are set; with imageUrl blank and
                        // imageUri "a/b", the value "a/b" is loaded.
                        val url = if (config.imageUrl.isBlank()) config.imageUri else config.imageUrl
                        if (!url.isBlank()) {
                            ViewHelper.show(imageView)
                            val requestBuilder = ImageLoaders.get().setUrl(url)
                            // Rounded 8 dp corners and fit-center scaling, so the whole image is
                            // shown inside the view.
                            requestBuilder.setCornerRadius(DimensionUtils.dpToPx(8))
                            requestBuilder.scaleType = ImageView.ScaleType.FIT_CENTER
                            requestBuilder.enabled = true
                            requestBuilder.listener = ImageCallbackDispatcher(imageView, 6)
                            requestBuilder.into(imageView)
                        } else {
                            ViewHelper.gone(imageView)
                        }
                        container.addView(layoutView)
                    }
                }
                // The standard row views are hidden, but the badge is only made invisible, so it
                // still takes its layout space.
                statusIcon?.let { UiUtils.hide(it) }
                coverImage?.let { UiUtils.hide(it) }
                badgeImage?.let { VisibilityUtils.setVisibility(View.INVISIBLE, it) }
                titleText?.let { UiUtils.hide(it) }
                descriptionText?.let { UiUtils.hide(it) }
                actionIcon?.let { UiUtils.hide(it) }
                updateStateView(item)
                return
            }
        }
        // Suggested-script tasks follow the same state rule as how-to-play, with
        // SuggestedScriptViewBinder filling the content area.
        if (c.rule?.config?.type == "suggested_script") {
            val state = c.detail.state
            if (state != 2 && state != 8) {
                contentContainer?.let { VisibilityUtils.setVisibility(0, it) }
                contentContainer?.let { SuggestedScriptViewBinder.bind(it, c) }
                statusIcon?.let { UiUtils.hide(it) }
                coverImage?.let { UiUtils.hide(it) }
                badgeImage?.let { VisibilityUtils.setVisibility(View.INVISIBLE, it) }
                titleText?.let { UiUtils.hide(it) }
                descriptionText?.let { UiUtils.hide(it) }
                actionIcon?.let { UiUtils.hide(it) }
                updateStateView(item)
                return
            }
        }
        // The task's customViewFactory is tried next; a null result falls through to the standard
        // row.
        val viewFactory = c.detail.customViewFactory
        if (viewFactory != null) {
            val view = viewFactory(c, itemView.context)
            if (view != null) {
                contentContainer?.let { VisibilityUtils.setVisibility(0, it) }
                contentContainer?.addView(view)
                statusIcon?.let { UiUtils.hide(it) }
                coverImage?.let { UiUtils.hide(it) }
                badgeImage?.let { VisibilityUtils.setVisibility(View.INVISIBLE, it) }
                titleText?.let { UiUtils.hide(it) }
                descriptionText?.let { UiUtils.hide(it) }
                actionIcon?.let { UiUtils.hide(it) }
                updateStateView(item)
                return
            }
        }

        // Standard row: the content area is hidden and the row views are shown, then actionVisible
        // decides the action icon.
        contentContainer?.let { UiUtils.hide(it) }
        statusIcon?.let { VisibilityUtils.setVisibility(0, it) }
        coverImage?.let { VisibilityUtils.setVisibility(0, it) }
        titleText?.let { VisibilityUtils.setVisibility(0, it) }
        descriptionText?.let { VisibilityUtils.setVisibility(0, it) }
        actionIcon?.let { VisibilityUtils.setVisibility(0, it) }

        ViewHelper.setVisible(actionIcon, c.detail.actionVisible)

        // assign tag to descriptionText
        descriptionText?.tag = c.detail.imageSpec?.let { spec ->
            LJIJJLI(spec.textKey, spec.textArg) ?: ""
        }

        val item2 = item.task
        // State 0 binds normally at full alpha, and state 4 binds through the status icon path and
        // dims the row. States 2 and 8 show a fixed title and a themed status icon. Any other
        // value keeps the visibilities set above and goes on to updateStateView.
        when (item2.detail.state) {
            0 -> {
                // Passing 0 lets bindImage show a custom cover image; the 4 passed below sends it
                // down the status icon path instead.
                bindImage(item2, item, 0)
                setDimmed(false)
            }
            2, 8 -> {
                titleText?.text = ResourceUtils.getString(2131856173)
                setDimmed(false)
                descriptionText?.let { UiUtils.hide(it) }
                statusIcon?.setIconAttr(R.attr.ddt)
                // Status icon background tinted from theme attribute f36, with color 0 when the
                // attribute does not resolve.
                val bgDrawable = (itemView.context.getDrawable(R.drawable.e86) as? GradientDrawable)
                if (bgDrawable != null) {
                    bgDrawable.setColor(AttrResolver.resolveColor(R.attr.f36, itemView.context) ?: 0)
                }
                statusIcon?.background = bgDrawable
                actionIcon?.let { UiUtils.hide(it) }
            }
            4 -> {
                bindImage(item2, item, 4)
                setDimmed(true)
                actionIcon?.let { UiUtils.hide(it) }
            }
        }
        updateStateView(item)
    }

    /**
     * The state container is hidden entirely when the item is matched, when the task's playbook is
     * not enabled, or when MultiGuestPlaybookDecorationSetting is off. Otherwise loadState picks
     * the indicator.
     */
    fun updateStateView(item: PlaybookTaskItem) {
        if (item.matchState == PlaybookMatchState.MATCH || !item.task.playbookEnabled || !MultiGuestPlaybookDecorationSetting.enable()) {
            stateContainer?.let { UiUtils.hide(it) }
            return
        }
        when (item.loadState) {
            // While running, the spinner is shown in place of the icon.
            LoadState.RUNNING -> {
                stateIcon?.setIconAttr(R.attr.ej7)
                stateIcon?.setIconTint(ResourceUtils.getAttrColor(R.attr.f52, itemView.context))
                stateContainer?.let { VisibilityUtils.setVisibility(0, it) }
                stateIcon?.let { UiUtils.hide(it) }
                loadingSpinner?.let { VisibilityUtils.setVisibility(0, it) }
            }
            // Success and failure both show the icon and hide the spinner, differing only in glyph
            // and tint.
            LoadState.SUCCESS -> {
                stateIcon?.setIconAttr(R.attr.eob)
                stateIcon?.setIconTint(ResourceUtils.getAttrColor(R.attr.f58, itemView.context))
                stateContainer?.let { VisibilityUtils.setVisibility(0, it) }
                stateIcon?.let { VisibilityUtils.setVisibility(0, it) }
                loadingSpinner?.let { UiUtils.hide(it) }
            }
            LoadState.FAILURE -> {
                stateIcon?.setIconAttr(R.attr.dr6)
                stateIcon?.setIconTint(ResourceUtils.getAttrColor(R.attr.f52, itemView.context))
                stateContainer?.let { VisibilityUtils.setVisibility(0, it) }
                stateIcon?.let { VisibilityUtils.setVisibility(0, it) }
                loadingSpinner?.let { UiUtils.hide(it) }
            }
            LoadState.IDLE -> {
                stateContainer?.let { UiUtils.hide(it) }
            }
        }
    }

    /**
     * color 0 means no placeholder is set; any other value is resolved through ColorResolver
     * against this row's view.
     */
    fun loadImage(builder: ImageOptions, color: Int, imageSpec: ImageSpec) {
        if (color != 0) {
            builder.setPlaceholder(ColorDrawable(ColorResolver.getColor(color, itemView)))
        }
        val ratio = imageSpec.ratio
        // A positive ratio fixes the height at bannerHeight and sets the width to
        // round(bannerHeight * ratio), with center crop. For example, ratio 1.5 gives a width
        // equal to 108 dp in pixels. Otherwise the image scales to fit and aligns to the start
        // edge, or the end edge in RTL layouts.
        if (ratio > 0f) {
            Logger.i("PlaybookDetailTaskViewHolder", StringBuilderUtils.release(StringBuilderUtils.obtain().append("loadDesc: ratio").append(imageSpec.ratio).append(" height:").append(bannerHeight)))
            builder.resize(DensityUtils.round(bannerHeight * imageSpec.ratio), bannerHeight)
            builder.applyScaleType(ImageView.ScaleType.CENTER_CROP)
        } else {
            builder.applyScaleType(if (DrawableUtils.isRtl(itemView.context)) ImageView.ScaleType.FIT_END else ImageView.ScaleType.FIT_START)
        }
    }

    /**
     * Alpha 0.35 dims the status icon, cover and title, and 1.0 restores them; the description's
     * alpha is set separately in bindImage from the task state.
     */
    fun setDimmed(dimmed: Boolean) {
        if (dimmed) {
            statusIcon?.let { ViewUtils.setIconAlpha(it, 0.35f) }
            coverImage?.let { ViewUtils.setImageAlpha(it, 0.35f) }
            titleText?.let { ViewUtils.setTextAlpha(0.35f, it) }
        } else {
            statusIcon?.let { ViewUtils.setIconAlpha(it, 1.0f) }
            coverImage?.let { ViewUtils.setImageAlpha(it, 1.0f) }
            titleText?.let { ViewUtils.setTextAlpha(1.0f, it) }
        }
    }

    /**
     * 绑定图标背景和图标
     * @param copywriting 文案信息
     * @param item 当前 item 对象
     * @param imageV2Color 为 0 时尝试展示自定义图片
     */
    fun bindImage(copywriting: Copywriting, item: PlaybookTaskItem, imageV2Color: Int) {
        titleText?.text = copywriting.detail.title
        val textView = descriptionText
        // No bullets hides the description. Otherwise bullets are joined with " · ", so ["Sing",
        // "Dance"] becomes "Sing · Dance", shown at full alpha only in state 0.
        val shouldHideDesc = copywriting.detail.bullets.isEmpty()
        if (shouldHideDesc) {
            ViewHelper.setVisible(textView, false)
        } else {
            textView?.let { ViewUtils.setTextAlpha(if (copywriting.detail.state == 0) 1.0f else 0.35f, it) }
            ViewHelper.setVisible(textView, true)
            val text = copywriting.detail.bullets.joinToString(" \u00b7 ")
            textView?.text = text
            // A special text color is applied only when the joined text equals a fixed string
            // resource and the rule is a NoticeboardEntity.
            if (text == ResourceUtils.getString(2131842781) && copywriting.rule is NoticeboardEntity) {
                val colorValue = AttrResolver.resolveColor(R.attr.f4z, itemView.context)
                colorValue?.let { textView?.setTextColor(it) }
            }
        }
        val imageSpec = copywriting.detail.imageSpec
        // The cover image path needs a spec with either an onLoaded callback or an existing file;
        // otherwise the status icon path below is used.
        if (imageSpec != null && (imageSpec.onLoaded != null || ViewHelper.isTrue(imageSpec.file?.exists()))) {
            if (imageV2Color == 0) {
                statusIcon?.let { VisibilityUtils.setVisibility(View.INVISIBLE, it) }
                coverImage?.let { VisibilityUtils.setVisibility(0, it) }
                try {
                    val detail = copywriting.detail
                    val specCopy = detail.imageSpec
                    if (specCopy == null) {
                        ViewHelper.setVisible(coverImage, false)
                    } else {
                        val file = specCopy.file
                        val bgColor = specCopy.color
                        coverImage?.let { ViewUtils.setImageAlpha(it, if (detail.state == 0) 1.0f else 0.35f) }
                        val iconSize: Int
                        // A scale strictly between 0 and 1 shows the badge and shrinks the cover;
                        // scale 0.5 gives round(thumbnailSize * 0.5), half of 48 dp. Scale 0,
                        // negative values and values of 1 or more keep the full thumbnailSize with
                        // the badge invisible.
                        if (specCopy.scale < 1.0f && specCopy.scale > 0.0f) {
                            badgeImage?.let { VisibilityUtils.setVisibility(0, it) }
                            iconSize = DensityUtils.round(thumbnailSize * specCopy.scale)
                        } else {
                            badgeImage?.let { VisibilityUtils.setVisibility(ImageView.INVISIBLE, it) }
                            iconSize = thumbnailSize
                        }
                        coverImage?.let { ViewHelper.setSize(iconSize, iconSize, it) }
                        if (ViewHelper.isTrue(file?.exists())) {
                            // file is non-null here because exists() returned true on it just
                            // above.
                            val builder = imageLoader.value.load(file!!)
                            builder.setCornerRadius(DimensionUtils.dpToPx(8))
                            loadImage(builder, bgColor, specCopy)
                            builder.enabled = true
                            builder.into(coverImage)
                        } else {
                            // Without a file, a nonzero color is drawn as an 8 dp rounded square
                            // bitmap of thumbnailSize per side and shown until onLoaded supplies
                            // an image; color 0 leaves the cover invisible.
                            if (bgColor != 0) {
                                val drawable = GradientDrawable().apply {
                                    shape = GradientDrawable.RECTANGLE
                                    cornerRadius = DimensionUtils.dpToPx(8).toFloat()
                                    setColor(ColorResolver.getColor(bgColor, itemView))
                                    val s = thumbnailSize
                                    setBounds(0, 0, s, s)
                                }
                                val bitmap = BitmapUtils.fromDrawable(drawable, thumbnailSize, thumbnailSize, null)
                                coverImage?.setImageBitmap(bitmap)
                                coverImage?.scaleType = if (DrawableUtils.isRtl(itemView.context)) ImageView.ScaleType.FIT_END else ImageView.ScaleType.FIT_START
                            } else {
                                coverImage?.let { VisibilityUtils.setVisibility(ImageView.INVISIBLE, it) }
                            }
                            // onLoaded receives a function that applies loadImage to a builder it
                            // provides, so its image gets the same placeholder, size and scale
                            // type as a file load.
                            specCopy.onLoaded?.invoke { builder: ImageOptions ->
                                loadImage(builder, bgColor, specCopy)
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // Any failure while setting up the cover is logged and swallowed, leaving the
                    // views as they were when it occurred.
                    Logger.e("PlaybookDetailTaskViewHolder", StringBuilderUtils.release(StringBuilderUtils.obtain().append("setCustomImageV2, throwableMessage=").append(t.message)))
                }
            } else {
                // Status icon path: an iconSource of ATTR treats iconRes as a theme attribute,
                // otherwise as a direct icon resource.
                statusIcon?.let { VisibilityUtils.setVisibility(0, it) }
                coverImage?.let { UiUtils.hide(it) }
                badgeImage?.let { VisibilityUtils.setVisibility(View.INVISIBLE, it) }

                val statusIconRes = statusIcon
                if (copywriting.detail.iconSource == IconSourceType.ATTR) {
                    statusIconRes?.setIconAttr(copywriting.detail.iconRes)
                } else {
                    statusIconRes?.setIcon(copywriting.detail.iconRes)
                }

                // mutate gives this row its own drawable state, so setColor with item.color does
                // not tint other drawables loaded from the same resource.
                val drawable = itemView.context.getDrawable(R.drawable.e81)?.mutate() as? GradientDrawable
                drawable?.setColor(item.color)
                statusIcon?.background = drawable
            }
        } else {
            statusIcon?.let { VisibilityUtils.setVisibility(0, it) }
            coverImage?.let { UiUtils.hide(it) }
            badgeImage?.let { VisibilityUtils.setVisibility(View.INVISIBLE, it) }

            val statusIconView = statusIcon
            val detail = copywriting.detail
            if (detail.iconSource == IconSourceType.ATTR) {
                statusIconView?.setIconAttr(detail.iconRes)
            } else {
                statusIconView?.setIcon(detail.iconRes)
            }

            val drawable = itemView.context.getDrawable(R.drawable.e81)?.mutate() as? GradientDrawable
            drawable?.setColor(item.color)
            statusIcon?.background = drawable
        }

        // The hint is shown only when item.hint is non-empty, PlaybookAutoRunTypeSetting is
        // enabled and the task's playbook is not enabled.
        if (item.hint.isNullOrEmpty() || !PlaybookAutoRunTypeSetting.enable() || copywriting.playbookEnabled) {
            hintText?.let { UiUtils.hide(it) }
        } else {
            hintText?.text = item.hint
            hintText?.let { VisibilityUtils.setVisibility(0, it) }
        }
    }

    companion object {
        /**
         * Pixel sizes computed once through UiUtils.dp: a 72 dp banner height used by loadImage
         * and a 48 dp thumbnail size for the cover.
         */
        val bannerHeight = UiUtils.dp(72)
        val thumbnailSize = UiUtils.dp(48)
    }
}
