/*
 * Request body for the apply call in IMAISelfNetworkAPI, carrying a style id, prompt text, a count
 * and an extra string under their JSON keys.
 */
package com.ss.android.ugc.aweme.im.sticker.df.aiselfsticker;

import app.ui.JsonKey;

public final class CreateAISelfStickerRequest {
    @JsonKey("style_id")
    public final String styleId;
    
    @JsonKey("prompt_text")
    public final String promptText;
    
    @JsonKey("count")
    public final Integer count;
    
    @JsonKey("extra")
    public final String extra;

    /**
     * The no-argument form sets all four fields to null.
     */
    public CreateAISelfStickerRequest() {
        this(null, null, null, null);
    }

    public CreateAISelfStickerRequest(String styleId, String promptText, Integer count, String extra) {
        this.styleId = styleId;
        this.promptText = promptText;
        this.count = count;
        this.extra = extra;
    }
}
