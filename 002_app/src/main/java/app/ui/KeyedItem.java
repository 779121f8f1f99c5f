/*
 * Elements that carry a string key. Session reset builds one and reads body text only when it is
 * an AutoPickContent.
 */
package app.ui;

public interface KeyedItem {
    String getKey();
}
