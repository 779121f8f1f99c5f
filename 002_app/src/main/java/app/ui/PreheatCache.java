/*
 * Contract for a string-keyed cache with strict and lenient put variants, lookup and existence
 * checks.
 */
package app.ui;

public interface PreheatCache<T> {
    T get(String key);

    void putStrict(Object value, String key);

    void putLenient(Object value, String key);

    boolean hasCache(String key);
}
