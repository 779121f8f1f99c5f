/*
 * Holds per-key float rates plus a default rate; rates starts as a fresh map and defaultRate as 0
 * unless something assigns it.
 */
package com.ss.android.ugc.aweme.ecommerce.trace;

import X._02u2;

import common.MapUtils2;

import java.util.Map;

public final class EcomTraceConfigHippoModel {

    @_02u2("rates")
    public final Map<String, Float> rates;
    @_02u2("default_rate")
    public float defaultRate;

    public EcomTraceConfigHippoModel() {
        this.rates = MapUtils2.newMap();
    }

}
