/*
 * Prefetches the game card Lynx template whose address comes from the shared partnership schema
 * config. The intro-card schema is turned into a page URL, and a channel name is taken from a list
 * derived from the URL path. Unless that channel equals the default one, the page is then
 * requested from the Forest prefetch service or from the resource service, chosen by a feature
 * flag. Both callbacks receive the handler and the channel. Failures while preparing the request
 * are caught and logged under the handler tag.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.forest.model.RequestParams;
import com.bytedance.lynx.hybrid.service.IResourceServiceX;
import com.bytedance.mt.protector.impl.UriProtector;
import com.tiktok.forestx.RequestParamsX;

import java.util.List;

import kotlin.Unit;
import kotlin.text.b0;

import org.json.JSONArray;

public final class GameCardTemplateTask implements Runnable {
    public final PartnershipGeckoManager handler;

    public GameCardTemplateTask(PartnershipGeckoManager partnershipGeckoManager) {
        this.handler = partnershipGeckoManager;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("GamePartnershipGeckoHandler@9165.tryPreDownloadGameCardLynxTemplate$1");
        try {
            preDownloadTemplate();
        } catch (Throwable th) {
            // Only throwables the filter marks ignorable are swallowed; any other propagates out
            // of run().
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("GamePartnershipGeckoHandler@9165.tryPreDownloadGameCardLynxTemplate$1");
    }

    public final void preDownloadTemplate() {
        Object result;
        try {
            String pageUrl = StringUtils9.toPageUrl(UriProtector.parse(PartnershipSchemaHolder.schemaConfig.pageIntroCard));
            // A null or empty page URL ends the task with nothing fetched and nothing logged.
            if (pageUrl != null && pageUrl.length() != 0) {
                Uri uri = UriProtector.parse(pageUrl);
                if (uri != null) {
                    String path = uri.getPath();
                    if (path != null) {
                        List secondLevelParams = b0.LJJLIIIJL(path, new String[]{"/"}, 0, 6);
                        if (secondLevelParams != null && !secondLevelParams.isEmpty() && secondLevelParams.size() >= 6) {
                            // The element at index 6 becomes the channel; an empty channel stops
                            // the prefetch.
                            String channel = (String) secondLevelParams.get(6);
                            if (channel.length() != 0) {
                                // The default channel is never prefetched here; only other
                                // channels reach a service.
                                if (!DefaultValues2.defaultChannel.getValue().equals(channel)) {
                                    // Flag set: async request through the Forest prefetch service
                                    // carrying the channel, a bundle and the handler name as
                                    // source. Flag clear: the resource service path runs instead.
                                    if (FeatureFlags4.forestEnabled) {
                                        ForestRequestCallback forestRequestCallback = new ForestRequestCallback(handler, channel);
                                        ResourcePrefetchService resourcePrefetchService = ForestHolder2.prefetchService;
                                        RequestParamsX requestParamsX = new RequestParamsX(null, null, 3, null);
                                        requestParamsX.channel = channel;
                                        requestParamsX.bundle = b0.LJJZZIII(pageUrl, channel, pageUrl);
                                        requestParamsX.source = "GamePartnershipGeckoHandler";
                                        resourcePrefetchService.requestAsync(pageUrl, requestParamsX, forestRequestCallback);
                                    } else {
                                        JSONArray array = ForestHelper.configArray;
                                        IResourceServiceX resourceService = ForestHelper.getResourceService(null, false);
                                        // Without a resource service the request is skipped and
                                        // nothing is logged.
                                        if (resourceService != null) {
                                            ResourceFetchCallback resourceFetchCallback = new ResourceFetchCallback(handler, channel);
                                            RequestParams requestParams = new RequestParams(null, 1, null);
                                            requestParams.channel = channel;
                                            resourceService.fetchResourceAsyncIfNeed(pageUrl, requestParams, resourceFetchCallback);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Success is recorded as Unit and any throwable as a failure wrapper; exceptionOrNull
            // yields an error only for the failure case, which is logged instead of rethrown.
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        Throwable error = Result2.exceptionOrNull_impl(result);
        if (error != null) {
            Logger13.error("GamePartnershipGeckoHandler", error);
        }
    }
}
