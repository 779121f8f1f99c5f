/*
 * Builds a table indexed by CardItemType ordinal that gives the six listed item types case numbers
 * 1 to 6 in the order written here; every other slot stays 0.
 */
package app.ui;

public final class CardTypeSwitchMap2 {
    public static final int[] $SwitchMap$X$CardItemType;

    static {
        int[] map = new int[CardItemType.values().length];
        // Each guard confines a NoSuchFieldError for a constant absent at run time to its own
        // slot, which then stays 0, so class initialization still completes.
        try {
            map[CardItemType.SUB_ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CardItemType.VIDEO_STACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CardItemType.LYNX_SPECIAL_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CardItemType.WORD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CardItemType.NIMBLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[CardItemType.IMAGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$CardItemType = map;
    }
}
