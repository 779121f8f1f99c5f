/*
 * Marker interface with no members; Failure3 is one implementing variant.
 */
package app.ui;

public interface PovResult {
}
