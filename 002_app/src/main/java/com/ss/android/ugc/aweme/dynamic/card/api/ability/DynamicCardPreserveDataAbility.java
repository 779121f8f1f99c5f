/*
 * Ability that exposes preserved card data as a Flow2 of maps keyed by string.
 */
package com.ss.android.ugc.aweme.dynamic.card.api.ability;

import common.Ability2;
import common.Flow2;
import common.PreservedData;

import java.util.Map;

public interface DynamicCardPreserveDataAbility extends Ability2 {
    Flow2<Map<String, PreservedData>> getPreservedData();
}
