package app.ui;

/**
 * Boolean key whose default, handed to DefaultValueKey, is false.
 */
public final class CameraDefaultTypeToken extends DefaultValueKey<Boolean> {
    public CameraDefaultTypeToken() {
        super(false);
    }
}
