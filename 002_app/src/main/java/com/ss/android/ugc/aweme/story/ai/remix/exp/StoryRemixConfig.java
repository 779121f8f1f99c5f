/*
 * Immutable value holding the story remix experiment settings: an on/off switch, bubble timing and
 * frequency caps, and three quick-play toggles, each bound to a serialized key. The no-argument
 * constructor supplies defaults that leave the feature disabled. equals, hashCode and toString
 * cover all eight fields in declaration order.
 */
package com.ss.android.ugc.aweme.story.ai.remix.exp;

import app.SerializedKey;
import app.StringBuilderUtils;
import app.ViewUtils;

public final class StoryRemixConfig {

	@SerializedKey("enable")
	public final boolean enable;

	@SerializedKey("bubble_dismiss_after_seconds")
	public final int bubbleDismissAfterSeconds;

	@SerializedKey("bubble_daily_display_cap")
	public final int bubbleDailyDisplayCap;

	@SerializedKey("bubble_consecutive_cap_days")
	public final int bubbleConsecutiveCapDays;

	@SerializedKey("bubble_suppress_days")
	public final int bubbleSuppressDays;

	@SerializedKey("enable_add_me_in_quick_play")
	public final boolean enableAddMeInQuickPlay;

	@SerializedKey("enable_quick_play_default_selected")
	public final boolean enableQuickPlayDefaultSelected;

	@SerializedKey("enable_quick_play_bubble")
	public final boolean enableQuickPlayBubble;

	/**
	 * Arguments follow field declaration order. No ranges are checked, so negative counts are
	 * stored as given.
	 */
	public StoryRemixConfig(boolean enable, int bubbleDismissAfterSeconds, int bubbleDailyDisplayCap, int bubbleConsecutiveCapDays, int bubbleSuppressDays, boolean enableAddMeInQuickPlay, boolean enableQuickPlayDefaultSelected, boolean enableQuickPlayBubble) {
		this.enable = enable;
		this.bubbleDismissAfterSeconds = bubbleDismissAfterSeconds;
		this.bubbleDailyDisplayCap = bubbleDailyDisplayCap;
		this.bubbleConsecutiveCapDays = bubbleConsecutiveCapDays;
		this.bubbleSuppressDays = bubbleSuppressDays;
		this.enableAddMeInQuickPlay = enableAddMeInQuickPlay;
		this.enableQuickPlayDefaultSelected = enableQuickPlayDefaultSelected;
		this.enableQuickPlayBubble = enableQuickPlayBubble;
	}

	public StoryRemixConfig() {
		// Defaults: disabled, dismiss 5, daily cap 5, consecutive cap 3, suppress 14, and all
		// three quick-play toggles on.
		this(false, 5, 5, 3, 14, true, true, true);
	}

	/**
	 * Compares all eight fields, so configs that differ in any single flag or count are unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof StoryRemixConfig)) return false;
		StoryRemixConfig other = (StoryRemixConfig) obj;
		if (enable != other.enable) return false;
		if (bubbleDismissAfterSeconds != other.bubbleDismissAfterSeconds)
			return false;
		if (bubbleDailyDisplayCap != other.bubbleDailyDisplayCap) return false;
		if (bubbleConsecutiveCapDays != other.bubbleConsecutiveCapDays)
			return false;
		if (bubbleSuppressDays != other.bubbleSuppressDays) return false;
		if (enableAddMeInQuickPlay != other.enableAddMeInQuickPlay) return false;
		if (enableQuickPlayDefaultSelected != other.enableQuickPlayDefaultSelected) return false;
		if (enableQuickPlayBubble != other.enableQuickPlayBubble) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Starts from the enable hash and folds in each field with multiplier 31. Integer overflow
		// simply wraps, which is acceptable for a hash.
		int p = 31;
		int h = ViewUtils.hashBoolean(enable);
		h = h * p + bubbleDismissAfterSeconds;
		h = h * p + bubbleDailyDisplayCap;
		h = h * p + bubbleConsecutiveCapDays;
		h = h * p + bubbleSuppressDays;
		h = h * p + ViewUtils.hashBoolean(enableAddMeInQuickPlay);
		h = h * p + ViewUtils.hashBoolean(enableQuickPlayDefaultSelected);
		h = h * p + ViewUtils.hashBoolean(enableQuickPlayBubble);
		return h;
	}

	@Override
	public String toString() {
		// For the default instance this yields StoryRemixConfig(enable=false,
		// bubbleDismissAfterSeconds=5, ...), with every field listed in order.
		return StringBuilderUtils.build(StringBuilderUtils.create()
				.append("StoryRemixConfig(enable=").append(enable)
				.append(", bubbleDismissAfterSeconds=").append(bubbleDismissAfterSeconds)
				.append(", bubbleDailyDisplayCap=").append(bubbleDailyDisplayCap)
				.append(", bubbleConsecutiveCapDays=").append(bubbleConsecutiveCapDays)
				.append(", bubbleSuppressDays=").append(bubbleSuppressDays)
				.append(", enableAddMeInQuickPlay=").append(enableAddMeInQuickPlay)
				.append(", enableQuickPlayDefaultSelected=").append(enableQuickPlayDefaultSelected)
				.append(", enableQuickPlayBubble=").append(enableQuickPlayBubble)
				.append(')'));
	}
}
