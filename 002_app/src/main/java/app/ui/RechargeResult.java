/*
 * Empty abstract base type; it declares no state and no methods.
 */
package app.ui;

public abstract class RechargeResult {
}
