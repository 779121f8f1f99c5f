/*
 * Binds one video card in a reusable list slot. onViewCreated finds the child views and gives the
 * container a stroked, rounded background. onBind then takes a CardState and sets the container
 * size, outline and listeners, plus the index badge, like icon, tag, cover and like count. The
 * list ability is shared state: it is attached on bind and detached on unBind, and when present it
 * supplies the cover load and the title icon. onViewCreated must run first, because the view
 * fields start null and onBind skips any child view that is still null.
 */
package com.ss.android.ugc.aweme.nimblecard.tako.component.video

import android.graphics.Bitmap
import android.view.View
import X.AbilityLocator
import X.AssemBindable
import X.AssemConfig
import X.AttrResolver
import X.CardSizeSpec
import X.CardState
import X.CornerDrawableFactory
import X.CornerRoundingParams
import X.CoverHierarchy
import X.DimenUtils
import X.DpConverter
import X.GradientDrawableBuilder
import X.ImageLoader
import X.LazyFactory
import X.LazyValue
import X.ListUtils3
import X.LongPressListener3
import X.NumberFormatter
import X.RoundOutlineProvider5
import X.RtlUtils
import X.TuxIconParams
import X.ViewAlphaUtils
import X.ViewBackgroundUtils
import X.ViewHolder2
import X.ViewListenerUtils
import X.ViewUtils
import X.ViewVisibility3
import Y.ItemClickListener
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleContainerAbility
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleVideoListDependAbility
import online.lihon.tiktok.R

class NimbleVideoItemAssem : ReusedUISlotAssem<NimbleVideoItemAssem>(), AssemBindable {

    /**
     * Filled on the first non-lazy read of listAbility and reused after that; a null result is not
     * stored, so a failed lookup is tried again on the next read.
     */
    var listAbilityCache: INimbleVideoListDependAbility? = null
    var containerAbility: INimbleContainerAbility? = null
    var cover: SmartImageView? = null
    var title: TuxTextView? = null
    var index: TuxTextView? = null
    var tagView: TuxTextView? = null
    var likeIcon: TuxIconView? = null
    var itemData: CardState? = null
    /**
     * Read once at construction; it fixes whether the lazies below exist and which branch the
     * listAbility getter takes.
     */
    val abilityMode: Int = AssemConfig.mode

    // A negative mode resolves the abilities through lazies instead of the cached lookup.
    val listAbilityLazy: LazyValue<INimbleVideoListDependAbility?>? = if (abilityMode < 0) {
        LazyFactory.create {
            AbilityLocator.find(AbilityLocator.owner(this), INimbleVideoListDependAbility::class.java, null)
        }
    } else {
        null
    }
    val containerAbilityLazy: LazyValue<INimbleContainerAbility?>? = if (abilityMode < 0) {
        LazyFactory.create {
            AbilityLocator.find(AbilityLocator.owner(this), INimbleContainerAbility::class.java, null)
        }
    } else {
        null
    }

    val listAbility: INimbleVideoListDependAbility?
        get() {
            if (abilityMode < 0) {
                // The !! holds because listAbilityLazy is non-null exactly when abilityMode < 0,
                // and abilityMode never changes.
                return listAbilityLazy!!.value
            }
            var ability = listAbilityCache
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.owner(this), INimbleVideoListDependAbility::class.java, null)
                listAbilityCache = ability
            }
            return ability
        }

    override fun dr(): Int = R.layout.dyw

    override fun onBind(data: Any?) {
        // The cast throws for anything that is not a CardState, null included.
        val cell = data as CardState
        itemData = cell

        listAbility?.attachItemAssem(this)

        // Landscape cells use landscapeSpec and fall back to portraitSpec when it is null;
        // portrait cells always use portraitSpec, so landscape=true with no landscapeSpec takes
        // portraitSpec's width and height.
        val spec = cell.sizeSpec ?: CardSizeSpec.DEFAULT
        val ss = if (spec.landscape) {
            spec.landscapeSpec ?: spec.portraitSpec
        } else {
            spec.portraitSpec
        }

        // -- 外壳 --

        val lp = LJJIZ().layoutParams
        lp.width = ss.width
        lp.height = ss.height

        // The cover rounding is skipped when the spec has no radius or the cover or its hierarchy
        // is null, so rounding from an earlier bind stays in place.
        val hierarchyRadius = ss.hierarchyRadius
        if (hierarchyRadius != null) {
            val hier = cover?.hierarchy as CoverHierarchy?
            if (hier != null) {
                val params = CornerRoundingParams()
                params.setCornerRadius(hierarchyRadius)
                hier.applyRounding(params)
            }
        }

        // The container clips to radius r, while the stroked background's radius is larger by
        // STROKE_WIDTH. Padding of strokePx on each side keeps the content inside the stroke.
        val r = ss.outlineRadius
        if (r != null) {
            ViewAlphaUtils.setAlpha(LJJIZ(), 0f)
            LJJIZ().outlineProvider = RoundOutlineProvider5(r, 9)
            LJJIZ().clipToOutline = true
            LJJIZ().background = GradientDrawableBuilder().apply {
                cornerRadius = r + STROKE_WIDTH
                strokeColor = AttrResolver.resolveAttr(R.attr.a0o, LJJIZ().context)
                strokeWidth = strokePx
            }.build(LJJIZ().context)
            LJJIZ().setPadding(strokePx, strokePx, strokePx, strokePx)
        }

        // Both listeners are set again on each bind, so they capture the current cell.
        ViewUtils.bindClickListener(ItemClickListener(cell, this, 57), LJJIZ())
        LJJIZ().setOnLongClickListener(LongPressListener3(this, 30))

        // -- index --

        index?.also {
            val indexParams = it.layoutParams
            if (indexParams != null) {
                indexParams.width = DimenUtils.toPx(DpConverter.dp(24))
                indexParams.height = DimenUtils.toPx(DpConverter.dp(24))
            }
            // The index is zero-based but shown one-based, so index 0 displays "1".
            it.text = (cell.index + 1).toString()
            // The badge shows only when the cell is highlighted and has badge info. If the
            // attribute does not resolve, the badge is still shown but keeps its previous
            // background.
            if (cell.highlighted && cell.badgeInfo != null) {
                AttrResolver.resolveAttrOrNull(R.attr.bp, LJJIZ().context)?.let { bgAttr ->
                    if (listAbility?.getHasMore() == true) {
                        it.background = CornerDrawableFactory.create(0f, INDEX_RADIUS, 0f, INDEX_RADIUS, bgAttr)
                    } else {
                        it.background = CornerDrawableFactory.create(INDEX_RADIUS, 0f, INDEX_RADIUS, 0f, bgAttr)
                    }
                }
                ViewVisibility3.show(it)
            } else {
                ViewVisibility3.hide(it)
            }
        }

        // This uses the same default as the size spec fallback. Landscape cards get an alpha of
        // 0.85 unless the spec sets its own.
        val landscape = cell.sizeSpec?.landscape ?: CardSizeSpec.DEFAULT.landscape
        val defaultAlpha = if (landscape) 0.85f else 1f

        // -- like --

        likeIcon?.also { like ->
            if (cell.isLiked) {
                ViewVisibility3.show(like)
            } else {
                ViewVisibility3.hide(like)
            }

            // This recomputes the same spec chosen as ss above.
            val spec = cell.sizeSpec ?: CardSizeSpec.DEFAULT
            val sPortrait = if (spec.landscape) {
                spec.landscapeSpec ?: spec.portraitSpec
            } else {
                spec.portraitSpec
            }
            // For example, a landscape card whose spec alpha is null gets 0.85, and a portrait
            // card with no alpha gets 1.
            ViewUtils.applyAlpha(like, sPortrait.alpha ?: defaultAlpha)

            like.LIZJ(!landscape)
        }

        // -- tag --

        val tagText = cell.tagText
        val tag = tagView
        if (tag != null) {
            // A null tag text and an empty one both hide the tag.
            if (tagText.isNullOrEmpty()) {
                ViewVisibility3.hide(tag)
            } else {
                tag.text = tagText
                ViewVisibility3.show(tag)
            }
        }

        // -- content --

        val coverUrl = ListUtils3.firstUrl(cell.coverUrl).orEmpty()

        cover?.also { image ->
            val ability = listAbility
            // With a list ability, the cover is loaded from the video item. Without one, an
            // ARGB_8888 request for the first url is built and submitted.
            if (ability != null) {
                ability.loadCover(cell.videoItem, image)
            } else {
                val request = ImageLoader.request(coverUrl)
                request.into(image)
                request.bitmapConfig = Bitmap.Config.ARGB_8888
                ViewUtils.submitRequest(request)
            }
        }

        title?.also {
            // The title view shows the formatted like count rather than a text title.
            it.text = NumberFormatter.format(cell.likeCount)
        }
    }

    override fun Yc(holder: Any?) {

    }

    override fun dh(holder: ViewHolder2, payloads: MutableList<Any?>?) {
        onBind(holder)
    }

    override fun bb(holder: Any?): Boolean {
        return true
    }

    override fun Qh() {

    }

    override fun onViewCreated(root: View) {
        bindViews(root)
    }

    override fun unBind() {
        // This pairs with attachItemAssem in onBind. The getter may run a fresh lookup here if the
        // cache is still empty.
        listAbility?.detachItemAssem(this)
    }

    companion object {
        val INDEX_RADIUS = DpConverter.dp(8.0f)
        val STROKE_WIDTH = DpConverter.dp(0.5f)
        val strokePx = DimenUtils.toPx(DpConverter.dp(0.5f))
    }

    private fun bindViews(root: View) {
        cover = root.findViewById<SmartImageView>(R.id.q04)
        title = root.findViewById<TuxTextView>(R.id.q06)
        index = root.findViewById<TuxTextView>(R.id.q05)
        tagView = root.findViewById<TuxTextView>(R.id.video_tag).apply {
            background = GradientDrawableBuilder().apply {
                fillColorAttr = R.attr.zx
                cornerRadius = DpConverter.dp(4)
            }.build(context)
        }
        likeIcon = root.findViewById<TuxIconView>(R.id.rgd)

        // The pixel size is converted back to dp for setBackgroundRadius. The pixel value plus
        // STROKE_WIDTH sets the stroked background's radius. onBind redoes this styling with the
        // spec's outline radius when one is given.
        val cornerRadiusPx = LJJIZ().context.resources.getDimensionPixelSize(R.dimen.ba).toFloat()
        val cornerRadiusDp = cornerRadiusPx / LJJIZ().context.resources.displayMetrics.density
        val container = LJJIZ()
        ViewAlphaUtils.setAlpha(container, 0f)
        ViewBackgroundUtils.setBackgroundRadius(container, cornerRadiusDp)
        container.background = GradientDrawableBuilder().apply {
            cornerRadius = cornerRadiusPx + STROKE_WIDTH
            strokeColor = AttrResolver.resolveAttr(R.attr.a0o, container.context)
            strokeWidth = strokePx
        }.build(container.context)

        container.setPadding(strokePx, strokePx, strokePx, strokePx)

        title?.also {
            // The list ability's placeholder wins; otherwise a 10dp filled like icon, tinted from
            // a theme attribute, is built.
            val drawable = listAbility?.getPlaceholder(it.context) ?: TuxIconParams().apply {
                iconRes = R.raw.icon_like_fill
                width = DimenUtils.toPx(DpConverter.dp(10.0f))
                height = DimenUtils.toPx(DpConverter.dp(10.0f))
                tintAttr = R.attr.er
            }.build(it.context)

            // The icon sits on the start side: on the left for left-to-right layouts and on the
            // right for right-to-left ones.
            it.setCompoundDrawablesWithIntrinsicBounds(
                if (RtlUtils.isRtl(it.context)) null else drawable,
                null,
                if (RtlUtils.isRtl(it.context)) drawable else null,
                null
            )
        }

        // Exposure of the container asks containerAbility to preload; nothing happens while
        // containerAbility is null.
        ViewListenerUtils.bindExposure(LJJIZ()) {
            containerAbility?.preloadOnExpose()
        }
    }
}
