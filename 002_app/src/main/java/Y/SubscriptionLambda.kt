package Y

import common.ChannelRef
import app.ui.ErrorSource
import app.ui.IapError
import common.IgnoreResultWrapper
import common.JsonUtils
import app.ui.LongParser
import common.Mapper
import common.MpPayResult
import common.NetworkCall
import common.PaySuccessEvent
import common.PaymentCallback
import app.ui.PaymentStatus
import app.ui.PaymentStep
import common.PiperChannels
import app.ui.ProtoCodecRegistry
import app.ui.PurchaseTrackingParams
import common.RequestContext
import common.ServiceLocator
import common.StepResult
import common.Streams
import common.StringBuilderUtils
import app.ui.StringResError
import app.ui.SubscriptionException
import common.SubscriptionResult

import android.content.Context

import com.bytedance.android.livesdk.comp.api.network.INetworkService
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.lynx.react.bridge.PiperData
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.ReactivateContractResponse
import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.Charset

import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AFwS237S0000000_22_I1
import kotlin.jvm.internal.AwS587S0100000_22_I1
import kotlin.text.Charsets

class SubscriptionLambda(
    var host: Any?,
    var url: String,
    var payload: Any?,
    var request: Any?,
    var useChannel: Boolean,
    var extra: Any?,
    val kind: Int,
) : Mapper {
    override fun apply(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val i = this
                val method = arg as String
                val metrics = (i.host as RequestContext).avatarView

                metrics.lastMark = System.currentTimeMillis()
                metrics.metrics().put("netWorkThreadDispatchDuration", metrics.lastMark - metrics.startMark)

                val raw = if (method == "post") {
                    val postUrl = i.url
                    val headers = i.payload as Map<String, Any?>
                    val fields = i.request as Map<String, Any?>
                    val traced = MethodIDManager.enter(137704)
                    val bos = ByteArrayOutputStream()
                    val contentType = headers["Content-Type"] as? String
                    val contentTypeStr: String = if (contentType != null && contentType.contains("json")) {
                        bos.write(JsonUtils.toJsonString(fields).toByteArray(Charset.forName("UTF-8")))
                        "application/json; charset=UTF-8"
                    } else {
                        val iterator = fields.entries.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next()
                            val key = entry.key
                            val value = entry.value
                            if (bos.size() > 0) {
                                bos.write('&'.code)
                            }
                            try {
                                val encodedKey = URLEncoder.encode(key, "UTF-8")
                                val encodedValue = URLEncoder.encode(JsonUtils.toJsonString(value), "UTF-8")
                                bos.write(encodedKey.toByteArray(Charset.forName("UTF-8")))
                                bos.write('='.code)
                                bos.write(encodedValue.toByteArray(Charset.forName("UTF-8")))
                            } catch (e: IOException) {
                                val wrapped = RuntimeException(e)
                                if (traced) {
                                    MethodIDManager.exit()
                                }
                                throw wrapped
                            }
                        }
                        "application/x-www-form-urlencoded; charset=UTF-8"
                    }
                    ProtoCodecRegistry.getInstance()
                    val separator = if (postUrl.indexOf("?") > 0) "&" else "?"
                    val finalUrl = StringBuilderUtils.release(StringBuilderUtils.obtain().append(postUrl).append(separator).append("live_sdk_version=").append(ServiceLocator.getService(IHostAppContext::class.java).versionCode))
                    val httpHeaders = JsonUtils.toHeaders(headers)
                    val postBody = bos.toByteArray()
                    val networkService = ServiceLocator.getService(INetworkService::class.java)
                    val response = (networkService.postBytes(finalUrl, httpHeaders, contentTypeStr, postBody) as NetworkCall).execute()
                    if (traced) {
                        MethodIDManager.exit()
                    }
                    response
                } else {
                    val getUrl = i.url
                    val headers = i.payload as Map<String, Any?>
                    ProtoCodecRegistry.getInstance()
                    val httpHeaders = JsonUtils.toHeaders(headers)
                    val networkService = ServiceLocator.getService(INetworkService::class.java)
                    (networkService.get(getUrl, httpHeaders) as NetworkCall).execute()
                }

                val metrics2 = (i.host as RequestContext).avatarView
                metrics2.networkEnd = System.currentTimeMillis()
                metrics2.metrics().put("networkExecuteDuration", metrics2.networkEnd - metrics2.lastMark)

                val result = if (i.useChannel) {
                    var channelRef = i.extra as ChannelRef?
                    if (channelRef == null) {
                        JsonUtils.parseResponse(raw)
                    } else {
                        var channel = channelRef.getChannel()
                        if (channel == null) {
                            channel = ""
                        }
                        if (PiperChannels.decoders.containsKey(channel)) {
                            val msgName1 = channelRef.getDataMessageName()
                            PiperChannels.decode(channel, msgName1 ?: "", channelRef.getExtraMessageName(), raw.body)
                        } else {
                            JsonUtils.parseResponse(raw)
                        }
                    }
                } else if ((i.host as RequestContext).isRawMode()) {
                    try {
                        val bytes = raw.body
                        PiperData.LIZIZ(String(bytes, Charsets.UTF_8))
                    } catch (e: Exception) {
                        PiperData.LIZIZ("")
                    }
                } else {
                    val data = JsonUtils.parseResponse(raw)
                    var logId: String? = null
                    val responseHeaders = raw.headers
                    if (responseHeaders != null) {
                        for (ii in 0 until responseHeaders.size) {
                            if ("x-tt-logid".equals(ListProtector.get(responseHeaders, ii).name, ignoreCase = true)) {
                                logId = ListProtector.get(responseHeaders, ii).value
                                break
                            }
                        }
                    }
                    data.put("_AME_Header_RequestID", logId)
                    data
                }

                val metrics3 = (i.host as RequestContext).avatarView
                metrics3.parseEnd = System.currentTimeMillis()
                metrics3.metrics().put("dataParseDuration", metrics3.parseEnd - metrics3.networkEnd)
                return result
            }
            1 -> {
                val i = this
                val result = arg as MpPayResult
                val status = result.status
                if (status != PaymentStatus.SUCCESS) {
                    val callback = i.host as PaymentCallback?
                    if (callback != null) {
                        val step = PaymentStep.MP_PAY
                        val resultStatus = if (status == PaymentStatus.CANCELLED) StepResult.CANCELLED else StepResult.FAILED
                        val detailsError = result.detailsError
                        val code = if (detailsError != null) {
                            detailsError.code
                        } else {
                            result.errorInfo?.code?.value ?: -1
                        }
                        val detailsMessage = result.detailsError?.message
                        val custom = if (detailsMessage != null && detailsMessage.isNotEmpty()) {
                            detailsMessage
                        } else {
                            result.errorInfo?.message
                        }
                        callback.onStep(step, resultStatus, code, custom, ErrorSource.CLIENT)
                    }

                    val service = i.payload as SeriesSubscriptionServiceImpl
                    service.withPurchaseTracking(i.request as PurchaseTrackingParams, AwS587S0100000_22_I1(result, 81))

                    val service2 = i.payload as SeriesSubscriptionServiceImpl
                    val iError = IapError(result, service2.pipelineType)
                    service2.eventSubject.onNext(iError)

                    return Streams.error(SubscriptionException(null, null))
                }

                run {
                    (i.host as PaymentCallback?)?.onStep(PaymentStep.MP_PAY, StepResult.SUCCESS, null, null, null)
                    (i.payload as SeriesSubscriptionServiceImpl).withPurchaseTracking(i.request as PurchaseTrackingParams, AFwS237S0000000_22_I1.`get$arr$`(15))
                    (i.payload as SeriesSubscriptionServiceImpl).eventSubject.onNext(PaySuccessEvent.INSTANCE)

                    val service = i.payload as SeriesSubscriptionServiceImpl
                    val action = i.url
                    val tracking = i.request as PurchaseTrackingParams
                    val order = (i.extra as ReactivateContractResponse).order

                    val orderId = order?.orderId?.takeIf { it.isNotEmpty() } ?: i.url

                    val single = service.retryUntilSuccess(action, tracking, orderId, AFwS189S0000000_22_I1.`get$arr$`(242))
                        .trackFailure(PaymentStepConsumer(i.host as PaymentCallback?, 158))
                        .trackSuccess(PaymentStepConsumer(i.host as PaymentCallback?, 160))
                    return IgnoreResultWrapper(single).andThen(Streams.just(SubscriptionResult(i.payload as SeriesSubscriptionServiceImpl, i.useChannel)))
                }
            }
            2 -> {
                val i = this
                val response = arg as ReactivateContractResponse
                if (response.statusCode != 0) {
                    (i.host as PaymentCallback?)?.onStep(PaymentStep.CREATE_ORDER, StepResult.FAILED, response.statusCode, response.statusMsg, null)
                    SeriesSubscriptionServiceImpl.trackPurchaseEvent(i.payload as SeriesSubscriptionServiceImpl, "create_failed", i.request as PurchaseTrackingParams, response.statusCode.toString(), response.statusMsg, null, 16)
                    val event = if (response.statusCode == 4025058) {
                        StringResError((i.payload as SeriesSubscriptionServiceImpl).pipelineType, 2131849759)
                    } else {
                        (i.payload as SeriesSubscriptionServiceImpl).buildErrorMessage(response.statusMsg)
                    }
                    (i.payload as SeriesSubscriptionServiceImpl).eventSubject.onNext(event)
                    return Streams.error(SubscriptionException(null, null))
                }

                val iapResult = response.iapResult
                val payload = iapResult?.inAppRequest

                return if (payload != null && payload.isNotEmpty()) {
                    val service = i.payload as SeriesSubscriptionServiceImpl
                    val tracking = i.request as PurchaseTrackingParams
                    val order = response.order
                    val orderId = order?.orderId?.takeIf { it.isNotEmpty() } ?: i.url
                    SeriesSubscriptionServiceImpl.trackPurchaseEvent(service, "create_success", tracking, "0", null, orderId, 8)

                    (i.host as PaymentCallback?)?.onStep(PaymentStep.CREATE_ORDER, StepResult.SUCCESS, null, null, null)
                    (i.payload as SeriesSubscriptionServiceImpl).withPurchaseTracking(i.request as PurchaseTrackingParams, AFwS237S0000000_22_I1.`get$arr$`(25))

                    val mpResult = (i.payload as SeriesSubscriptionServiceImpl).startMiniDramaPayment(i.extra as Context, payload)

                    val extra2 = i.request as PurchaseTrackingParams
                    val selectResult = mpResult
                        .doOnNext(PaymentResultConsumer(i.host as PaymentCallback?, extra2, i.payload as SeriesSubscriptionServiceImpl, 22))
                        .flatMap(SubscriptionLambda(i.host, i.url, i.payload, i.request, i.useChannel, response, 1))
                    return selectResult
                } else {
                    (i.host as PaymentCallback?)?.onStep(PaymentStep.CREATE_ORDER, StepResult.FAILED, LongParser.parseInt("-2"), "empty iapPayload", null)
                    SeriesSubscriptionServiceImpl.trackPurchaseEvent(i.payload as SeriesSubscriptionServiceImpl, "create_failed", i.request as PurchaseTrackingParams, "-2", "empty iapPayload", null, 16)
                    Streams.error(IllegalStateException("empty iapPayload"))
                }
            }
        }
        return null
    }
}
