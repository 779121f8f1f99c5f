/*
 * Holds a deserialized list response: the JSON "data" array as a typed list, plus a "message"
 * string.
 */
package com.bytedance.android.live.core.network.ttapi;

import app.ui.SerializedName;

import java.util.List;

public class TTListResponse<T> {
    @SerializedName("data")
    public List<T> data;
    @SerializedName("message")
    public String message;
}
