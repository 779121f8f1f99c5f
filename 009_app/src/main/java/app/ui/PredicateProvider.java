/*
 * Supplier that returns the entry's enabledProvider function, read at call time.
 * GroupChatInvitePresenter wraps it lazily as hintPredicate, and a null result is tolerated there.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PredicateProvider extends Lambda implements Function0<Function1<? super Integer, ? extends Boolean>> {
 public final InvitationContactsPanelEntry state;

 @Override
 public final Object invoke() {
     return this.state.enabledProvider;
 }

 public PredicateProvider(final InvitationContactsPanelEntry state) {
     super(0);
     this.state = state;
 }
}
