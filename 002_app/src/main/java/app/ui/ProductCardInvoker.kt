/*
 * Turns a click on a pinned popup product card into analytics events and a few state updates.
 * ProductCardInvoker is passed around as a three-argument function; each call reads the card from
 * the presenter's pin card state and reads and writes the presenter's shared eventParams. It may
 * first send selling-point and discount-tag click events, then sends an entrance click event.
 * Unless a type 2 card was clicked without a product, it then writes promotion fields back into
 * eventParams, sends a product click event and an optional diagnostic event, and records the
 * product as exposed. Values written early in a call, such as click_area and campaign_type, are
 * read later in the same call, so the order of the steps matters.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.PromotionItem
import com.bytedance.android.livesdk.model.message.ext.PromotionView
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionInfo
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.cache.LiveExposedProductsCache
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product

/**
 * Implements Function3 so it can be handed to the card UI as its click callback. The callback
 * receives the click area, an optional product and an optional entrance form, and returns nothing.
 */
class ProductCardInvoker(
    context: ProductCardContext
) : kotlin.jvm.functions.Function3<String?, Product?, String?, kotlin.Unit> {

    /**
     * Holds the presenter, the card parameter builders, the timing data and the firstClick flag
     * that every step below reads or updates.
     */
    val context: ProductCardContext = context

    /**
     * Every event field comes from context or the arguments, and nothing is returned. Exceptions
     * thrown while building the JSON-based events are caught and dropped, so a failed optional
     * event does not stop the events that follow it.
     */
    override fun invoke(clickArea: String?, product: Product?, entranceForm: String?) {
        // The click area is stored in the shared params first, because the product click event
        // later reads it back from there with evParams2.getString("click_area").
        this.context.presenter.eventParams.putValue("click_area", clickArea, false)
        // localData is built once here and merged into both the entrance click and the product
        // click events, so the promotion tag and product id added below reach both.
        val localData: MutableMap<String, String> = this.context.buildParams()
        val pinState: PinCardState = this.context.presenter.getPinCardState()
        val popupCard: UsPopupCardVO? = pinState.popupCard
        // The promotion tag is merged only when the card has promotion info. Otherwise localData
        // keeps whatever product_promotion_tag buildParams put there, if any.
        if (popupCard != null) {
            val promotionInfo: PromotionInfo? = popupCard.promotionInfo
            if (promotionInfo != null) {
                // A missing tag becomes an empty string, so mergeContentShowParams always receives
                // a non-null base to merge into.
                val existingTag: String? = (localData as LinkedHashMap<*, *>).get("product_promotion_tag") as String?
                val currentTag: String = existingTag ?: ""
                // The flag starts as true. It takes the value SettingsManager.LIZ returns for the
                // ec_promotion_info_to_json key with default true, and stays true if either
                // SettingsManager call throws.
                var convertToJson: Boolean = true
                try {
                    SettingsManager.LIZLLL()
                    convertToJson = SettingsManager.LIZ("ec_promotion_info_to_json", true)
                } catch (ignored: Exception) {}
                val merged: String? = promotionInfo.mergeContentShowParams(currentTag, convertToJson)
                // A null merge result leaves the previous tag in localData unchanged rather than
                // removing it.
                if (merged != null) {
                    localData.put("product_promotion_tag", merged)
                }
            }
        }

        val ctx: CardStateHolder = this.context
        // label_type and label_number are cleared from the shared params on every click before any
        // event is built.
        if (ctx.presenter.eventParams.has("label_type")) {
            ctx.presenter.eventParams.remove("label_type")
        }
        if (ctx.presenter.eventParams.has("label_number")) {
            ctx.presenter.eventParams.remove("label_number")
        }

        // The flag is true only for a card whose cardType is 2. Both the selling-point and the
        // discount-tag events are skipped for such cards and for clicks with no card.
        val sellingPointReporter = run {
            val state: PinCardState = this.context.presenter.getPinCardState()
            val card = state.popupCard
            if (card != null) card.cardType == 2 else false
        }
        if (!sellingPointReporter) {
            val ctx2 = this.context
            // The pin card state is cast to CardDataSource so its item maps can be looked up by
            // name. If selling_point_items is absent, no selling-point event is attempted.
            val source: CardDataSource = ctx2.presenter.getPinCardState() as CardDataSource
            val sellingMap = source.getItemsMap("selling_point_items")
            if (sellingMap != null) {
                val pointText = sellingMap["pos_selling_point"]
                // A missing or textless pos_selling_point only logs a message. In that case the
                // event is not sent.
                if (!StringUtils.hasText(pointText)) {
                    PaymentLogger.log("no selling point , no need send")
                } else {
                    // selling_point_da_info is parsed as a JSON object into a map. A parse failure
                    // leaves daMap null, and the event is still sent without those extra fields.
                    var daMap: HashMap<String, Any>? = null
                    try {
                        daMap = JsonParser.instance.fromJson(
                            sellingMap["selling_point_da_info"],
                            StringStringHashMapTypeTokenB().getType()
                        ) as HashMap<String, Any>?
                    } catch (ignored: Exception) {}

                    val room: Room? = ctx2.presenter.room
                    // A missing room or owner id gives null here. An empty string is used for the
                    // product id and room id when the card or room is missing.
                    val ownerId: String? = room?.getOwnerUserId()?.toString()
                    val card2: UsPopupCardVO? = ctx2.presenter.getPinCardState().popupCard
                    val productIdStr: String = card2?.productId?.toString() ?: ""
                    val roomIdStr: String = room?.getId()?.toString() ?: ""

                    val ev: EventParamContainer = ctx2.presenter.eventParams
                    val enterMerge: String? = ev.getString("enter_from_merge")
                    val enterMethod: String? = ctx2.presenter.eventParams.getString("enter_method")
                    val actionType: String? = ctx2.presenter.eventParams.getString("action_type")
                    val productSource: String? = ctx2.presenter.eventParams.getString("product_source")
                    val trackId: String? = ctx2.presenter.eventParams.getString("track_id")
                    val itemOrder: String? = ctx2.presenter.eventParams.getString("item_order")
                    val followStatus: String? = ctx2.presenter.eventParams.getString("follow_status")
                    val isAd: String? = ctx2.presenter.eventParams.getString("is_ad")
                    val requestId: String? = ctx2.presenter.eventParams.getString("request_id")
                    val pageName: String? = ctx2.presenter.eventParams.getString("page_name")
                    val pointCount: Any? = sellingMap["sellingpoint_cnt"]
                    val extraInfo: Map<String, Any?>? = ctx2.presenter.getPinCardState().getExtraInfo()
                    // The role is fixed to the audience role for this event, whatever role the
                    // presenter reports.
                    val liveRole: String = Role.AUDIENCE.roleStr

                    // Fields are put in a fixed order. JSONObject.put replaces an existing key, so
                    // entries from the selling-point data map can overwrite the fixed fields above
                    // them, and extraInfo entries, put last, can overwrite everything before them.
                    try {
                        val json = org.json.JSONObject()
                        json.put("EVENT_ORIGIN_FEATURE", "TEMAI")
                        // With org.json, putting a null value removes the key, so author_id is
                        // left out when the room or its owner id is missing.
                        json.put("author_id", ownerId)
                        json.put("product_id", productIdStr)
                        json.put("room_id", roomIdStr)
                        json.put("enter_from_merge", enterMerge ?: "")
                        json.put("enter_method", enterMethod ?: "")
                        json.put("action_type", actionType ?: "")
                        json.put("product_source", productSource ?: "")
                        json.put("track_id", trackId ?: "")
                        json.put("source_page_type", "live")
                        json.put("item_order", itemOrder ?: "")
                        json.put("entrance_form", "live_popup_card")
                        json.put("follow_status", followStatus ?: "")
                        json.put("is_ad", isAd ?: "")
                        EventUtils.putField(json, "request_id", requestId)
                        json.put("page_name", pageName)
                        json.put("has_sellingpoint", "1")
                        EventUtils.putField(json, "pos_selling_point", pointText)

                        if (daMap != null) {
                            val daIter = daMap.entries.iterator()
                            while (daIter.hasNext()) {
                                val entry = daIter.next()
                                json.put(entry.key, entry.value)
                            }
                        }

                        EventUtils.putField(json, "sellingpoint_cnt", pointCount)
                        EventUtils.putField(json, "live_role", liveRole)
                        if (extraInfo != null) {
                            val extraIter = extraInfo.entries.iterator()
                            while (extraIter.hasNext()) {
                                val entry = extraIter.next()
                                json.put(entry.key, entry.value)
                            }
                        }
                        // Any exception while filling or reporting the JSON is swallowed, so the
                        // discount-tag step and the entrance click event still run.
                        EventReporter3.reportJson("livesdk_tiktokec_product_sellingpoint_click", json)
                    } catch (ignored: Exception) {}
                }
            }
            val ctx3 = this.context
            val promoSource: CardDataSource = ctx3.presenter.getPinCardState() as CardDataSource
            val promoMap = promoSource.getItemsMap("promotion_items")
            val secondPromoMap = promoSource.getItemsMap("second_promotion_items")
            // The discount-tag event needs promotion_items; second_promotion_items may be null and
            // is passed to DiscountTagMerger.merge as it is.
            if (promoMap != null) {
                val discountMap = DiscountTagMerger.merge(promoMap, secondPromoMap)
                val discountTag = (discountMap as LinkedHashMap<*, *>).get("discount_tag_info") as CharSequence?
                if (discountTag != null && discountTag.length != 0) {
                    val ev2 = ctx3.presenter.eventParams
                    val authorId: String? = ev2.getString("author_id")
                    val card3: UsPopupCardVO? = ctx3.presenter.getPinCardState().popupCard
                    val productIdStr2: String? = card3?.productId?.toString()
                    val ev3 = ctx3.presenter.eventParams
                    // Unlike the selling-point event, this one takes author_id, room_id and
                    // live_role from the shared params rather than from the room object. It also
                    // passes the whole merged discount map along.
                    EventUtils.sendDiscountTagClick(
                        "livesdk_tiktokec_product_discount_tag_click",
                        authorId, productIdStr2,
                        ev3.getString("room_id"),
                        ctx3.presenter.eventParams.getString("enter_from_merge"),
                        ctx3.presenter.eventParams.getString("enter_method"),
                        ctx3.presenter.eventParams.getString("action_type"),
                        ctx3.presenter.eventParams.getString("product_source"),
                        ctx3.presenter.eventParams.getString("track_id"),
                        ctx3.presenter.eventParams.getString("item_order"),
                        ctx3.presenter.eventParams.getString("follow_status"),
                        ctx3.presenter.eventParams.getString("is_ad"),
                        ctx3.presenter.eventParams.getString("request_id"),
                        ctx3.presenter.eventParams.getString("page_name"),
                        discountMap,
                        ctx3.presenter.eventParams.getString("live_role")
                    )
                } else {
                    PaymentLogger.log("no discount tag show")
                }
            }
        }

        // Only the exact click area "button" selects the longer card code. A null or any other
        // area, for example "image", selects the shorter one.
        val cardCard: String = if (clickArea == "button") "c7068.d5479_w1896" else "c7068.d5479"
        val cardMap: Map<String, String> = this.context.buildCardParams(cardCard)

        val ctx4 = this.context
        val evParams = ctx4.presenter.eventParams
        // roomId is used only for the reportEntry call after the entrance click event.
        val roomId: String = ctx4.presenter.room?.getId().toString()
        val effectAdFlag: Boolean? = ctx4.presenter.effectAdFlag
        val extras: Map<String, String>? = ctx4.presenter.effectAdExtra

        // refer and label are added only when traffic params exist, so without traffic params this
        // map stays empty apart from the card title fields.
        val reportParams = HashMap<String, String>()
        val traffic: Map<String, String>? = ctx4.presenter.trafficParams
        if (traffic != null) {
            reportParams.putAll(traffic)
            reportParams.put("refer", "image")
            reportParams.put("label", "user_otherclick")
        }
        val prevCard: UsPopupCardVO? = ctx4.presenter.getPinCardState().popupCard
        if (prevCard != null) {
            // The title and its length in characters are added only when a card is present. For
            // example, a title "Summer Sale" gives card_title_length "11".
            reportParams.put("card_title", prevCard.title)
            val titleLen: Int = prevCard.title.length
            reportParams.put("card_title_length", titleLen.toString())
        }
        // Card type 2 leads to the shopping list, other cards to the product page.
        val landingPage: String = run {
            // A card with cardType 2 makes landingPage "shopping_list"; a missing card or any
            // other type makes it "pdp".
            val card4: UsPopupCardVO? = ctx4.presenter.getPinCardState().popupCard
            if (card4 != null && card4.cardType == 2) "shopping_list" else "pdp"
        }
        // The clicked product's id goes into localData, so it also reaches the product click event
        // built further down.
        if (product != null) {
            val productId = product.productId
            if (productId != null) {
                localData.put("product_id", productId)
            }
        }
        // The entrance click builder starts from the shared params, and each optional field below
        // is copied only when present. item_order goes through putEncoded and not putString.
        val builder = ProductEventFactory.createParams(evParams)
        builder.putEncoded("item_order", evParams.getString("item_order"))
        if (entranceForm != null) {
            builder.putString("entrance_form", entranceForm)
        }
        if (evParams.has("campaign_id")) {
            builder.putString("campaign_id", evParams.getString("campaign_id"))
        }
        if (evParams.has("campaign_type")) {
            builder.putString("campaign_type", evParams.getString("campaign_type"))
        }
        if (evParams.has("campaign_channel")) {
            builder.putString("campaign_channel", evParams.getString("campaign_channel"))
        }
        if (evParams.has("campaign_user_tag")) {
            builder.putString("campaign_user_tag", evParams.getString("campaign_user_tag"))
        }
        if (evParams.has("shopping_status")) {
            builder.putString("shopping_status", evParams.getString("shopping_status"))
        }
        if (evParams.has("shopping_mode")) {
            builder.putString("shopping_mode", evParams.getString("shopping_mode"))
        }
        if (evParams.has("source_page_type")) {
            builder.putString("source_page_type", evParams.getString("source_page_type"))
        }
        val isHot = evParams.getString("is_hot")
        if (isHot != null) {
            builder.putString("is_hot", isHot)
        }
        val hotSellNum = evParams.getString("hot_sell_number")
        if (hotSellNum != null) {
            builder.putString("hot_sell_number", hotSellNum)
        }
        val labelType = evParams.getString("label_type")
        if (labelType != null) {
            builder.putString("label_type", labelType)
        }
        val labelNum = evParams.getString("label_number")
        if (labelNum != null) {
            builder.putString("label_number", labelNum)
        }
        val labelOrder = evParams.getString("label_order")
        if (labelOrder != null) {
            builder.putString("label_order", labelOrder)
        }
        val ecForbidden = evParams.getString("ec_access_forbidden")
        if (ecForbidden != null) {
            builder.putString("ec_access_forbidden", ecForbidden)
        }
        if (evParams.has("source_module")) {
            builder.putString("source_module", evParams.getString("source_module"))
        }
        val guidanceTextType = evParams.getString("guidance_text_type")
        if (guidanceTextType != null) {
            builder.putString("guidance_text_type", guidanceTextType)
        }
        val noticeType = evParams.getString("notice_type")
        if (noticeType != null) {
            builder.putString("notice_type", noticeType)
        }
        val minimumInterval = evParams.getString("minimum_interval")
        if (minimumInterval != null) {
            builder.putString("minimum_interval", minimumInterval)
        }
        val ecomLiveRcmdInfo = evParams.getString("ecom_live_rcmd_info")
        if (ecomLiveRcmdInfo != null) {
            builder.putString("ecom_live_rcmd_info", ecomLiveRcmdInfo)
        }
        // The landing page is set on every entrance click, unlike the optional fields above.
        builder.putString("landing_page", landingPage)
        // Defaults and extras are added first, then the maps in this order: effect-ad extra,
        // traffic report params, common params, localData, card params.
        ProductEventFactory.addDefaults(builder)
        ProductEventFactory.addExtras(builder, evParams)
        builder.putAll2(extras)
        builder.putAll2(reportParams)
        builder.putAll2(ProductEventFactory.commonParams())
        builder.putAll2(localData)
        builder.putAll2(cardMap)
        // Sends the entrance click event, then the entry report with the "product_detail" source,
        // then the pin card click report for the click area.
        EventReporter3.reportMap("livesdk_tiktokec_product_entrance_click", builder.values)
        ProductEventFactory.reportEntry(false, effectAdFlag, "product_detail", roomId, extras, evParams)
        this.context.presenter.reportPinCardClick(clickArea)

        val popupCard3: UsPopupCardVO? = this.context.presenter.getPinCardState().popupCard
        // The rest runs for every click except a type 2 card clicked with no product. For example,
        // a type 2 card with product null stops here, a type 2 card with a product continues, and
        // any other card type continues.
        if (popupCard3 == null || popupCard3.cardType != 2 || product != null) {
            val popupCard4: UsPopupCardVO? = this.context.presenter.getPinCardState().popupCard
            val promoView: PromotionView? = popupCard4?.promotionView
            if (promoView != null) {
                val promoItems: List<PromotionItem>? = promoView.getPromotion_items()
                // Passes the promotion item count, or 0 when the list is null. A non-empty result
                // is written into the shared campaign_type, which the product click builder reads
                // below.
                val typeValue: String? = PromotionExtras.collectLogExtraValues(
                    promoView, "campaign_type", if (promoItems != null) promoItems.size else 0
                )
                if (typeValue != null && typeValue.length > 0) {
                    this.context.presenter.eventParams.putValue("campaign_type", typeValue, false)
                }
            }

            val card5: UsPopupCardVO? = this.context.presenter.getPinCardState().popupCard
            val promo2: PromotionInfo? = card5?.promotionInfo
            if (card5 != null && promo2 != null) {
                // The flag is read again in the same way as above, defaulting to true and staying
                // true if either call throws.
                var convertFlag: Boolean = true
                try {
                    SettingsManager.LIZLLL()
                    convertFlag = SettingsManager.LIZ("ec_promotion_info_to_json", true)
                } catch (ignored: Exception) {}
                // This tag goes into the shared params, not localData, and the product click
                // builder copies it from there.
                val promoTag: String? = promo2.getEventParamProductPromotionTag(convertFlag, false)
                if (promoTag != null) {
                    this.context.presenter.eventParams.putValue("product_promotion_tag", promoTag, false)
                }
            }

            val card6: UsPopupCardVO? = this.context.presenter.getPinCardState().popupCard
            val promo3: PromotionInfo? = card6?.promotionInfo
            if (card6 != null && promo3 != null) {
                val preheat: String? = promo3.getEventParamPromotionStatusPreHeat()
                if (preheat != null) {
                    this.context.presenter.eventParams.putValue("promotion_status_preheat", preheat, false)
                }
            }

            // This reads the shared params, so a preheat value stored earlier, including one from
            // a previous click, also blocks the launch status. The launch status is stored only
            // when no non-empty preheat value is present.
            val preheatValue: String? = this.context.presenter.eventParams.getString("promotion_status_preheat")
            if (preheatValue == null || preheatValue.length == 0) {
                val card7: UsPopupCardVO? = this.context.presenter.getPinCardState().popupCard
                val promo4: PromotionInfo? = card7?.promotionInfo
                if (card7 != null && promo4 != null) {
                    val launch: String? = promo4.getEventParamPromotionStatusLaunch()
                    if (launch != null) {
                        this.context.presenter.eventParams.putValue("promotion_status_launch", launch, false)
                    }
                }
            }

            val card8: UsPopupCardVO? = this.context.presenter.getPinCardState().popupCard
            val promo5: PromotionInfo? = card8?.promotionInfo
            if (card8 != null && promo5 != null) {
                val titleLabel: String? = promo5.getEventParamTitleLabel()
                if (titleLabel != null) {
                    this.context.presenter.eventParams.putValue("title_label", titleLabel, false)
                }
            }

            val presenter2 = this.context.presenter
            val evParams2 = presenter2.eventParams
            // These values mirror the entrance event's inputs, but here the traffic map gets refer
            // "product_detail", while the entry report below uses "image", the reverse of the
            // entrance event.
            val roomId2: String = presenter2.room?.getId().toString()
            val extraFlag2: Boolean? = presenter2.effectAdFlag
            val extraEntryData2: Map<String, String>? = presenter2.effectAdExtra
            val extraMap2 = HashMap<String, String>()
            val trafficParams2: Map<String, String>? = this.context.presenter.trafficParams
            if (trafficParams2 != null) {
                extraMap2.putAll(trafficParams2)
                extraMap2.put("refer", "product_detail")
                extraMap2.put("label", "user_otherclick")
            }
            val originalData2: Map<String, String>? = this.context.extraParams
            val card9: UsPopupCardVO? = this.context.presenter.getPinCardState().popupCard
            // For a type 2 card the flag is "1" only when the product's status is 80, and "0"
            // otherwise, including when no product is given. For other cards it follows
            // isSoldOut(). With no card it is null and is_sold_out is left out.
            val soldOutFlag: String? = run {
                if (card9 != null && card9.cardType == 2) {
                    if (product != null && product.productStatus == 80) "1" else "0"
                } else {
                    val card10: UsPopupCardVO? = this.context.presenter.getPinCardState().popupCard
                    if (card10 != null) {
                        if (card10.isSoldOut()) "1" else "0"
                    } else null
                }
            }
            // Built the same way as the entrance builder, but it also carries click_area, the
            // promotion fields written above, price, currency and activity fields.
            val builder2 = ProductEventFactory.createParams(evParams2)
            builder2.putEncoded("item_order", evParams2.getString("item_order"))
            builder2.putEncoded("click_area", evParams2.getString("click_area"))
            if (entranceForm != null) {
                builder2.putString("entrance_form", entranceForm)
            }
            if (evParams2.has("campaign_id")) {
                builder2.putString("campaign_id", evParams2.getString("campaign_id"))
            }
            if (evParams2.has("campaign_type")) {
                builder2.putString("campaign_type", evParams2.getString("campaign_type"))
            }
            if (evParams2.has("product_promotion_tag")) {
                builder2.putString("product_promotion_tag", evParams2.getString("product_promotion_tag"))
            }
            if (evParams2.has("promotion_status_preheat")) {
                builder2.putString("promotion_status_preheat", evParams2.getString("promotion_status_preheat"))
            }
            if (evParams2.has("promotion_status_launch")) {
                builder2.putString("promotion_status_launch", evParams2.getString("promotion_status_launch"))
            }
            if (evParams2.has("title_label")) {
                builder2.putString("title_label", evParams2.getString("title_label"))
            }
            if (evParams2.has("campaign_channel")) {
                builder2.putString("campaign_channel", evParams2.getString("campaign_channel"))
            }
            if (evParams2.has("campaign_user_tag")) {
                builder2.putString("campaign_user_tag", evParams2.getString("campaign_user_tag"))
            }
            if (evParams2.has("source_module")) {
                builder2.putString("source_module", evParams2.getString("source_module"))
            }
            if (soldOutFlag != null) {
                builder2.putString("is_sold_out", soldOutFlag)
            }
            val isHot2 = evParams2.getString("is_hot")
            if (isHot2 != null) {
                builder2.putString("is_hot", isHot2)
            }
            val hotSellNum2 = evParams2.getString("hot_sell_number")
            if (hotSellNum2 != null) {
                builder2.putString("hot_sell_number", hotSellNum2)
            }
            val labelType2 = evParams2.getString("label_type")
            if (labelType2 != null) {
                builder2.putString("label_type", labelType2)
            }
            val creatorLimitType = evParams2.getString("creator_limit_type")
            if (creatorLimitType != null) {
                builder2.putString("creator_limit_type", creatorLimitType)
            }
            val activityId = evParams2.getString("activity_id")
            if (activityId != null) {
                builder2.putString("activity_id", activityId)
            }
            val activityName = evParams2.getString("activity_name")
            if (activityName != null) {
                builder2.putString("activity_name", activityName)
            }
            val labelNum2 = evParams2.getString("label_number")
            if (labelNum2 != null) {
                builder2.putString("label_number", labelNum2)
            }
            val labelOrder2 = evParams2.getString("label_order")
            if (labelOrder2 != null) {
                builder2.putString("label_order", labelOrder2)
            }
            val saleableSkuNum = evParams2.getString("saleable_sku_num")
            if (saleableSkuNum != null) {
                builder2.putString("saleable_sku_num", saleableSkuNum)
            }
            val purchasePath = evParams2.getString("purchase_path")
            // purchase_path is always set and falls back to "normal" when the shared params have
            // none.
            builder2.putString("purchase_path", purchasePath ?: "normal")
            val sourcePageType = evParams2.getString("source_page_type")
            if (sourcePageType != null) {
                builder2.putString("source_page_type", sourcePageType)
            }
            val bizType = evParams2.getString("biz_type")
            if (bizType != null) {
                builder2.putString("biz_type", bizType)
            }
            val currency = evParams2.getString("currency")
            if (currency != null) {
                builder2.putString("currency", currency)
            }
            val originPrice = evParams2.getString("origin_price_value")
            if (originPrice != null) {
                builder2.putString("origin_price_value", originPrice)
            }
            val salePrice = evParams2.getString("sale_price_value")
            if (salePrice != null) {
                builder2.putString("sale_price_value", salePrice)
            }
            val discountPct = evParams2.getString("discount_percentage")
            if (discountPct != null) {
                builder2.putString("discount_percentage", discountPct)
            }
            val salePriceCoupon = evParams2.getString("sale_price_after_coupon")
            if (salePriceCoupon != null) {
                builder2.putString("sale_price_after_coupon", salePriceCoupon)
            }
            // The context's extraParams are merged here, before the defaults, the extras and the
            // maps added at the end.
            if (originalData2 != null) {
                builder2.putAll2(originalData2)
            }
            val ecomLiveRcmdInfo2 = evParams2.getString("ecom_live_rcmd_info")
            if (ecomLiveRcmdInfo2 != null) {
                builder2.putString("ecom_live_rcmd_info", ecomLiveRcmdInfo2)
            }
            // The merge order matches the entrance event: defaults, extras, effect-ad extra,
            // traffic map, common params, localData, card params.
            ProductEventFactory.addDefaults(builder2)
            ProductEventFactory.addExtras(builder2, evParams2)
            builder2.putAll2(extraEntryData2)
            builder2.putAll2(extraMap2)
            builder2.putAll2(ProductEventFactory.commonParams())
            builder2.putAll2(localData)
            builder2.putAll2(cardMap)
            // Sends the product click event and then the entry report with the "image" source.
            EventReporter3.reportMap("livesdk_tiktokec_product_click", builder2.values)
            ProductEventFactory.reportEntry(false, extraFlag2, "image", roomId2, extraEntryData2, evParams2)

            // Diagnostic click event carrying card timing and prefetch state.
            if (this.context.shouldReportRd()) {
                val nowTs: Long = System.currentTimeMillis()
                val ctx5 = this.context
                val presenter3 = ctx5.presenter
                // A null prefetched value counts as not prefetched.
                val isPrefetch: Boolean = ctx5.prefetched ?: false
                val ctx6 = this.context
                val timing: ShowTiming? = ctx6.showTiming
                // Without show timing, both the card show duration and the rank are reported as
                // -1.
                var cardShowDuration: Long = -1
                var actionCode: Int = -1
                if (timing != null) {
                    actionCode = timing.rank
                    // The duration is in milliseconds from the card being shown to this click. For
                    // example, a card shown at 1000 and clicked at 4500 gives 3500.
                    cardShowDuration = nowTs - timing.showTimeMillis
                }
                // The prefetch code is 2 unless the card's rank is 1. Rank 1 gives 1 when
                // prefetched and 0 when not, so rank 3 always reports 2.
                var prefetchCode: Int = 2
                if (actionCode == 1) {
                    prefetchCode = if (isPrefetch) 1 else 0
                }
                // firstClick stays true until the end of this branch sets it false, so only the
                // first click that reaches that point reports is_first_click 1.
                val clickedBefore: Boolean = ctx6.firstClick
                // Stay duration is measured from the presenter's page start time, read from the
                // clock a second time, so it may differ slightly from nowTs.
                val pageDuration: Long = System.currentTimeMillis() - presenter3.pageStartTime
                val roomStr: String? = presenter3.room?.getIdStr()
                val userAction: String? = presenter3.userActionType
                val liveRole2: String? = presenter3.getRoleName()
                val mergeFlag: String? = presenter3.enterFromMerge
                val extraStatus: Map<String, String>? = presenter3.statusParams
                val cardTypeCode: Int? = presenter3.cardType
                try {
                    val rdJson = org.json.JSONObject()
                    rdJson.put("room_id", roomStr)
                    rdJson.put("user_action_type", userAction)
                    rdJson.put("is_prefetch", prefetchCode)
                    rdJson.put("live_role", liveRole2)
                    rdJson.put("is_first_click", if (clickedBefore) 1 else 0)
                    rdJson.put("enter_from_merge", mergeFlag)
                    rdJson.put("card_show_duration", cardShowDuration)
                    rdJson.put("live_stay_duration", pageDuration)
                    // Status params are put before card_type and card_rank, so those two keys
                    // override any status entries with the same names. The card params put
                    // afterwards can override all earlier keys.
                    if (extraStatus != null) {
                        val extraIter2 = extraStatus.entries.iterator()
                        while (extraIter2.hasNext()) {
                            val entry2 = extraIter2.next()
                            rdJson.put(entry2.key, entry2.value)
                        }
                    }
                    rdJson.put("card_type", cardTypeCode)
                    rdJson.put("card_rank", actionCode)
                    val cardIter = cardMap.entries.iterator()
                    while (cardIter.hasNext()) {
                        val entry3 = cardIter.next()
                        rdJson.put(entry3.key, entry3.value)
                    }
                    rdJson.put("code_region", RegionResolver.resolve(Region2.US))
                    EventReporter3.reportJson("rd_livesdk_tiktokec_product_click", rdJson)
                } catch (ignored: Exception) {}
            }

            val roomId3: String = this.context.presenter.room?.getId().toString()
            val uid: String = PopCardPresenter.getCurrentUserId()
            val card11: UsPopupCardVO? = this.context.presenter.getPinCardState().popupCard
            // For a type 2 card the id comes from the clicked product's id text, for example "123"
            // gives 123. A parse exception stores 0, and a missing product or id gives null. Other
            // cards use the card's own product id.
            var cacheProductId: Long? = null
            if (card11 != null && card11.cardType == 2) {
                if (product != null) {
                    try {
                        val productIdText2 = product.productId
                        cacheProductId = if (productIdText2 != null) CastLongProtector.parseLong(productIdText2) else null
                    } catch (ignored: Throwable) {
                        cacheProductId = 0L
                    }
                } else {
                    cacheProductId = null
                }
            } else {
                val card12: UsPopupCardVO? = this.context.presenter.getPinCardState().popupCard
                cacheProductId = card12?.productId
            }
            // Nothing is recorded in the exposure cache when no id was found. The entry is keyed
            // by room id and current user id.
            if (cacheProductId != null) {
                LiveExposedProductsCache.putExposed(roomId3, uid, ExposedProductEntry(cacheProductId))
            }
            // Only clicks that reach this branch clear the flag, so a type 2 card clicked without
            // a product leaves firstClick unchanged.
            this.context.firstClick = false
        }
    }
}
