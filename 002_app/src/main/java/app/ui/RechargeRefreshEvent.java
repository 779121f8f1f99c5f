/*
 * Event type that FrozenCoinsBannerHolder subscribes to through EventHub; its only constructor
 * sets enabled to true.
 */
package app.ui;

public final class RechargeRefreshEvent {
	public final boolean enabled;

	public RechargeRefreshEvent() {
		this.enabled = true;
	}
}
