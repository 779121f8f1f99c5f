/*
 * Handles a bridge call that saves viewer wish items. Each incoming map becomes a
 * ViewerWishesItem2, and the items are collected into a GiftPickPageData together with entrance,
 * save type and template fields. The page data is passed to IGiftService.saveViewerWishesItems,
 * and success is reported to the caller right after that call returns.
 */
package app.ui

import X._0DQa
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class SaveWishItemsHandler : SaveViewerWishItemsMethod() {
    override fun handle(
        params: SaveViewerWishItemsParams,
        callback: CompletionBlock<SaveViewerWishItemsResult>,
        type: _0DQa
    ) {
        Logger.d(
            TAG,
            "handle JSB!, PARAMS = ${params.saveType} ENTRANCE = ${params.entrance} WISH ITEMS = ${params.wishItems}"
        )

        // The result model is created empty and sent back unchanged.
        val resultModel: SaveViewerWishItemsResult = BridgeModelFactory.create(SaveViewerWishItemsResult::class.java, null)
        val giftPickPageData = GiftPickPageData()
        for(wishItem in params.wishItems) {
            Logger.d(
                TAG,
                "wishItems: $wishItem"
            )
            val viewerWishesItem = ViewerWishesItem2()
            // Only keys present in the item are copied; missing ones keep the item's defaults.
            if(wishItem.containsKey("oldGiftId")) viewerWishesItem.oldGiftId = LongParser.parseLong(wishItem["oldGiftId"].toString()) ?: 0L
            if(wishItem.containsKey("giftPickId")) viewerWishesItem.giftPickId = LongParser.parseLong(wishItem["giftPickId"].toString()) ?: 0L
            if(wishItem.containsKey("giftId")) viewerWishesItem.giftId = LongParser.parseLong(wishItem["giftId"].toString()) ?: 0L
            if(wishItem.containsKey("description")) viewerWishesItem.description = wishItem["description"].toString()
            if(wishItem.containsKey("contentSource")) viewerWishesItem.contentSource = wishItem["contentSource"].toString()
            // Flags are true only when the text is exactly "1", so "true" or "01" give false.
            if(wishItem.containsKey("isPriority")) viewerWishesItem.isPriority = wishItem["isPriority"].toString().equals("1")
            if(wishItem.containsKey("isTemplateContent")) viewerWishesItem.isTemplateContent = wishItem["isTemplateContent"].toString().equals("1")

            Logger.d (
                TAG,
                "${viewerWishesItem.toString()}"
            )
            giftPickPageData.wishItems.add(viewerWishesItem)
        }

        giftPickPageData.entrance = params.entrance
        giftPickPageData.saveType = params.saveType
        // A null templateId becomes 0 and a null templateName becomes an empty string.
        giftPickPageData.templateId =  params.templateId?.toLong() ?: 0L
        giftPickPageData.templateName = params.templateName ?: ""

        val iGiftService = ServiceLocator.get(IGiftService::class.java)
        iGiftService.saveViewerWishesItems(giftPickPageData)
        // onSuccess is called with an empty message, whatever the outcome of the save call.
        callback.onSuccess(resultModel,"");
    }

    companion object {
        private const val TAG = "SaveViewerWishItemsMethod"
    }
}
