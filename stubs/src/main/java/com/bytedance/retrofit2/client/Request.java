// Stand-in for the maker's network library: one request, as its bystanders see it.
package com.bytedance.retrofit2.client;

import java.util.Map;

import X._06tY;

public final class Request {
    private final String host;
    private final String path;
    private final Map<String, String> headers;
    private final String body;
    private final _06tY metrics;

    public Request(String host, String path, Map<String, String> headers, String body, _06tY metrics) {
        this.host = host;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.metrics = metrics;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    public String getBody() {
        return body;
    }

    public _06tY getMetrics() {
        return metrics;
    }
}
