/*
 * Supplies one RepostApiService, created with the holder and returned by every getOperator call.
 * release does nothing.
 */
package app.ui;

public final class RepostOperatorHolder implements OperatorHolder {
    public final RepostApiService operator = new RepostApiService();

    @Override
    public void release() {
    }

    @Override
    public Operator getOperator() {
        return this.operator;
    }
}
