/*
 * Fetches template tab data in response to flow values, with `kind` choosing the path. Kind 0
 * handles category requests, and kind 1 handles template requests. Each path logs the query and
 * then calls `fetchInto` on the service. That call sits between `LIZIZ` and `LIZJ` calls on the
 * service's `fetchMutex`. The first argument is true for categories and false for templates, and a
 * callback carries the incoming request.
 */
package Y

import X._03Fx
import common.CategoryRequest
import app.ui.FetchListener
import common.FetchParams
import common.LogLevel
import common.Logger
import common.StringBuilderUtils
import app.ui.TemplateRequest
import kotlin.jvm.internal.AwS430S0200000_34_I1
import template.ContextRef

class TemplateCategoryFetcher(
    service: ContextRef,
    request: FetchParams,
    callback: FetchListener,
    val kind: Int,
) : _03Fx<Any?> {
    /**
     * The constructor takes typed values, but they are stored as `Any?` and cast back to their
     * types in each fetch method.
     */
    var service: Any? = service
    var request: Any? = request
    var callback: Any? = callback

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> fetchCategoriesFlow(value as CategoryRequest)
            1 -> fetchTemplatesFlow(value as TemplateRequest)
        }
    }

    private suspend fun fetchCategoriesFlow(category: CategoryRequest) {
        Logger.log(LogLevel.INFO, StringBuilderUtils.toText(StringBuilderUtils.obtain().append("TemplateTabCategoryNewFetcher fetchCategoriesFlow: ").append(category.query)))
        val service = this.service as ContextRef
        val mutex = service.fetchMutex
        val request = this.request as FetchParams
        val callback = this.callback as FetchListener
        // `LIZIZ` is called before the `try` and `LIZJ` in the `finally`, so `LIZJ` still runs
        // when `fetchInto` throws.
        mutex.LIZIZ(null)
        try {
            // `true` marks the category fetch, and the callback is built with the category and tag
            // 106. The template path passes `false` and tag 107.
            service.fetchInto(true, request, callback, AwS430S0200000_34_I1(service, category, 106))
        } finally {
            mutex.LIZJ(null)
        }
    }

    private suspend fun fetchTemplatesFlow(template: TemplateRequest) {
        // The template log also includes `errorInfo`, which the category log omits.
        Logger.log(
            LogLevel.INFO,
            StringBuilderUtils.toText(StringBuilderUtils.obtain().append("TemplateTabCategoryNewFetcher fetchTemplatesFlow: ").append(template.query).append(": errorInfo = ").append(template.errorInfo))
        )
        val service = this.service as ContextRef
        val mutex = service.fetchMutex
        val request = this.request as FetchParams
        val callback = this.callback as FetchListener
        mutex.LIZIZ(null)
        try {
            service.fetchInto(false, request, callback, AwS430S0200000_34_I1(service, template, 107))
        } finally {
            mutex.LIZJ(null)
        }
    }
}
