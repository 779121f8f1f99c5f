/*
 * Static slots for a reflected Method and an int state, shared by all callers.
 */
package app.ui;

import java.lang.reflect.Method;

public final class ReflectionCache3 {
    public static Method method;
    public static int state;
}
