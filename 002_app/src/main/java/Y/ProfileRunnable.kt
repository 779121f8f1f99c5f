package Y

import X.AccountTypeHelper
import X.ActionButton2
import X.AttrResolver
import X.CoroutineLauncher
import X.CoroutineScopeFactory
import X.DimenUtils
import X.Dispatchers2
import X.DpConverter
import X.DraftViewHolder
import X.ExceptionFilter
import X.FollowingLiveListener
import X.FollowingTabListener
import X.InputView
import X.LiveGuideBannerHolder
import X.MathUtils2
import X.PopupBuilder2
import X.PopupBuilderImpl
import X.PopupPosition
import X.ProfileBannerContainerManager
import X.ProfileBannerDisplay
import X.RtlUtils
import X.ScreenUtils2
import X.SettingsManager2
import X.ShowMenuPopCoroutine
import X.SkylightLiveGuideHolder
import X.TextLayoutBuilder
import X.TextLayoutView
import X.ThumbCoverCallback
import X.TraceLogger
import X.ViewUtils
import X.ViewVisibility2

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.Layout
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.autopick.component.guide.AutoPickPanelGuideFragment
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.model.VideoCoverConfig
import com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol
import com.ss.android.ugc.profile.business.ur.platform.HeaderCTASettingsButtonComponent

import kotlin.jvm.internal.AFwS131S0000000_11_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1

import online.lihon.tiktok.R

// Runnable shared by several call sites; kind selects the task and arg0..arg2 hold its captured values.
class ProfileRunnable(
    @JvmField var arg0: Any?,
    @JvmField var arg1: Any?,
    @JvmField var arg2: Any?,
    @JvmField val kind: Int
) : Runnable {

    fun showAliasBubble() {
        val displayView = arg1 as View?
        val binding = arg2 as HeaderCTASettingsButtonComponent
        val maxBubbleWidth: Int = MathUtils2.clamp(ScreenUtils2.screenWidth(arg0 as Context) - DimenUtils.px(DpConverter.dp(48)), DimenUtils.px(DpConverter.dp(196)), DimenUtils.px(DpConverter.dp(300)))
        val content: TextLayoutView = TextLayoutView(arg0 as Context, null, 6)
        val context = arg0 as Context
        ViewUtils.setLayoutParams(content, LinearLayout.LayoutParams(-2, -2))
        val horizontalPadding = DimenUtils.px(DpConverter.dp(12))
        RtlUtils.setPadding(content, horizontalPadding, 0, DimenUtils.px(DpConverter.dp(12)), 0, false, 16)
        val layout = TextLayoutBuilder()
        layout.setText(context.getString(if (AccountTypeHelper.mode() == 2) 2131824954 else 2131824946))
        layout.params.lineWidth = maxBubbleWidth
        layout.setTextSize(52)
        layout.params.alignment = Layout.Alignment.ALIGN_CENTER
        layout.setTextColor(AttrResolver.resolveColor(R.attr.od, context) ?: 0)
        content.setTextLayout(TextLayoutBuilder.build(layout, 0.0f, true, null, 29))
        val builder: PopupBuilder2 = PopupBuilderImpl(arg0 as Context)
        builder.config.anchor = displayView
        builder.config.content = content
        builder.config.position = PopupPosition.BOTTOM
        builder.config.duration = 5_000L
        builder.setTitle(AFwS131S0000000_11_I1.`get$arr$`(66))
        val popup = builder.build()
        popup.show()
        binding.getPlatformVM()?.setCallback(AwS545S0100000_11_I1(popup, 42))
    }

    fun loadThumbCover() {
        val thumbView = arg0 as SmartImageView
        val item = arg1 as AwemeDraft
        val holder = arg2 as DraftViewHolder
        val config = if (SettingsManager2.getInstance().getBoolean(31744, "personal_page_cover_resize_switch", true, false)) {
            VideoCoverConfig(thumbView.width, thumbView.height, Bitmap.Config.ARGB_8888)
        } else {
            null
        }
        pluggableSpi(IExternalService::class.java)?.draftService()?.loadThumbCover(item, config, ThumbCoverCallback(thumbView, item, holder))
    }

    fun updateScrollViewHeight() {
        val host = arg0 as AutoPickPanelGuideFragment
        val listContainer = arg1 as LinearLayout
        if (host.view == null) {
            return
        }
        if (!listContainer.isAttachedToWindow) {
            return
        }
        val childWidthSpec = View.MeasureSpec.makeMeasureSpec(listContainer.width, View.MeasureSpec.EXACTLY)
        val childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var totalHeight = 0
        val visibleChildCount = Math.min(2, listContainer.childCount)
        repeat(visibleChildCount) { index ->
            val child = listContainer.getChildAt(index) ?: return@repeat
            child.measure(childWidthSpec, childHeightSpec)
            totalHeight += child.measuredHeight - child.paddingBottom
        }
        val height = Math.min(totalHeight + DimenUtils.px(DpConverter.dp(44)), DimenUtils.px(DpConverter.dp(212)))
        if (height > 0) {
            val scrollContainer = arg2 as FrameLayout
            val params = scrollContainer.layoutParams
            params.height = height
            ViewUtils.applyLayoutParams(scrollContainer, params)
        }
    }

    fun openFollowingTabBanner() {
        val binding = arg0 as LiveGuideBannerHolder
        val homeTabAbility = arg1 as HomeTabAbility?
        val listener = arg2 as FollowingTabListener?
        if (binding.guideShown) {
            return
        }
        binding.viewModel?.guideLiveData?.setValue(true)
        homeTabAbility!!.registerTabListener(listener)
        homeTabAbility.selectTab(Bundle().apply { putBoolean("isSmoothScroll", true) }, "Following")
    }

    fun openFollowingTabLive() {
        val binding = arg0 as SkylightLiveGuideHolder
        val homeTabAbility = arg1 as HomeTabAbility?
        val listener = arg2 as FollowingLiveListener?
        if (binding.guideShown) return
        binding.viewModel?.guideLiveData?.setValue(true)
        homeTabAbility!!.registerTabListener(listener)
        homeTabAbility.selectTab(Bundle().apply { putBoolean("isSmoothScroll", true) }, "Following")
    }

    fun poiVerifiedPreDraw(i: ProfileRunnable) {
        TraceLogger.begin("PoiVerifiedDisplayHelper@858d.apply\$\$inlined\$doOnPreDraw\$1")
        try {
            val textView = i.arg1 as TextView
            if (textView.visibility == View.VISIBLE) {
                val parent = textView.parent
                if (parent is View) {
                    val parentView = parent
                    val boundsRight = parentView.width - parentView.paddingRight
                    // Hide the text and its badge when the text runs past the parent's content area.
                    if (boundsRight > 0 && textView.right > boundsRight) {
                        ViewVisibility2.hide(textView)
                        val verifyView = i.arg2 as View?
                        if (verifyView != null) {
                            ViewVisibility2.hide(verifyView)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
        TraceLogger.end("PoiVerifiedDisplayHelper@858d.apply\$\$inlined\$doOnPreDraw\$1")
    }

    fun scheduleAutoDismiss(i: ProfileRunnable) {
        TraceLogger.begin("ProfileBannerContainerManager@7630.scheduleAutoDismiss\$runnable\$1")
        try {
            val chainHost = i.arg0 as ProfileBannerContainerManager
            if (chainHost.bannerRef.get() != null) {
                val bannerView = chainHost.bannerView
                if (bannerView != null) {
                    ViewUtils.removeFromParent(bannerView)
                }
                chainHost.dismiss(i.arg1 as ProfileBannerDisplay?, i.arg2 as ProfileBannerInfoModel?, "beyond_time_limit")
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
        TraceLogger.end("ProfileBannerContainerManager@7630.scheduleAutoDismiss\$runnable\$1")
    }

    fun showAliasBubbleTooltip(i: ProfileRunnable) {
        TraceLogger.begin("HeaderCTASettingsButtonComponent@2851.tryToShowAliasBubbleTooltip\$1\$1")
        try {
            i.showAliasBubble()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
        TraceLogger.end("HeaderCTASettingsButtonComponent@2851.tryToShowAliasBubbleTooltip\$1\$1")
    }

    fun updatePasteLinkEnabled(i: ProfileRunnable) {
        TraceLogger.begin("MinisPasteLinkPanel@465.initPasteLinkPanel\$inputField\$1\$updateTextRunnable\$1")
        try {
            val confirmButton = i.arg0 as ActionButton2?
            if (confirmButton != null) {
                confirmButton.isEnabled = (i.arg1 as InputView).text.toString().length > 0
            }
            // Re-posts itself to keep polling the input text.
            ViewUtils.postDelayed(150L, i.arg2 as Handler?, i)
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
        TraceLogger.end("MinisPasteLinkPanel@465.initPasteLinkPanel\$inputField\$1\$updateTextRunnable\$1")
    }

    fun showMenuPop(i: ProfileRunnable) {
        TraceLogger.begin("ProfileNavbarSettingProtocol@e8db.menuPopShow\$1\$4")
        try {
            val protocol = i.arg0 as ProfileNavbarSettingProtocol
            val view = i.arg1 as View?
            val menuIconView = i.arg2 as TuxTextView?
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.main),
                null, null,
                ShowMenuPopCoroutine(protocol, menuIconView, view, null),
                3
            )
            (i.arg0 as ProfileNavbarSettingProtocol).isMenuShowing = false
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
        TraceLogger.end("ProfileNavbarSettingProtocol@e8db.menuPopShow\$1\$4")
    }

    fun loadThumbCoverSafely(i: ProfileRunnable) {
        TraceLogger.begin("M2MigrationHasDraftViewHolder@2bb8.bindVideoThumbnail\$loadThumbCoverRunnable\$1")
        try {
            i.loadThumbCover()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
        TraceLogger.end("M2MigrationHasDraftViewHolder@2bb8.bindVideoThumbnail\$loadThumbCoverRunnable\$1")
    }

    fun updateScrollViewHeightSafely(i: ProfileRunnable) {
        TraceLogger.begin("AutoPickPanelGuideFragment@b009.updateScrollViewHeight\$1")
        try {
            i.updateScrollViewHeight()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
        TraceLogger.end("AutoPickPanelGuideFragment@b009.updateScrollViewHeight\$1")
    }

    fun openFollowingTabBannerSafely(i: ProfileRunnable) {
        TraceLogger.begin("SkylightLiveGuideBannerVH@b2b8.jumpClick\$1\$2\$onTabChange\$1")
        try {
            i.openFollowingTabBanner()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
        TraceLogger.end("SkylightLiveGuideBannerVH@b2b8.jumpClick\$1\$2\$onTabChange\$1")
    }

    fun calculateMaxCarouselWidth(i: ProfileRunnable) {
        TraceLogger.begin("PoiCardView@aafa.calculateMaxCarouselWidth\$2\$2")
        try {
            val childLayout = i.arg0 as LinearLayout
            val containerWidth = childLayout.width
            if (containerWidth > 0) {
                val params = childLayout.getLayoutParams()
                params.width = containerWidth
                ViewUtils.applyLayoutParamsWidth(childLayout, params)
            }
            ViewUtils.resetLayout(i.arg1 as LinearLayout?)
            ViewUtils.setVisibility(8, i.arg1 as LinearLayout?)
            ViewUtils.setImageVisibility(8, i.arg2 as SmartImageView?)
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
        TraceLogger.end("PoiCardView@aafa.calculateMaxCarouselWidth\$2\$2")
    }

    fun openFollowingTabLiveSafely(i: ProfileRunnable) {
        TraceLogger.begin("SkylightLiveGuideVH@d683.jumpClick\$1\$2\$onTabChange\$1")
        try {
            i.openFollowingTabLive()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
        TraceLogger.end("SkylightLiveGuideVH@d683.jumpClick\$1\$2\$onTabChange\$1")
    }

    override fun run() {
        when (kind) {
            0 -> poiVerifiedPreDraw(this)
            1 -> scheduleAutoDismiss(this)
            2 -> showAliasBubbleTooltip(this)
            3 -> updatePasteLinkEnabled(this)
            4 -> showMenuPop(this)
            5 -> loadThumbCoverSafely(this)
            6 -> updateScrollViewHeightSafely(this)
            7 -> openFollowingTabBannerSafely(this)
            8 -> calculateMaxCarouselWidth(this)
            9 -> openFollowingTabLiveSafely(this)
        }
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }
}
