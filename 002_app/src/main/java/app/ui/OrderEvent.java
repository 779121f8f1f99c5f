/*
 * Empty abstract base for order event types, with no members.
 */
package app.ui;

public abstract class OrderEvent {
}
