/*
 * Single accessor for objects that expose a text label.
 */
package app.ui;

public interface Labeled {
    String getLabel();
}
