/*
 * Works like the full table but maps only FAILED to 1 and SUCCESS to 2. INIT, REQUESTING and any
 * other constant read as 0, so a switch over this table sends them to its default branch.
 */
package app.ui;

public final class PlaybookFetchStateSwitchMapPartial {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FetchListState.values().length];
        try {
            mapping[FetchListState.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FetchListState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
