/*
 * Cell configuration made of a batch size, an enabled switch, per-region requirement lists and a
 * required permission, all final and set only by the constructors.
 */
package com.ss.android.ugc.tiktok.location.config;

import app.ui.MapUtils2;

import X._02u2;

import java.util.List;
import java.util.Map;

public final class CellConfigModel {
    @_02u2("batch_size")
    public final int batchSize;
    @_02u2("enabled")
    public final boolean enabled;
    @_02u2("region_requirements")
    public final Map<String, List<String>> regionRequirements;
    @_02u2("required_permission")
    public final int requiredPermission;

    public CellConfigModel() {
        // Defaults: batch size 10, disabled, an empty region map and permission 2.
        this(10, false, MapUtils2.<String, List<String>>emptyMap(), 2);
    }

    public CellConfigModel(int batchSize, boolean enabled, Map<String, ? extends List<String>> regionRequirements, int requiredPermission) {
        this.batchSize = batchSize;
        this.enabled = enabled;
        // The cast only changes the generic type; the field keeps the caller's own map.
        this.regionRequirements = (Map<String, List<String>>) (Map) regionRequirements;
        this.requiredPermission = requiredPermission;
    }
}
