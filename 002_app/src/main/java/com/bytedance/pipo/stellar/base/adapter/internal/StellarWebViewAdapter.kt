/*
 * Turns a card record into a webview entry carrying a URL, then binds it by building a Spark view,
 * registering that view's container with the pluggable container service and placing it in the
 * layout's container frame. A map from card id to container id, taken from the card host when it
 * has one and otherwise held by this adapter, links each card to its bound container. A rebind
 * releases a replaced container, and detaching removes the mapping and unbinds it. containerId
 * keeps the most recently bound id.
 */
package com.bytedance.pipo.stellar.base.adapter.internal

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.ButtonActionHandler
import app.ui.CardEntry
import app.ui.CardJsonParser
import app.ui.CardTheme
import app.ui.ContainerIdCallback
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.NumberParser
import app.ui.SparkLauncher
import app.ui.StellarCardType
import app.ui.TrackingParamsBuilder
import app.ui.ViewUtils
import app.ui.WebviewCardEntry
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.pipo.stellar.base.adapter.StellarCardAdapter
import com.bytedance.pipo.stellar.base.model.CardDO
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.IPipoContainerService
import online.lihon.tiktok.R

class StellarWebViewAdapter : StellarCardAdapter() {
    override fun createCard(cardDO: CardDO): CardEntry {
        // Of the parsed WebviewData, only the url is carried into the entry.
        val data = CardJsonParser.parse(cardDO.cardData, WebviewData::class.java)
        // Missing type falls back to the webview type, and missing height and width fall back to
        // "-2".
        return WebviewCardEntry(
            cardId = cardDO.id.orEmpty(),
            sectionId = cardDO.sectionId,
            sectionTrackingParams = cardDO.sectionTrackingParams,
            cardType = cardDO.type ?: StellarCardType.CARD_WEBVIEW.value,
            height = cardDO.height ?: "-2",
            width = cardDO.width ?: "-2",
            margin = cardDO.margin,
            padding = cardDO.cardPadding,
            action = cardDO.action,
            background = cardDO.background,
            theme = CardTheme.parse(cardDO.theme),
            trackingParamsMap = TrackingParamsBuilder.build(cardDO, null),
            gravity = cardDO.layoutGravity,
            url = data.url
        )
    }

    override fun getCardType(): String = StellarCardType.CARD_WEBVIEW.value

    @JvmField
    val containerIdMap: MutableMap<String, String> = mutableMapOf()
    @JvmField
    var containerId: String? = null

    override fun bindView(view: View, item: CardEntry) {
        // The cast throws if the entry is not a WebviewCardEntry; with a null url nothing is
        // rebuilt and the frame keeps its earlier content.
        item as WebviewCardEntry
        val rootView = view.findViewById<FrameLayout>(R.id.container)
        val url = item.url
        if (url != null) {
            val sparkContext = SparkContext().apply {
                LJJLIIJ(url)
                bizCert = ThirdPartyBizCert(402681856)
            }
            val containerMap = cardHost?.getContainerMap() ?: containerIdMap
            val sparkView = SparkLauncher(view.context, sparkContext).createSparkView(false)
            // Height is read as dp, for example "120" becomes 120 dp converted to rounded pixels,
            // and a non-numeric height gives 0.
            ViewUtils.addWithParams(
                sparkView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    DimensionUtils.roundToPx(DensityUtils.dpToPx(NumberParser.parseInt(item.height) ?: 0))
                )
            )
            val oldId = containerMap[item.cardId]
            val newId = sparkView.hostLayer?.containerId
            val cardId = item.cardId
            val containerManager =
                pluggableSpi(IPipoContainerService::class.java)
            // Release the previously bound container before binding the new one
            if (newId != null && containerManager != null) {
                // An unchanged id is not unbound but is bound again with a fresh callback.
                if (oldId != null && oldId != newId) {
                    containerManager.unbindContainer(oldId)
                }
                containerManager.bindContainer(newId, ContainerIdCallback(this, cardId))
            }
            // The map is updated even when the service is absent, so detaching still finds the id.
            containerId = newId
            if(newId != null) {
                containerMap[item.cardId] = newId
            } else {
                // A view without a container id drops the stale entry, so detaching will not
                // unbind an old container.
                containerMap.remove(item.cardId)
            }

            sparkView.buildView()
            ButtonActionHandler.applyStyle(
                sparkView,
                null,
                item.margin,
                item.width,
                item.height
            )
            // Android's addView throws if the view already has a parent, so it is detached first.
            sparkView.parent?.let { it as? ViewGroup }?.also { ViewUtils.removeFromParent(sparkView, it) }
            // Clearing the frame leaves exactly one Spark view in it.
            ViewUtils.removeAll(rootView)
            rootView.addView(sparkView)
        }
    }

    override fun getLayoutId(): Int = R.layout.aeh

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        (item)?.let {
            (it as WebviewCardEntry).let {
                it.cardId?.let {
                    val containerMap = cardHost?.getContainerMap() ?: containerIdMap
                    // Unbinding happens only when this card had a mapping, and containerId is
                    // cleared only if it still holds that same id.
                    containerMap.remove(it)?.let {id ->
                        pluggableSpi(IPipoContainerService::class.java)?.unbindContainer(id)
                        when(containerId) {
                            id -> containerId = null
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
