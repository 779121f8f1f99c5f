/*
 * Models one intercepted network request/response as an API event, where most request attributes
 * are filled lazily. The resolve and get methods return a cached field when it is set and
 * otherwise derive it from finalUri or ask the attached INetworkApiService, storing the answer on
 * the event. copyWith clones the event for a new invoke context, clearing the request fields so
 * that the same lazy getters can fill them again, and building a separate BaseEvent whose
 * per-handling collections start empty.
 */
package app.ui

import android.net.Uri
import com.bytedance.helios.network.api.service.INetworkApiService
import com.google.gson.k

/**
 * The service field is marked transient on the JVM, so Gson skips it when serializing by default.
 * scheme, path and queries are private and are read only through their lazy getters.
 */
data class NetworkApiEvent(
    override var baseEvent: BaseEvent = BaseEvent(),
    @Transient val service: INetworkApiService? = null,
    var method: String? = null,
    var url: String? = null,
    private var scheme: String? = null,
    var domain: String? = null,
    private var path: String? = null,
    var contentType: String? = null,
    var contentSubType: String? = null,
    val reqBody: String? = null,
    val reqBodyBase64: String? = null,
    var reqBodyStruct: k? = null,
    val resContentType: String? = null,
    val resContentSubType: String? = null,
    val resBody: String? = null,
    var copyResBody: Any? = null,
    private var queries: Map<String, List<String?>>? = null,
    var headers: Map<String, List<String?>>? = null,
    var cookies: Map<String, String>? = null,
    var resCookies: Map<String, String>? = null,
    var resHeaders: Map<String, List<String?>>? = null,
    var finalUri: Uri? = null,
    var exemptedId: String? = null,
    var originDomain: String? = null,
    var tncDomain: String? = null,
    val redirectDomain: String? = null,
    var dfid: String? = null,
    var bizChannelTrace: Map<String, String>? = null,
    var hybridChannel: String? = null,
    var hybridOriginUrl: String? = null,
    val hybridRouterDataflowId: String? = null,
    var sparkEventId: String? = null,
    val dynamicRequestId: String? = null,
    var caughtByNativeRequestInterceptor: Boolean = false,
    var isIsolate: Boolean = false,
    val webviewUrl: String? = null,
    val webviewChannel: String? = null,
    var hybridReason: String? = null,
    var domainType: String? = null,
    var exemptedList: List<String> = mutableListOf(),
    val agControl: Boolean = false,
    var isolationZone: String? = null,
    var dynamicCdnDomain: String? = null,
    var performanceNode: PerformanceNode? = null
) : ApiEvent {

    fun getQueries() : Map<String, List<String?>>? {
        var mQueries = queries
        // The safe call yields null for a null map, and null != false, so both null and empty maps
        // trigger a lookup. Unlike the other getters, this call is not wrapped in runCatching, so
        // an exception from the service reaches the caller.
        if (mQueries?.isNullOrEmpty() != false) {
            mQueries = service?.getQueries(this)
            queries = mQueries
        }
        return mQueries
    }

    fun getUrlWithQuery(): String? {
        // Resolution runs only while url is null or empty. A URL that is already set is returned
        // unchanged, even if finalUri differs.
        if (url.isNullOrEmpty()) {
            url = service?.getUrl(this)
            finalUri?.let {mFinalUri->
                val mUrl = url
                val mUrlArray = mUrl?.split("?")
                // If the service URL has no '?', or the service returned null, params is "". With
                // "a?b?c", only "?b" is kept.
                val params = if (mUrl != null && mUrlArray != null && mUrlArray.size >= 2) {
                    "?" + mUrlArray[1]
                } else {
                    ""
                }
                url = mFinalUri.toString().split("?")[0] + params
            }
        }
        return url
    }

    fun resolveDomain(): String? {
        if (domain.isNullOrEmpty()) {
            // If finalUri's host is null, the service is asked. An exception leaves domain as it
            // was, and a null result means the lookup is retried on the next call.
            runCatching {
                domain = finalUri?.host ?: service?.getDomain(this)
            }
        }
        return domain
    }

    fun resolveHeaders(): Map<String, List<String?>>? {
        // Headers come only from the service, never from finalUri. A null or empty result is
        // requested again on every call.
        if (headers?.isNullOrEmpty() != false) {
            runCatching {
                headers = service?.getHeaders(this)
            }
        }
        return headers
    }

    fun getPath(): String? {
        if (path.isNullOrEmpty()) {
            runCatching {
                // As with the domain, the finalUri path wins, and the service is asked only when
                // that path is null.
                path = finalUri?.path ?: service?.getPath(this)
            }
        }
        return path
    }

    val resolveResponseHeaders: Map<String, List<String?>>?
        get() {
            // This is a property getter rather than a function, so each read may call the service
            // while resHeaders stays null or empty.
            if (resHeaders?.isNullOrEmpty() != false) {
                runCatching {
                    resHeaders = service?.getResponseHeaders(this)
                }
            }
            return resHeaders
        }

    fun getScheme(): String? {
        if (scheme.isNullOrEmpty()) {
            runCatching {
                // finalUri's scheme is tried first, falling back to the service.
                scheme = finalUri?.scheme ?: service?.getScheme(this)
            }
        }
        return scheme
    }

    // Copies the event with request-derived fields reset and a new base event bound to the given invoke context
    fun copyWith(invokeContext: IInvokeContext): NetworkApiEvent {
        val copy = NetworkApiEvent(
            baseEvent,
            service,
            method,
            url,
            scheme,
            domain,
            path,
            contentType,
            contentSubType,
            reqBody,
            reqBodyBase64,
            reqBodyStruct,
            resContentType,
            resContentSubType,
            resBody,
            copyResBody,
            queries,
            headers,
            cookies,
            resCookies,
            resHeaders,
            finalUri,
            exemptedId,
            originDomain,
            tncDomain,
            redirectDomain,
            dfid,
            bizChannelTrace,
            hybridChannel,
            hybridOriginUrl,
            hybridRouterDataflowId,
            sparkEventId,
            dynamicRequestId,
            caughtByNativeRequestInterceptor,
            isIsolate,
            webviewUrl,
            webviewChannel,
            hybridReason,
            domainType,
            exemptedList,
            agControl,
            isolationZone,
            dynamicCdnDomain,
            performanceNode
        )

        // Nulling these fields makes the lazy getters on the copy look them up again instead of
        // reusing the source event's values.
        copy.method = null
        copy.url = null
        copy.scheme = null
        copy.domain = null
        copy.path = null
        copy.queries = null
        copy.headers = null
        copy.cookies = null

        // A new BaseEvent is built because the data class copy shares the same baseEvent instance.
        // Reassigning fields on the shared instance would also change the source event.
        copy.baseEvent = BaseEvent(
            baseEvent.invokeContext,
            baseEvent.eventId,
            baseEvent.eventType,
            baseEvent.eventName,
            baseEvent.userRegion,
            baseEvent.regionSource,
            baseEvent.sampleRateModel,
            baseEvent.isFinalModified,
            baseEvent.stackTrace,
            baseEvent.currentPage,
            baseEvent.currentRegion,
            baseEvent.isBackground,
            baseEvent.appScenes,
            baseEvent.strategyIds,
            baseEvent.extraInfo,
            baseEvent.monitorScenes,
            baseEvent.reportTags,
            baseEvent.engineParams,
            baseEvent.reportParams,
            baseEvent.hitRules,
            baseEvent.operateHistory,
            baseEvent.callTime,
            baseEvent.handleResult,
            baseEvent.sdkVersion,
            baseEvent.uuid
        )

        copy.baseEvent.invokeContext = invokeContext
        // Fresh empty collections keep tags, scenes, extra info and hit rules gathered for the
        // source event out of the copy.
        copy.baseEvent.extraInfo = mutableMapOf()
        copy.baseEvent.reportTags = mutableSetOf()
        copy.baseEvent.monitorScenes = mutableSetOf()
        // filter returns a new map, so the source's engineParams keep all their entries. The copy
        // keeps only the two webview keys.
        copy.baseEvent.engineParams = copy.baseEvent.engineParams.filter {
            it.key == "webview_channel" || it.key == "webview_url"
        }.toMutableMap()
        // Only report params whose isRemain is true carry over to the copy.
        copy.baseEvent.reportParams = copy.baseEvent.reportParams.filter { it.isRemain }.toMutableList()
        copy.baseEvent.hitRules = mutableListOf()
        copy.baseEvent.operateHistory = mutableListOf()
        // Resets the handling outcome so that the copy starts unhandled under its new context.
        copy.baseEvent.handleResult = HandleResult()

        return copy
    }
}
