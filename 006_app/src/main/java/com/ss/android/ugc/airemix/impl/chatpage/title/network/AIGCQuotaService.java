/*
 * Declares a GET request for AIGC quota that sends the app version, a list of ids, a job type and
 * a business scene as query parameters, and exposes the factory singleton as INSTANCE.
 */
package com.ss.android.ugc.airemix.impl.chatpage.title.network;

import app.ui.AIGCQuotaServiceFactory;
import app.ui.GetMethod;
import app.ui.QueryParam;
import app.ui.RetrofitCall;

import java.util.List;

public interface AIGCQuotaService {
    AIGCQuotaServiceFactory INSTANCE = AIGCQuotaServiceFactory.INSTANCE;

    /**
     * The list parameter is named subTaskIds in Java but is sent under the aigc_ids query key.
     */
    @GetMethod("/tiktok/v1/aigc/quota")
    RetrofitCall<AIGCQuotaResponse> getAIGCQuota(
            @QueryParam("app_version") String appVersion,
            @QueryParam("aigc_ids") List<Long> subTaskIds,
            @QueryParam("job_type") String jobType,
            @QueryParam("business_scene") String businessScene
    );
}
