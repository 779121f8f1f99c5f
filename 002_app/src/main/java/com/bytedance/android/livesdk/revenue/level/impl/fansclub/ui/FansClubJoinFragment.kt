/*
 * A fan-club join panel inside a host container. It inflates its layout and registers the
 * view-tree owners. It fills the title with the owner's name, shortened if needed, plus a badge
 * and up to four privilege rows taken from a settings list. It also shows a join button with the
 * price and a diamond icon, styled by whether the fans-club gift is limited. The host should call
 * setExtras and setType before any events are logged, because every report reads logParams.
 * onUserVisibleChanged sets `visible`, which decides whether onDestroy reports the stay duration
 * measured from startTime.
 */
package com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui

import app.ui.ActivityBinder
import common.ActivityHost
import common.ColorUtils3
import app.ui.DataChannelProvider
import app.ui.DialogLifecycleOwner
import app.ui.EventReporter9
import app.ui.FansClubJoinListener
import common.ImageLoader2
import app.ui.LayoutDirectionUtils
import app.ui.LogParams3
import app.ui.PrivilegeBinder
import app.ui.CenteredImageSpan
import common.ResourceUtils
import app.ui.ScrollableContainer
import app.ui.ServiceLocator7
import common.StyledTextView
import app.ui.UserNameFormatter2
import common.ViewUtils
import app.ui.ViewUtils4
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.livesetting.level.FansClubPrivilegeConfigSetting
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.JoinDialogViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R

class FansClubJoinFragment : Fragment(), DialogLifecycleOwner, FansClubJoinListener {
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9OiA6LCEmLWsgLDHELIOSk2JGslJD8/ZiMtJzwwJDAuZzo6ZgMtJzwQJDAuAyA6JgM+KCg+LSs4"
    }

    /**
     * Only read here, always with fallbacks: when null, onDestroy reports isLimited as false and
     * join status 0, and the show event reports false.
     */
    var viewModel: JoinDialogViewModel? = null
    val logParams = LogParams3()
    /**
     * Set by onUserVisibleChanged; onDestroy logs the stay duration only while this is true.
     */
    var visible = false
    /**
     * Captured when the fragment object is constructed, not when it first becomes visible, so the
     * reported stay duration counts from creation.
     */
    val startTime = System.currentTimeMillis()
    var fromPage = ""

    override fun scrollToTopAndRun(callback: () -> Unit) {
        // Without a created view or the container, this returns without ever running the callback.
        val scrollView = this.view?.findViewById<ScrollableContainer>(R.id.v6x) ?: return
        if (scrollView.scrollY != 0) {
            // The callback runs once the smooth scroll back to the top has finished
            scrollView.isScrollingToTop = true
            scrollView.onScrollEnd = callback
            scrollView.smoothScrollTo(0, 0)
        } else {
            // Already at the top, so the callback runs synchronously.
            callback.invoke()
        }
    }

    override fun setExtras(extras: Map<String, Any?>) {
        logParams.extras = extras
    }

    override fun setType(type: Int) {
        logParams.type = type
    }

    override fun isDraggable(): Boolean = true
    override fun onUserVisibleChanged(isVisible: Boolean) {
        visible = isVisible
        if (isVisible) {
            // The limited flag is reported inverted as the "can join" value of the panel-show
            // event.
            val isLimited = ServiceLocator7.getService(
                IGiftService::class.java
            ).isFansCLubGiftLimited(
                DataChannelProvider.get(
                    this
                )
            )
            EventReporter9.logPanelShow(
                DataChannelProvider.get(this),
                (fromPage),
                "fan",
                logParams.type,
                !isLimited,
                false,
                null
            )
        }
    }

    /**
     * The also block runs only when inflation returns a non-null view; a null result is returned
     * as is.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ViewUtils.inflate(
        inflater, R.layout.gq5, container, false
    )?.also {
        // Registering these owners lets view-tree lookups for lifecycle, ViewModel store and
        // saved-state registry resolve to this fragment; any error is swallowed so the view is
        // still returned.
        try {
            ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(it, this)
            it.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        } catch (e: Throwable) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        if (visible) {
            val isLimited = viewModel?.isLimited ?: false
            // A negative status is clamped to 0 by the max call below, e.g. -1 is reported as 0.
            val join_status = viewModel?.joinStatus?.value ?: 0L
            EventReporter9.logStayDuration(
                fromPage,
                DataChannelProvider.get(this),
                System.currentTimeMillis() - startTime,
                isLimited,
                "",
                Math.max(0L, join_status),
                "fan",
                null
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.dog).apply {
            this.setIncludeFontPadding(false)
            maxLines = 2
            gravity = Gravity.CENTER_VERTICAL
            // Uniform auto-size from 18 to 24 in steps of 1, unit 1 (dip), applies only on API 27
            // and above, and any failure leaves the text at its normal size.
            if (Build.VERSION.SDK_INT >= 27) {
                runCatching {
                    this.setAutoSizeTextTypeUniformWithConfiguration(18, 24, 1, 1)
                }
            }
            // Counting code points keeps a surrogate pair such as an emoji from being split, e.g.
            // a 12-code-point name keeps its first 10 code points.
            this.text = ResourceUtils.formatString(
                R.string.ttlive_fanclub_join_title, UserNameFormatter2.format(
                    ViewUtils4.getOwner(
                        DataChannelProvider.get(this@FansClubJoinFragment)
                    )
                ).run {
                    // Keep at most the first 10 code points of the name
                    if (codePointCount(0, length) > 10) substring(0, offsetByCodePoints(0, 10)) else this
                }
            )
        }
        // The badge asset is chosen by layout direction, with a mirrored image for right-to-left.
        ImageLoader2.loadImage(
            view.findViewById(R.id.kdy),
            "tiktok_live_fans_club_join_dialog",
            if (LayoutDirectionUtils.isRtl(context)) "ttlive_fans_club_badge_rtl.png" else "ttlive_fans_club_badge.png"
        )
        // Four fixed containers take privilege elements 0 to 3; bindPrivilegeItem hides any
        // container whose index has no configured element.
        bindPrivilegeItem(
            0,
            view.findViewById(R.id.o3i)
        )
        bindPrivilegeItem(
            1,
            view.findViewById(R.id.o7v)
        )
        bindPrivilegeItem(
            2,
            view.findViewById(R.id.o99)
        )
        bindPrivilegeItem(
            3,
            view.findViewById(R.id.o3n)
        )
        val joinButton = view.findViewById<StyledTextView?>(R.id.mnt)
        val gift = ServiceLocator7.getService(
            IGiftService::class.java
        )?.fansClubGift
        // "%@" becomes "." and "%d" becomes the gift's diamond count, which falls back to 1 when
        // the gift service or gift is null.
        val priceDescription = ResourceUtils.getString(R.string.ttlive_fans_club_join_cost).replace(
            "%@", "."
        ).replace(
            "%d", "${gift?.diamondCount ?: 1}"
        ).let { desc ->
            val span = CenteredImageSpan(
                resources.getDrawable(R.drawable.eyy).mutate().apply {
                    // 14dp square bounds let the icon sit inline with the text; mutate keeps these
                    // changes off other users of the same drawable.
                    setBounds(0, 0, ResourceUtils.dp2px(14f).toInt(), ResourceUtils.dp2px(14f).toInt())
                    setLayoutDirection(if (ResourceUtils.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR)
                }
            )
            SpannableStringBuilder(desc).apply {
                runCatching {
                    // The icon covers the characters from length-4 up to length-2, e.g. indices 16
                    // and 17 of a 20-character text; on a text shorter than 4 characters setSpan
                    // throws, and runCatching leaves the text without the icon.
                    setSpan(
                        span,
                        desc.length - 4,
                        desc.length - 2,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                    )
                }
            }
        }
        joinButton?.text = priceDescription

        val isLimited = ServiceLocator7.getService(
            IGiftService::class.java
        ).isFansCLubGiftLimited(
            DataChannelProvider.get(this)
        )

        // The limited state gets the dw4 background and the f4u text color; otherwise the layout
        // background stays and the text uses f3u.
        if (isLimited) {
            if (joinButton != null) {
                joinButton.background = ResourceUtils.getDrawable(R.drawable.dw4)
                joinButton.setTextColor(
                    ColorUtils3.getColor(
                        R.attr.f4u,
                        this@FansClubJoinFragment.context,
                    )
                )
                ViewUtils.setClickListener(joinButton) {
                }
            }
        } else if (joinButton != null) {
            joinButton.setTextColor(
                ColorUtils3.getColor(
                    R.attr.f3u,
                    this@FansClubJoinFragment.context,
                )
            )
            ViewUtils.setClickListener(joinButton) {
            }
        }
        // Logged each time the view is created, apart from the panel-show event, which fires on
        // visibility changes.
        EventReporter9.logJoinDialogEvent(
            DataChannelProvider.get(this),
            "show",
            this.fromPage,
            !isLimited,
            "",
            logParams.type,
            viewModel?.isLimited ?: false,
            ""
        )
    }

    /**
     * Only toggles the badge image; the rest of the panel is unchanged.
     */
    override fun onBadgeVisibilityChanged(visible: Boolean) {
        if (visible) {
            view?.findViewById<View>(R.id.kdy)?.let { ViewUtils4.showView(it) }
        } else {
            view?.findViewById<View>(R.id.kdy)?.let { ViewUtils4.hideView(it) }
        }
    }

    fun bindPrivilegeItem(index: Int, parent: ViewGroup?) {
        val config = FansClubPrivilegeConfigSetting

        // A null element list counts as size 0, so every row is hidden; with 3 elements, index 3
        // gets visibility 8 (GONE) and stops here.
        if (index >= (config.value.privilegeElements?.size ?: 0)) {
            parent?.let { ViewUtils.setVisibility(8, it) }
            return
        }
        parent?.let { ViewUtils.setVisibility(0, it) }
        var iconView: ImageView? = null
        var textView: TextView? = null

        if (parent != null) {
            iconView = parent.findViewById(R.id.mfg)
            textView = parent.findViewById(R.id.tv_privilege)
            textView?.setTextColor(
                ColorUtils3.getColor(
                    R.attr.f4x,
                    this@FansClubJoinFragment.context,
                )
            )
        }

        // The element is fetched through ListProtector.get, and binding happens only when a
        // non-null element comes back.
        config.value.privilegeElements?.let { ListProtector.get(it, index) }?.also { element ->
            PrivilegeBinder.bind(
                iconView,
                textView,
                element,
            )
        }
    }
}
