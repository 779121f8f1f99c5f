/*
 * Handles the result of a drama card request. It caches the response for DramaDnuFeedCardReporter,
 * logs analytics events, and then either schedules a retry, reports failure to the caller's
 * listener, or publishes the response to the loader's listeners. State is shared through the
 * loader's loading, retryTask, lastResponse, cardConfig and listeners fields, and through the
 * reporter's fields, which later reporter calls read. A FEED_CARD_RESPONSE flow event is sent
 * after whichever branch runs.
 */
package app.ui

import Y.ARunnableS14S1200000_24_I1

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.model.MiniDramaFeedCardResponse

import java.util.concurrent.TimeUnit

/**
 * requestStartTime must be in epoch milliseconds, since it is subtracted from currentTimeMillis.
 * The listener gets true when the response is published, gets false for an unfinished empty
 * response, and is not called on the retry path.
 */
class DramaDnuRequestCallback<T>(
    private val loader: DramaDataLoader,
    private val requestStartTime: Long,
    private val listener: ((Boolean) -> Unit)?,
    private val requestType: String
) : Consumer<T> {

    override fun accept(t: T) {
        fun impl(t: T) {
            // The unchecked cast throws ClassCastException if the consumer is fed any other type.
            val response = t as MiniDramaFeedCardResponse

            DramaDnuFeedCardReporter.response = response
            // Updated on every response, including errors, unlike contentType and insertScene
            // below.
            DramaDnuFeedCardReporter.hasValidVideoData = response.cardInfo != null
            if (response.status_code == 0 && response.cardInfo != null) {
                DramaDnuFeedCardReporter.contentType = response.contentType
                DramaDnuFeedCardReporter.insertScene = response.insertScene
                response.cardInfo?.aid
            }


            // A null finished counts as not finished, so no attribute event is sent.
            if (response.finished ?: false) {
                val isSucc = response.cardInfo != null
                EventLogger2.logEvent(
                    "drama_paid_ads_strategy_attribute", CommonEventParamsBuilder().apply {
                        putEncoded("business_type", "pgc")
                        val now = System.currentTimeMillis()
                        val appStartTime = AppStartInfo.startTime
                        putLong(
                            TimeUnit.MILLISECONDS.toSeconds(
                                if (appStartTime > 0L && now > appStartTime) now - appStartTime else 0L
                            ),
                            "app_start_latency"
                        )
                        putEncoded(
                            "collection_id",
                            response.cardInfo?.mPaidContentInfo?.paidCollectionId?.toString().orEmpty()
                        )
                        putEncoded(
                            "strategy_type",
                            DramaDnuFeedCardReporter.getStrategyType(response.contentType, response.insertScene)
                        )
                        putEncoded("user_type", DramaDnuFeedCardReporter.parseUserType(response.logExtra))
                        // is_success is 1 exactly when the finished response carries a card.
                        putInt(if (isSucc) 1 else 0, "is_success")
                    }.values
                )
            }

            // Loading is cleared before branching, so it is false even while a retry is pending.
            loader.loading = false

            val duration = System.currentTimeMillis() - requestStartTime

            val logId = response.extra?.logid.orEmpty()

            // 处理需要重试的情况
            if (response.needRetry == true) {
                // The interval is multiplied by 1000 before posting. The task is kept on the
                // loader and posted under loader.retryToken().
                val interval = response.retryInterval ?: 5_000
                val retryTask =
                    ARunnableS14S1200000_24_I1(loader, listener, requestType, 4)
                loader.retryTask = retryTask
                ViewUtils.postDelayed(interval * 1000L, loader.retryToken(), retryTask)
            } else if (response.cardInfo == null && response.finished == false) {
                listener?.invoke(false)
            } else {
                // Stored before the listeners are notified, so they can read lastResponse.
                loader.lastResponse = response

                // 记录日志
                val logMessage = StringBuilderUtils.obtain()
                    .append("Received final DNU result, listenerCount=")
                    .append(loader.listeners.size)
                    .append(", contentType=")
                    .append(loader.lastResponse?.contentType)
                    .append(", finished=")
                    .append(response.finished)
                    .append(", hasCard=")
                    .append(response.cardInfo != null)
                    .append(", logId=")
                    .append(logId)
                StringBuilderUtils.release(logMessage)

                if (response.finished == true) {
                    response.cardInfo
                }

                // The server-side card event is sent only when a card exists, labelled with the
                // style from getCardStyle.
                response.cardInfo?.let { card ->
                    EventLogger2.logEvent(
                        "special_shaped_card_server", CommonEventParamsBuilder().apply {
                            putEncoded("enter_from", "homepage_hot")
                            putEncoded("card_id", "pgc_drama_dnu_card")
                            putEncoded("aweme_id", card.aid)
                            putEncoded("business_type", "pgc")
                            putEncoded("card_type", "card")
                            putEncoded(
                                "series_card_type",
                                DramaDnuFeedCardReporter.getCardStyle(card)
                            )
                        }.values
                    )
                }

                // 更新卡片配置
                loader.cardConfig = response.cardConfig

                // 通知所有监听器数据更新
                for (currentListener in loader.listeners) {
                    // Loader listeners are notified before this request's own listener.
                    currentListener.onResponse(response)
                }


                listener?.invoke(true)
            }

            // Sent on every branch with errorCode "0". The duration covers the time up to
            // handling, not up to a retry.
            DramaDnuFeedCardReporter.reportDnuFlow(
                scene = DramaDnuStage.FEED_CARD_RESPONSE,
                requestNum = loader.requestNum,
                needRetry = response.needRetry,
                cardStyle = DramaDnuFeedCardReporter.getCardStyle(response.cardInfo),
                duration = duration,
                errorCode = "0",
                shouldShowCard = response.cardConfig?.shouldShowCard,
                shouldShowDramaTab = response.cardConfig?.shouldShowDramaTab,
                shouldShowInnerFeed = response.cardConfig?.shouldShowInnerFeed,
            )
            response.insertScene.toString()
            GsonProtectorUtils.toJson(JsonSerializer2.gson(), response);
        }
        // The section is opened and closed around impl without try/finally, so an exception in
        // impl skips endSection.
        TraceLogger.beginSection("DramaNUJDataLoader@be57.doRequest$2")
        impl(t)
        TraceLogger.endSection("DramaNUJDataLoader@be57.doRequest$2")
    }
}
