/*
 * Empty abstract root for pay event types; it adds no state.
 */
package app.ui;

public abstract class PayEventBase {
}
