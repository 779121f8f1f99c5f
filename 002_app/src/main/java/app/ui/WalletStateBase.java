/*
 * Abstract base for wallet state types, also an Event.
 */
package app.ui;

public abstract class WalletStateBase implements Event {
}
