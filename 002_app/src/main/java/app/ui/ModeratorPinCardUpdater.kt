package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.common.assem.infoheader.PcsServiceInfoHeaderVM
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.assem.PcsServiceModeratorAssem
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import online.lihon.tiktok.R

class ModeratorPinCardUpdater(val moderatorAssem: PcsServiceModeratorAssem) :
    Function2<PinCardEvent, PinCardEvent, Unit> {
    override fun invoke(previousState: PinCardEvent, currentState: PinCardEvent) {
        when (currentState) {
            is PinCardLoadedEvent -> {
                val assem = moderatorAssem
                val data = currentState.data
                val pinCardList = data.smbServicePinInfo?.pinCardList
                if (pinCardList != null && ViewUtils.hasItems(pinCardList)) {
                    val headerViewModel = assem.infoHeaderViewModelLazy.value as PcsServiceInfoHeaderVM
                    headerViewModel.setState(PinCardHeaderStateReducer(headerViewModel, data))

                    val iconRequest = ImageLoader.create().setUrl(PreviewDataUtils.getIconUrl(data) ?: "")
                    iconRequest.autoPlay = true
                    var iconView: View? = assem.pinCardIconView
                    if (iconView == null) {
                        iconView = assem.containerView()?.findViewById(R.id.fi2)
                        assem.pinCardIconView = iconView as LiveIconView?
                    }
                    iconRequest.into(iconView)

                    var entryView: View? = assem.pinCardEntryView
                    if (entryView == null) {
                        entryView = assem.containerView()?.findViewById(R.id.vx6)
                        assem.pinCardEntryView = entryView
                    }
                    if (entryView != null) {
                        ViewHooks.setOnClickListener(ModeratorPinCardClickListener(assem), entryView)
                    }

                    var titleView: View? = assem.pinCardTitleView
                    if (titleView == null) {
                        titleView = assem.containerView()?.findViewById(R.id.flv)
                        assem.pinCardTitleView = titleView as StyledTextView?
                    }
                    (titleView as TextView?)?.text = ResourceUtils.getString(2131858050)

                    val drawableBuilder = RoundedDrawableBuilder()
                    drawableBuilder.cornerRadius = ResourceUtils.dp2Px(22)
                    drawableBuilder.colorAttr = R.attr.f2t
                    val drawable = drawableBuilder.build(assem.containerView()!!.context)
                    var backgroundView: View? = assem.pinCardEntryView
                    if (backgroundView == null) {
                        backgroundView = assem.containerView()?.findViewById(R.id.vx6)
                        assem.pinCardEntryView = backgroundView
                    }
                    backgroundView?.background = drawable
                    assem.pinCardContainer()?.background = drawable

                    val context = assem.context
                    if (context != null) {
                        val setting = SubscribeUpsellLynxUrlSetting
                        val accountId = assem.serviceInfo()?.schemaParams?.accountId ?: ""
                        val scopeId = assem.serviceInfo()?.schemaParams?.scopeId ?: ""
                        val secAccountId = assem.serviceInfo()?.schemaParams?.secAccountId ?: ""
                        val sourceTag = assem.serviceInfo()?.schemaParams?.sourceTag ?: ""
                        val moderatorPinCardViewSchema = setting.getModeratorPinCardViewSchema(
                            accountId,
                            scopeId,
                            secAccountId,
                            sourceTag,
                            assem.serviceInfo()?.schemaParams?.secAccountId ?: "",
                            AFwS180S0000000_17_I1.`get$arr$`(51)
                        )
                        val pinCardView = ServiceLocator7.getService(IHybridContainerService::class.java)
                            .createHybridView(
                                context, moderatorPinCardViewSchema, assem,
                                "service_plus_bio_moderator_pin_card", true, ModeratorPinCardCallbackHolder(assem)
                            )

                        // Height in dp: 88 per card with 12 between cards, more when a card is pinned.
                        val size = data.smbServicePinInfo?.pinCardList?.size ?: 0
                        var height = size * 88 + (size - 1) * 12
                        val pinnedIdStr = data.smbServicePinInfo?.pinInfo?.pinnedIdStr
                        if (pinnedIdStr != null && ViewUtils.hasText(pinnedIdStr)) {
                            height += 54
                        }
                        val heightPx = DpConverter.dp2px(height + 72)
                        val params = ViewGroup.MarginLayoutParams(-1, heightPx)
                        assem.pinCardContainer()?.let { ViewHooks.removeAllViews(it) }
                        assem.pinCardContainer()?.addView(pinCardView, params)
                        assem.pinCardContainer()?.let { ViewUtils.setHeight(heightPx + DpConverter.dp2px(32), it) }
                        val container = assem.pinCardContainer()
                        if (container != null) {
                            val backgroundBuilder = RoundedDrawableBuilder()
                            backgroundBuilder.cornerRadius = DimenUtils.dpToPx(22)
                            backgroundBuilder.colorAttr = R.attr.f2t
                            container.background = backgroundBuilder.build(pinCardView.context)
                        }
                    }
                }
            }
        }
    }
}
