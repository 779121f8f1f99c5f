package alrelin.api.anchor;

import app.ui.SerializedName;

/**
 * Text plus icon URL, both starting as empty strings.
 */
public final class AiClipWidget {
    @SerializedName("text") public String text = "";
    @SerializedName("icon_url") public String iconUrl = "";
}
