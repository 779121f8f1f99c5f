/*
 * Holds a registration id that defaults to "hybridkit_default_bid" until onRegister replaces it;
 * unregistering keeps the last value.
 */
package app.ui;

public class BaseBidHolder implements HybridRegistrable {
    public String bid = "hybridkit_default_bid";

    public final String getBid() {
        return this.bid;
    }

    @Override
    public final void onRegister(String str) {
        this.bid = str;
    }

    @Override
    public final void onUnRegister() {
    }
}
