package com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui

import app.ui.ViewUtils
import app.ui.StringBuilderUtils
import app.ui.BackgroundExecutor
import app.ui.ServiceLocator7
import app.ui.StyledTextView
import app.ui.ResourceUtils
import app.ui.ServiceLocator9
import app.ui.ErrorLogger2
import app.ui.KitHost
import app.ui.ViewUtils4
import app.ui.ImageLoader2
import app.ui.ResponseMapper
import app.ui.ParamsBuilder3
import app.ui.EventReporter9
import app.ui.DataChannelKey2
import app.ui.UserNameFormatter2
import app.ui.DialogParams2
import app.ui.DialogLifecycleOwner
import app.ui.ImageLoader13
import app.ui.LogParams3
import app.ui.CenteredImageSpan
import app.ui.GlobalLayoutDispatcher2
import app.ui.ViewCreatedTask

import Y.ACListenerS139S0100000_12_I1
import Y.ACListenerS149S0100000_22_I1
import Y.AfS3S0000100_17_I1
import Y.AfS7S0100100_22_I1

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.LayoutDirection
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.api.FansClubApi
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.util.Arrays

import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.text.v

import online.lihon.tiktok.R

import webcast.data.FansClubBanner

class FansClubJoinDialogV1 : AbsFansClubJoinDialog(), DialogLifecycleOwner {

    companion object {

        @JvmField
        public val `_pnsPageId` = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9OiA6LCEmLWsgLDHELIOSk2JGslJD8/ZiMtJzwwJDAuZzo6ZgMtJzwQJDAuAyA6JgElKCM8LxN9"
    }

    @JvmField var closeView: ImageView? = null
    @JvmField var levelLayout: LinearLayout? = null
    @JvmField var countText: StyledTextView? = null
    @JvmField var bannerContainer: FrameLayout? = null
    @JvmField var avatarView: ImageView? = null
    @JvmField var giftButton: StyledTextView? = null
    @JvmField var anchorButton: StyledTextView? = null
    @JvmField var titleText: StyledTextView? = null
    @JvmField var descriptionText: StyledTextView? = null
    @JvmField var actionButton: StyledTextView? = null
    @JvmField var rankLayout: LinearLayout? = null
    @JvmField var privilegeLayout: LinearLayout? = null
    @JvmField var taskLayout: LinearLayout? = null
    @JvmField var rewardLayout: LinearLayout? = null
    @JvmField var giftViewContainer: FrameLayout? = null
    @JvmField var contentView: View? = null
    @JvmField var banner: FansClubBanner? = null
    @JvmField var startTime: kotlin.Long = 0
    @JvmField val joinState: LogParams3 = LogParams3()
    @JvmField var fansRank: kotlin.Long = -1L

    override fun onViewCreated(view: View, bundle: android.os.Bundle?) {

        super.onViewCreated(view, bundle)

        try {

            if (dimMode != "1") {

                dialogParams.dimAmount = 0f

            } else {

                dialogParams.dimAmount = 0.5f
            }

        } catch (e: Exception) {

            ErrorLogger2.logError(StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("set dim error, msg=").append(e.message)), e)
        }

        startTime = System.currentTimeMillis()

        val exclusiveUnitMark: android.view.View? = view.findViewById(R.id.g_b)
        ViewUtils.bindClickListener(ACListenerS149S0100000_22_I1(this, 220), exclusiveUnitMark)

        val toTimeStamp: LinearLayout? = view.findViewById(R.id.zht)
        levelLayout = toTimeStamp

        val delta: StyledTextView? = view.findViewById(R.id.i48)
        descriptionText = delta

        val duration: FrameLayout? = view.findViewById(R.id.a7g)
        bannerContainer = duration

        val closeableScope: StyledTextView? = view.findViewById(R.id.a3z)
        giftButton = closeableScope

        val tab0a: StyledTextView? = view.findViewById(R.id.i44)
        titleText = tab0a

        val k: ImageView? = view.findViewById(R.id.b4t)
        avatarView = k

        val tab2a: FrameLayout? = view.findViewById(R.id.ffk)
        giftViewContainer = tab2a

        val dealBalanceName: StyledTextView? = view.findViewById(R.id.b2s)
        anchorButton = dealBalanceName

        val removeSnackBar: StyledTextView? = view.findViewById(R.id.bdt)
        actionButton = removeSnackBar

        val fansIcon: StyledTextView? = view.findViewById(R.id.zhr)
        countText = fansIcon

        val tikNumber: ImageView? = view.findViewById(R.id.tke)
        closeView = tikNumber

        val buyGroup: LinearLayout? = view.findViewById(R.id.but)
        rankLayout = buyGroup

        val isPriceExpensive: LinearLayout? = view.findViewById(R.id.hle)
        privilegeLayout = isPriceExpensive

        val ltvValue: LinearLayout? = view.findViewById(R.id.jcr)
        taskLayout = ltvValue

        val containerLinearLayout: LinearLayout? = view.findViewById(R.id.nav)
        rewardLayout = containerLinearLayout

        val clearCache: View? = view.findViewById(R.id.g59)
        contentView = clearCache

        val myobjkt_feefeed: View? = view.findViewById(R.id.bux)
        val be: View? = view.findViewById(R.id.je6)
        val extras: View? = view.findViewById(R.id.by6)
        val dateOfFranceFormatted: View? = view.findViewById(R.id.naw)
        val selfAsMilestone: View? = view.findViewById(R.id.bsz)
        ImageLoader2.loadImage(myobjkt_feefeed, "tiktok_live_fans_club_entrance", "ttlive_icon_fans_club_join_special_badge.png")
        ImageLoader2.loadImage(be, "tiktok_live_fans_club_entrance", "ttlive_icon_fans_club_join_special_gift.png")
        ImageLoader2.loadImage(extras, "tiktok_live_fans_club_entrance", "ttlive_icon_fans_club_join_entrance_effect.png")
        ImageLoader2.loadImage(dateOfFranceFormatted, "tiktok_live_fans_club_entrance", "ttlive_icon_fans_club_join_level_up_effect.png")
        ImageLoader2.loadScaledImage(selfAsMilestone, "tiktok_live_fans_club_entrance", "ttlive_bg_fans_club_join_dialog.png", ImageView.ScaleType.FIT_XY)

        val isAnchorSelf: Boolean = (dataChannel?.query(UserIsAnchorChannel::class.java) as Boolean?) ?: false
        val dataChannel1: DataChannel? = dataChannel

        if (dataChannel1 != null) {

            val room: Room? = dataChannel1.query(RoomChannel::class.java) as Room?
            if (room != null) {

                val owner: User? = room.owner
                if (owner != null) {

                    ImageLoader13.bindImage(avatarView, owner.avatarThumb)
                    if (isAnchorSelf) {

                        val anchorView: StyledTextView? = anchorButton
                        if (anchorView != null) {

                            ViewUtils.setTextVisibility(anchorView, 0)
                        }

                        val levelView: LinearLayout? = levelLayout
                        if (levelView != null) {

                            ViewUtils.setLayoutVisibility(8, levelView)
                        }

                        val actionView: StyledTextView? = actionButton
                        if (actionView != null) {

                            ViewUtils.setTextVisibility(actionView, 8)
                        }

                        val giftView: StyledTextView? = giftButton
                        if (giftView != null) {

                            giftView.setText(ResourceUtils.getString(2131842967))
                        }

                        val titleView: StyledTextView? = titleText
                        if (titleView != null) {

                            titleView.setText(ResourceUtils.getString(if (FansClubPanelV2Settings.enableFansClubPanelV2()) 2131854173 else 2131842970))
                        }

                        val descriptionView: StyledTextView? = descriptionText
                        if (descriptionView != null) {

                            descriptionView.setText(ResourceUtils.getString(2131842969))
                        }

                        val anchorTextView: StyledTextView? = anchorButton
                        if (anchorTextView != null) {

                            anchorTextView.setText(ResourceUtils.getString(2131842968))
                        }

                        val closeImage: ImageView? = closeView
                        if (closeImage != null) {

                            ViewUtils.setImageClickListener(closeImage, ACListenerS149S0100000_22_I1(this, 215))
                        }

                        val giftClickView: StyledTextView? = giftButton
                        if (giftClickView != null) {

                            ViewUtils.setTextClickListener(giftClickView, ACListenerS139S0100000_12_I1(this, 24))
                        }

                        EventReporter9.logAnchorEvent(dataChannel, "show")

                    } else {

                        if (fansRank >= 0) {

                            val shownLevelView: LinearLayout? = levelLayout
                            if (shownLevelView != null) {

                                ViewUtils.setLayoutVisibility(0, shownLevelView)
                            }

                            var count: String = fansRank.toString()
                            try {

                                count = formatFansCount(fansRank)

                            } catch (e: Exception) {

                                // keep the plain number
                            }

                            val fansText: StyledTextView? = countText
                            if (fansText != null) {

                                fansText.setText(ResourceUtils.getQuantityString(2131755566, fansRank.toInt(), count))
                            }

                        } else {

                            val hiddenLevelView: LinearLayout? = levelLayout
                            if (hiddenLevelView != null) {

                                ViewUtils.setLayoutVisibility(8, hiddenLevelView)
                            }
                        }

                        val dc: DataChannel? = dataChannel
                        if (dc != null) {

                            val room2: Room? = dc.query(RoomChannel::class.java) as Room?
                            if (room2 != null) {

                                val owner2: User? = room2.owner
                                if (owner2 != null) {

                                    taskInfo@run {

                                        val secUid: String? = owner2.secUid
                                        if (secUid == null) {
                                            return@taskInfo
                                        }

                                        val requestTime: Long = System.currentTimeMillis()
                                        ServiceLocator9.getInstance()
                                        ServiceLocator9.create(FansClubApi::class.java)
                                            .getTaskInfoWithParameter(secUid)
                                            .compose(ResponseMapper<Any>())
                                            .subscribe(AfS7S0100100_22_I1(requestTime, this, 9),
                                                    AfS3S0000100_17_I1(requestTime, 5))
                                    }
                                }
                            }
                        }

                        val incrementalHashModel: LinearLayout? = levelLayout
                        if (incrementalHashModel != null) {

                            ViewUtils.setLayoutClickListener(incrementalHashModel, ACListenerS149S0100000_22_I1(this, 216))
                        }

                        val closeIcon: ImageView? = closeView
                        if (closeIcon != null) {

                            ViewUtils.setImageClickListener(closeIcon, ACListenerS149S0100000_22_I1(this, 217))
                        }

                        val rankView: LinearLayout? = rankLayout
                        if (rankView != null) {

                            ViewUtils.setLayoutClickListener(rankView, ACListenerS149S0100000_22_I1(this, 221))
                        }

                        val privilegeView: LinearLayout? = privilegeLayout
                        if (privilegeView != null) {

                            ViewUtils.setLayoutClickListener(privilegeView, ACListenerS149S0100000_22_I1(this, 222))
                        }

                        val calPlan: LinearLayout? = taskLayout
                        if (calPlan != null) {

                            ViewUtils.setLayoutClickListener(calPlan, ACListenerS149S0100000_22_I1(this, 205))
                        }

                        val clear: LinearLayout? = rewardLayout
                        if (clear != null) {

                            ViewUtils.setLayoutClickListener(clear, ACListenerS149S0100000_22_I1(this, 206))
                        }

                        var myobjkt_cpcView: View? = null

                        try {

                            myobjkt_cpcView = ServiceLocator7.getService(IGiftService::class.java)
                                    .generateCPCTopView(context, false, AFwS143S0000000_22_I1.`get$arr$`(196))

                        } catch (e: Exception) {

                            // the gift top view is optional
                        }

                        if (myobjkt_cpcView != null && myobjkt_cpcView.parent == null) {

                            val groupView: ViewGroup? = giftViewContainer
                            groupView?.addView(myobjkt_cpcView)
                        }

                        val hiddenAnchorView: StyledTextView? = anchorButton
                        if (hiddenAnchorView != null) {

                            ViewUtils.setTextVisibility(hiddenAnchorView, 8)
                        }

                        val shownActionView: StyledTextView? = actionButton
                        if (shownActionView != null) {

                            ViewUtils.setTextVisibility(shownActionView, 0)
                        }

                        val actionTextView: StyledTextView? = actionButton
                        if (actionTextView != null) {

                            actionTextView.setText(ResourceUtils.getString(2131842948))
                        }

                        val titleTextView: StyledTextView? = titleText
                        if (titleTextView != null) {

                            val name: String = UserNameFormatter2.getDisplayName(owner)
                            titleTextView.setText(ResourceUtils.getFormattedString(if (FansClubPanelV2Settings.enableFansClubPanelV2()) 2131854145 else 2131842956, name))
                        }

                        val descriptionTextView: StyledTextView? = descriptionText
                        if (descriptionTextView != null) {

                            descriptionTextView.setText(ResourceUtils.getString(if (FansClubPanelV2Settings.enableFansClubPanelV2()) 2131854171 else 2131842966))
                        }

                        val lHBetaAndroid: String = ResourceUtils.getString(2131854964)
                        val originalStringFormat: String = v.LJJIIJZLJL(lHBetaAndroid, "%@", ".", false)
                        val canonicalLocalizedFormat: String = v.LJJIIJZLJL(originalStringFormat, "%d", "1", false)

                        val fansGroupTitle: SpannableStringBuilder
                                = SpannableStringBuilder(canonicalLocalizedFormat)

                        val innerIconDrawable: Drawable = resources.getDrawable(R.drawable.eyy)
                        val bg: Drawable = innerIconDrawable.mutate()
                        bg.setBounds(0, 0, ResourceUtils.dpToPx(14f).toInt(), ResourceUtils.dpToPx(14f).toInt())

                        val layoutDirection: Int = if (ResourceUtils.isRtl()) LayoutDirection.RTL
                                           else LayoutDirection.LTR
                        bg.setLayoutDirection(layoutDirection)

                        // the icon takes the place of the characters near the end of the text
                        val innerIconSpan: CenteredImageSpan = CenteredImageSpan(bg)
                        val startIndex: Int = canonicalLocalizedFormat.length - 4
                        val endIndex: Int = canonicalLocalizedFormat.length - 2

                        try {

                            fansGroupTitle.setSpan(innerIconSpan, startIndex, endIndex,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                        } catch (th: Throwable) {

                            // the text stays without the icon
                        }

                        val giftTextView: StyledTextView? = giftButton
                        if (giftTextView != null) {

                            giftTextView.setText(fansGroupTitle)
                        }

                        if (ServiceLocator7.getService(IGiftService::class.java).isFansCLubGiftLimited(dataChannel)) {

                            val limitedGiftView: StyledTextView? = giftButton
                            if (limitedGiftView != null) {

                                limitedGiftView.setBackground(ResourceUtils.getDrawable(R.drawable.dw4))
                            }

                            val limitedClickView: StyledTextView? = giftButton
                            if (limitedClickView != null) {

                                ViewUtils.setTextClickListener(limitedClickView, ACListenerS149S0100000_22_I1(this, 218))
                            }

                        } else {

                            val giftClickTarget: StyledTextView? = giftButton
                            if (giftClickTarget != null) {

                                ViewUtils.setTextClickListener(giftClickTarget, ACListenerS149S0100000_22_I1(this, 219))
                            }
                        }

                        val shouldOverrideBackground: Boolean =
                                giftButton?.background != ResourceUtils.getDrawable(R.drawable.dw4)
                        val joinChannel: DataChannel? = dataChannel
                        val fcCache: String? = featureEnabledCache
                        val shouldOverride: Boolean = shouldOverrideBackground
                        val level: Int? = joinState.level
                        val n4: Boolean = diContainer?.isFansClubMember ?: false
                        EventReporter9.logJoinEvent(joinChannel, "show", fcCache, shouldOverride, "", level, n4, logExtra)

                        val showChannel: DataChannel? = dataChannel
                        val fcCache2: String? = featureEnabledCache
                        val generation: String = "fan"
                        val level2: Int? = joinState.level
                        EventReporter9.logShowEvent(showChannel, fcCache2, generation, level2, false, false, null)
                    }
                }
            }
        }

        setupBanner(banner, false)

        BackgroundExecutor.getExecutor().execute(ViewCreatedTask.INSTANCE)
    }

    override fun onDestroy() {

        super.onDestroy()

        val fcCache: String? = featureEnabledCache
        val dc: DataChannel? = dataChannel
        val duration: Long = System.currentTimeMillis() - startTime
        val n: Boolean = diContainer?.isFansClubMember ?: false
        val models: Long = fansRank

        EventReporter9.logStayDuration(fcCache, dc, duration, n, logExtra, Math.max(models, 0L),
                "fan", null)
    }

    override fun onDismiss(di: DialogInterface?) {

        joinState.level = -1
        super.onDismiss(di)
    }


    override fun isSheet(): Boolean {

        return true
    }

    override fun createParams(): DialogParams2 {

        val isPortraitNullable: Boolean? = dataChannel?.query(DataChannelKey2::class.java) as Boolean?
        val isPortrait: Boolean = isPortraitNullable == null || isPortraitNullable == true
        val dialogWidth: Int

        if (isPortrait) {

            dialogWidth = R.style.aig

        } else {

            dialogWidth = R.style.aiq
        }

        return DialogParams2(R.layout.gdc).also {

            it.themeResId = dialogWidth
            it.width = -1
            it.gravityAlt = 48
            it.gravity = 80
        }
    }

    override fun setExtras(extras: Map<String, Any>?) {
        joinState.extras = extras
    }

    fun setupBanner(banner: FansClubBanner?, needsLogging: Boolean) {

        val content: String? = banner?.content
        if (banner != null && ViewUtils4.hasText(content)) {

            val duration: FrameLayout? = bannerContainer
            if (duration != null) {

                ViewUtils.setViewVisibility(0, duration)
            }

            var temSchema: String? = "aweme://roma_redirect/"

            val paramsBuilder: ParamsBuilder3 = ParamsBuilder3(temSchema!!)
            paramsBuilder.appendParam("roma_group_key", "roma_schema_group_fans_level_main")
            paramsBuilder.appendParam("roma_page_key", "roma_schema_page_campaign_banner")

            val content: String? = banner.content
            paramsBuilder.appendParam("banner_content", content ?: "")
            temSchema = paramsBuilder.build()

            var bannerView: KitHost? = null
            val ctx: Context? = context
            if (ctx != null) {

                bannerView = ServiceLocator7.getService(IHybridContainerService::class.java)
                        .createHybridView(ctx, temSchema, this, true, AFwS189S0000000_22_I1.`get$arr$`(207))
            }

            val appendView: FrameLayout? = bannerContainer
            appendView?.addView(bannerView, -1, -2)

            val parent: FrameLayout? = bannerContainer
            if (parent != null && needsLogging) {

                ViewUtils.addGlobalLayoutListener(parent.getViewTreeObserver(), GlobalLayoutDispatcher2(parent, 6))
            }

        } else {

            val mTitle: FrameLayout? = bannerContainer
            if (mTitle != null) {

                ViewUtils.setViewVisibility(8, mTitle)
            }
        }
    }

    fun trimToFourChars(value: String?): String? {

        if (!TextUtils.isEmpty(value) && value!!.length > 3) {

            var substring: String = value.substring(0, 4)
            if (v.LJIJI(substring, ".", false)) {

                substring = substring.substring(0, 3)
            }

            return substring
        }

        return value
    }

    fun formatFansCount(count: kotlin.Long): String {

        var count: kotlin.Long = count
        if (count >= 1_000_000L) {

            if (count > 999_000_000L) count = 999_000_000L
            val canonicalLocalizedFormat: String = ViewUtils.format("%.3f",
                    Arrays.copyOf(arrayOf<Any>(count.toDouble() * 1.0 / 1_000_000), 1))
            val dollarReplacaedString: String? = trimToFourChars(canonicalLocalizedFormat)
            return StringBuilderUtils.release(StringBuilderUtils.acquire().append(dollarReplacaedString).append('M'))

        } else if (count >= 1_000L) {

            val canonicalLocalizedFormat: String = ViewUtils.format("%.3f",
                    Arrays.copyOf(arrayOf<Any>(count.toDouble() * 1.0 / 1_000), 1))
            val dollarReplacaedString: String? = trimToFourChars(canonicalLocalizedFormat)
            return StringBuilderUtils.release(StringBuilderUtils.acquire().append(dollarReplacaedString).append('K'))

        } else {

            return count.toString()
        }
    }

    override fun setCurrentLevel(level: Int) {
        joinState.level = level
    }
}
