/*
 * Exposes one TopLiveRepoOperator created with the provider; release does nothing.
 */
package app.ui;

public final class TopLiveRepoProvider implements OperatorHolder {
    public final TopLiveRepoOperator operator = new TopLiveRepoOperator();

    @Override
    public final ApiService getOperator() {
        return this.operator;
    }

    @Override
    public void release() {

    }
}
