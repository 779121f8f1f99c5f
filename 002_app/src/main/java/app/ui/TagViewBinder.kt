/*
 * Keeps a tag view in step with a TagModel. bindAll applies style, slots, text and click in that
 * order, while rebind compares the new model with the model stored at the last bind and reruns
 * only the binders whose inputs differ. Each head or tail slot holds either an icon view or an
 * avatar stack; both are created on first use and inserted around the text view, and binding one
 * kind hides the other. Avatar binding also caps the text view's maxWidth, which bindLayout and
 * reset lift again when no stack is shown. reset hides everything and drops both stored models, so
 * the next rebind falls back to a full bind.
 */
package app.ui

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.banner.StandardTagContentV2
import com.ss.android.ugc.aweme.feed.model.fcp.FcpStandardTuxFontResolver
import online.lihon.tiktok.R

/**
 * Binds a standard tag: head/tail slots (icon or avatar stack), tag text, click and root style.
 */
class TagViewBinder(
    val rootView: View?,
    val tagTextView: TuxTextView?,
    val isDark: Boolean,
    val clickCallback: (View) -> Unit
) {
    /**
     * Slot views start null and are created lazily by bindSlot; reset only hides them, so later
     * binds reuse them.
     */
    var headIcon: TuxIconView? = null
    var tailIcon: TuxIconView? = null
    var headAvatars: AvatarStackView? = null
    var tailAvatars: AvatarStackView? = null

    /**
     * rebind diffs against previousState, and a null previousState forces a full bind.
     */
    var currentState: TagModel? = null
    var previousState: TagModel? = null

    /** Full bind: style → layout → text → click */
    fun bindAll(t: TagModel) {
        // The style's text colour is handed to bindText, so style data feeds the text binder as
        // well. Both stored models are updated only after all four binders have run.
        bindStyle(t.style)
        bindLayout(t)
        bindText(t.content, t.style?.tagTextColor)
        bindClick(t)
        currentState = t
        previousState = TagModel.snapshot(t)
    }

    /** Rebinds only the parts that changed since the last bind. */
    fun rebind(t: TagModel) {
        val p = previousState
        if (p == null) { bindAll(t); return }

        // A change in either slot reruns bindLayout, which rebinds both slots and recomputes the
        // text margins.
        if (t.headContent != p.headContent) bindLayout(t)
        if (t.tailContent != p.tailContent) bindLayout(t)
        if (t.content != p.content) bindText(t.content, t.style?.tagTextColor)
        if (t.clickListener != p.clickListener) bindClick(t)
        // When both styles exist, each field is compared on its own, and a text colour change only
        // needs bindText. If exactly one side is null, bindStyle runs with the new style, even
        // when that style is null.
        val ns = t.style; val os = p.style
        if (ns != null && os != null) {
            if (ns.tagHeightDp != os.tagHeightDp) bindStyle(ns)
            if (ns.tagFontName != os.tagFontName) bindStyle(ns)
            if (ns.tagPaddingStartDp != os.tagPaddingStartDp) bindStyle(ns)
            if (ns.tagPaddingEndDp != os.tagPaddingEndDp) bindStyle(ns)
            if (ns.tagMarginStartDp != os.tagMarginStartDp) bindStyle(ns)
            if (ns.tagMarginEndDp != os.tagMarginEndDp) bindStyle(ns)
            if (ns.tagCornerRadiusDp != os.tagCornerRadiusDp) bindStyle(ns)
            if (ns.tagBackgroundColor != os.tagBackgroundColor) bindStyle(ns)
            if (ns.tagTextColor != os.tagTextColor) bindText(t.content, ns.tagTextColor)
        } else if (ns != os) bindStyle(ns)

        currentState = t
        previousState = TagModel.snapshot(t)
    }

    /** Hides the slot views, clears text and click listener, and forgets the bound state. */
    fun reset() {
        // Icons have their drawable cleared as well as being hidden, so no old image stays
        // attached to a reused view.
        headIcon?.let { it.setImageDrawable(null); it.setIconVisibility(android.view.View.GONE) }
        tailIcon?.let { it.setImageDrawable(null); it.setIconVisibility(android.view.View.GONE) }
        headAvatars?.setAvatarsVisibility(android.view.View.GONE)
        tailAvatars?.setAvatarsVisibility(android.view.View.GONE)
        tagTextView?.text = ""
        tagTextView?.setTagTextVisibility(android.view.View.GONE)
        // Undoes the width cap that avatar binding puts on the text view.
        tagTextView?.maxWidth = Int.MAX_VALUE
        tagTextView?.minWidth = 0
        rootView?.let { bindClickListener(null, it) }
        currentState = null; previousState = null
    }

    /**
     * Each style property is applied only when present. A null style leaves height, padding and
     * margins as they are, but the background colour is still set from the theme.
     */
    fun bindStyle(style: FcpStandardTagStyleConfig?) {
        // With a height given, the root wraps its content and the dp value becomes a minimum
        // height, so taller content can still grow the tag.
        style?.tagHeightDp?.let { dp ->
            val lp = rootView?.layoutParams?.apply {
                height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            }
            rootView?.applyRootLayoutParams(lp)
            rootView?.setMinimumHeight(dp.dp.px)
        }

        // A region override font takes precedence over the style's font name. Otherwise the name
        // is resolved with size 82 in dark mode and 72 in light mode.
        val tuxFont = when {
            RegionHelper.enabled() -> RegionHelper.overrideFont()
            style?.tagFontName != null -> {
                val size = if (isDark) 82 else 72
                FcpStandardTuxFontResolver.resolve(style.tagFontName, size)
            }
            else -> null
        }
        tuxFont?.let { tagTextView?.setTuxFont(it) }

        val pS = style?.tagPaddingStartDp; val pE = style?.tagPaddingEndDp
        // Only the given side changes: start 8 with end null sets start padding to 8dp and keeps
        // the view's current end padding.
        if (pS != null || pE != null) rootView?.let { v ->
            val ps = pS?.dp?.px ?: v.paddingStart
            val pe = pE?.dp?.px ?: v.paddingEnd
            v.setPaddingRelative(ps, v.paddingTop, pe, v.paddingBottom)
        }

        val mS = style?.tagMarginStartDp; val mE = style?.tagMarginEndDp
        if (mS != null || mE != null) {
            (rootView?.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.apply {
                mS?.let { marginStart = it.dp.px }
                mE?.let { marginEnd = it.dp.px }
                rootView.applyRootLayoutParams(this@apply)
            }
        }

        // mutate() keeps the corner change from reaching other views that share the drawable's
        // state. Only GradientDrawable backgrounds get a radius.
        style?.tagCornerRadiusDp?.let { r ->
            val bg = rootView?.background?.mutate()
            if (bg is android.graphics.drawable.GradientDrawable) {
                bg.cornerRadius = r.dp.px.toFloat()
                rootView?.background = bg
            }
        }

        // With no background colour in the style, a theme attribute chosen by isDark is resolved.
        // If rootView or its context is null, the method returns before any colour is set.
        val bgColor = style?.tagBackgroundColor
            ?: resolveAttrColor(if (isDark) R.attr.j0 else R.attr.iz, rootView?.context ?: return)
        (rootView?.background as? android.graphics.drawable.GradientDrawable)?.setColor(bgColor)
    }

    fun bindLayout(t: TagModel) {
        bindSlot(TagPosition.HEAD, t.headContent)
        bindSlot(TagPosition.TAIL, t.tailContent)

        // Text margins depend on what sits in each slot
        (tagTextView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Icons sit 2dp from the text, while empty and avatar slots sit 4dp away; any other
            // content type throws.
            marginStart = when (t.headContent) { is EmptyContent -> 4.dp.px; is AvatarContent -> 4.dp.px; is IconContent -> 2.dp.px; else -> throw UnknownStateException() }
            marginEnd = when (t.tailContent) { is EmptyContent -> 4.dp.px; is AvatarContent -> 4.dp.px; is IconContent -> 2.dp.px; else -> throw UnknownStateException() }
            tagTextView.setTextLayoutParams(this@apply)
        }
        // No avatar stack: text width is not limited
        if (t.headContent !is AvatarContent && t.tailContent !is AvatarContent) {
            tagTextView?.apply { maxWidth = Int.MAX_VALUE; minWidth = 0 }
        }
    }

    /**
     * With content, the text is shown in the given colour or else the theme colour. Without
     * content, the text is hidden but its colour is still applied through the root's context.
     */
    fun bindText(text: StandardTagContentV2?, textColor: Int?) {
        val attr = if (isDark) R.attr.er else R.attr.a00
        if (text != null && tagTextView != null) {
            tagTextView.setTagTextVisibility(android.view.View.VISIBLE)
            tagTextView.text = text.text
            tagTextView.setTextColor(textColor ?: resolveAttrColor(attr, tagTextView.context))
        } else {
            tagTextView?.setTagTextVisibility(android.view.View.GONE)
            val ctx = rootView?.context
            if (ctx != null) tagTextView?.setTextColor(textColor ?: resolveAttrColor(attr, ctx))
        }
    }

    fun bindClick(t: TagModel) {
        // The combined listener calls clickCallback before the model's own listener. A null model
        // listener yields a null listener, which clears the click on the root.
        val cc = t.clickListener?.let { listener ->
            View.OnClickListener { view -> clickCallback(view); listener.onClick(view) }
        }
        // In dark mode the combined listener is wrapped in DelayedClickListener.
        if (isDark) rootView?.let { bindClickListener(cc?.let { l -> DelayedClickListener(l) }, it) }
        else rootView?.let { bindClickListener(cc, it) }
    }

    // ── Slot binders ──

    fun bindSlot(slot: TagPosition, content: ImageSource?) {
        when (content) {
            is EmptyContent -> {
                // Empty content hides both views of the slot, but neither view is removed.
                val v = if (slot == TagPosition.HEAD) headIcon else tailIcon
                v?.apply { setImageDrawable(null); setIconVisibility(android.view.View.GONE) }
                val a = if (slot == TagPosition.HEAD) headAvatars else tailAvatars
                a?.setAvatarsVisibility(android.view.View.GONE)
            }
            is IconContent -> {
                val a = if (slot == TagPosition.HEAD) headAvatars else tailAvatars
                a?.setAvatarsVisibility(android.view.View.GONE)

                var v = if (slot == TagPosition.HEAD) headIcon else tailIcon
                // The first icon for a slot is 12dp square unless the region override gives
                // another size, with a 4dp margin on its outer side, and is attached to the root.
                // If there is no root context, nothing is shown.
                if (v == null) {
                    val ctx = rootView?.context ?: return
                    val sz = if (RegionHelper.enabled()) RegionHelper.overrideIconSize() else 12
                    v = TuxIconView(ctx)
                    val lp = android.view.ViewGroup.MarginLayoutParams(sz.dp.px, sz.dp.px).apply {
                        if (slot == TagPosition.HEAD) marginStart = 4.dp.px else marginEnd = 4.dp.px
                    }
                    v.applyIconLayoutParams(lp)
                    if (slot == TagPosition.HEAD) headIcon = v else tailIcon = v
                    attachChild(slot, v)
                }

                val source = content.source
                if (v == null) return
                if (source == null) {
                    v.setImageDrawable(null); v.setIconVisibility(android.view.View.GONE); return
                }
                // The old drawable is cleared before the new source is applied, so a slow or
                // failed load leaves no stale image.
                v.setImageDrawable(null); v.setIconVisibility(android.view.View.VISIBLE)

                when (source) {
                    is TuxIconDrawable -> v.setImageDrawable(source)
                    is String -> {
                        val uri = UriProtector.parse(source)
                        // A string without a scheme is a bare token turned into an icon URI. A
                        // schemed string passing isValid is resolved directly as an icon URI, and
                        // any other URI is loaded as a bitmap. Resolution errors are swallowed,
                        // leaving the icon visible but empty.
                        if (uri.scheme.isNullOrEmpty()) {
                            // A bare token names a Tux icon
                            val icon = try {
                                resolveTuxIcon(v.context, "tux://icon?token=$source&from=$FROM_LABEL")
                            } catch (e: Exception) { null }
                            if (icon != null) { v.setIconRes(icon.iconRes); v.setTintColorRes(R.attr.bl6) }
                        } else if (source.isValid()) {
                            val d = try {
                                resolveTuxIcon(v.context, source)
                            } catch (e: Exception) { null }
                            if (d != null) { v.setIconRes(d.iconRes); v.setTintColorRes(R.attr.bl6) }
                        } else {
                            val sz = if (RegionHelper.enabled()) RegionHelper.overrideIconSize() else 12
                            val w = sz.dp.px
                            // The first lambda sets the loaded bitmap as the drawable, the second
                            // hides the icon and the third shows it; w is the icon's pixel size
                            // passed to the callback.
                            ImageLoader.load(uri).into(TagBitmapCallback(this, { bitmap ->
                                v.setImageDrawable(android.graphics.drawable.BitmapDrawable(v.resources, bitmap))
                            }, w, {
                                v.setIconVisibility(android.view.View.GONE)
                            }, { _ ->
                                v.setIconVisibility(android.view.View.VISIBLE)
                            }))
                        }
                    }
                }
            }
            is AvatarContent -> {
                val i = if (slot == TagPosition.HEAD) headIcon else tailIcon
                i?.apply { setImageDrawable(null); setIconVisibility(android.view.View.GONE) }

                var v = if (slot == TagPosition.HEAD) headAvatars else tailAvatars
                // The avatar stack is built with a themed context, wraps its content (-2), draws
                // the last avatar on top and uses the extra-small size.
                if (v == null) {
                    val ctx = rootView?.context ?: return
                    val themed = ContextThemeWrapper(ctx, R.style.y5)
                    v = AvatarStackView(themed)
                    val lp = android.view.ViewGroup.MarginLayoutParams(-2, -2).apply {
                        if (slot == TagPosition.HEAD) marginStart = 4.dp.px else marginEnd = 4.dp.px
                    }
                    ViewUtils2.prepare(v)
                    v.layoutParams = lp
                    v.stacking = AvatarStacking.LAST_ON_TOP
                    v.size = AvatarSize.X_SMALL
                    if (slot == TagPosition.HEAD) headAvatars = v else tailAvatars = v
                    attachChild(slot, v)
                }

                val ad = content.avatarData
                val stack = v ?: return
                val avatars = ad.avatars ?: listOf()
                // avatarCount is clamped to 0..2 and a negative total becomes 0. If either is 0,
                // the stack is hidden and the text width limits are lifted.
                val tc = MathUtils2.clamp(ad.avatarCount ?: 0, 0, 2)
                var tt = ad.totalCount ?: 0; if (tt < 0) tt = 0
                if (tc == 0 || tt == 0) {
                    stack.setAvatarsVisibility(android.view.View.GONE)
                    tagTextView?.minWidth = 0; tagTextView?.maxWidth = Int.MAX_VALUE
                    return
                }
                stack.setAvatarsVisibility(android.view.View.VISIBLE)
                // If exactly one more person exists than the count shown, that person is shown
                // too: count 2 with total 3 gives 3 images, while total 5 keeps 2.
                val dc = if (tt - tc == 1) tc + 1 else tc
                val ci = if (dc > 12) 12 else dc
                stack.totalCount = tt; stack.maxImageNum = ci; stack.size = AvatarSize.X_SMALL
                // Slots beyond the supplied URLs get an empty URL first. The real URLs then fill
                // the indices below ci, and URLs past ci are ignored.
                repeat(ci) { i -> if (i >= avatars.size) AvatarStackView.bindAvatar(stack, i, "", "This is avatar ${i + 1}") }
                avatars.forEachIndexed { i, url -> if (i < ci) AvatarStackView.bindAvatar(stack, i, url, "This is avatar ${i + 1}") }
                tagTextView?.minWidth = 0
                // Avatars are 16dp wide and overlap by 2dp
                val w = 223 - (ci * 16 - (ci - 1).coerceAtLeast(0) * 2)
                tagTextView?.maxWidth = (if (w < 40) 40 else w).dp.px
            }
            else -> throw UnknownStateException()
        }
    }

    fun attachChild(slot: TagPosition, view: View) {
        // Only a ViewGroup root can take slot views, and a view that already has a parent is left
        // alone. Head views go just before the text view, or at index 0 when the text view is not
        // a child; tail views are appended.
        val root = rootView as? ViewGroup ?: return
        if (view.parent != null) return
        val textIdx = tagTextView?.let { root.indexOfChild(it) } ?: -1
        if (slot == TagPosition.HEAD) root.addView(view, if (textIdx < 0) 0 else textIdx) else root.addView(view)
    }

    companion object {
        /**
         * Sent as the from parameter when a bare icon token is turned into an icon URI.
         */
        const val FROM_LABEL = "feed_fcp_standard_template"
    }
}
