/*
 * Static entry points for preloading templates and views, clearing their caches, and creating view
 * handles. Preload calls reject a blank biz or empty items, convert the items, and pass them to
 * CacheRegistry2 with the listener wrapped in an adapter. View creation builds a RenderSession2
 * with a filtered event listener, applies the view, attaches a configured binder and wraps the
 * session in a MynaViewHandle. createView starts from a template url in mode 0,
 * createViewFromRequest from a load request in mode 1.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.UriProtector

object ViewWrapper {
    /**
     * Invalid arguments throw IllegalArgumentException before any preload starts, and prefetching
     * is always requested.
     */
    @JvmStatic
    fun preloadTemplate(
        biz: String,
        items: List<PreloadItem2>,
        listener: PreloadCallback4,
    ) {
        val b = biz.also { require(it.isNotBlank()) { "MynaViewWrapper.preloadMynaTemplate: biz must not be blank" } }
        items.also { require(it.isNotEmpty()) { "MynaViewWrapper.preloadMynaTemplate: items must not be empty" } }
        CacheRegistry2.preloadTemplate(
            biz = b,
            preloadInfo = PreloadInfoConverter.convert(items),
            openPrefetch = true,
            onMynaPreloadCallback = PreloadCallbackAdapter(listener),
        )
    }

    /**
     * TEMPLATE removes only the stored template for the url, VIEW only its cached views, ALL both;
     * a blank url throws.
     */
    @JvmStatic
    fun clearCache(
        templateUrl: String,
        scope: PreloadScope,
    ) {
        val url = templateUrl.also { require(it.isNotBlank()) { "MynaViewWrapper.clearMynaCache: templateUrl must not be blank" } }
        when (scope) {
            PreloadScope.TEMPLATE -> CacheRegistry2.templateCache.templates.remove(url)
            PreloadScope.VIEW -> CacheRegistry2.clearViewCache(url)
            PreloadScope.ALL -> {
                CacheRegistry2.templateCache.templates.remove(url)
                CacheRegistry2.clearViewCache(url)
            }
        }
    }

    /**
     * A binder is made only when the url yields a non-blank channel and bundle; otherwise a
     * warning is logged and the handle is still returned, with no binder set on its session here.
     */
    @JvmStatic
    fun createView(
        container: ViewGroup,
        templateUrl: String,
        listener: EventListener,
        hideLog: Boolean,
    ): MynaViewHandle {
        val state = RenderSession2(context = container.context, hideLog = hideLog)
        state.trackingInfo = TrackingInfo(FilteredEventListener2(state, listener))
        // Throws IllegalStateException if the freshly built session already reports itself
        // released.
        check(!state.released) { "MynaView has been released" }
        state.mode = 0
        val params = ViewParams(templateUrl)
        if (params.channel.isNotBlank() && params.bundle.isNotBlank()) {
            state.applyView(params)
            // Keyed by the url that applyView stored in templateData, with empty maps, no extra
            // data, and the session's tracking info.
            val binder = state.renderContext.createBinder(
                state.templateData.get("url") as String,
                emptyMap(),
                null,
                emptyMap(),
                emptyMap(),
                null,
                state.trackingInfo,
            )
            state.binder = binder
            // Render events go to a RenderStateListener on this state, options come from the
            // state, no data is pending, and the binder is marked not reused.
            binder.session.lifecycle.renderListener = RenderStateListener(state)
            binder.renderOptions = state.renderOptions
            binder.pendingData = null
            binder.reused = false
        } else {
            // The template url lacks the parts needed to render it
            MynaLogger.warn { "invalid template url: $templateUrl" }
        }
        return MynaViewHandle(state)
    }

    /**
     * Binding params and view come from the request; when the request has no protocol, no binder
     * is attached.
     */
    @JvmStatic
    fun createViewFromRequest(
        container: ViewGroup,
        request: ContainerLoadRequest,
        hideLog: Boolean,
        listener: EventListener,
    ): MynaViewHandle {
        val state = RenderSession2(context = container.context, hideLog = hideLog)
        state.trackingInfo = TrackingInfo(FilteredEventListener2(state, listener))
        check(!state.released) { "MynaView has been released" }
        state.mode = 1
        state.bindParams = request.params
        state.applyView(request)
        request.protocol?.let { protocol ->
            val binder = BindingLock.bind(state.renderContext, protocol, request.bindingData)
            binder.trackingInfo = state.trackingInfo
            state.binder = binder
            binder.session.lifecycle.renderListener = RenderStateListener(state)
            binder.renderOptions = state.renderOptions
            binder.pendingData = null
            binder.reused = false
        }
        return MynaViewHandle(state)
    }

    /**
     * Registers a PreloadTask9 for biz only when MynaRegistry has no template entry for it, then
     * always asks CacheRegistry2 to preload views.
     */
    @JvmStatic
    fun preloadView(
        biz: String,
        context: Context,
        items: List<PreloadItem2>,
        preloadFilter: PreloadItemList,
        listener: PreloadCompleteCallback,
    ) {
        val b = biz.also { require(it.isNotBlank()) { "MynaViewWrapper.preloadMynaView: biz must not be blank" } }
        val i = items.also { require(it.isNotEmpty()) { "MynaViewWrapper.preloadMynaView: items must not be empty" } }
        if (MynaRegistry.templateMap()[b] == null) {
            // Uses the first item whose schema decodes, parses and has all three float query
            // parameters; parse exceptions become null and that item is skipped. Example:
            // base_on_width_dp=375 and view_scale=1 without font_scale gives null, so the next
            // item is tried; if none qualifies viewConfig is null.
            val viewConfig =
                i.firstNotNullOfOrNull { item ->
                    item
                        .schema
                        ?.let { schema ->
                            runCatching { UriProtector.parse(Uri.decode(schema)) }.getOrNull()?.let { u ->
                                val baseWidth = u.getQueryParameter("base_on_width_dp")?.let(FloatParser::parseOrNull) ?: return@let null
                                val viewScale = u.getQueryParameter("view_scale")?.let(FloatParser::parseOrNull) ?: return@let null
                                val fontScale = u.getQueryParameter("font_scale")?.let(FloatParser::parseOrNull) ?: return@let null
                                ViewConfigFactory.create(baseWidth, viewScale, fontScale)
                            }
                        }
                }
            MynaRegistry.register(PreloadTask9(b, preloadFilter, viewConfig), b)
        }
        // Runs whether or not registration happened above, with the context unwrapped and opening
        // views turned on.
        CacheRegistry2.preloadView(
            biz = b,
            context = context.unwrapContext(),
            preloadInfo = PreloadInfoConverter.convert(items),
            openView = true,
            onMynaPreloadCallback = PreloadCallbackAdapter(listener),
        )
    }
}
