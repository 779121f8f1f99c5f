/*
 * Immutable request value with ten public final fields: ids, a page size, a timestamp, several
 * strings and a LoadDirection. readerMode$default builds a new instance from an existing one,
 * using a bitmask to decide field by field whether to keep each source value. The eight-argument
 * constructor leaves zoom and syntax null.
 */
package app.ui;

public final class FetchRequest2 {
    /**
     * Passed as the mask to readerMode$default, 0 resets the first eight fields to zero or null
     * and takes both arguments for zoom and syntax.
     */
    public static final int DEFAULT_FLAGS = 0;
    public final long id;
    public final String label;
    public final String name;
    public final int pageSize;
    public final LoadDirection status;
    public final String subtitle;
    public final String syntax;
    public final long timestamp;
    public final String zoom;
    public final String zoomRatio;

    // Each set bit in the mask keeps the current field value; cleared bits take zero/null,
    // or the given values for the last two fields.
    public static FetchRequest2 readerMode$default(FetchRequest2 fetchRequest2, String str, String str2, int i) {
        long j;
        int i2;
        long j2;
        String str3;
        LoadDirection nanoTime;
        String str4;
        String str5;
        String str6;
        String str7;
        // Bits map in order: 1 id, 2 pageSize, 4 timestamp, 8 name, 16 status, 32 label, 64
        // subtitle, 128 zoomRatio, 256 zoom, 512 syntax. For example, i = 3 keeps id and pageSize,
        // sets timestamp to 0, sets the next five fields to null, sets zoom to str and syntax to
        // str2. i = 1023 gives an equal copy and ignores both arguments.
        long j3 = fetchRequest2.id;
        if ((i & 1) != 0) {
            j = j3;
        } else {
            j = 0;
        }
        if ((i & 2) != 0) {
            i2 = fetchRequest2.pageSize;
        } else {
            i2 = 0;
        }
        long j4 = fetchRequest2.timestamp;
        if ((i & 4) != 0) {
            j2 = j4;
        } else {
            j2 = 0;
        }
        String str8 = fetchRequest2.name;
        if ((i & 8) != 0) {
            str3 = str8;
        } else {
            str3 = null;
        }
        LoadDirection loadDirection = fetchRequest2.status;
        if ((i & 16) != 0) {
            nanoTime = loadDirection;
        } else {
            nanoTime = null;
        }
        String str9 = fetchRequest2.label;
        if ((i & 32) != 0) {
            str4 = str9;
        } else {
            str4 = null;
        }
        String str10 = fetchRequest2.subtitle;
        if ((i & 64) != 0) {
            str5 = str10;
        } else {
            str5 = null;
        }
        String str11 = fetchRequest2.zoomRatio;
        if ((i & 128) != 0) {
            str6 = str11;
        } else {
            str6 = null;
        }
        // The str parameter is overwritten so it holds either the kept zoom or the caller's value.
        if ((i & 256) != 0) {
            str = fetchRequest2.zoom;
        }
        String str12 = fetchRequest2.syntax;
        if ((i & 512) != 0) {
            str7 = str12;
        } else {
            str7 = str2;
        }
        // Argument order follows the ten-argument constructor, where name comes before status and
        // zoom before syntax.
        return new FetchRequest2(j, i2, j2, str3, nanoTime, str4, str5, str6, str, str7);
    }

    public FetchRequest2(long j, int i, long j2, String str, LoadDirection loadDirection, String str2, String str3, String str4) {
        // Delegates with null for zoom and syntax.
        this(j, i, j2, str, loadDirection, str2, str3, str4, null, null);
    }

    public FetchRequest2(long j, int i, long j2, String str, LoadDirection loadDirection, String str2, String str3, String str4, String str5, String str6) {
        this.id = j;
        this.pageSize = i;
        this.timestamp = j2;
        this.name = str;
        this.status = loadDirection;
        this.label = str2;
        this.subtitle = str3;
        this.zoomRatio = str4;
        this.zoom = str5;
        this.syntax = str6;
    }
}
