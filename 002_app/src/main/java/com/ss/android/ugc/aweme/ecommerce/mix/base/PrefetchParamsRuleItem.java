/*
 * Describes how to fill one prefetch parameter: its name, the query source it is read from, the
 * value type and a fallback value.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.base;

import app.ui.SerializedName;

public final class PrefetchParamsRuleItem {

    @SerializedName("name")
    public final String name;

    @SerializedName("query_src")
    public final String query;

    // 该字段取值类型
    @SerializedName("type")
    public final String type;

    // 字段兜底值
    @SerializedName("default_value")
    public String default_;

    /**
     * The three final fields start as empty strings rather than null, while the fallback value
     * stays null until set.
     */
    public PrefetchParamsRuleItem() {
        this.name = "";
        this.query = "";
        this.type = "";
    }
}
