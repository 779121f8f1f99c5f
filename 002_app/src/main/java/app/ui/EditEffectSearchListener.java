/*
 * Marker interface: adds no members beyond those of ApiComponent.
 */
package app.ui;

public interface EditEffectSearchListener extends ApiComponent {
}
