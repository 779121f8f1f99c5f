/*
 * Holds two flags, one for a hashtag challenge and one for whether beans gifts are included.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class SingleGiftHighlightShowInfo {
  @SerializedName("is_hashtag_challenge")
  public boolean isHashtagChallenge;

  @SerializedName("include_beans_gift")
  public boolean includeBeansGift;
}
