/*
 * Contract for a list component: attach, detach and expose its event channel.
 */
package app.ui;

public interface TemplateComponent {
    void attach();

    void detach();

    EventChannel getEvents();
}
