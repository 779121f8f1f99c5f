/*
 * Finds a public, no-argument getter for a property name among a class's public methods, including
 * inherited ones. It prefers a boolean is-prefixed getter over a get-prefixed one and returns null
 * when neither exists.
 */
package app.ui;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PropertyGetterFinder {
    public static Method findGetterMethod(Class<?> cls, String str) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();

        newBuilder.append("is");
        // The first character is upper-cased, so visible yields isVisible here and getVisible
        // below; an empty name makes charAt throw StringIndexOutOfBoundsException.
        newBuilder.append(Character.toUpperCase(str.charAt(0)));
        newBuilder.append(str.substring(1));

        String build = StringBuilderUtils.build(newBuilder);

        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
        newBuilder2.append("get");
        newBuilder2.append(Character.toUpperCase(str.charAt(0)));
        newBuilder2.append(str.substring(1));
        String build2 = StringBuilderUtils.build(newBuilder2);

        // "is" getters (priority 2) win over "get" getters (priority 1); among equals the last one wins
        MethodCandidate methodCandidate2 = null;
        for (Method method : cls.getMethods()) {
            // The is form must return primitive boolean; an isVisible that returns Boolean or int
            // falls through to the get check and fails it by name.
            if (build.equals(method.getName()) && method.getReturnType() == Boolean.TYPE && Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                MethodCandidate methodCandidate3 = new MethodCandidate(2, method);
                if (methodCandidate2 == null || 2 >= methodCandidate2.priority) {
                    methodCandidate2 = methodCandidate3;
                }
            } else if (build2.equals(method.getName()) && Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                MethodCandidate methodCandidate4 = new MethodCandidate(1, method);
                if (methodCandidate2 == null || 1 >= methodCandidate2.priority) {
                    methodCandidate2 = methodCandidate4;
                }
            }
        }

        if (methodCandidate2 != null) {
            return methodCandidate2.method;
        }

        return null;
    }
}
