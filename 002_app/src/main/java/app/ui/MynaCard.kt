/*
 * Renders a Myna card into the frame container from one of three sources, checked in order: an
 * inline templateString, a templateUrl fetched as bytes through the resource service, or a schema.
 * Each path builds a view, replaces the frame's children with it and binds a data map. When
 * loading succeeds, it binds click handlers from actionMap onto nodes looked up by id. Empty input
 * and failures are reported through reportRenderError, and most of them also call
 * postPendingRender.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.forest.model.RequestParams
import com.bytedance.lynx.hybrid.service.IResourceServiceX
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.pipo.stellar.base.card.MynaViewData
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO
import com.tiktok.myna.render.render.MynaTemplateProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import org.json.JSONObject

class MynaCard : BaseCard2() {
    /**
     * Lazy caches its first result, including null, so the lookup must not be read before rootView
     * is set.
     */
    val frameHolder = lazy { rootView?.findViewById<FrameLayout>(R.id.vs4) }
    var shouldRender = true

    /**
     * Posts to the root view's queue, so the change runs after the current bind returns; it hides
     * the whole card while shouldRender is true and does nothing when rootView is null.
     */
    fun postPendingRender() {
        val view = rootView
        if (view != null) {
            HandlerHook.viewPost(view) {
                if (shouldRender) {
                    view.visibility = View.GONE
                }
            }
        }
    }

    override fun bindData(holderView: View, viewData: Any?, extra: BindContext?) {
        // Throws if viewData is null or not a MynaViewData.
        val data = viewData as MynaViewData
        super.bindData(holderView, data, extra)

        if (data.templateUrl.isNullOrEmpty() && data.schema.isNullOrEmpty() && data.templateString.isNullOrEmpty()) {
            postPendingRender()
            reportRenderError("myna_card_data_is_empty")
            return
        }

        val templateString = data.templateString
        // An inline template takes priority even when templateUrl or schema is also set.
        if (!templateString.isNullOrEmpty()) {
            hideLoadingView(holderView)
            try {
                val request = parseTemplate(templateString, this.toString())
                val startTime = System.currentTimeMillis()
                val dataString = data.data
                // An empty data string gives an empty map; malformed JSON throws into the catch
                // below and is reported with the exception text.
                val map = if (!dataString.isNullOrEmpty()) {
                    JSONObject(dataString).toMap()
                } else {
                    emptyMap()
                }
                renderTemplate(request, map, data.actionMap ?: emptyMap()) {
                    ErrorReporter19.report { "render success, cost=${System.currentTimeMillis() - startTime}, templateUrl=${data.templateUrl}" }
                }
            } catch (th: Throwable) {
                reportRenderError(th.toString())
                return
            }
        } else {
            val templateUrl = data.templateUrl
            if (!templateUrl.isNullOrEmpty()) {
                showSkeleton(holderView, data)
                try {
                    // When no service is returned, nothing is fetched and no error is reported, so
                    // the skeleton shown above stays visible.
                    val service: IResourceServiceX? = getResourceService(null, false)
                    if (service != null) {
                        service.fetchResourceAsyncIfNeed(templateUrl, RequestParams().also {
                            // Requesting a ByteArray lets the callback read the bytes directly;
                            // any other response data type goes to the fetch-fail branch.
                            it.consumeType = ByteArray::class.java
                        }) { response ->
                            val bytes = response.data as? ByteArray
                            if (bytes != null) {
                                // Rendering touches views, so it is launched on Dispatchers.Main;
                                // the surrounding try only covers starting the fetch, not this
                                // coroutine's body.
                                CoroutineScope(Dispatchers.Main).launch {
                                    TraceLogger.begin("MynaCard@418d.renderByTemplateUrl\$1\$2\$1\$1\$1")
                                    val template = String(bytes, Charsets.UTF_8)
                                    val request = parseTemplate(template, this@MynaCard.toString())
                                    // 模板内容本身同时作为绑定数据
                                    val map = JSONObject(template).toMap()
                                    renderTemplate(request, map, data.actionMap ?: emptyMap()) {
                                        // Here the loading view is hidden only after the template
                                        // loads, unlike the inline path, which hides it before
                                        // rendering.
                                        hideLoadingView(holderView)
                                    }
                                    TraceLogger.end("MynaCard@418d.renderByTemplateUrl\$1\$2\$1\$1\$1")
                                }
                            } else {
                                postPendingRender()
                                reportRenderError("render_fetch_fail")
                            }
                        }
                    }
                } catch (th: Throwable) {
                    postPendingRender()
                    reportRenderError("render_fetch_exception")
                    return
                }
            } else {
                // With a null schema, the skeleton is shown and nothing is rendered or reported.
                showSkeleton(holderView, data)
                val schema = data.schema
                if (schema != null) {
                    try {
                        CoroutineScope(Dispatchers.Main).launch {
                            TraceLogger.begin("MynaCard@418d.renderBySchema\$1\$1")
                            // The end marker is emitted on this early exit too, so begin and end
                            // stay paired.
                            val frameLayout = frameHolder.value
                            if (frameLayout == null) {
                                TraceLogger.end("MynaCard@418d.renderBySchema\$1\$1")
                                return@launch
                            }
                            val layout = createFrameLayout(frameLayout.context)
                            var handle: MynaViewHandle? = null
                            // The load callback reads handle, which is assigned only after this
                            // call returns, so actions are bound only if the callback runs after
                            // that.
                            val created = createViewFromSchema(layout, schema, {
                                handle?.let { bindActions(it, data.actionMap ?: emptyMap()) }
                                hideLoadingView(holderView)
                            }, false)
                            handle = created
                            // Null data becomes an empty JSON object, so the bind gets an empty
                            // map.
                            val map = JSONObject(data.data ?: "{}").toMap()
                            val view = created.getView()
                            // Clearing first keeps exactly one rendered view in the frame across
                            // rebinds.
                            removeAllViews(frameLayout)
                            frameLayout.addView(view)
                            created.bindData(map)
                            TraceLogger.end("MynaCard@418d.renderBySchema\$1\$1")
                        }
                    } catch (th: Throwable) {
                        postPendingRender()
                        reportRenderError("render_schema_exception")
                        return
                    }
                }
            }
        }
    }

    /**
     * Shares the inline-template flow: it returns silently when the frame is missing, swaps the
     * new view into the frame and binds data after attaching. onLoadSuccess runs after actions are
     * bound.
     */
    fun renderTemplate(request: ContainerLoadRequest, data: Map<String, Any>, actionMap: Map<String, StellarActionDO>, onLoadSuccess: () -> Unit) {
        val frameLayout = frameHolder.value ?: return
        val layout = createFrameLayout(frameLayout.context)
        var handle: MynaViewHandle? = null
        val created = createViewFromRequest(layout, request, false) {
            handle?.let { bindActions(it, actionMap) }
            onLoadSuccess.invoke()
        }
        handle = created
        val view = created.getView()
        removeAllViews(frameLayout)
        frameLayout.addView(view)
        created.bindData(data)
    }

    /**
     * Attaches a click listener for each action whose node id is found. Entries are skipped when
     * the handle is destroyed, the id is blank, there is no data binder or the node is missing,
     * and removed nodes are only logged. The click dispatches the action with the clicked view;
     * the node id is not used.
     */
    fun bindActions(handle: MynaViewHandle, actionMap: Map<String, StellarActionDO>) {
        val onAction: (String, StellarActionDO, View) -> Unit = { _, action, clickedView ->
            dispatchAction(clickedView, action)
        }
        for ((nodeId, action) in actionMap) {
            // State is re-read for each entry, so destruction part-way through the loop stops
            // further bindings.
            val state = handle.state
            if (!state.destroyed && nodeId.isNotBlank()) {
                val dataBinder = state.dataBinder
                if (dataBinder != null) {
                    val node = dataBinder.session.findNode(nodeId)
                    if (node == null) continue
                    if (!node.isRemoved()) {
                        val view = node.getView()
                        if (view != null) {
                            bindClickListener(View.OnClickListener { onAction(nodeId, action, view) }, view)
                        }
                    } else {
                        ErrorReporter19.report { "BINDER_NODE_DESTROYED, nodeId=$nodeId" }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.aec
    }

    companion object {
        @JvmStatic
        fun reportRenderError(error: String) {
            EventReporter.track("rd_pipo_stellar_render", mapOf(
                "step" to "myna_render",
                "error" to error
            ))
        }

        @JvmStatic
        fun parseTemplate(templateString: String, cardName: String): ContainerLoadRequest {
            return ContainerLoadRequest("pipo_stellar", cardName).also {
                it.templateProtocol = GsonProtectorUtils.fromJson(GsonHolder2.instance().getGson(), templateString, MynaTemplateProtocol::class.java)
                it.loader = TemplateLoaderCallback()
            }
        }

        @JvmStatic
        fun hideLoadingView(rootView: View) {
            val loadingView = rootView.findViewById<View>(R.id.pqm)
            if (loadingView != null) {
                setVisibility(8, loadingView)
            }
        }

        @JvmStatic
        fun showSkeleton(rootView: View, data: MynaViewData?) {
            val loadingView = rootView.findViewById<View>(R.id.pqm)
            if (loadingView != null) {
                setVisibility(0, loadingView)
            }
            // Mode 2 gives both wjf and wjg the same value as the loading view. Any other mode,
            // including null data, gives wjg the value that hideLoadingView uses.
            if (data?.skeletonHeightMode == 2) {
                val img = rootView.findViewById<View>(R.id.wjf)
                if (img != null) setVisibility(0, img)
                val tv = rootView.findViewById<View>(R.id.wjg)
                if (tv != null) setVisibility(0, tv)
            } else {
                val img = rootView.findViewById<View>(R.id.wjf)
                if (img != null) setVisibility(0, img)
                val tv = rootView.findViewById<View>(R.id.wjg)
                if (tv != null) setVisibility(8, tv)
            }
            // Switches the LoadingView2 under wje to loading, if that view exists.
            rootView.findViewById<LoadingView2>(R.id.wje)?.setLoading(true)
        }
    }
}
