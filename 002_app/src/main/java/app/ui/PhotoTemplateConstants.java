/*
 * Holds the shared int constant DEFAULT_MODE, which is set to zero.
 */
package app.ui;

public final class PhotoTemplateConstants {
    public static final int DEFAULT_MODE = 0;
}
