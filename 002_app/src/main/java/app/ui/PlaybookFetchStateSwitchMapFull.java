/*
 * Table that maps each FetchListState ordinal to a case number: INIT 1, REQUESTING 2, FAILED 3 and
 * SUCCESS 4. Any other constant stays 0. Each entry is guarded, so a constant missing at run time
 * leaves its slot at 0 instead of failing class initialization.
 */
package app.ui;

public final class PlaybookFetchStateSwitchMapFull {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FetchListState.values().length];
        try {
            mapping[FetchListState.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FetchListState.REQUESTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FetchListState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FetchListState.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
