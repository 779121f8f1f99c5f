/*
 * Bridge method that records a dislike from a hybrid container. It writes a close path into the
 * container's runtime info and gathers ad identifiers from the Aweme attached to the container.
 * With no refer page type, it submits the reasons to the server and answers asynchronously.
 * Otherwise it posts a local dislike event, closes the container and reports success. Missing
 * Aweme or ad data becomes empty strings rather than an error.
 */
package app.ui

import Y.DonationDislikeConsumer
import Y.LoadStageAction
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.feed.model.Aweme

class DislikeReasonHandler : XBridgeMethod3() {
    override fun handle(model: XBaseParamModel, callback: CompletionBlock, xBridgePlatformType: XBridgePlatformType?) {
        // Throws if the bridge passes any other model type.
        val dislikeParams = model as DislikeParams
        val pageType = dislikeParams.refer ?: ""
        val sparkContext = SparkContext.LIZIZ(IBridgeSdkContext?.containerID)
        val aweme = sparkContext?.getAs(Aweme::class.java)
        val runtimeInfo = sparkContext?.runtimeInfo
        var closeRoute = runtimeInfo?.get(KEY_DISLIKE_CLOSE_PATH)
        if (closeRoute !is String) closeRoute = ""
        // A stored slide path is kept when the new page type is blank. Otherwise the page type
        // overwrites it, and that value is empty when refer is null.
        if (closeRoute == VALUE_SLIDE && pageType == VALUE_BLANK) {
            runtimeInfo?.put(KEY_DISLIKE_CLOSE_PATH, closeRoute)
        } else {
            runtimeInfo?.put(KEY_DISLIKE_CLOSE_PATH, pageType)
        }

        val awemeId: String
        val groupFeedId: String
        val groupId: String
        val logExtra: String
        if (aweme != null) {
            awemeId = aweme.aid ?: ""
            val rawAd = aweme.awemeRawAd
            groupFeedId = rawAd?.adId?.toString() ?: ""
            groupId = rawAd?.creativeIdStr ?: ""
            logExtra = rawAd?.logExtra ?: ""
        } else {
            awemeId = ""
            groupFeedId = ""
            groupId = ""
            logExtra = ""
        }

        val trackingInfo = AwemeAdHelper.buildAdExtra(aweme) ?: ""
        val reasonText = dislikeParams.dislikeReasons.toString()
        // An empty page type goes to the server, with SchedulerProvider.computation() and
        // IoScheduler.mainThread() passed in as schedulers. The two consumers receive the callback
        // and answer it, so this method returns without replying.
        if (pageType.isEmpty()) {
            DislikeApi.service()
                .submitReason(awemeId, groupFeedId, groupId, reasonText, logExtra, trackingInfo)
                .LJLI(SchedulerProvider.computation())
                .LJJJZ(IoScheduler.mainThread())
                .LJJZ(DonationDislikeConsumer(callback, this, aweme, 1), LoadStageAction(callback, this, 4))
            return
        }

        // A non-empty page type skips the server call entirely.
        EventBus4.post(AdDislikeEvent(REASON_HOMEPAGE_HOT, REASON_FROM_DEFAULT, REASON_NOT_INTERESTED, aweme))
        SparkContext.LIZ(IBridgeSdkContext?.containerID)?.close()
        // Success is reported as code 1 with an empty message, after the container has been asked
        // to close.
        ModelFactory.create(BridgeResult2::class.java, IBridgeSdkContext?.containerID).apply {
            this.code = 1
        }.let { callback.onSuccess(it, "") }
    }

    companion object {
        private const val KEY_DISLIKE_CLOSE_PATH = "ad_dislike_close_path"
        private const val VALUE_SLIDE = "slide"
        private const val VALUE_BLANK = "blank"
        private const val REASON_HOMEPAGE_HOT = "homepage_hot"
        private const val REASON_FROM_DEFAULT = "FUNCTION_FROM_DEFAULT"
        private const val REASON_NOT_INTERESTED = "not_interested"
    }
}
