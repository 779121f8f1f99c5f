/*
 * Describes one interface to request ahead of time: its preload type, path, request method and
 * trigger as nullable codes, plus the rules for building its parameters.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.base;

import app.ui.SerializedName;

import java.util.List;

// 接口预请求
public class InterfacePreloadData {

    // 接口的preload_type
    @SerializedName("preload_type")
    public Integer preloadType;

    // 预请求接口地址
    @SerializedName("path")
    public String path;

    // 请求方式
    @SerializedName("method_type")
    public Integer methodType;

    // 触发类型
    @SerializedName("trigger")
    public Integer trigger;

    @SerializedName("rules")
    public List<PrefetchParamsRuleItem> rules;
}
