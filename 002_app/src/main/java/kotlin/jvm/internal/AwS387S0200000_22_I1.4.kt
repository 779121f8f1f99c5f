/*
 * Gathers several unrelated one-argument functions, each a static member that takes an
 * AwS387S0200000_22_I1 instance and one argument, and casts both to the types it expects. A wrong
 * type in either field or argument fails with ClassCastException, so the fields must be filled
 * with the right types before the matching function runs. The functions cover a frozen-coin slot
 * update, opening a wish panel, tracking a dismiss event, and deciding whether a ranking notice
 * should be removed, using close counters kept in three preference maps. They also build price
 * rows for each price mode and lay out a gift icon in landscape.
 */
package kotlin.jvm.internal

import android.content.Context
import app.ui.ColorState
import app.ui.ConstraintFadeAnimator
import app.ui.ContactUsTracker
import app.ui.FrozenCoinData
import app.ui.GiftIconElementSpec
import app.LambdaBase
import app.ui.LandscapeHost2
import app.ui.Logger13
import app.ui.PayParams
import app.PriceFormatter
import app.PriceItem
import app.PriceMode
import app.PriceModeIap
import app.PriceModeLocal
import app.PriceModeUsd
import app.PriceRow
import app.ui.RankEventBus
import app.RankHolderData
import app.ui.Show
import app.ui.SlotComponentType
import app.StringBuilderUtils
import app.ui.TextNormalizer
import app.ViewUtils
import app.ui.WalletBottomFixedBodyState
import app.ui.WishesGiftBarListener
import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel
import com.bytedance.android.livesdk.dataChannel.DefinitionDialogVisibilityChannel
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.rank.LiveCreatorLeagueRankingIntegrationWithTilesFeatureConfig
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import com.bytedance.android.livesdk.viewer_picks.model.GiftPick
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import kotlin.jvm.functions.Function1

// Merged lambda bodies; l0 and l1 hold each lambda's captured values.
open class AwS387S0200000_22_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Cast to WishesGiftBarListener in invoke$49, ContactUsTracker in invoke$5, List<PriceItem> in
     * invoke$51 and GiftIconElementSpec in invoke$52. invoke$48 and invoke$50 never read it.
     */
    @JvmField
    var l0: Any? = null

    /**
     * Cast to Context in invoke$49 and invoke$51, PayParams in invoke$5, RankHolderData in
     * invoke$50 and LandscapeHost2 in invoke$52. invoke$48 treats it as a ColorState that must
     * also be a Show carrying FrozenCoinData.
     */
    @JvmField
    var l1: Any? = null

    /**
     * Each function gets its instance explicitly as i rather than through this, and returns Any?
     * so that it fits Function1<Any?, Any?>.
     */
    companion object {
        /**
         * Returns the state unchanged unless a frozen coin exists and is not hidden; otherwise it
         * returns a state whose FROZEN_COIN slot holds a copy of that coin carrying the
         * description text from l1.
         */
        @JvmStatic
        fun `invoke$48`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val frozenState = o as WalletBottomFixedBodyState
            val frozenCoin = WalletBottomFixedBodyViewModel.getFrozenCoin(frozenState)
            return if (frozenCoin != null && !frozenCoin.hidden) {
                // The double cast requires l1 to be a Show whose data is FrozenCoinData; any other
                // ColorState throws here.
                val descText = ((((i.l1 as ColorState) as Show<*>).data) as FrozenCoinData).descText
                frozenState.withSlot(
                    SlotComponentType.FROZEN_COIN,
                    Show(
                        FrozenCoinData.copy(frozenCoin, descText, null, false, 14),
                    ),
                )
            } else {
                frozenState
            }
        }

        /**
         * Opens the wish panel for the picked gift and returns Unit.
         */
        @JvmStatic
        fun `invoke$49`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val score = o as GiftPickWithScore
            val channel = i.l0 as WishesGiftBarListener
            val context = i.l1 as Context
            val giftPick: GiftPick? = score.giftPick
            // When either the gift pick or its id is null, an empty id is passed to openWishPanel
            // rather than skipping the call.
            val giftId = giftPick?.giftId?.toString() ?: ""
            channel.openWishPanel(context, giftId)
            return Unit
        }

        /**
         * Ignores its argument and reports a "dismiss" event built from the PayParams held in l1.
         */
        @JvmStatic
        fun `invoke$5`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val tracker = i.l0 as ContactUsTracker
            val payParams = i.l1 as PayParams
            val sourceId = payParams.sourceId
            val pageName = payParams.pageName
            val params = payParams.params
            val scene = payParams.scene

            tracker.track(params, sourceId, "dismiss", scene, pageName)
            return Unit
        }

        /**
         * Returns true when the ranking notice should be removed and false when it should stay. It
         * runs six checks in order, and the first one that decides ends the call. Only the reset
         * step (Check 4) writes to the preference maps, and the close count is only ever written
         * as "0" here.
         */
        @JvmStatic
        fun `invoke$50`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val notice = o as RankListV2Response.Bulletin
            val rankType = (i.l1 as RankHolderData).data.rank.type
            val tag = "Creator League Ranking And Tiles"
            Logger13.log(tag, "RankingNoticeViewHolder#checkIfNoticeShouldBeRemoved")
            val debugInfo = StringBuilderUtils.finish(
                StringBuilderUtils
                    .obtain()
                    .append("rankType: ")
                    .append(rankType)
                    .append(", noticeType: ")
                    .append(notice.noticeType)
                    .append(", ")
                    .append("noticeConfig priority: ")
                    .append(notice.noticeConfig?.priority)
                    .append(", ")
                    .append(
                        notice.noticeConfig?.closeCountLimit,
                    ).append(", ")
                    .append(notice.noticeConfig?.endTimestamp),
            )
            Logger13.log(tag, debugInfo)
            // A disabled notice is removed before any timestamp or counter is read.
            if (!notice.enable) {
                Logger13.log(tag, "Check 1: Remove notice, notice is disabled")
                return true
            }
            // Current time in whole seconds since the epoch, kept as a decimal string for the
            // comparisons and logs below.
            val currentTimestamp = (System.currentTimeMillis() / 1000L).toString()
            // A missing config or end timestamp becomes 0, so the comparison against the current
            // time then treats the notice as expired.
            val currentNoticeEndTimestamp = notice.noticeConfig?.endTimestamp ?: 0L
            val currentNoticeEndTimestampStr = currentNoticeEndTimestamp.toString()
            if (currentTimestamp > currentNoticeEndTimestampStr) {
                Logger13.log(
                    tag,
                    StringBuilderUtils.finish(
                        StringBuilderUtils
                            .obtain()
                            .append("Check 2: Remove notice, notice is expired - ")
                            .append("currentTimestampStr: ").append(currentTimestamp).append(", ")
                            .append("currentNoticeEndTimestampStr: ").append(currentNoticeEndTimestampStr),
                    ),
                )
                return true
            }
            val noticeCloseCountLimit = notice.noticeConfig?.closeCountLimit
            // Without a positive close limit, no counter is read and the notice stays.
            if (noticeCloseCountLimit == null || noticeCloseCountLimit <= 0L) {
                Logger13.log(tag, "Check 3: Not remove notice, notice close count limit is not set")
                return false
            }
            val noticeCloseCountMap = RankEventBus.closeCountPref.get() as Map<String, String>?
            val lastNoticeCloseTimestampMap = RankEventBus.lastCloseTimePref.get() as Map<String, String>?
            val lastNoticeEndTimeStampMap = RankEventBus.noticeEndTimePref.get() as Map<String, String>?
            val rankTypeNoticeTypeKey =
                StringBuilderUtils.finish(
                    StringBuilderUtils
                        .obtain()
                        .append(rankType).append('+').append(notice.noticeType),
                )
            // A key never seen before reads as "0", so the first check for a new pair goes into
            // the reset branch.
            val lastNoticeEndTimeStampStr = lastNoticeEndTimeStampMap?.get(rankTypeNoticeTypeKey) ?: "0"
            // When the stored end time is behind the current time, the notice is treated as a new
            // round. The close count and last close time for the key are set to "0", and the
            // stored end time becomes this notice's end time.
            if (currentTimestamp > lastNoticeEndTimeStampStr) {
                noticeCloseCountMap
                    .orEmpty()
                    .toMutableMap()
                    .apply {
                        put(rankTypeNoticeTypeKey, "0")
                    }.also(RankEventBus.closeCountPref::set)
                // Each map is copied, updated for the one key and written back whole, so entries
                // for other keys are kept.
                lastNoticeCloseTimestampMap.orEmpty().toMutableMap().apply {
                    put(rankTypeNoticeTypeKey, "0")
                }.also(RankEventBus.lastCloseTimePref::set)
                lastNoticeEndTimeStampMap.orEmpty().toMutableMap().apply {
                    put(rankTypeNoticeTypeKey, currentNoticeEndTimestampStr)
                }.also(RankEventBus.noticeEndTimePref::set)
                Logger13.log(
                    tag,
                    StringBuilderUtils.finish(
                        StringBuilderUtils
                            .obtain()
                            .append("Check 4: Not remove notice, notice info is reset - ")
                            .append("currentTimestampStr: ").append(currentTimestamp).append(", ")
                            .append("lastNoticeEndTimeStampStr: ").append(lastNoticeEndTimeStampStr).append(", ")
                            .append("currentNoticeEndTimestampStr: ").append(currentNoticeEndTimestampStr),
                    ),
                )
                return false
            }
            // A missing count reads as "0", and a stored value that does not parse as a number
            // also counts as 0.
            val noticeCloseCountStr = noticeCloseCountMap?.get(rankTypeNoticeTypeKey) ?: "0"
            // Counts are compared as numbers; as strings "2" would sort after "10".
            if ((noticeCloseCountStr.toLongOrNull() ?: 0L) >= noticeCloseCountLimit) {
                Logger13.log(
                    tag,
                    StringBuilderUtils.finish(
                        StringBuilderUtils
                            .obtain()
                            .append("Check 5: Remove notice, notice close count limit is reached - ")
                            .append("noticeCloseCountStr: ").append(noticeCloseCountStr).append(", ")
                            .append("noticeCloseCountLimit: ").append(noticeCloseCountLimit),
                    ),
                )
                return true
            }
            // A missing last close time reads as "0", which satisfies this check unless the
            // configured interval is at least the current epoch seconds.
            val lastNoticeCloseTimeStampStr = lastNoticeCloseTimestampMap?.get(rankTypeNoticeTypeKey) ?: "0"
            val noticeCloseFrequencyControlInSeconds =
                LiveCreatorLeagueRankingIntegrationWithTilesFeatureConfig
                    .getNoticeCloseFrequencyControlInSeconds()
            // Removes the notice while the cooldown since the last close is still running.
            // Example: last close 1000, interval 86400 and now 50000 give 87400 > 50000, so the
            // notice is removed; at now 90000 it stays.
            if (CastLongProtector.parseLong(lastNoticeCloseTimeStampStr) + noticeCloseFrequencyControlInSeconds >
                CastLongProtector.parseLong(currentTimestamp)
            ) {
                Logger13.log(
                    tag,
                    StringBuilderUtils.finish(
                        StringBuilderUtils
                            .obtain()
                            .append("Check 6: Remove notice, last close time is within one day - ")
                            .append("noticeLastCloseTimeStampStr: ").append(lastNoticeCloseTimeStampStr).append(", ")
                            .append("currentTimestampStr: ").append(currentTimestamp),
                    ),
                )
                return true
            }
            Logger13.log(tag, "All checks passed, not remove notice")
            return false
        }

        /**
         * Maps each PriceItem in l0 to a PriceRow for the given PriceMode and returns them keyed
         * by item.key. LinkedHashMap keeps the items' order, and a repeated key keeps its first
         * position but takes the last row.
         */
        @JvmStatic
        fun `invoke$51`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val mode = o as PriceMode
            val items = i.l0 as List<PriceItem>
            val result = LinkedHashMap<String, PriceRow>()
            val context = i.l1 as Context

            items.forEach { item ->
                val row =
                    when (mode) {
                        // Local mode fills every price text with the same string resource and is
                        // the only branch that sets useIap to true.
                        PriceModeLocal -> {
                            val notSupported = context.getString(2131830252)
                            PriceRow(
                                iapId = item.product.iapId ?: "",
                                localPriceText = notSupported,
                                marketPriceText = notSupported,
                                packetIapId = item.packet?.iapId,
                                packetLocalPriceText = notSupported,
                                packetMarketPriceText = notSupported,
                                singlePriceToPacketPriceDiffText = "",
                                countryCode = "",
                                countryCodeText = null,
                                useIap = true,
                            )
                        }

                        is PriceModeIap -> {
                            // The mode's store details are merged into PriceFormatter.detailsById
                            // before lookup, so both the product and its packet resolve through
                            // that shared map.
                            val productDetails = PriceFormatter.detailsById
                            productDetails.putAll(mode.details)

                            val detail = productDetails[item.product.iapId]
                            val packetDetail = item.packet?.let { packet ->
                                productDetails[packet.iapId]
                            }

                            // Uses the store's currency code when it is non-empty; otherwise it
                            // falls back to the product's local currency code.
                            val currencyCode =
                                detail
                                    ?.oneTimePurchaseProduct
                                    ?.priceCurrencyCode
                                    ?.takeIf { it.isNotEmpty() }
                                    ?: item.product.localCurrencyCode

                            val indicatorKey = item.product.iapId ?: ""
                            // When no store detail is found, the local text falls back to "$" plus
                            // the USD price, and the market text falls back to the bare USD price.
                            val localDetailText = detail?.oneTimePurchaseProduct?.price
                                ?: ("$" + item.product.priceInUsd)
                            val marketDetailText = detail?.oneTimePurchaseProduct
                                ?.let { pricing -> PriceFormatter.formatMicros(pricing.priceAmountMicros) }
                                ?: item.product.priceInUsd.toString()

                            val packetIap = item.packet?.iapId
                            // The packet texts are empty when the item has no packet, and use the
                            // USD price when the packet has no store detail.
                            val packetLocal = packetDetail?.oneTimePurchaseProduct?.price
                                ?: item.packet?.let { packet -> "$${packet.priceInUsd}" } ?: ""

                            val packetMarket = packetDetail?.oneTimePurchaseProduct
                                ?.let { pricing -> PriceFormatter.formatMicros(pricing.priceAmountMicros) }
                                ?: item.packet?.priceInUsd
                                ?: ""

                            // The difference text comes from the micro amounts of product and
                            // packet; either amount can be null when its detail is missing.
                            val comparisonText = PriceFormatter.formatPriceDelta(
                                defaultAmount = detail?.oneTimePurchaseProduct?.priceAmountMicros,
                                comparisonAmount = packetDetail?.oneTimePurchaseProduct?.priceAmountMicros,
                                currencyCode = currencyCode,
                            )

                            PriceRow(
                                iapId = indicatorKey,
                                localPriceText = localDetailText,
                                marketPriceText = marketDetailText,
                                packetIapId = packetIap,
                                packetLocalPriceText = packetLocal,
                                packetMarketPriceText = packetMarket,
                                singlePriceToPacketPriceDiffText = comparisonText,
                                countryCode = detail?.oneTimePurchaseProduct?.priceCurrencyCode,
                                countryCodeText = TextNormalizer
                                    .normalize(detail?.oneTimePurchaseProduct?.price)
                                    .text
                                    .trim()
                                    .toString()
                                    .takeIf { normalizedText ->
                                        normalizedText.isNotEmpty()
                                    },
                                useIap = false,
                            )
                        }

                        // USD mode takes every price from priceInUsd and fixes the currency code
                        // to "USD".
                        PriceModeUsd -> {
                            val priceComparisonText =
                                item.packet?.let { packet ->
                                    val singleUsdPrice = item.product.priceInUsd ?: ""
                                    val packetUsdPrice = packet.priceInUsd ?: ""

                                    // The difference stays empty when there is no packet or either
                                    // USD price is empty.
                                    if (singleUsdPrice.isEmpty() || packetUsdPrice.isEmpty()) {
                                        ""
                                    } else {
                                        val matcher = Regex("(\\d*.?\\d*)")
                                        // Takes the first regex match of the price text. A blank
                                        // match or a parse failure yields null, and a null price
                                        // leaves the difference empty.
                                        val defaultPrice =
                                            matcher
                                                .find(singleUsdPrice)
                                                ?.groupValues
                                                ?.firstOrNull()
                                                ?.takeIf { !it.isBlank() }
                                                ?.let { text ->
                                                    try {
                                                        CastFloatProtector.parseFloat(text)
                                                    } catch (e: NumberFormatException) {
                                                        null
                                                    }
                                                }
                                        val packetPrice =
                                            matcher
                                                .find(packetUsdPrice)
                                                ?.groupValues
                                                ?.firstOrNull()
                                                ?.takeIf { !it.isBlank() }
                                                ?.let { text ->
                                                    try {
                                                        CastFloatProtector.parseFloat(text)
                                                    } catch (e: NumberFormatException) {
                                                        null
                                                    }
                                                }

                                        // Example: "4.99" and "3.49" parse to 4.99 and 3.49, and
                                        // the two-decimal format gives "$1.50"; the result is
                                        // negative when the packet costs more.
                                        if (defaultPrice != null && packetPrice != null) {
                                            "$" +
                                                ViewUtils.format(
                                                    "%.2f",
                                                    (defaultPrice - packetPrice),
                                                )
                                        } else {
                                            ""
                                        }
                                    }
                                } ?: ""

                            PriceRow(
                                iapId = item.product.iapId ?: "",
                                localPriceText = "$" + item.product.priceInUsd,
                                marketPriceText = item.product.priceInUsd.toString(),
                                packetIapId = item.packet?.iapId,
                                packetLocalPriceText = item.packet?.let { packet -> "$" + packet.priceInUsd } ?: "",
                                packetMarketPriceText = item.packet?.priceInUsd ?: "",
                                singlePriceToPacketPriceDiffText = priceComparisonText,
                                countryCode = "USD",
                                countryCodeText = null,
                                useIap = false,
                            )
                        }
                    }

                // An item whose key was seen earlier overwrites that earlier row.
                result[item.key] = row
            }

            return result
        }

        /**
         * Lays out the gift icon for the given ConstraintProperty and returns Unit. Both flags on
         * the spec are reset first so that earlier calls leave no trace.
         */
        @JvmStatic
        fun `invoke$52`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val property = o as ConstraintProperty
            val spec = i.l0 as GiftIconElementSpec
            spec.giftIconHidden = false
            spec.adaptiveSurface = false
            // Only when both landscape settings are on does the property get an initial fade state
            // based on the container height, with the gift icon marked hidden; this function never
            // sets adaptiveSurface back to true.
            if (GameLandscapeExperienceConfigSetting.isLandMainUiExp() && GameLandscapeExperienceConfigSetting.isLandVideoSurfaceSizeAdaptive()) {
                val surfaceHeight = (i.l1 as LandscapeHost2).getContainer().getHeight()
                ConstraintFadeAnimator.setInitialState(property, true, surfaceHeight)
                spec.giftIconHidden = true
            }
            // Uses the full layout when the definition experiment is off or the definition dialog
            // channel holds true. A null or false value with the experiment on selects the compact
            // layout.
            if (!GameLandscapeExperienceConfigSetting.isLandDefinitionExp() ||
                (i.l1 as LandscapeHost2).getDataChannel().get(DefinitionDialogVisibilityChannel::class.java) == true
            ) {
                spec.layoutGiftIcon(property)
            } else {
                spec.layoutGiftIconCompact(property)
            }
            return Unit
        }
    }
}
