/*
 * Value object for the exchange-entry int. Two events are equal when their ints match, and the
 * hash is that int. toString for 1 gives "WalletExchangeDataEvent(enterExchange=1)".
 */
package app.ui;

public final class WalletExchangeDataEvent {

    public final int enterExchange;

    public WalletExchangeDataEvent(int i) {
        this.enterExchange = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletExchangeDataEvent)) {
            return false;
        }
        WalletExchangeDataEvent walletExchangeDataEvent = (WalletExchangeDataEvent) obj;
        return this.enterExchange == walletExchangeDataEvent.enterExchange;
    }

    @Override
    public final int hashCode() {
        return this.enterExchange;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("WalletExchangeDataEvent(enterExchange=");
        sb.append(this.enterExchange);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
