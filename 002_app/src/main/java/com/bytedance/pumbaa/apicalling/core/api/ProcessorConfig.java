/*
 * Holds processor settings and a nested GuardFields with three optional lists of field names:
 * category, metric and extra. Each field carries an _02u2 annotation with a snake_case name, and
 * toString writes the same names as JSON keys. Both classes are immutable once built. Their
 * no-argument constructors set every reference field to null and every flag to false. Each class's
 * toString fills a JSONObject and renders it through ViewUtils.toJsonString.
 */
package com.bytedance.pumbaa.apicalling.core.api;

import app.ui.ViewUtils;
import X._02rB;
import X._02rE;
import X._02u2;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

public class ProcessorConfig {


    /**
     * SystemApiProAspect.applyConfig merges these three lists into one set, so a name that appears
     * in more than one list counts only once.
     */
    public static final class GuardFields {


        @_02u2("category")
        public final List<String> category;

        @_02u2("metric")
        public final List<String> metric;

        @_02u2("extra")
        public final List<String> extra;

        /**
         * Leaves all three lists null, and toJson then writes no keys at all.
         */
        public GuardFields() {
            this(null, null, null);
        }
        public GuardFields(final List<String> category, final List<String> metric, final List<String> extra) {
            this.category = category;
            this.metric = metric;
            this.extra = extra;
        }

        /**
         * Adds only the lists that are not null, so a missing list produces no key rather than a
         * JSON null. An exception from put is caught and wrapped in _02rE for _02rB, and the
         * partly filled object is still returned.
         */
        public final JSONObject toJson() {
            final JSONObject jsonObject = new JSONObject();
            try {
                if (this.category != null) {
                    jsonObject.put("category", this.category);
                }
                if (this.metric != null) {
                    jsonObject.put("metric", this.metric);
                }
                if (this.extra != null) {
                    jsonObject.put("extra", this.extra);
                }
                _02rB.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th2) {
                _02rB.constructor_impl(new _02rE(th2));
            }
            return jsonObject;
        }

        @Override
        public final String toString() {
            return ViewUtils.toJsonString(this.toJson());
        }
    }

    @_02u2("enable")
    public final boolean enable;

    @_02u2("intercept_api_list")
    public final List<Integer> interceptApiList;

    @_02u2("default_sample_rate")
    public final Float defaultSampleRate;

    @_02u2("api_sample_rate")
    public final Map<Integer, Float> apiSampleRate;

    @_02u2("skip_guard_for_intercept_api")
    public final boolean skipGuardForInterceptApi;

    @_02u2("guard_fields")
    public final GuardFields guardFields;

    @_02u2("arch_version")
    public final String archVersion;
    /**
     * Defaults to disabled with guard skipping off, and every list, map, rate, guard set and
     * version set to null.
     */
    public ProcessorConfig() {
        this(false, null, null, null, false, null, null);
    }
    @Override
    public final String toString() {
        // Unlike GuardFields.toJson, every key is put even when its value is null. With org.json,
        // putting a null value removes the key, so null fields are still absent from the output.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enable", this.enable);
            jsonObject.put("intercept_api_list", this.interceptApiList);
            jsonObject.put("default_sample_rate", this.defaultSampleRate);
            jsonObject.put("api_sample_rate", this.apiSampleRate);
            jsonObject.put("skip_guard_for_intercept_api", this.skipGuardForInterceptApi);
            final GuardFields guardFields = this.guardFields;
            // Nests the guard fields as a JSON object rather than as their string form.
            jsonObject.put("guard_fields", guardFields == null ? null : guardFields.toJson());
            // Only the return value of this last put reaches _02rB.constructor_impl. An exception
            // from any earlier put skips the remaining puts, so the later keys are left out of the
            // printed string.
            _02rB.constructor_impl(jsonObject.put("arch_version", this.archVersion));
        } catch (Throwable th2) {
            _02rB.constructor_impl(new _02rE(th2));
        }
        return ViewUtils.toJsonString(jsonObject);
    }

    /**
     * Stores the references as given, without copying, so later changes the caller makes to the
     * list or map show through this config.
     */
    public ProcessorConfig(final boolean enable, final List<Integer> interceptApiList, final Float defaultSampleRate, final Map<Integer, Float> apiSampleRate, final boolean skipGuardForInterceptApi, final GuardFields guardFields, final String archVersion) {
        this.enable = enable;
        this.interceptApiList = interceptApiList;
        this.defaultSampleRate = defaultSampleRate;
        this.apiSampleRate = apiSampleRate;
        this.skipGuardForInterceptApi = skipGuardForInterceptApi;
        this.guardFields = guardFields;
        this.archVersion = archVersion;
    }
}
