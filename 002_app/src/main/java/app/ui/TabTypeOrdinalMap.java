/*
 * Maps the ordinal of each StoryEntrySource constant to a case number, 1 to 6 in the order FYP_TAB
 * through GROUP_CHAT, so code can switch on that enum.
 */
package app.ui;

public final class TabTypeOrdinalMap {
    public static final int[] $SwitchMap$app$ui$StoryEntrySource;

    // Switch table by enum ordinal; constants missing at runtime are skipped
    static {
        // The array is sized to the enum's constant count, so every ordinal indexes in range. Any
        // ordinal not set below stays 0, which matches no case. Example: if GROUP_CHAT has ordinal
        // 2, entry 2 holds 6.
        int[] ordinals = new int[StoryEntrySource.values().length];
        try {
            ordinals[StoryEntrySource.FYP_TAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StoryEntrySource.FOLLOW_TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StoryEntrySource.FRIENDS_TAB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StoryEntrySource.INBOX_TAB.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StoryEntrySource.GUIDE_CARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StoryEntrySource.GROUP_CHAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StoryEntrySource = ordinals;
    }
}
