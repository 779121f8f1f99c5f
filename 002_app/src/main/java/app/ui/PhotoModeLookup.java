package app.ui;

public final class PhotoModeLookup {
    /**
     * Scans every mode in declaration order; a null or unmatched value returns FROM_UNKNOWN.
     */
    public static PhotoMode fromValue(Integer mode) {
        PhotoMode[] values = PhotoMode.values();
        for (PhotoMode pm : values) {
            int modeVal = pm.getValue();
            if (mode != null && modeVal == mode.intValue()) return pm;
        }
        return PhotoMode.FROM_UNKNOWN;
    }
}
