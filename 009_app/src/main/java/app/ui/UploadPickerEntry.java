/*
 * Singleton effect entry whose id is "upload_picker". equals accepts any UploadPickerEntry and
 * hashCode is a constant, so separate instances still compare equal to INSTANCE and share a hash
 * bucket.
 */
package app.ui;

public final class UploadPickerEntry extends EffectEntry {
    public static final UploadPickerEntry INSTANCE = new UploadPickerEntry();
    public static final String id = "upload_picker";

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String toString() {
        return "UploadPickerEntry";
    }

    @Override
    public final int hashCode() {
        return -1716830066;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UploadPickerEntry);
    }
}
