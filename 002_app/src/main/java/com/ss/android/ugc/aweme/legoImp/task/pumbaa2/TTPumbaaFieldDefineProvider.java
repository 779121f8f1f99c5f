/*
 * Declares the fixed set of host-app fields the Pumbaa SDK may ask this provider about. Each field
 * name maps to a FieldDefinition that gives its scope, value type and data path. The map is built
 * once in the constructor and this class never changes it afterwards. contains and query both
 * answer from it, and triggerBiz names the host as HostApp.
 */
package com.ss.android.ugc.aweme.legoImp.task.pumbaa2;

import app.ui.FieldDefinition;
import app.ui.FieldScope;
import app.ui.MapUtils2;
import app.ui.ValueType2;

import com.bytedance.pumbaa.AppFieldDefineProvider;

import java.util.Map;

import kotlin.Pair;

public final class TTPumbaaFieldDefineProvider implements AppFieldDefineProvider {
    /**
     * Keyed by field name and holding 21 entries with no repeated key.
     */
    public final Map<String, FieldDefinition> fieldDefinitions;

    public TTPumbaaFieldDefineProvider() {
        // The first eighteen fields have Global scope and the last three have Engine scope. Most
        // fields sit under /data/category. age, pl_btm_stack and runtime_is_hybrid go under
        // /data/extra, and app_uptime alone goes under /data/metric. is_guest_mode (Bool) and
        // guest_mode (Long) are separate entries, so a caller must use the exact name. A new field
        // needs a Pair here with all three parts, or query cannot answer for it.
        this.fieldDefinitions = MapUtils2.mapOf(
                new Pair<String, FieldDefinition>(
                        "release_build", new FieldDefinition(FieldScope.Global, ValueType2.String, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "is_regression_test", new FieldDefinition(FieldScope.Global, ValueType2.Bool, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "store_region", new FieldDefinition(FieldScope.Global, ValueType2.String, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "store_region_vgeo", new FieldDefinition(FieldScope.Global, ValueType2.String, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "region_source", new FieldDefinition(FieldScope.Global, ValueType2.String, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "priority_region", new FieldDefinition(FieldScope.Global, ValueType2.String, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "is_guest_mode", new FieldDefinition(FieldScope.Global, ValueType2.Bool, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "is_login", new FieldDefinition(FieldScope.Global, ValueType2.Bool, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "is_not_consent", new FieldDefinition(FieldScope.Global, ValueType2.Bool, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "is_kids_mode", new FieldDefinition(FieldScope.Global, ValueType2.Bool, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "age", new FieldDefinition(FieldScope.Global, ValueType2.String, "/data/extra")
                ),
                new Pair<String, FieldDefinition>(
                        "guest_mode", new FieldDefinition(FieldScope.Global, ValueType2.Long, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "is_teen_mode", new FieldDefinition(FieldScope.Global, ValueType2.Bool, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "is_personalized_ads_enabled", new FieldDefinition(FieldScope.Global, ValueType2.Bool, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "is_personal_account", new FieldDefinition(FieldScope.Global, ValueType2.Bool, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "is_first_frame_show", new FieldDefinition(FieldScope.Global, ValueType2.Bool, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "app_uptime", new FieldDefinition(FieldScope.Global, ValueType2.Long, "/data/metric")
                ),
                new Pair<String, FieldDefinition>(
                        "pl_btm_stack", new FieldDefinition(FieldScope.Global, ValueType2.StringArray, "/data/extra")
                ),
                new Pair<String, FieldDefinition>(
                        "strategy_branch", new FieldDefinition(FieldScope.Engine, ValueType2.String, "/data/category")
                ),
                new Pair<String, FieldDefinition>(
                        "runtime_is_hybrid", new FieldDefinition(FieldScope.Engine, ValueType2.Bool, "/data/extra")
                ),
                new Pair<String, FieldDefinition>(
                        "client_detect_data_type", new FieldDefinition(FieldScope.Engine, ValueType2.String, "/data/category")
                )
        );
    }

    /**
     * Answers from the same map as query, so true here means query has a definition for the key.
     */
    @Override
    public final boolean contains(String key) {
        return fieldDefinitions.containsKey(key);
    }

    @Override
    public final FieldDefinition query(String key) {
        return fieldDefinitions.get(key);
    }

    /**
     * Constant label that does not depend on which fields are defined.
     */
    @Override
    public final String triggerBiz() {
        return "HostApp";
    }
}
