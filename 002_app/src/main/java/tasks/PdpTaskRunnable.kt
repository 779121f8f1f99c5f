/*
 * Runs e-commerce schema handling, Lynx template preloading and popup display as Runnables
 * selected by taskIndex, with the same TraceLogger bracket and ExceptionFilter rule in every body.
 * The fields are untyped slots whose expected types change per index. For tasks 0 to 5 they are a
 * Uri, a BooleanRef and an ObjectRef; for task 6 a ContainerContext, a Forest and a
 * ResultCallback; for task 7 a FrameLayout, a PopupPresenter and a PopupTask. A wrong pairing
 * fails with a ClassCastException that reaches ExceptionFilter.
 */
package tasks

import android.net.Uri
import android.widget.FrameLayout
import shared.BooleanRef
import shared.ContainerContext
import app.ui.EcSchemaHandler
import shared.ExceptionFilter
import app.ui.ForestHelper
import shared.ObjectRef
import app.ui.PdpPreloadHelper
import app.ui.PopupPresenter
import shared.PopupTask
import shared.ResourceType
import shared.ResultCallback
import app.ui.SchemaParamParser
import app.ui.TemplateLoadCallbackHolder
import shared.TraceLogger
import com.bytedance.forest.Forest
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.lynx.tasm.TemplateBundle
import com.tiktok.forestx.RequestParamsX
import kotlin.jvm.internal.AwS392S0200000_27_I1

open class PdpTaskRunnable(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var callback: Any?,
    @JvmField var useBundle: Boolean,
    @JvmField val taskIndex: Int
) : Runnable {

    /**
     * Template-preload form: it stores context in primary, forest in secondary and the holder in
     * callback, with useBundle always true. When preloadTemplate runs, callback is cast to
     * ResultCallback, so sn must also be one.
     */
    constructor(forest: Forest?, context: SparkContext?, sn: TemplateLoadCallbackHolder?, taskIndex: Int) : this(context, forest, sn, true, taskIndex)

    final override fun run() { when (taskIndex) { 0 -> runTask0(this); 1 -> runTask1(this); 2 -> runTask2(this); 3 -> runTask3(this); 4 -> runTask4(this); 5 -> runTask5(this); 6 -> runTask6(this); 7 -> runTask7(this) } }

    override fun toString(): String { return "$taskIndex" + "_" + super.toString() }

    companion object {

    @JvmStatic fun runTask0(task: PdpTaskRunnable) { TraceLogger.begin("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri${'$'}${'$'}inlined${'$'}runOnWorkerThreadImmediate${'$'}1"); try {
 // Tasks 0 to 5 make the identical EcSchemaHandler call and differ only in their trace label. The
 // ref elements are read when the task runs, not when it is built, so later writes to them are
 // seen.
 EcSchemaHandler.handle(task.primary as Uri?, (task.secondary as BooleanRef).element, (task.callback as ObjectRef<*>).element as String?, task.useBundle) } catch (t: Throwable) { if (!ExceptionFilter.handle(t)) throw t }; TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri${'$'}${'$'}inlined${'$'}runOnWorkerThreadImmediate${'$'}1"); }

    @JvmStatic fun runTask1(task: PdpTaskRunnable) { TraceLogger.begin("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri${'$'}${'$'}inlined${'$'}runOnWorkerThreadImmediate${'$'}2"); try {
 EcSchemaHandler.handle(task.primary as Uri?, (task.secondary as BooleanRef).element, (task.callback as ObjectRef<*>).element as String?, task.useBundle) } catch (t: Throwable) { if (!ExceptionFilter.handle(t)) throw t }; TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri${'$'}${'$'}inlined${'$'}runOnWorkerThreadImmediate${'$'}2"); }

    @JvmStatic fun runTask2(task: PdpTaskRunnable) { TraceLogger.begin("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri${'$'}${'$'}inlined${'$'}runOnWorkerThreadImmediate${'$'}3"); try {
 EcSchemaHandler.handle(task.primary as Uri?, (task.secondary as BooleanRef).element, (task.callback as ObjectRef<*>).element as String?, task.useBundle) } catch (t: Throwable) { if (!ExceptionFilter.handle(t)) throw t }; TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri${'$'}${'$'}inlined${'$'}runOnWorkerThreadImmediate${'$'}3"); }

    @JvmStatic fun runTask3(task: PdpTaskRunnable) { TraceLogger.begin("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri${'$'}${'$'}inlined${'$'}runOnWorkerThreadImmediate${'$'}4"); try {
 EcSchemaHandler.handle(task.primary as Uri?, (task.secondary as BooleanRef).element, (task.callback as ObjectRef<*>).element as String?, task.useBundle) } catch (t: Throwable) { if (!ExceptionFilter.handle(t)) throw t }; TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri${'$'}${'$'}inlined${'$'}runOnWorkerThreadImmediate${'$'}4"); }

    @JvmStatic fun runTask4(task: PdpTaskRunnable) { TraceLogger.begin("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri${'$'}${'$'}inlined${'$'}runOnWorkerThreadImmediate${'$'}6"); try {
 EcSchemaHandler.handle(task.primary as Uri?, (task.secondary as BooleanRef).element, (task.callback as ObjectRef<*>).element as String?, task.useBundle) } catch (t: Throwable) { if (!ExceptionFilter.handle(t)) throw t }; TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri${'$'}${'$'}inlined${'$'}runOnWorkerThreadImmediate${'$'}6"); }

    @JvmStatic fun runTask5(task: PdpTaskRunnable) { TraceLogger.begin("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri${'$'}${'$'}inlined${'$'}runOnWorkerThreadImmediate${'$'}8"); try {
 EcSchemaHandler.handle(task.primary as Uri?, (task.secondary as BooleanRef).element, (task.callback as ObjectRef<*>).element as String?, task.useBundle) } catch (t: Throwable) { if (!ExceptionFilter.handle(t)) throw t }; TraceLogger.end("EcLynxOrWebSchema@ab83.handleEcLynxViewOrEcWebViewUri${'$'}${'$'}inlined${'$'}runOnWorkerThreadImmediate${'$'}8"); }

    @JvmStatic fun runTask6(task: PdpTaskRunnable) { TraceLogger.begin("PdpLynxTemplateTool@1243.preloadTemplate${'$'}runnable${'$'}1"); try {
 // Exceptions thrown before preloadTemplate's own try block, such as from parsing the URL or
 // setSchemaUrl, end up here.
 task.preloadTemplate() } catch (t: Throwable) { if (!ExceptionFilter.handle(t)) throw t }; TraceLogger.end("PdpLynxTemplateTool@1243.preloadTemplate${'$'}runnable${'$'}1"); }

    @JvmStatic fun runTask7(task: PdpTaskRunnable) { TraceLogger.begin("EcMixMallPopupTaskPool@9eff.nextTask${'$'}block${'$'}1${'$'}1"); try {
 // The popup is shown only if the container still has a parent; useBundle is passed through as the
 // boolean argument of showFromTask.
 if ((task.primary as FrameLayout).parent != null) { (task.secondary as PopupPresenter).showFromTask((task.callback as PopupTask).tasks, task.primary as FrameLayout, task.useBundle) } } catch (t: Throwable) { if (!ExceptionFilter.handle(t)) throw t }; TraceLogger.end("EcMixMallPopupTaskPool@9eff.nextTask${'$'}block${'$'}1${'$'}1"); }
    }

    fun preloadTemplate() {
        PdpPreloadHelper.ensureInit()
        val discard = UriProtector.parse((primary as ContainerContext).getSchemaUrl())
        val uri = discard
        val builder = uri.buildUpon()
        // The template URL always asks for the memory cache
        if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "enable_memory_cache"
            ) != "1"
        ) {
            // Only an exact value of 1 counts. With enable_memory_cache=0 in the query, a second
            // enable_memory_cache=1 is appended rather than replacing it. A URL without the
            // parameter, such as ...?a=b, becomes ...?a=b&enable_memory_cache=1.
            builder.appendQueryParameter("enable_memory_cache", "1")
        }
        // The rewritten URL is written back to the container and parsed once; the same parsed
        // params feed both fetch paths below.
        var resourceUrl2 = builder.build().toString()
        (primary as ContainerContext).setSchemaUrl(resourceUrl2)
        var param = SchemaParamParser.parse(resourceUrl2)
        (primary as ContainerContext).resourcePreloadTriggered = true
        try {
            val loader = ContainerContext.obtainLoader(primary as ContainerContext, false, secondary as Forest?, 1)
            if (loader != null) {
                val hybrid = primary as ContainerContext
                val resourceUrl3 = resourceUrl2
                val useBundle = useBundle
                val callback = callback as ResultCallback?
                val builder = RequestParamsX(ResourceType.LYNX_TEMPLATE, ByteArray::class.java)
                builder.source = "PdpLynxTemplateTool"
                builder.groupId = hybrid.containerId
                // Only when useBundle is set does the request ask for a TemplateBundle as the
                // consumed type; otherwise it stays ByteArray.
                if (useBundle) {
                    builder.consumeType = TemplateBundle::class.java
                }
                ForestHelper.applySchemaParamsX(builder, param)
                // The URL given to the loader is the one resolveUrl derives from the parsed
                // params, which may differ from the rewritten schema URL.
                loader.fetchTemplate(ForestHelper.resolveUrl(param, resourceUrl3, true), builder, AwS392S0200000_27_I1(callback, hybrid, 52))
                // Returning here keeps the Forest path below from issuing a second fetch.
                return
            }
            // Without a loader, fetch through the given Forest or the one of the container's resource service
            var forest = secondary as Forest?
            if (forest == null) {
                // This lookup is reached only when secondary held no Forest. A missing service, or
                // a service without a Forest, is reported as an error through callback instead of
                // as an exception.
                val pair = ForestHelper.getResourceService(primary as ContainerContext, false)
                forest = pair?.forest
                if (pair == null || forest == null) {
                    (callback as ResultCallback?)?.onError("ResourceLoader Not Found!")
                    return
                }
            }
            val forest2 = forest
            val builder2 = com.bytedance.forest.model.RequestParams(ResourceType.LYNX_TEMPLATE)
            val hybrid2 = primary as ContainerContext
            // The template is loaded into memory without a local file, and this request may do IO
            // on the main thread.
            builder2.loadToMemory = true
            builder2.needLocalFile = false
            builder2.customParams.put("rl_container_uuid", hybrid2.containerId)
            builder2.allowIOOnMainThread = true
            ForestHelper.applySchemaParams(builder2, param)
            val resourceUrl = ForestHelper.resolveUrl(param, resourceUrl2, true)
            // When resolveUrl changed the address, the rewritten schema URL is kept under
            // resource_url so the request still carries it.
            if (resourceUrl != resourceUrl2) {
                builder2.customParams.put("resource_url", resourceUrl2)
            }
            forest2.fetchResourceAsync(resourceUrl, builder2, AwS392S0200000_27_I1(callback as ResultCallback?, primary as ContainerContext, 53))
        } catch (throwable: Throwable) {
            (callback as ResultCallback?)?.onError(throwable.toString())
        }
    }
}
