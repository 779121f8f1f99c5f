/*
 * Returns its ViewState unchanged. GameChallengeSearchHost passes it as the state mapper to
 * ScopedViewModelLazy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper23 extends LambdaBase implements Function1<ViewState, ViewState> {
    @Override
    public ViewState invoke(ViewState it) {
        return it;
    }

    public IdentityMapper23() {
        super(1);
    }
}
