/*
 * Preloads a set of Lynx card schemas once per preview session, driven by the
 * LopDobPreloadV2Setting values. preload registers a card config under "live_lop_pns_fe_age" if
 * the registry lacks one, and registers a reuse config each time it proceeds. It then asks the
 * registry to preload every non-empty schema that is not already cached. The initialized flag
 * stops repeat runs, and clearPreloadInstances removes the card and reuse configs and empties
 * preloadInstances without resetting that flag.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LopDobPreloadV2Setting
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object LopDobPreloader {
    /**
     * Weak references let cached instances be collected; the concurrent map tolerates access from
     * several threads.
     */
    @JvmField
    val preloadInstances =
        ConcurrentHashMap<String, WeakReference<PreloadInstance>>()

    @JvmField
    var currentLiveType: String = ""

    @JvmField
    var initialized: Boolean = false

    @JvmField
    val preloadedSchemas: MutableSet<String> =
        Collections.newSetFromMap(ConcurrentHashMap())


    @JvmStatic
    fun clearPreloadInstances() {
        Logger7.info(TAG, "clear preload instances, cached=" + preloadInstances.size)
        CardRegistry.removeCard("live_lop_pns_fe_age")
        ReuseManager.removeReuse("live_lop_pns_fe_age")
        preloadInstances.clear()
    }

    @JvmStatic
    fun preload(liveType: String) {
        // Recorded even when the call is skipped, so it always holds the latest requested live
        // type.
        currentLiveType = liveType
        if (initialized) {
            Logger7.debug(TAG, "preload skipped, already initialized in this preview session")
            return
        }

        val setting = LopDobPreloadV2Setting
        if (!setting.isEnable()) {
            return
        }

        val schemaList = setting.getPreloadSchemaList()
        if (schemaList.isEmpty()) {
            Logger7.warn(TAG, "preload skipped, preload_schema is empty in settings")
            return
        }

        Logger7.info(TAG, "preload start, liveType=" + liveType + ", schemaCount=" + schemaList.size)
        // Set only after the enable and non-empty checks pass, so a disabled setting or an empty
        // list lets a later call try again.
        initialized = true

        if (CardRegistry.findCard("live_lop_pns_fe_age") == null) {
            registerPreloadInfo(setting)
        } else {
            Logger7.debug(TAG, "preloadInfo already registered, skip")
        }

        registerReUseConfig(setting)

        var index = 0
        for (schema in schemaList) {
            // only the first schema is preloaded immediately
            val now = index == 0
            if (schema.isEmpty()) {
                Logger7.warn(TAG, "skip empty schema at index=" + index)
                index++
                continue
            }
            // Schemas already cached under this card name are skipped, so repeated entries are not
            // preloaded twice.
            if (CardRegistry
                    .hasCard(
                        "live_lop_pns_fe_age",
                        schema
                    )
            ) {
                Logger7.debug(TAG, "skip preload, cache already exists, schema=" + schema)
                index++
                continue
            }

            Logger7.info(TAG, "preloadNG index=" + index + ", now=" + now + ", schema=" + schema)
            CardRegistry.preloadCard(
                schema,
                "live_lop_pns_fe_age",
                null,
                LopDobPreloadCallback(),
                now
            )
            index++
        }
    }

    private const val TAG = "LopDobPreloadHelper"

    /**
     * Registered with view reuse on; preloaded and reused views come from the same Lynx provider
     * and use the same expiry setting, but take different allow lists and binders.
     */
    private fun registerPreloadInfo(setting: LopDobPreloadV2Setting) {
        val allowList = setting.getPreloadAllowList()
        val expiredSeconds = setting.getExpiredTimeInSeconds()
        Logger7.info(
            TAG,
            "registerPreloadInfo, allowList=" + allowList + ", expiredTimeInSeconds=" + expiredSeconds
        )

        CardRegistry
            .registerCard(
                CardConfig().apply {
                    enabled = true
                    name = "live_lop_pns_fe_age"
                    this.allowList = allowList
                    this.expiredSeconds = expiredSeconds
                    reuse = true
                    factory = { LynxKitViewProvider.provideLynxKitView() }
                    action = { schema, kitView -> LopDobCardBinder.bindPreloaded(schema, kitView) }
                },
                false
            )
    }

    /**
     * Unlike the card config, this registration has no lookup guard, so every preload that passes
     * the checks registers it again.
     */
    private fun registerReUseConfig(setting: LopDobPreloadV2Setting) {
        val allowList = setting.getReuseAllowList()
        val expiredSeconds = setting.getExpiredTimeInSeconds()

        Logger7.info(
            TAG,
            "registerReUseConfig, allowList=" + allowList + ", expiredTimeInSeconds=" + expiredSeconds
        )
        ReuseManager.registerReuse(
            ReuseConfig().apply {
                enabled = true
                name = "live_lop_pns_fe_age"
                this.expiredSeconds = expiredSeconds
                actions = { schema, kitView -> LopDobCardBinder.bindReused(schema, kitView) }
                this.allowList = allowList
                factory = { LynxKitViewProvider.provideLynxKitView() }
            }, false
        )
    }
}
