/*
 * Marker interface that extends ApiComponent and adds no members.
 */
package app.ui;

public interface InputBoxAware extends ApiComponent {
}
