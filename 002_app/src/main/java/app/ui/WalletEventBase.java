/*
 * Abstract base that marks wallet types as an Event.
 */
package app.ui;

public abstract class WalletEventBase implements Event {
}
