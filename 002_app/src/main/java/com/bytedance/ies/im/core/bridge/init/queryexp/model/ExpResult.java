/*
 * Carries one experiment result as a feature key paired with its ExpValue. The no-argument
 * constructor leaves both fields null, and instances are Serializable.
 */
package com.bytedance.ies.im.core.bridge.init.queryexp.model;

import X._02u2;

import com.bytedance.ies.im.core.api.model.ExpValue;

import java.io.Serializable;

public final class ExpResult implements Serializable {
    @_02u2("feature_key")
    public final String key;
    @_02u2("feature_value")
    public final ExpValue value;

    public ExpResult() {
        this(null, null);
    }

    public ExpResult(String key, ExpValue value) {
        this.key = key;
        this.value = value;
    }
}
