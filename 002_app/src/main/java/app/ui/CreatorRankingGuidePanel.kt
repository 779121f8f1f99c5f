package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AFwS250S0000000_33_I1
import kotlin.jvm.internal.AwS433S0200000_37_I1
import listeners.PanelDismissListener
import online.lihon.tiktok.R

/**
 * 创作者排行榜引导面板
 */
object CreatorRankingGuidePanel {

    const val hasShownCreatorRankingGuide = 0

    /**
     * 显示创作者排行榜引导面板
     *
     * @param channel         DataChannel，用于埋点
     * @param context         Android Context
     * @param fm              FragmentManager，用于展示面板
     * @param isCreator       当前用户是否为创作者
     * @param isRevenueMode   是否使用收益榜样式（收益榜用不同文案）
     * @param onShown         弹窗展示后的回调
     * @param onDismiss       弹窗关闭时的回调
     */
    @JvmStatic
    fun showCreatorRankingGuide(
        channel: DataChannel,
        context: Context,
        fm: FragmentManager,
        isCreator: Boolean,
        isRevenueMode: Boolean = false,
        onShown: () -> Unit = {},
        onDismiss: () -> Unit = {}
    ) {
        if (fm.LJLJJI()) return
        if (fm.findFragmentByTag("creator_ranking_guide_panel") != null) return

        // 根据模式选择文案
        val guideConfig = if (isRevenueMode) {
            if (isCreator) RankingGuideStyles.RANKING_GUIDE_STYLE_REVENUE_CREATOR
            else RankingGuideStyles.RANKING_GUIDE_STYLE_REVENUE_AUDIENCE
        } else {
            if (isCreator) RankingGuideStyles.RANKING_GUIDE_STYLE_CREATOR
            else RankingGuideStyles.RANKING_GUIDE_STYLE_AUDIENCE
        }

        val titleColor = ColorUtils2.getColorRes(guideConfig.titleTextColor, context)
        val bodyColor = ColorUtils2.getColorRes(guideConfig.bodyTextColor, context)
        val dismissalFired = BooleanHolder()
        val dismissAction = AwS433S0200000_37_I1(dismissalFired, onDismiss, 145)

        PanelBuilder().apply {
            this.cancelable = true
            if (isRevenueMode) {
                headerIcon = AFwS177S0000000_15_I1.`get$arr$`(730)
            } else {
                headerDrawable = DrawableBuilder().apply {
                    iconRes = R.drawable.q0
                }.build(context)
            }
            style = 2
            title = ResourceUtils.getString(guideConfig.titleRes)
            items = ArrayUtils.toList(arrayOfNulls<PanelItem>(2).apply {
                set(0, PanelItem(
                    text = ResourceUtils.getString(guideConfig.item1Text),
                    textColor = if (titleColor == -1) null else titleColor
                ))
                set(1, PanelItem(
                    text = ResourceUtils.getString(guideConfig.item2Text),
                    textColor = if (bodyColor == -1) null else bodyColor
                ))
            })
            addButton(ResourceUtils.getString(guideConfig.buttonText), AFwS250S0000000_33_I1.`get$arr$`(55))
        }.build().panel.apply {
            this.onDismissListener = PanelDismissListener(dismissAction, 18)
            this.onShowListener = PanelCallback(dismissAction, 10)
            show(fm, "creator_ranking_guide_panel")
        }

        onShown()
        val event = LiveEventFactory.create("livesdk_rank_friends_ranking_guide_popup_show")
        event.withDataChannel(channel)
        RankReporter.appendRankParams(event, channel)
        event.report()
        Logger13.d("CreatorRankingGuidePanel", "show isCreator=$isCreator, useRevenueRankStyle=$isRevenueMode")
    }
}
