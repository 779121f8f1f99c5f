/*
 * Contract for items that expose a string tag.
 */
package app.ui;

public interface TaggedItem {
    String getTag();
}
