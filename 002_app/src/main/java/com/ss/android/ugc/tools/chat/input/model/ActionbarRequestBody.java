/*
 * Request body for the action-bar call, pairing a conversation context under conv_ctx with an
 * extra string; both are fixed at construction.
 */
package com.ss.android.ugc.tools.chat.input.model;

import app.ui.JsonName;

public final class ActionbarRequestBody {

    @JsonName("conv_ctx")
    public final ConvContext contxt;

    @JsonName("extra")
    public final String extra;

    public ActionbarRequestBody(ConvContext contxt, String extra) {
        this.contxt = contxt;
        this.extra = extra;
    }
}
