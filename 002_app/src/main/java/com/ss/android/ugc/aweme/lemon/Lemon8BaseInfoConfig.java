/*
 * Immutable holder of eight string settings, each bound to a JSON key by @JsonKey, covering an app
 * id, name, store address, schemes, package name, intro path and one-link address. The no-argument
 * constructor fills every field with fixed built-in values, so a default instance has no null
 * fields.
 */
package com.ss.android.ugc.aweme.lemon;

import app.ui.JsonKey;

public final class Lemon8BaseInfoConfig {

    @JsonKey("lemon8_onelink")
    public final String lemon8OneLink;
    @JsonKey("lemon8_app_name")
    public final String lemon8AppName;

    @JsonKey("lemon8_schema")
    public final String lemon8Schema;
    @JsonKey("lemon8_schema_intro")
    public final String lemon8SchemaIntro;
    @JsonKey("lemon8_app_id")
    public final String lemon8AppId;
    @JsonKey("market_url")
    public final String marketUrl;
    @JsonKey("lemon8_pkg_name")
    public final String lemon8PkgName;
    @JsonKey("lemon8_default_schema")
    public final String lemon8DefaultSchema;
    public Lemon8BaseInfoConfig() {
        // Arguments follow the eight-parameter constructor's order, not the field order. In turn
        // they are app id, app name, market URL, schema, default schema, package name, intro
        // schema and one-link.
        this("2657", "lemon8", "https://play.google.com/d?id=com.bd.nproject", "snssdk2657", "snssdk2657://main?", "com.bd.nproject", "lemon8/intro", "https://app.example/FMQw?");
    }

    /**
     * The parameter order differs from the field declaration order above, so positional callers
     * must follow this signature.
     */
    public Lemon8BaseInfoConfig(String lemon8AppId, String lemon8AppName, String marketUrl, String lemon8Schema, String lemon8DefaultSchema, String lemon8PkgName, String lemon8SchemaIntro, String lemon8OneLink) {
        this.lemon8AppId = lemon8AppId;
        this.lemon8AppName = lemon8AppName;
        this.marketUrl = marketUrl;
        this.lemon8Schema = lemon8Schema;
        this.lemon8DefaultSchema = lemon8DefaultSchema;
        this.lemon8PkgName = lemon8PkgName;
        this.lemon8SchemaIntro = lemon8SchemaIntro;
        this.lemon8OneLink = lemon8OneLink;
    }
}
