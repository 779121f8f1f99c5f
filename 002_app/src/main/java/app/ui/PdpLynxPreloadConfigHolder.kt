/*
 * Reads the PDP Lynx preload model from settings under one key. When the model is enabled, it
 * indexes schemas by scene and event pairs of their triggers. getCurrentModel and
 * buildTriggerIndex each call isEnabled, so settings are read again on every call.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.libra.PdpLynxPreloadModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.libra.PreloadSchema
import com.ss.android.ugc.aweme.ecommerce.base.pdp.libra.PreloadTrigger

object PdpLynxPreloadConfigHolder {

    private val defaultModel = PdpLynxPreloadModel()

    private val modelLazy: Lazy<PdpLynxPreloadModel> =
        LazyFactory.create {
            getCurrentModel()
        }

    private val triggerLazy: Lazy<Map<String, PreloadTrigger>> =
        LazyFactory.create {
            modelLazy.value.triggers
        }

    private val schemaLazy: Lazy<List<PreloadSchema>> =
        LazyFactory.create {
            modelLazy.value.schemas
        }

    /**
     * 懒加载获取总开关
     */
    private val enabledLazy: Lazy<Boolean> =
        LazyFactory.create {
            isEnabled()
        }

    fun isEnabled(): Boolean {
        // A null settings result falls back to the default-constructed model, whose enabled value
        // then decides the switch.
        return (SettingsManager2.instance().getObject(
            PdpLynxPreloadModel::class.java,
            defaultModel,
            "ec_pdp_lynx_preload_config",
            true,
        ) ?: defaultModel).enabled
    }

    fun getCurrentModel(): PdpLynxPreloadModel {
        // When disabled, the default model is returned instead of the stored one.
        return if (isEnabled()) {
            SettingsManager2.instance().getObject(
                PdpLynxPreloadModel::class.java,
                defaultModel,
                "ec_pdp_lynx_preload_config",
                true,
            ) ?: defaultModel
        } else {
            defaultModel
        }
    }

    /**
     * 统一构建不同预加载 schema 在各自业务事件中的触发索引。
     * selector: 返回 schema 对应的触发器 id 列表。
     */
    fun buildTriggerIndex(selector: (PreloadSchema) -> List<String>?): Map<SceneEventKey, List<Pair<String, String>>> {
        // 总开关关闭时，不做任何内存结构拼装
        if (!isEnabled()) return emptyMap()

        val model = getCurrentModel()
        val triggers = model.triggers
        val idx = mutableMapOf<SceneEventKey, MutableList<Pair<String, String>>>()

        // Schemas without an id are skipped, as are unknown trigger ids and triggers lacking a
        // scene or event. For example, schema s1 selecting t1 with scene a and event b adds (s1,
        // t1) under key (a, b).
        model.schemas.forEach { s ->
            val sid = s.id ?: return@forEach
            selector(s)?.forEach { tid ->
                triggers[tid]?.let { t ->
                    val sc = t.scene ?: return@let
                    val ev = t.event ?: return@let
                    val key = SceneEventKey(sc, ev)
                    idx.getOrPut(key) { mutableListOf() }.add(sid to tid)
                }
            }
        }
        // Each mutable list is copied to a read-only list before return.
        return idx.mapValues { it.value.toList() }
    }
}
