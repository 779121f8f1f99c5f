/*
 * Intercepts tako task routes and turns the URI into a TakoTaskEntryRequest handed to
 * EntryRequester. Bundle extras are first appended as query parameters, so both sources are read
 * the same way. Shared tracking and session fields go into TakoTaskCommonParams, and the landing
 * parameter picks a gallery, template, inspirations or default session route. Requests that
 * already carry tako_enter_param are left to the normal router.
 */
package com.ss.android.ugc.aweme.tako.common.router.task

import app.ui.ArrayUtils
import app.ui.EntryRequester
import app.ui.LongParser
import app.ui.MobParamsParser
import app.ui.RouteHandlerHelper
import app.ui.TakoTaskEntrySource
import app.ui.TakoUriParams
import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.RouteIntent
import com.bytedance.router.interceptor.IInterceptor
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskCommonParams
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskEntryRequest
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskGalleryParams
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskInspirationsParams
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskRoute
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskTemplateParams
import java.util.LinkedHashMap

/**
 * tako://task 路由拦截器，解析 URI 参数后交给 EntryRequester 处理。
 */
class TakoTaskPageInterceptor : IInterceptor {
    /**
     * A null intent or URI fails both comparisons, so the result is false.
     */
    override fun matchInterceptRules(intent: RouteIntent?): Boolean {
        return intent?.uri?.host == "tako" && intent?.uri?.path == "/task"
    }

    override fun onInterceptRoute(activity: Context?, intent: RouteIntent?): Boolean {
        val extras = try {
            intent?.extra?.extras
        } catch (e: Exception) {
            null
        }
        // 已携带 tako_enter_param 时不拦截
        if (extras?.getSerializable("tako_enter_param") != null) {
            return false
        }
        // With no URI or no context there is nothing to route, so the route proceeds without
        // interception.
        val originUri = intent?.uri ?: return false
        if (activity == null) return false

        // 合并 Bundle 参数到 URI
        val uri = extras?.let { bundle ->
            bundle.keySet()?.let { keys ->
                var uriBuilder = originUri.buildUpon()
                // Each bundle value is turned into text with toString. A null value, an exception
                // or an OutOfMemoryError appends the key with an empty value. Appending adds
                // rather than replaces, so a key already in the URI appears twice.
                keys.forEach { key ->
                    uriBuilder = uriBuilder?.appendQueryParameter(key, try {
                        bundle.get(key)?.toString() ?: ""
                    } catch (e: java.lang.Exception) {
                        ""
                    } catch (e: OutOfMemoryError) {
                        ""
                    })
                }
                // If extras or its key set is null, the original URI is used unchanged.
                uriBuilder?.build()
            }
        } ?: originUri

        // enter_from and enter_method default to empty strings, while the other common fields stay
        // null when absent.
        val enterFrom = TakoUriParams.getParam(uri, "enter_from").orEmpty()
        val enterMethod = TakoUriParams.getParam(uri, "enter_method").orEmpty()
        val modeSource = TakoUriParams.getParam(uri, "mode_source")
        val processId = TakoUriParams.getParam(uri, "process_id")
        val aid = TakoUriParams.getParam(uri, "aid")
        val mobParams = TakoUriParams.getParam(uri, "chat_mob_params")?.let {
            MobParamsParser.parse(it)
        }
        val pageCtx = TakoUriParams.getParam(uri, "tako_page_context")?.let { encoded ->
            TakoUriParams.decodePageContext(encoded)
        }
        // Only the exact string true forces a new session, so TRUE or 1 leave it false.
        val forceNew = TakoUriParams.getParam(uri, "force_new_session") == "true"

        val common = TakoTaskCommonParams(
            enterFrom = enterFrom,
            enterMethod = enterMethod,
            modeSource = modeSource,
            processId = processId,
            aid = aid,
            chatMobParams = mobParams,
            pageContext = pageCtx,
            forceNewSession = forceNew
        )

        // Any landing other than gallery, template or inspirations, including a missing one, falls
        // to the session route.
        val landing = TakoUriParams.getParam(uri, "landing")
        // The gallery's show_camera_entry and new_gallery_ui default to true when absent.
        // toBoolean treats any text other than a case-insensitive true as false.
        val routeTarget = when (landing) {
            "gallery" -> TakoTaskRoute.Gallery(
                params = TakoTaskGalleryParams(
                    minImageCount = TakoUriParams.getParam(uri, "img_cnt")?.let { LongParser.parseInt(it) },
                    showCameraEntry = TakoUriParams.getParam(uri, "show_camera_entry")?.toBoolean() ?: true,
                    enableNewGalleryUI = TakoUriParams.getParam(uri, "new_gallery_ui")?.toBoolean() ?: true
                ),
                payload = TakoUriParams.getSessionPayload(uri)
            )
            "template" -> {
                val commonKeys = ArrayUtils.asSet(
                    "landing",
                    "enter_from",
                    "enter_method",
                    "mode_source",
                    "aid"
                )
                val templateKeys = ArrayUtils.asSet(
                    "template_list",
                    "enter_start_time",
                    "background_light",
                    "background_dark",
                    "template_title_colors",
                    "template_indicator_colors",
                    "common_mob_params",
                    "tako_page_context"
                )
                // 其余未识别的 query 参数透传给模板页
                val extraParams = LinkedHashMap<String, String>()
                // A null name set leaves extraParams empty, and LinkedHashMap keeps the URI's
                // parameter order.
                UriProtector.getQueryParameterNames(uri)?.forEach { name ->
                    if (!commonKeys.contains(name) && !templateKeys.contains(name)) {
                        TakoUriParams.getParam(uri, name)?.let { extraParams[name] = it }
                    }
                }
                // Template fields stay raw strings except enter_start_time, which is parsed as a
                // Long. tako_page_context is passed undecoded here, unlike in the common params.
                TakoTaskRoute.Template(
                    params = TakoTaskTemplateParams(
                        templateList = TakoUriParams.getParam(uri, "template_list"),
                        enterStartTime = TakoUriParams.getParam(uri, "enter_start_time")?.let { LongParser.parseLong(it) },
                        backgroundLight = TakoUriParams.getParam(uri, "background_light"),
                        backgroundDark = TakoUriParams.getParam(uri, "background_dark"),
                        titleColors = TakoUriParams.getParam(uri, "template_title_colors"),
                        indicatorColors = TakoUriParams.getParam(uri, "template_indicator_colors"),
                        commonMobParams = TakoUriParams.getParam(uri, "common_mob_params"),
                        pageContext = TakoUriParams.getParam(uri, "tako_page_context"),
                        extraParams = extraParams
                    )
                )
            }
            "inspirations" -> TakoTaskRoute.Inspirations(
                params = TakoTaskInspirationsParams(
                    TakoUriParams.getParam(uri, "tab_id"),
                    null,
                    TakoUriParams.getParam(uri, "push_id"),
                    null,
                    TakoUriParams.getParam(uri, "tako_page_context"),
                    null,
                    TakoTaskEntrySource.URL_OPEN
                )
            )
            else -> TakoTaskRoute.Session.create(
                pageContext = TakoUriParams.getParam(uri, "tako_page_context")?.let {
                    // The session route decodes tako_page_context again, separately from the copy
                    // in the common params.
                    TakoUriParams.decodePageContext(it)
                },
                payload = TakoUriParams.getSessionPayload(uri)
            )
        }

        // Opening the page is left to EntryRequester, and returning true tells the router this
        // route was intercepted.
        EntryRequester.request(
            context = activity,
            request = TakoTaskEntryRequest(
                common = common,
                route = routeTarget
            )
        )
        return true
    }

    override fun shouldHandleRoute(intent: RouteIntent?) = RouteHandlerHelper.shouldHandle(this, intent)

}
