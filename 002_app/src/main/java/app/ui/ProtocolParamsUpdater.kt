/*
 * Recomputes cached layout data for one key from a shared cache store and writes the results into
 * InteractAreaMobParamManager. From three maps stored under the key, it derives a JSON array of
 * the component entries, a height sum that skips one tag entry, and a sum of height times width.
 * run wraps the work in trace markers and rethrows only errors that ExceptionUtils does not treat
 * as ignorable.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.feed.platform.cell.interact.mob.ComponentSizeParams
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

class ProtocolParamsUpdater(val key: String) : Runnable {
    override fun run() {
        TraceLogger.begin("InteractAreaMobParamManager@d5cb.updateParams$1")
        try {
            updateParams()
        } catch (th: Throwable) {
            if (!ExceptionUtils.isIgnorable(th)) {
                throw th
            }
        }
        TraceLogger.end("InteractAreaMobParamManager@d5cb.updateParams$1")
    }

    fun updateParams() {
        InteractAreaMobParamManager.prefetchAwemes = FeatureConfig.INSTANCE.prefetchAwemes
        InteractAreaMobParamManager.adComponentFeatureEnabled = CellAnimHelper.adComponentFeatureEnabled
        val key = key
        val cacheStore = InteractAreaMobParamManager.cacheStore
        val protocols = cacheStore.get(key, ComponentMapType.INSTANCE) as ConcurrentHashMap<String, ComponentSizeParams>
        val llData = InteractAreaMobParamManager.ensureLinkedMap(protocols)
        val componentList = JsonParser.createGson()
        val key2 = llData.values
        // The values are copied into a list and serialized with Gson, so jsonCache holds a JSON
        // array in the map's iteration order.
        val protocolJson = GsonProtectorUtils.toJson(componentList, ArrayList(key2))
        protocolJson.toString()
        InteractAreaMobParamManager.jsonCache[key] = protocolJson
        val key3 = key
        val levels = cacheStore.get(key3, ComponentListType.INSTANCE) as ConcurrentHashMap<String, ComponentSizeParams>
        val cacheComponentsData = InteractAreaMobParamManager.ensureLinkedMap(levels)
        // When both a high_tag and a low_tag entry exist, the second one found is left out of the height sum
        var protocol = ""
        var protocol2: String? = null
        val key4 = cacheComponentsData.keys
        // Example: for keys high_tag_a, high_tag_b and low_tag_c in that order, protocol becomes
        // high_tag_a, high_tag_b is passed over as the same kind, and low_tag_c becomes protocol2.
        // If no key of the other kind appears, protocol2 stays null and nothing is excluded.
        for (protocol3 in key4) {
            if (protocol3.startsWith("high_tag") || protocol3.startsWith("low_tag")) {
                if (protocol.isEmpty()) {
                    protocol = protocol3
                } else {
                    if (protocol.startsWith("high_tag") && protocol3.startsWith("low_tag")) {
                        protocol2 = protocol3
                        break
                    }
                    if (protocol.startsWith("low_tag") && protocol3.startsWith("high_tag")) {
                        protocol2 = protocol3
                        break
                    }
                }
            }
        }
        val updatedLevels = LinkedHashMap<String, ComponentSizeParams>()
        val entries = cacheComponentsData.entries
        var t = 0
        // Copying into a new LinkedHashMap keeps insertion order while dropping the excluded key.
        for (entry in entries) {
            if (entry.key != protocol2) {
                updatedLevels[entry.key] = entry.value
            }
        }
        val values = updatedLevels.values
        var level: Int
        // With heights 10, 20 and 30 for the keys above, plus an entry x of height 5, the stored
        // sum is 10 + 20 + 5 = 35. An empty map stores 0.
        for (entry in ArrayList(values)) {
            level = t + entry.height
            t = level
        }
        InteractAreaMobParamManager.heightCache[key3] = t
        val key6 = key
        val levels2 = InteractAreaMobParamManager.ensureLinkedMap(
            InteractAreaMobParamManager.cacheStore.get(key6, AreaMapType.INSTANCE) as ConcurrentHashMap<String, ComponentSizeParams>
        )
        var key11 = 0
        // Each entry adds height times width, so entries of 10×20 and 5×4 give an area of 220.
        for (componentSizeParams in levels2) {
            level = key11 + componentSizeParams.value.height * componentSizeParams.value.width
            key11 = level
        }
        InteractAreaMobParamManager.areaCache[key6] = key11
    }
}
