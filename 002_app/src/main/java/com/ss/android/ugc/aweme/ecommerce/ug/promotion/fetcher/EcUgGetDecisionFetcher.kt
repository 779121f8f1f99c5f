/*
 * Fetches a diversion config string from a decision endpoint through a Retrofit-created
 * IEcUgDecisionGetApi. fetchDiversionConfig builds the request from three values: the scene id
 * read from the scene params, the diversion id, and the activity params serialized by
 * toJsonString. It returns only the diversionConfig field of the response data.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.promotion.fetcher

import android.os.SystemClock

import common.serializeDebugJson
import common.logThrowable
import app.ui.FeatureFlags6
import app.ui.ServiceLocator6
import app.ui.ServiceLoadReporter
import app.ui.RetrofitFactory
import app.ui.DiversionConfigFetcher

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.ug.promotion.api.EcUgDecisionGetReqParam
import com.ss.android.ugc.aweme.ecommerce.ug.promotion.api.IEcUgDecisionGetApi
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import java.util.concurrent.CancellationException

import org.json.JSONObject

class EcUgGetDecisionFetcher : DiversionConfigFetcher {
    /**
     * Serializes the activity params for the request; the application dependency service decides
     * whether serialization errors reach the caller or are logged and turned into null.
     */
    private fun toJsonString(value: Any?): String? {
        // 按开关决定获取服务的方式，走 ServiceManager 时上报加载信息
        val service: IECommerceHostService?
        if (FeatureFlags6.isEnabled()) {
            ServiceLocator6.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
            ServiceLoadReporter.report(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            ServiceLocator6.ensureInit()
            service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
        }
        val appService = service as IApplicationDependencyService
        // In local tests serialization is not guarded, so any exception reaches the caller.
        if (appService.isLocalTest()) return value.serializeDebugJson()
        else {
            // Elsewhere a failure is logged and yields null, so the request still goes out with
            // null activity params.
            return try {
                value.serializeDebugJson()
            } catch (e: CancellationException) {
                // 协程取消异常继续抛出
                throw e
            } catch (e: Throwable) {
                e.logThrowable()
                null
            }
        }
    }

    override suspend fun fetchDiversionConfig(
        diversionId: String?,
        sceneName: String?,
        activityParams: JSONObject?,
        sceneParams: JSONObject?
    ): String? {
        // With no scene params the scene id defaults to 0.
        val sceneId = sceneParams?.let { JSONObjectProtectorUtils.getInt(it, "scene_id") } ?: 0
        // Returns null when the response body has no data.
        return RetrofitFactory.get().create(IEcUgDecisionGetApi::class.java).getDecision(
            EcUgDecisionGetReqParam(
                sceneId,
                diversionId,
                toJsonString(activityParams)
            )
        ).body.data?.diversionConfig
    }
}
