/*
 * Holds a deserialized response whose JSON "data" maps to a single typed object, with a "message"
 * string.
 */
package com.bytedance.android.live.core.network.ttapi;

import app.ui.SerializedName;

public class TTResponse<T> {
    @SerializedName("data")
    public T data;
    @SerializedName("message")
    public String message;
}
