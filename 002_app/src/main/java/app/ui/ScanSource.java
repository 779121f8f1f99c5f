/*
 * Scan input sources. The ordinal is stored as the enigma scanMode, so order matters.
 */
package app.ui;

public enum ScanSource {
    CAMERA, PICTURE
}
