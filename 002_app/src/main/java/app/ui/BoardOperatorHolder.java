/*
 * Holder exposing one BoardRepoOperator built with this holder; release does nothing.
 */
package app.ui;

public final class BoardOperatorHolder implements OperatorHolder {

    public final BoardRepoOperator repo = new BoardRepoOperator(this);

    @Override
    public void release() {
    }

    @Override
    public Operator getOperator() {
        return repo;
    }

}
