/*
 * Static slot for a reflected Field, shared by every caller and null until set.
 */
package app.ui;

import java.lang.reflect.Field;

public final class FieldHolder {
    public static Field cachedField;
}
