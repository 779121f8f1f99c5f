/*
 * Display data for one growth card: card text, a background uri, a title and subtitle, and a
 * schema string, all empty by default.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LIVEGrowthCard {
   @SerializedName("card_text")
   public String cardText = "";
   @SerializedName("bg_uri")
   public String bgUri = "";
   @SerializedName("content_title")
   public String contentTitle = "";
   @SerializedName("schema")
   public String schema = "";
   @SerializedName("content_subtitle")
   public String contentSubtitle = "";
}
