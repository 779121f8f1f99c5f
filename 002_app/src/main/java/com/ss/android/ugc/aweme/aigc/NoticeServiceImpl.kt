/*
 * Routes notice payloads to registered processors and reports every dispatch outcome as a tracking
 * event. init adds route processors and inner push processors, skipping classes it already holds,
 * and wires each new push processor into PushHandlerHolder. dispatch picks the first route
 * processor whose business type and task types match and turns the JSON into that processor's
 * params class with Gson. It checks required fields and calls process. eventV3 records a "started"
 * event and then one outcome event per call.
 */
package com.ss.android.ugc.aweme.aigc

import app.ui.AIGCBusinessTagLib
import app.ui.AIGCLogger
import app.ui.CreativeToolsBizPluginHolder
import app.ui.DispatchContext
import app.ui.DraftCleaner
import app.ui.EventParams3
import app.ui.InnerPushConfig
import app.ui.InnerPushInterceptor
import app.ui.InnerPushReceiver
import app.ui.MobHelper
import app.ui.ProcessorRegistry
import app.ui.PushHandlerHolder
import app.ui.RequiredFieldsChecker
import app.ui.RouteProcessor
import app.ui.RouteRegistration

import com.google.gson.Gson
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsBizPluginService

import org.json.JSONObject

class NoticeServiceImpl : NoticeService {
    /**
     * Created on the first dispatch and reused afterwards, but only when businessTags is not
     * negative.
     */
    var gson: Gson? = null
    /**
     * Read once at construction; its sign decides which Gson field dispatch uses.
     */
    val businessTags = AIGCBusinessTagLib.value
    val routeProcessors: MutableList<RouteProcessor<*>> = mutableListOf()
    val innerPushProcessors = ProcessorRegistry()

    // A negative setting switches to a lazily created shared Gson instance.
    val lazyGson: Lazy<Gson>? = if (businessTags < 0) lazy { Gson() } else null

    /**
     * Flattens task types into "businessType/taskType" strings: business type "x" with task types
     * ["a", "b"] gives "x/a" and "x/b"; used only in log messages.
     */
    fun registeredBusinessTypes(): List<String> =
        routeProcessors.flatMap { p ->
            p.getTaskTypes().map { "${p.businessType}/$it" }
        }

    override fun init(config: RouteRegistration.() -> Unit) {
        val registration = RouteRegistration().apply(config)

        // Duplicates are judged by runtime class against what was registered before this call, so
        // two instances of one new class in the same registration are both kept.
        val existingTypes = routeProcessors.map { it::class.java }.toSet()
        val toAdd = registration.routeProcessors.filter { it::class.java !in existingTypes }
        val innerPushParamsSet = innerPushProcessors.registeredClasses
        val innerToAdd = registration.innerPushProcessors.filter { it::class.java !in innerPushParamsSet }

        // A repeated init with only known classes changes nothing and logs nothing.
        if (toAdd.isEmpty() && innerToAdd.isEmpty()) return

        routeProcessors.addAll(toAdd)
        val registry = innerPushProcessors
        if (innerToAdd.isNotEmpty()) {
            for (processor in innerToAdd) {
                registry.registeredClasses.add(processor::class.java)
                // One config, built from the processor's params class and push types, is shared by
                // its interceptor and its receiver.
                val pushConfig = InnerPushConfig(processor.getParamsClass(), processor.getPushTypes())
                val pushHandler = PushHandlerHolder
                pushHandler.addInterceptor(InnerPushInterceptor(processor, pushConfig))
                pushHandler.registerReceiver(InnerPushReceiver(processor, pushConfig), processor.getPushTypes())
                AIGCLogger.log(
                    "AIGCInnerPushDelegate",
                    "registered processor: paramsClass=${processor.getParamsClass().simpleName}, pushTypes=${processor.getPushTypes().toList()}"
                )
            }
        }

        AIGCLogger.log("NoticeServiceImpl", "init: added ${toAdd.size} route processors, ${innerToAdd.size} innerPush processors, total registered routes: ${registeredBusinessTypes()}")
    }

    override fun onEventV3(eventName: String, params: Map<String, String>) {
        MobHelper.onEventV3(eventName, params)
    }

    override fun dispatch(ctx: DispatchContext, businessType: String, taskType: String, json: String) {
        val logger = ctx.createLogger("NoticeServiceImpl")
        // Copies top-level JSON keys, in their original order, for event params; unparsable JSON
        // gives an empty map and the dispatch continues.
        val jsonParams: Map<String, Any?> = try {
            val obj = JSONObject(json)
            val map = LinkedHashMap<String, Any?>()
            obj.keys().asSequence().forEach { key -> map[key] = obj.opt(key) }
            map
        } catch (_: Exception) { emptyMap() }
        eventV3(businessType, taskType, "started", "dispatch_begin", jsonParams)
        // The first match in registration order wins.
        val processor = routeProcessors.firstOrNull { it.businessType == businessType && taskType in it.getTaskTypes() }
        if (processor == null) {
            logger.w("dispatch failed: no processor for $businessType/$taskType, registered=${registeredBusinessTypes()}")
            eventV3(businessType, taskType, "failed", "no_processor", jsonParams)
            val bizService: CreativeToolsBizPluginService? = CreativeToolsBizPluginHolder.get()
            // If the plugin service is present but not ready, it is loaded for the no-draft inbox
            // scene; if it is ready, drafts are cleaned instead. In every case the call ends after
            // the no_processor event.
            if (bizService != null) {
                if (!bizService.isPluginReady()) {
                    bizService.loadPlugin(
                        ctx.context,
                        AIGC.AICreationSceneName.INBOX_SUCCESS_NO_DRAFT.getSceneName(),
                        true
                    )
                } else {
                    pluggableSpi(IToolsDebugGpService::class.java)?.isOpen()
                    DraftCleaner.clean(ctx.context)
                }
            }
            return
        }
        logger.d("dispatch: matched ${processor::class.java.simpleName}")
        try {
            // lazyGson is non-null exactly when businessTags is negative, and both are vals, so
            // the !! holds; otherwise one Gson is created and cached in gson.
            val g = if (businessTags < 0) lazyGson!!.value else gson ?: Gson().also { gson = it }
            val params = g.fromJson(json, processor.getParamsClass())
            if (params == null) {
                logger.w("dispatch failed: deserialization returned null, json=$json")
                eventV3(businessType, taskType, "failed", "deserialize_null", jsonParams)
                pluggableSpi(IToolsDebugGpService::class.java)?.isOpen()
                return
            }
            val missing = RequiredFieldsChecker.findMissingFields(params)
            if (missing.isNotEmpty()) {
                logger.w("dispatch failed: required fields missing: $missing, json=$json")
                eventV3(businessType, taskType, "failed", "missing_fields:$missing", jsonParams)
                pluggableSpi(IToolsDebugGpService::class.java)?.isOpen()
                return
            }
            logger.d("dispatch: deserialized ${processor.getParamsClass().simpleName}, calling process()")
            // The processor's own status and message become the event's status and msg.
            val result = processor.process(ctx, params)
            logger.d("dispatch: process() ${result.status}, msg=${result.message}")
            eventV3(businessType, taskType, result.status, result.message, jsonParams)
        } catch (e: Exception) {
            // An exception from parsing, the field check or process is reported with its class's
            // simple name, for example "exception:IllegalStateException".
            logger.e("dispatch failed: error, payload=$json", e)
            eventV3(businessType, taskType, "failed", "exception:${e::class.java.simpleName}", jsonParams)
            pluggableSpi(IToolsDebugGpService::class.java)?.isOpen()
        }
    }

    companion object {
        @JvmStatic
        fun eventV3(bizType: String, taskType: String, status: String, detail: String, jsonParams: Map<String, Any?>) {
            // The four fixed keys are set first, then every parsed JSON key is added; putValue
            // takes the value before the key.
            EventParams3()
                .apply {
                    appendParam("business_type", bizType)
                    appendParam("task_type", taskType)
                    appendParam("status", status)
                    appendParam("msg", detail)
                    jsonParams.forEach { (key, value) -> putValue(value, key) }
                }
                .let { MobHelper.onEventV3("aikit_notice_route_dispatch", it.paramsMap) }
        }
    }
}
