/*
 * Immutable conversation context holding an id and an entrance type, serialized under the keys
 * conv_id and entrance.
 */
package com.ss.android.ugc.tools.chat.input.model;

import app.ui.JsonName;

public final class ConvContext {
    @JsonName("conv_id")
    public final String convId; // 会话ID

    /*
     * 会话入口类型
     */
    @JsonName("entrance")
    public final int entranceType;

    /**
     * Defaults to an empty conversation id and entrance type 1.
     */
    public ConvContext() {
        this("", 1);
    }

    public ConvContext(String convId, int entranceType) {
        this.convId = convId;
        this.entranceType = entranceType;
    }
}
