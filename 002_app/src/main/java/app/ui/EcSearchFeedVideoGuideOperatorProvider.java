/*
 * Creates one repository per provider and returns that same repository each time it is asked for
 * an operator; release does nothing.
 */
package app.ui;

public final class EcSearchFeedVideoGuideOperatorProvider implements OperatorHolder {
    public final EcSearchFeedVideoGuideRepositoryImpl repository = new EcSearchFeedVideoGuideRepositoryImpl();

    @Override
    public final Operator getOperator() {
        return this.repository;
    }

    @Override
    public final void release() {
    }
}
