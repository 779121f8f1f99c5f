/*
 * Maps a numeric value to its PackageStatus.
 */
package app.ui;

/**
 * Package status lookup by value.
 */
public final class PackageStatusLookup {

    public static PackageStatus findByValue(long value) {
        // values() returns a fresh array copy on each call. The first matching entry is returned,
        // and anything unmatched falls back to UNKNOWN.
        for (PackageStatus status : PackageStatus.values()) {
            if (status.getValue() == value) {
                return status;
            }
        }
        return PackageStatus.UNKNOWN;
    }
}
