/*
 * Kinds of image source; only BITMAP is defined.
 */
package app.ui;

public enum AuxStreamImageType {
    BITMAP
}
