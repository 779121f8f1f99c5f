/*
 * Contract for items that can supply a title string.
 */
package app.ui;

public interface TitledItem {
    String getTitle();
}
