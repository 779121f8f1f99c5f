/*
 * Resolves fields by name or by FieldAlias annotation, searching the declared fields of a class
 * and then each superclass in turn.
 */
package app.ui;

import java.lang.reflect.Field;

public final class ReflectFieldUtil {
    public static Field findField(Class<?> cls, String str) {
        for (Field field : cls.getDeclaredFields()) {
            if (str.equals(field.getName())) {
                return field;
            }
            // Within one class, the first field that matches by name or alias wins before any
            // superclass is searched.
            if (AnnotationMatcher.matches(str, field.getAnnotationsByType(FieldAlias.class))) {
                return field;
            }
        }

        Class<?> superclass = cls.getSuperclass();
        if (superclass != null) {
            return findField(superclass, str);
        }

        return null;
    }

    public static String findFieldName(Class<?> cls, String str) {
        for (Field field : cls.getDeclaredFields()) {
            if (AnnotationMatcher.matches(str, field.getAnnotationsByType(FieldAlias.class))) {
                return field.getName();
            }
        }

        Class<?> superclass = cls.getSuperclass();
        if (superclass != null) {
            return findFieldName(superclass, str);
        }

        // When no alias matches anywhere, the input name comes back unchanged; plain field names
        // are not compared in this method.
        return str;
    }
}
