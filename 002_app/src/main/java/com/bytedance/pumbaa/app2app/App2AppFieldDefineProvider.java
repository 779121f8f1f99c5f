/*
 * Supplies field definitions for the app2app trigger. A fixed map from field name to
 * FieldDefinition is built once in the constructor and answers the contains and query lookups.
 * Both defined fields, app2app_params and call_site, are call-site scoped strings located under
 * /data/extra.
 */
package com.bytedance.pumbaa.app2app;

import app.ui.FieldDefinition;
import app.ui.FieldScope;
import app.ui.ValueType2;
import X._02oX;

import com.bytedance.pumbaa.base2.define.PumbaaFieldDefineProvider;

import java.util.Map;

import kotlin.Pair;

/**
 * App2App字段信息提供者
 */
public final class App2AppFieldDefineProvider implements PumbaaFieldDefineProvider {

    public final Map<String, FieldDefinition> fieldDefines;

    public App2AppFieldDefineProvider() {
        // Built with _02oX.LJIIJ from name and definition pairs. query returns null for any name
        // that is not in the map.
        fieldDefines = _02oX.LJIIJ(
                new Pair<String, FieldDefinition>(
                        "app2app_params",
                        new FieldDefinition(
                                FieldScope.CallSite,
                                ValueType2.String,
                                "/data/extra")
                ),
                new Pair<String, FieldDefinition>(
                        "call_site",
                        new FieldDefinition(
                                FieldScope.CallSite,
                                ValueType2.String,
                                "/data/extra")
                )
        );
    }

    @Override
    public String triggerBiz() {
        return "app2app";
    }

    @Override
    public boolean contains(final String fieldName) {
        return fieldDefines.containsKey(fieldName);
    }

    @Override
    public FieldDefinition query(final String fieldName) {
        return fieldDefines.get(fieldName);
    }
}
