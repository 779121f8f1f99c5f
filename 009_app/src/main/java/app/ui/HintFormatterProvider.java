/*
 * Supplier that returns the entry's titleProvider function, read at call time.
 * GroupChatInvitePresenter wraps it lazily as hintFormatter, and a null result is tolerated there.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HintFormatterProvider extends Lambda implements Function0<Function1<? super Integer, ? extends String>> {
 public final InvitationContactsPanelEntry state;

 @Override
 public final Object invoke() {
     return this.state.titleProvider;
 }

 public HintFormatterProvider(final InvitationContactsPanelEntry state) {
     super(0);
     this.state = state;
 }
}
