/*
 * Item source that also exposes a text label for each implementation.
 */
package app.ui;

public interface TaggedItem2 extends ItemsSource {
   String getLabel();
}
