/*
 * Converts a live Billboard message into the ECBillboard model, then turns that model into a list
 * row chosen by its uiType. toEcBillboard copies the message field by field and nests the auction
 * groups three levels deep. createListItem reads uiType and, for auction notes, first condenses
 * the chosen second-level entries into display groups. Both functions are pure and share no state,
 * so a raw message must go through toEcBillboard before createListItem.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.Billboard
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ActivityConfigItem
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.AuctionConfig
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.AuctionGroupLevelOne
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.AuctionGroupLevelThree
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.AuctionGroupLevelTwo
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.BigSaleConfig
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.Price
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ProductConfig
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.PromotionConfig

internal object BillboardMapper {
    /**
     * The big sale, image, product and promotion configs are built even when the matching source
     * section is null, and their fields are then left null; only the auction config becomes null
     * when the source has none.
     */
    fun toEcBillboard(billboard: Billboard): ECBillboard {
        // A missing width or height falls back to 0, so a billboard with no big sale config yields
        // a url and id of null and a size of 0 by 0.
        val bigSaleConfig = BigSaleConfig(
            billboard.bigSaleConfig?.imageUrl,
            billboard.bigSaleConfig?.imageId,
            billboard.bigSaleConfig?.width ?: 0,
            billboard.bigSaleConfig?.height ?: 0,
        )
        // The image config reuses the BigSaleConfig shape with the same zero defaults.
        val imageConfig = BigSaleConfig(
            billboard.imageConfig?.imageUrl,
            billboard.imageConfig?.imageId,
            billboard.imageConfig?.width ?: 0,
            billboard.imageConfig?.height ?: 0,
        )
        // Price is created even when productPrice is null, and then holds two null strings.
        val productConfig = ProductConfig(
            billboard.productConfig?.productId,
            billboard.productConfig?.productImageUrl,
            billboard.productConfig?.shopBagIndex,
            Price(
                billboard.productConfig?.productPrice?.originalPriceWithCurrency,
                billboard.productConfig?.productPrice?.promotionPriceWithCurrency,
            ),
        )
        // A null activity list stays null rather than becoming empty, while each present item is
        // copied with its chosen flag, type and texts.
        val promotionConfig = PromotionConfig(
            billboard.promotionConfig?.maxChosenActivityNum,
            billboard.promotionConfig?.activityConfigItems?.map { item ->
                ActivityConfigItem(
                    item.chosen,
                    item.activityType,
                    item.text,
                    item.extraText,
                )
            },
        )
        val auctionConfig = billboard.auctionConfig?.let {
            // Each level keeps its title, type and chosen flag, because createListItem filters the
            // second level on them later.
            AuctionConfig(
                it.groupOneList.map { groupOne ->
                    AuctionGroupLevelOne(
                        groupOne.title,
                        groupOne.type,
                        groupOne.groupTwoList.map { groupTwo ->
                            AuctionGroupLevelTwo(
                                groupTwo.title,
                                groupTwo.desc,
                                groupTwo.type,
                                groupTwo.chosen,
                                groupTwo.groupThreeList.map { groupThree ->
                                    AuctionGroupLevelThree(
                                        groupThree.title,
                                        groupThree.desc,
                                        groupThree.type,
                                        groupThree.chosen,
                                    )
                                },
                            )
                        },
                    )
                },
            )
        }
        // Arguments are positional and must follow the ECBillboard constructor order; the null
        // slots take no value from the message.
        return ECBillboard(
            billboard.id,
            billboard.title,
            billboard.authorId,
            billboard.billboardTypeInt,
            billboard.uiType,
            promotionConfig,
            bigSaleConfig,
            imageConfig,
            productConfig,
            auctionConfig,
            billboard.cSchema,
            billboard.supportAutoSet,
            billboard.triggerSource,
            null,
            null,
            null,
            billboard.schema,
            null,
        )
    }

    /**
     * Returns null for any uiType other than 1, 2, 6 or 7, so callers must handle a missing row.
     * The position feeds the click schema and the simple and common items, while the user-right
     * item does not receive it.
     */
    fun createListItem(
        billboard: ECBillboard,
        onClick: () -> Unit,
        totalCount: Int,
        position: Int,
        totalPriceProvider: () -> String,
    ): ListItem2? {

        return when {
            billboard.uiType == 1 -> BillboardUserRightItem(
                billboard,
                onClick,
                totalCount,
                totalPriceProvider
            )

            // For auction notes only second-level entries are shown, and third-level entries are
            // not read here.
            billboard.uiType == 6 -> {
                val groups = billboard.auctionConfig?.groupOneList.orEmpty()
                    .mapNotNull { group ->
                        val items = group.groupTwoList.orEmpty()
                            .filter {
                                // An entry is shown only when chosen is exactly true and its title
                                // has visible text, so a null chosen counts as not chosen.
                                it.chosen == true && !it.title.isNullOrBlank()
                            }
                            .map {
                                AuctionNoteDisplayItem(
                                    title = it.title.orEmpty(),
                                    type = it.type,
                                )
                            }
                        // Groups left with no shown entries are dropped: group A with one chosen
                        // and one unchosen entry survives with one item, while group B with none
                        // chosen disappears.
                        if (items.isEmpty()) {
                            null
                        } else {
                            AuctionNoteDisplayGroup(
                                title = group.title.orEmpty(),
                                items = items,
                            )
                        }
                    }
                // The click schema is computed from the row position at this point and handed to
                // the item together with the filtered groups.
                BillboardAuctionNoteItem(
                    billboard,
                    onClick,
                    totalCount,
                    AuctionNoteDisplayState(
                        groups = groups,
                        clickSchema = billboard.buildClickSchema(position),
                    ),
                    totalPriceProvider
                )
            }

            // Simple and common items receive the position, unlike the user-right item.
            billboard.uiType == 7 -> BillboardSimpleItem(
                billboard,
                onClick,
                totalCount,
                position,
                totalPriceProvider
            )

            billboard.uiType == 2 -> BillboardCommonItem(
                billboard,
                onClick,
                totalCount,
                position,
                totalPriceProvider
            )

            else -> null
        }
    }
}
