/*
 * Component that can be shown and hidden on demand.
 */
package app.ui;

public interface Showable extends ApiComponent {
    void hide();
    void show();
}
