/*
 * Drives the main FAQ screen: loadData starts three independent requests (FAQ list, pending items,
 * bottom button) and folds their results or fallbacks into the state, and openFaqItem decides
 * where a tapped entry leads. Each destination is either a native route or a web page opened
 * through openWebView, which wraps the URL in a webview scheme and passes extra params to the
 * launcher.
 */
package com.ss.android.ugc.trill.feedback.compose

import android.content.Context
import app.ui.CSPComposeState
import app.ui.CoroutineScopes
import app.ui.CspRequests
import app.ui.FaqInfoState
import app.ui.FaqRepository
import app.ui.FaqRequests
import app.ui.RapConstants
import app.ui.RapHelper
import app.ui.SparkLauncher
import app.ui.StringBuilderUtils
import app.ui.TextHelper
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.trill.feedback.api.FaqBottomButtonData
import com.ss.android.ugc.trill.feedback.api.FaqBottomButtonResponse
import com.ss.android.ugc.trill.feedback.api.FaqGeneralItem
import com.ss.android.ugc.trill.feedback.api.FaqResponse
import com.ss.android.ugc.trill.feedback.api.FaqSubCategoryItem
import java.net.URLEncoder
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.launch

class CSPComposeViewModel : AssemViewModel<CSPComposeState>() {
    /**
     * Keeps insertion order, and a repeated key in addExtraParam replaces the earlier value.
     */
    val extraParams: MutableMap<String, String> = LinkedHashMap()

    fun addExtraParam(key: String, value: String) {
        extraParams[key] = value
    }

    /**
     * The bottom button is prefilled from the settings default config with code 200, and
     * pendingItems starts empty, so the screen can render before any response arrives.
     */
    override fun defaultState() = CSPComposeState(
        FaqInfoState(0),
        ArrayList<FaqGeneralItem>(),
        FaqBottomButtonResponse(
            data = FaqBottomButtonData(
                jumpUrl = RapHelper.settings.rapButtonDefaultConfig.jumpUrl,
                btnTextStarlingKey = RapHelper.settings.rapButtonDefaultConfig.btnTextStarlingKey,
                position = RapHelper.settings.rapButtonDefaultConfig.position,
                icon = RapHelper.settings.rapButtonDefaultConfig.iconAndroid,
                entranceType = FaqBottomButtonData.TYPE_BOT
            ),
            code = 200,
            message = ""
        ),
        0,
        0,
        false,
        false
    ).apply { pendingItems = ArrayList() }

    fun loadData(context: Context, onInterceptFaqRequest: (FaqResponse) -> Unit) {
        // Loading is shown first; the three launches below run concurrently, may finish in any
        // order, and each updates only its own part of the state.
        setState { showLoadingList() }
        val faqRequestBody = FaqRequests.create()
        // A loaded FAQ response is not stored here but handed to the caller's callback, while a
        // failure becomes a network-error state.
        val onFaqLoaded: (FaqResponse) -> Unit = { response -> onInterceptFaqRequest(response) }
        val onFaqFailed: (Throwable) -> Unit = { error -> setState { networkError(context, error) } }
        CoroutineScopes.scope.launch {
            FaqRepository.requestFaq(faqRequestBody, onFaqLoaded, onFaqFailed)
        }

        CoroutineScopes.scope.launch {
            // A failed request sets an empty list rather than leaving the pending items unset.
            FaqRepository.requestPendingItems(
                onSuccess = { items -> setState { withPendingItems(items) } },
                onFailure = { setState { withPendingItems(ArrayList()) } }
            )
        }

        val buttonRequestBody = CspRequests.create()
        CoroutineScopes.scope.launch {
            // On failure the button falls back to the default config.
            FaqRepository.requestBottomButton(
                buttonRequestBody,
                onSuccess = { response -> setState { withBottomButton(response) } },
                onFailure = { setState { withDefaultBottomButton() } }
            )
        }
    }

    fun openFaqItem(item: FaqSubCategoryItem, context: Context) {
        // A non-empty url takes precedence over every faqId rule below, and the method returns
        // after this branch whether or not a page opened.
        if (TextHelper.isNotEmpty(item.url)) {
            val reportData = mapOf(
                "hide_nav_bar" to "1",
                "container_color_auto_dark" to "1",
                "awe_falcon" to "sh"
            )
            try {
                val targetUri = UriProtector.parse(item.url)
                val path = targetUri.path
                // Only offline or IM feedback pages get tracking parameters; for example, a path
                // of /feedback/im/chat gains enter_from=rap_main_na and entrance=rap_main after
                // any existing query.
                if (path != null && (path.contains("feedback/offline") || path.contains("feedback/im"))) {
                    val newUriStr = targetUri.buildUpon()
                        .appendQueryParameter("enter_from", "rap_main_na")
                        .appendQueryParameter("entrance", "rap_main")
                        .build()
                        .toString()
                    openWebView(context, newUriStr, reportData)
                } else {
                    openWebView(context, targetUri.toString(), reportData)
                }
            } catch (e: Exception) {
                // A url that cannot be parsed opens nothing.
                return
            }

            return
        }

        // Items with these two label ids skip all faqId routing and open the default page.
        if (item.originalLabelId != 6437 && item.originalLabelId != 9192) {
            // Items with children open the native detail screen and pass the current time as
            // start_time.
            if (item.hasChildren == true) {
                SmartRouter.buildRoute(context, "//setting/reportproblem/detail").apply {
                    withParam("faq_id", item.faqId)
                    withParam("enter_from", "rap_main_na")
                    withParam("entrance", "rap_main")
                    withParam("start_time", System.currentTimeMillis())
                    open()
                }
            } else if (item.faqId == "7321579127205534214") {
                openWebView(context, RapHelper.buildUrl("7385087816658639365"), null)
            } else {
                // A null faqId returns without opening anything.
                openWebView(context, RapHelper.buildUrl(item.faqId ?: return), null)
            }
            return
        }

        openWebView(context, RapConstants.defaultUrl, null)
    }

    fun openWebView(context: Context, url: String, data: Map<String, String>?) {
        try {
            val sparkContext = SparkContext()
            // The url is percent-encoded so that its own ? and & stay inside the url parameter;
            // for example, ?x=1&y=2 becomes %3Fx%3D1%26y%3D2.
            sparkContext.setScheme(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("aweme://webview?url=")
                        .append(URLEncoder.encode(url, "UTF-8"))
                        .append("&target_handler=crossPlatform")
                )
            )
            if (data != null) {
                // Each entry of data, such as the page flags from openFaqItem, becomes a launch
                // parameter, and null data adds none.
                for (key in data.entries) {
                    sparkContext.putParam(key.key, key.value)
                }
            }

            SparkLauncher(context, sparkContext).launch()
        } catch (e: Exception) {
        }
    }
}
