package com.bytedance.pumbaa.hybrid.external.gateway;

import common.HybridDelegate;

import java.util.Map;

import org.json.JSONObject;

/**
 * Outbound hooks the hybrid layer depends on: delegate access, server settings, exception
 * reporting, event monitoring and LDP reporting. The implementation decides where each call goes.
 */
public interface IHybridExternalGateway {
    /**
     * 获取 Hybrid 的 Delegate
     */
    HybridDelegate getDelegate();

    /**
     * 通过服务端配置,获取配置
     */
    Object getSetting(Class clazz, String key, Object def);

    /**
     * Hybrid 自身的异常上报
     */
    void ensureNotReachHere(Throwable e, String msg, Map<String, String> extra);

    /**
     * 指标监控打点
     */
    void monitorCommonLog(String eventName, JSONObject logObject);

    /**
     * 通用打点接口
     * @param event_name event_name
     * @param metrics metrics
     * @param categories categories
     * @param attachments attachments
     */
    void monitorEvent(String event_name, JSONObject metrics,
                      JSONObject categories, JSONObject attachments);

    /**
     * 上报 ldp 数据
     * @param params ldp 上报参数对象
     */
    void reportLdp(String traceId, Map<String, String> params);

    /**
     * 上报 ldp 数据，支持附带 JSONObject
     * @param ext object
     * @param params ldp 上报参数对象
     */
    void reportLdpWithObject(JSONObject ext, String traceId, Map params);
}
