/*
 * Marker interface tying named panels to the CutoutExitController contract.
 */
package app.ui;

public interface NamedPanel
extends CutoutExitController {
}
