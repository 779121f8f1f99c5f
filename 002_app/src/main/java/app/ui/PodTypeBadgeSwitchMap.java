/*
 * Holds two case number tables. For PodDataType: FOLLOWER 1, ACTIVITY 2, SHOP 3. For BadgeType:
 * DOT 1, COUNT 2. Other constants stay 0, and missing ones are skipped through NoSuchFieldError.
 */
package app.ui;

public final class PodTypeBadgeSwitchMap {

    public static final int[] $SwitchMap$X$PodDataType;
    public static final int[] $SwitchMap$X$BadgeType;

    static {
        int[] map = new int[PodDataType.values().length];
        try {
            map[PodDataType.FOLLOWER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PodDataType.ACTIVITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PodDataType.SHOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$PodDataType = map;
        // The badge table is built separately, so a failure in the first table's entries does not
        // affect it.
        int[] badgeMap = new int[BadgeType.values().length];
        try {
            badgeMap[BadgeType.DOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            badgeMap[BadgeType.COUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$BadgeType = badgeMap;
    }
}
