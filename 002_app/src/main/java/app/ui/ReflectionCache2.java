/*
 * Static slots for one class and one field reference, both initially null.
 */
package app.ui;

import java.lang.reflect.Field;

public final class ReflectionCache2 {

    public static Class<?> targetClass;
    public static Field targetField;

}
