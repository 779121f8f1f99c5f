/*
 * Abstract generic base whose constructor builds a LinkedHashMap and discards it.
 */
package app.ui;

import java.util.LinkedHashMap;

public abstract class AbstractRegistry<T> {
    public static final int DEFAULT_FLAG = 0;

    public AbstractRegistry() {
        new LinkedHashMap<>();
    }
}
