/*
 * Describes one input box: its current content, a maximum character count and a guide text.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AboutMeInputBox {
    @SerializedName("content") public String content = "";
    @SerializedName("max_character_count") public int maxCharacterCount;
    @SerializedName("guide_content") public String guideContent = "";
}
