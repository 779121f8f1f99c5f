/*
 * Factory lambda returning a new BoardOperatorHolder on every invoke, so each call gets its own
 * operator.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardOperatorHolderFactory extends Lambda implements Function0<OperatorHolder> {

    public BoardOperatorHolderFactory() {
        super(0);
    }

    @Override
    public final OperatorHolder invoke() {
        return new BoardOperatorHolder();
    }
}
