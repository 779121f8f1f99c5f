/*
 * Builds two lookup tables that map each enum constant's ordinal to a case number starting at 1,
 * with slots left unassigned staying 0. The numbers do not follow declaration order: Demux,
 * declared third with ordinal 2, gets 5, while Decode with ordinal 3 gets 3. Each assignment is
 * guarded, so a constant missing at run time throws NoSuchFieldError, which is swallowed and
 * leaves its slot at 0.
 */
package app.ui;

public final class SwitchMapHolder3 {
    public static final int[] $SwitchMap$app$ui$PullLocation;
    public static final int[] $SwitchMap$app$ui$MediaType4;

    static {
        // The array is sized from values(), so every constant present at run time has a slot,
        // including ones no assignment below names.
        int[] locations = new int[PullLocation.values().length];
        try {
            locations[PullLocation.LyraxPlayerPullLocation_Init.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            locations[PullLocation.LyraxPlayerPullLocation_Subscribe.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            locations[PullLocation.LyraxPlayerPullLocation_Decode.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            locations[PullLocation.LyraxPlayerPullLocation_Render.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            locations[PullLocation.LyraxPlayerPullLocation_Demux.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PullLocation = locations;
        // The media table follows the same scheme: VIDEO maps to 1 and AUDIO to 2.
        int[] mediaTypes = new int[MediaType4.values().length];
        try {
            mediaTypes[MediaType4.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mediaTypes[MediaType4.AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$MediaType4 = mediaTypes;
    }
}
