/*
 * Fills a mutable tag style in a fixed order: a named style model, the region override, placement
 * colors, an optional caller hook, a theme override, then per-location dimension defaults. It also
 * converts color tokens to color ints. isBottom chooses the model: DefaultTagStyles for bottom
 * tags, AltTagStyles otherwise. Later steps overwrite earlier ones, so the theme override and
 * location padding take precedence over both the model and the hook.
 */
package app.ui

import android.content.Context
import android.graphics.Color

object TagStyleApplier {

    fun applyTagStyle(
        context: Context?,
        styleName: String?,
        isBottom: Boolean,
        style: MutableTagStyle,
        location: TagLocation,
        onStyle: ((MutableTagStyle) -> Unit)? = null,
    ) {
        // Stays null when styleName is null. That skips the model fields and both color steps
        // below.
        var config: FcpStandardTagStyleSpec? = null
        if (styleName != null) {
            val raw = if (isBottom) {
                val model = DefaultTagStyles.modelLazy.value
                model.resolveStyle(styleName)
            } else {
                val model = AltTagStyles.modelLazy.value
                model.resolveStyle(styleName)
            }
            // Copies the raw values into a spec that keeps per-placement colors. Null fields are
            // skipped below, so existing style values survive.
            config = FcpStandardTagStyleSpec(
                tagHeightDp = raw.tagHeightDp,
                tagTextSizeSp = raw.tagTextSizeSp,
                tagMarginStartDp = raw.tagMarginStartDp,
                tagMarginEndDp = raw.tagMarginEndDp,
                tagCornerRadiusDp = raw.tagCornerRadiusDp,
                backgroundColor = raw.tagBackgroundColor,
                textColor = raw.tagTextColor,
            )

            config.tagHeightDp?.let { style.tagHeightDp = it }
            config.tagTextSizeSp?.let { style.tagTextSizeSp = it }
            config.tagMarginStartDp?.let { style.tagMarginStartDp = it }
            config.tagMarginEndDp?.let { style.tagMarginEndDp = it }
            config.tagCornerRadiusDp?.let { style.tagCornerRadiusDp = it }
        }

        // override for non-bottom tags when enabled
        val useRegionOverride = RegionHelper.isEnabled()
        // For non-bottom tags, the region override replaces height and text size even when the
        // model set them. It runs after the model, so it takes precedence.
        if (!isBottom && useRegionOverride) {
            style.tagHeightDp = RegionHelper.getRegionHeight()
            style.tagTextSizeSp = TagColorHolder.getColor()
        }

        // Picks the slot: bottom for bottom tags, avatar for the AVATAR location, plain otherwise.
        // A null slot leaves the style unchanged, but a color that fails to resolve stores null.
        config?.backgroundColor?.let { bg ->
            (if (isBottom) bg.bottom else if (location == TagLocation.AVATAR) bg.avatar else bg.plain)
                ?.let { style.tagBackgroundColor = resolveColor(context, it) }
        }
        config?.textColor?.let { tc ->
            (if (isBottom) tc.bottom else if (location == TagLocation.AVATAR) tc.avatar else tc.plain)
                ?.let { style.tagTextColor = resolveColor(context, it) }
        }
        // The hook sees the style after the model, region and color steps. Its background color
        // and padding can still be overwritten below.
        onStyle?.invoke(style)
        // For bottom tags with the theme override on, a fixed background color replaces whatever
        // the model or hook set.
        if (isBottom && ThemeOverrideCheck.isEnabled()) {
            style.tagBackgroundColor = 1717131609
        }
        val spec = TagDimensProvider.tagDimens(location)
        // The location radius only fills a missing radius, and -1 in the dimens means there is no
        // default.
        if (style.tagCornerRadiusDp == null) {
            if (spec.tagCornerRadiusDp != -1) {
                style.tagCornerRadiusDp = spec.tagCornerRadiusDp
            }
        }
        // Location padding overrides any current value unless it is -1. For example, start 8 and
        // end -1 sets start to 8 and keeps the current end.
        if (spec.tagPaddingStartDp != -1) style.tagPaddingStartDp = spec.tagPaddingStartDp
        if (spec.tagPaddingEndDp != -1) style.tagPaddingEndDp = spec.tagPaddingEndDp
    }

    /**
     * Numbers are treated as resource ids: an attr is resolved through the theme, anything else as
     * a plain color. Strings starting with # are parsed directly. Other strings go to the tux
     * resolver, wrapped as a token URL if not already valid. Returns null for a null context,
     * other types, or any exception.
     */
    fun resolveColor(context: Context?, value: Any?): Int? {
        context ?: return null
        try {
            return when (value) {
                is Number -> {
                    val id = value.toInt()
                    val resourceType = context.resources.getResourceTypeName(id)
                    if (resourceType == "attr") {
                        AttrColorResolver.resolveAttr(id, context)
                    } else {
                        context.getColor(id)
                    }
                }
                is String -> {
                    if (value.startsWith("#")) {
                        Color.parseColor(value)
                    } else {
                        val tuxUrl = if (TuxColorValidator.isValid(value)) {
                            value
                        } else {
                            "tux://color?token=$value&from=feed_fcp_standard_template"
                        }
                        IconResolver.resolveTux(context, tuxUrl)
                    }
                }
                else -> null
            }
        } catch (e: Exception) {
            return null
        }
    }

    const val DEFAULT_FLAGS = 0
}
