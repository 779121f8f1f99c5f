/*
 * Hands out a single NearbyOperatorImpl, created with the provider, as its ApiService; release
 * does nothing.
 */
package app.ui;

public final class NearbyOperatorProvider implements OperatorHolder {
    public final NearbyOperatorImpl operator = new NearbyOperatorImpl();

    @Override
    public final void release() {
    }

    @Override
    public final ApiService getOperator() {
        return this.operator;
    }
}
