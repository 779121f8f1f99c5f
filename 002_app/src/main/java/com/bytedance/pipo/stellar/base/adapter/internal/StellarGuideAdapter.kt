/*
 * Guide card adapter built directly on StellarCardAdapter. createCard turns a CardDO into a
 * GuideCardEntry carrying parsed GuideDO data. bindContent passes the content view and that data
 * to one GuideController, which logs clicks through the entry's tracking info.
 */
package com.bytedance.pipo.stellar.base.adapter.internal

import android.view.View
import app.ui.AppUtils
import app.ui.BindContext
import app.ui.CardEntry2
import app.ui.CardType
import app.ui.CardVisibilityUtils
import app.ui.GuideCardEntry
import app.ui.GuideController
import app.ui.JsonParser2
import com.bytedance.pipo.stellar.base.adapter.StellarCardAdapter
import com.bytedance.pipo.stellar.base.model.CardDO
import online.lihon.tiktok.R

class StellarGuideAdapter : StellarCardAdapter<CardEntry2>() {
    /**
     * One controller per adapter instance; every bind overwrites its tracking context and action
     * handler.
     */
    val guideController = GuideController()

    /**
     * Missing fields fall back: id to an empty string, type to the guide type, height and width to
     * "-2". Tracking info is built with no extra params.
     */
    override fun createCard(cardDO: CardDO): CardEntry2 {
        val guideData = JsonParser2.parseJson(
            json = cardDO.cardData,
            clazz = GuideDO::class.java
        )
        return GuideCardEntry(
            id = cardDO.id ?: "",
            sectionId = cardDO.sectionId,
            sectionTrackingParams = cardDO.sectionTrackingParams,
            type = cardDO.type ?: CardType.CARD_GUIDE.value,
            height = cardDO.height ?: "-2",
            width = cardDO.width ?: "-2",
            margin = cardDO.margin,
            cardPadding = cardDO.cardPadding,
            action = cardDO.action,
            background = cardDO.background,
            theme = BindContext.parse(cardDO.theme),
            trackingInfo = CardVisibilityUtils.fromCard(cardDO, null),
            layoutGravity = cardDO.layoutGravity,
            guideData = guideData
        )
    }

    override fun getCardType(): String = CardType.CARD_GUIDE.value

    override fun getLayoutId(): Int = R.layout.ae6

    override fun bindContent(contentView: View, value: CardEntry2) {
        val guideCard = value as GuideCardEntry
        // The tracking context is set before bindView, but the action handler only after it.
        guideController.trackingContext = getCardHost()?.getTrackingContext()
        guideCard.guideData?.let { guideController.bindView(contentView, it, null) }
        // A click is logged only when the action is non-null and the entry has tracking info.
        guideController.actionHandler = { cardAction, args ->
            if (cardAction != null) {
                guideCard.trackingInfo?.let {
                    AppUtils.logActionClick(cardAction, args, trackingInfo = it)
                }
            }
        }
    }
}
