/*
 * Listener interface for add, remove and update events; onUpdate takes Object rather than T.
 */
package app.ui;

public interface MessageEventListener<T> {
    void onAdd(T t);
    void onRemove(T t);
    void onUpdate(Object t);
}
