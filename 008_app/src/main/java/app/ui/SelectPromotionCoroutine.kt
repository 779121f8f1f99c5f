/*
 * Publishes the given promotion data on the promotion view model's section events in a trace span,
 * suspending the caller until emit returns.
 */
package app.ui

import com.bytedance.effectcreatormobile.ckeapi.api.router.data.IPromotionData
import com.bytedance.effectcreatormobile.creatortiktok.promotion.TTPromotionViewModel

internal suspend fun TTPromotionViewModel.selectPromotionItem(sectionEvent: IPromotionData) {
    TraceLogger.begin("TTPromotionViewModel@b3db.selectPromotionItem\$1")
    sectionEvents.emit(sectionEvent)
    TraceLogger.end("TTPromotionViewModel@b3db.selectPromotionItem\$1")
}
