/*
 * Pairs a business identity with a lookup from list kind to that scenario's strategy map. Each
 * strategy is keyed by a String and is a function from a String to a ComponentSource.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.strategy.BizIdentity;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class BizStrategyRegistry {
    public final BizIdentity identity;
    /**
     * Two-level lookup: first by ListKind, then by String key. A list kind that is not one of the
     * four registered below finds no strategy map.
     */
    public final Map<ListKind, Map<String, Function1<String, ComponentSource>>> strategiesByScenario;

    public BizStrategyRegistry(BizIdentity bizIdentity) {
        this.identity = bizIdentity;
        // The four pairs are, in order, US full screen, US combined SKU, SEA full screen and SEA
        // combined SKU. Each value is read from a static field of another class at construction
        // time.
        Pair[] pairArr = new Pair[4];
        ListKind listKind = ListKind.US_FULL_SCREEN;
        Map map = ModuleRegistry2.usFullScreenMap;
        pairArr[0] = new Pair<>(listKind, map);
        ListKind listKind2 = ListKind.US_COMBINED_SKU;
        Map map2 = ParamHandlers.usCombinedSkuMap;
        pairArr[1] = new Pair<>(listKind2, map2);
        ListKind listKind3 = ListKind.SEA_FULL_SCREEN;
        Map map3 = SeaFullScreenRegistry.seaFullScreenMap;
        pairArr[2] = new Pair<>(listKind3, map3);
        ListKind listKind4 = ListKind.SEA_COMBINED_SKU;
        Map map4 = SectionRegistry.seaCombinedSkuMap;
        pairArr[3] = new Pair<>(listKind4, map4);
        this.strategiesByScenario = MapUtils2.mapOf(pairArr);
    }
}
