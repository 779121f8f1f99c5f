/*
 * Content item that also exposes a string key. The panel observers and the threshold checker
 * handle items of this type.
 */
package app.ui;

public interface KeyedSource extends ContentItem3 {
    String getKey();
}
