/*
 * Image edit component API whose only addition is creating the panel binder.
 */
package app.ui;

/**
 * API facade for image edit component.
 */
public interface ImageEditComponentApi extends ApiComponent {
    PanelCallbacks5 createBinder();
}
