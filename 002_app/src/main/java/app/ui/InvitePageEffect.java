/*
 * Coroutine body that reacts to the invite page's current state. A success state is forwarded to
 * onSuccess and a cancel state triggers onDismiss. Either way, the view model's pending request
 * and result are cleared, its event becomes ResetEvent and its page state becomes not-loading. Any
 * other state leaves everything unchanged. The body never suspends, and invoke builds a fresh
 * instance through create before running it.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.permissions.InvitePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.org.permissions.InvitePageKt$InvitePage$2$1", f = "InvitePage.kt", l = {}, m = "invokeSuspend")
public final class InvitePageEffect extends SuspendLambda implements Function2 {
  public final ValueHolder<InvitePageState> $state;

  public final Function3<Boolean, String, String, Unit> $onSuccess;

  public final InvitePageViewModel $viewModel;

  public final Function0<Unit> $onDismiss;

  public InvitePageEffect(ValueHolder<? extends InvitePageState> state,
      Function3<? super Boolean, ? super String, ? super String, Unit> onSuccess,
      InvitePageViewModel viewModel, Function0<Unit> onDismiss,
      Continuation<? super InvitePageEffect> completion) {
    super(2, (Continuation) completion);
    this.$state = (ValueHolder)state;
    this.$onSuccess = (Function3<Boolean, String, String, Unit>)onSuccess;
    this.$viewModel = viewModel;
    this.$onDismiss = onDismiss;
  }

  @Override
  public final Continuation<Unit> create(Object value,
      Continuation<?> completion) {
    return (Continuation)(new InvitePageEffect(this.$state, this.$onSuccess, this.$viewModel, this.$onDismiss, (Continuation) completion));
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("InvitePageKt@730.InvitePage$2$1");
    CoroutineSingletons.coroutineSuspended();
    ResultUtils.throwOnFailure(result);
    // The state is read once at the start; the cast throws if the holder has a value that is not
    // an InvitePageState.
    InvitePageState state = ((InvitePageState)this.$state.getValue());
    Function3 onSuccess = this.$onSuccess;
    InvitePageViewModel viewModel = this.$viewModel;
    Function0 onDismiss = this.$onDismiss;
    if (state instanceof InviteSuccessState) {
      InviteSuccessState successState = (InviteSuccessState)state;
      // The callback gets the flag, title and message from the state read above, before any reset
      // is written.
      onSuccess.invoke(successState.success, successState.title, successState.message);
      viewModel.pendingRequest = null;
      viewModel.pendingResult = null;
      // Both branches reset in the same order: clear the pending fields, post ResetEvent, then set
      // a non-loading page state.
      viewModel.eventState.setValue(ResetEvent.INSTANCE);
      viewModel.pageState.setValue(new InviteLoadingState(false));
    } else if (state instanceof CancelState) {
      onDismiss.invoke();
      viewModel.pendingRequest = null;
      viewModel.pendingResult = null;
      viewModel.eventState.setValue(ResetEvent.INSTANCE);
      viewModel.pageState.setValue(new InviteLoadingState(false));
    }

    Unit unit = Unit.INSTANCE;
    TraceLogger.end("InvitePageKt@730.InvitePage$2$1");
    return unit;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((InvitePageEffect)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }
}
