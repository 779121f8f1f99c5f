/*
 * Decides, for each aweme bound on the series inner feed page, whether to show a discover icon and
 * in which style, then lazily inflates and configures it. updateForAweme first hides the config's
 * own icon view, then picks a DiscoverIconStyle from the paid-series check and the
 * short_drama_ux_style setting. It then either hides everything and returns, or fills the stub's
 * layout, icon and text for that style. State is shared with the fragment: iconPending stops the
 * guide runnable from being posted twice, and lastIconAid limits the show event to one log per
 * aweme.
 */
package app.ui

import Y.ARunnableS20S0400000_24_I1

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.series.innerfeed.fragment.SeriesInnerFeedDetailPageFragment

import kotlin.jvm.internal.Ref

import online.lihon.tiktok.R

import app.listeners.AxS659S0100000_24_I1

class SeriesDiscoverIconBinder(
    private val config: (DiscoverIconConfig)?,
    private val fragment: SeriesInnerFeedDetailPageFragment,
    private val viewRef: Ref.ObjectRef<View?>,
    private val viewStub: (ViewStub)?
) : AwemeBindListener {
    /**
     * With a null aweme no style is chosen, so the icon is hidden, iconPending is cleared and
     * lastIconAid is reset.
     */
    override fun updateForAweme(aweme: Aweme?) {
        val k = config
        if (k != null) {
            if (aweme != null) {
                DramaSharedApiPathHolder.getSharedApiPathService().notifyAwemeBound()
            }
            val iconView = k.iconView
            // 8 is View.GONE. The config's icon view is hidden on every bind, whether or not the
            // discover icon is shown afterwards.
            if (iconView != null) ViewUtils.setVisibility(8, iconView)
        }

        val showConfig = if (aweme != null) {
            // Only paid series content or aweme type 106 gets the discover icon
            val isSeries = (aweme.isPaidContent && aweme.mPaidContentInfo.category > 0) ||
                aweme.awemeType == 106
            // shouldSkip is only consulted for series content, and a true result suppresses the
            // icon.
            val isBlocked = isSeries && AdUtils2.shouldSkip(aweme)

            if (!isSeries || isBlocked) {
                null
            } else {
                // Any exception while reading the setting falls back to style 0, which maps to
                // ONLINE and so hides the icon.
                val style = try {
                    SettingsManager2.getInstance().getIntValue(31744, 0, "short_drama_ux_style", true)
                } catch (e: Exception) {
                    0
                }
                // Example: style 4 with guide_animation_shown stored as true gives LIBRARY_BUTTON,
                // and with it false or absent gives GUIDE_ANIMATION. An unknown value such as 7
                // falls back to ONLINE.
                when (style) {
                    0 -> DiscoverIconStyle(DiscoverIconType.ONLINE)
                    1 -> DiscoverIconStyle(DiscoverIconType.LIBRARY_BUTTON_WITH_TEXT)
                    2 -> DiscoverIconStyle(DiscoverIconType.LIBRARY_BUTTON)
                    3 -> DiscoverIconStyle(DiscoverIconType.HISTORY_ICON)
                    4 -> {
                        val guideShown = GuideKevaHolder.kevaLazy.value.getBoolean("guide_animation_shown", false)
                        if (guideShown) {
                            DiscoverIconStyle(DiscoverIconType.LIBRARY_BUTTON)
                        } else {
                            DiscoverIconStyle(DiscoverIconType.GUIDE_ANIMATION, 30000L)
                        }
                    }
                    else -> DiscoverIconStyle(DiscoverIconType.ONLINE)
                }
            }
        } else {
            null
        }

        // ONLINE takes the same hide path as null. Clearing lastIconAid here means the next
        // visible bind logs a show event again, even for the same aid.
        if (showConfig == null || showConfig.type == DiscoverIconType.ONLINE) {
            fragment.iconPending = false
            val elem = viewRef.element
            if (elem != null) ViewUtils.setVisibility(8, elem)
            fragment.lastIconAid = null
            return
        }
        val type = showConfig.type

        if (viewRef.element == null) {
            // The stub is inflated only the first time, and viewRef keeps the view for later
            // binds. If the stub is also null the element stays null, and nothing below runs,
            // including the show log.
            viewRef.element = if (viewStub != null) ViewUtils.inflate(viewStub) else null
        }

        val elem = viewRef.element
        if (elem != null) {
            val layout = elem.findViewById<LinearLayout>(R.id.mhx)
            val tuxIcon = elem.findViewById<TuxIconView>(R.id.mhv)
            val textView = elem.findViewById<TuxTextView>(R.id.mhw)

            // 0 is View.VISIBLE. The click listener, clickable, enabled and full alpha are set
            // again on each bind, so the reused view starts from the same interactive state
            // whatever style it showed before.
            ViewUtils.setVisibility(0, elem)
            ViewUtils.setClickListener(AxS659S0100000_24_I1(fragment, 16), layout)
            layout.isClickable = true
            layout.isEnabled = true
            ViewUtils.setAlpha(layout, 1.0f)

            // Only LIBRARY_BUTTON_WITH_TEXT and GUIDE_ANIMATION get a string, and a missing
            // context yields an empty string rather than null.
            val text = when (type) {
                DiscoverIconType.LIBRARY_BUTTON_WITH_TEXT ->
                    fragment.getContext()?.getString(R.string.ipj) ?: ""
                DiscoverIconType.HISTORY_ICON -> ""
                DiscoverIconType.GUIDE_ANIMATION ->
                    fragment.getContext()?.getString(R.string.ipc) ?: ""
                else -> ""
            }
            textView.setText(text)

            // Both library types use the explore icon, HISTORY_ICON uses the watch-history icon,
            // and everything else defaults to explore.
            val iconRes = when (type) {
                DiscoverIconType.LIBRARY_BUTTON_WITH_TEXT, DiscoverIconType.LIBRARY_BUTTON ->
                    R.raw.icon_exp_exp_01_icon_explore_fill
                DiscoverIconType.HISTORY_ICON ->
                    R.raw.icon_watch_history_fill
                else -> R.raw.icon_exp_exp_01_icon_explore_fill
            }

            when (type) {
                // Text pill: it sets a background, a 30dp row height, a 6dp end margin on the
                // inflated wrapper and a 16dp square icon, with each dp value converted to pixels
                // and rounded. All size changes are skipped when the layout has no params.
                DiscoverIconType.LIBRARY_BUTTON_WITH_TEXT -> {
                    fragment.iconPending = false
                    SeriesInnerFeedDetailPageFragment.applyTextStyle(textView)
                    layout.setBackgroundResource(R.drawable.bgi)

                    val layoutParams = layout.getLayoutParams()
                    if (layoutParams != null) {
                        layoutParams.height = DimenHelper.roundToInt(DpToPx.toPx(30))
                        ViewUtils.setLayoutParams(layout, layoutParams)

                        // The cast requires the wrapper's params to be MarginLayoutParams.
                        val wrapParam = elem.getLayoutParams() as ViewGroup.MarginLayoutParams
                        wrapParam.setMarginEnd(DimenHelper.roundToInt(DpToPx.toPx(6)))
                        ViewUtils.setLayoutParams(elem, wrapParam)

                        val iconSize = DimenHelper.roundToInt(DpToPx.toPx(16))
                        val iconParams = tuxIcon.getLayoutParams()
                        if (iconParams != null) {
                            iconParams.width = iconSize
                            iconParams.height = iconSize
                            ViewUtils.setIconLayoutParams(tuxIcon, iconParams)
                            tuxIcon.setIconWidth(iconSize)
                            tuxIcon.setIconHeight(iconSize)
                        }
                    }

                    ViewUtils.setIconVisibility(tuxIcon, 0)
                    ViewUtils.setTextVisibility(textView, 0)
                    tuxIcon.setIconRes(R.raw.icon_exp_exp_01_icon_explore_fill)
                    tuxIcon.setTintColorRes(R.attr.er)
                }

                // Icon-only styles clear the background and set the text to GONE, leaving only the
                // tinted icon.
                DiscoverIconType.LIBRARY_BUTTON, DiscoverIconType.HISTORY_ICON -> {
                    fragment.iconPending = false
                    SeriesInnerFeedDetailPageFragment.applyTextStyle(textView)
                    layout.background = null
                    ViewUtils.setIconVisibility(tuxIcon, 0)
                    ViewUtils.setTextVisibility(textView, 8)
                    tuxIcon.setIconRes(iconRes)
                    tuxIcon.setTintColorRes(R.attr.er)
                    SeriesInnerFeedDetailPageFragment.applyLayoutStyle(layout)
                }

                // The guide style shows the explore icon like LIBRARY_BUTTON, on top of the
                // fragment's guide styling of the layout and text.
                DiscoverIconType.GUIDE_ANIMATION -> {
                    fragment.applyGuideStyle(layout, textView)
                    layout.background = null
                    ViewUtils.setIconVisibility(tuxIcon, 0)
                    ViewUtils.setTextVisibility(textView, 8)
                    tuxIcon.setIconRes(iconRes)
                    tuxIcon.setTintColorRes(R.attr.er)

                    SeriesInnerFeedDetailPageFragment.applyLayoutStyle(layout)

                    // While the flag is set, repeated guide binds post nothing. Every other
                    // visible style and the hide path reset the flag, so a later guide bind can
                    // post again.
                    if (!fragment.iconPending) {
                        fragment.iconPending = true
                        HandlerHook.viewPost(layout, ARunnableS20S0400000_24_I1(fragment, layout, textView, showConfig, 6))
                    }
                }

                DiscoverIconType.ONLINE -> {}
            }

            // The show event is logged once per distinct aid: rebinding the same aweme while the
            // icon stays visible logs nothing, and a null aid never logs.
            if (aweme != null) {
                val aid = aweme.aid
                if (aid != null && aid != fragment.lastIconAid) {
                    fragment.lastIconAid = aid
                    fragment.logIconShow(aweme, "infeed_discover_icon_show")
                }
            }
        }
    }
}
