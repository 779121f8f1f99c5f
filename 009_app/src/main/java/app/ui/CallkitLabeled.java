/*
 * Component contract that exposes a text label through getLabel.
 */
package app.ui;

public interface CallkitLabeled extends CallkitComponent {
    String getLabel();
}
