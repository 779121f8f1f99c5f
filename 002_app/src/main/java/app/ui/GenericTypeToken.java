/*
 * Captures a generic type argument at runtime from a subclass declaration, as the list and String
 * tokens here do.
 */
package app.ui;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericTypeToken<T> {

    // Type argument given by the concrete subclass
    public final Type type;

    public GenericTypeToken() {

        Type superClass = getClass().getGenericSuperclass();
        // Reads the first type argument of the direct superclass; the cast fails unless the
        // concrete class extends GenericTypeToken with an explicit argument.
        Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        this.type = type;
    }
}
