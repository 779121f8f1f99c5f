/*
 * Empty generic class with key and value type parameters and no members.
 */
package app.ui;

public final class KeyValueBox<K, V> {
}
