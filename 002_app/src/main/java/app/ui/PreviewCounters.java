/*
 * Per-instance mutable tallies of plays, stalls and ends, each starting at zero.
 */
package app.ui;

public final class PreviewCounters {
    public static final int DEFAULT = 0;
    public int playCount = 0;
    public int stallCount = 0;
    public int endCount = 0;
}
