/*
 * Holds a boolean state flow that starts as false, two event channels and one coroutine scope, and
 * exposes the flow and the presenter channel through SubtitleAssem. bindListener passes the shared
 * scope and a ShowPreviewTipSuspend built from this controller and the listener to _03XA.LIZLLL.
 */
package app.ui;

import X._03XA;

public final class BehaviourController implements SubtitleAssem {
   public final MutableStateFlow2 viewModel = StateFlowFactory.create(Boolean.FALSE);
   public final EventChannel presenter = ChannelFactory2.create(0, 0, null, 7);
   public final EventChannel eventChannel = ChannelFactory2.create(0, 0, null, 7);
   /**
    * Built once per controller from the immediate main dispatcher plus a SupervisorJobFactory job,
    * and reused by every bindListener call.
    */
   public final CoroutineScope2 scope;

   public BehaviourController() {
      this.scope = CoroutineScopeFactory.create(((CoroutineDispatcher2) MainDispatcherLoader2.dispatcher.getImmediate()).plus(SupervisorJobFactory.create()));
   }

   @Override
   public final MutableStateFlow2 getViewModel() {
      return this.viewModel;
   }

   @Override
   public final EventChannel getPresenter() {
      return this.presenter;
   }

   @Override
   public final void bindListener(SubtitleListener listener) {
      _03XA.LIZLLL(this.scope, null, null, new ShowPreviewTipSuspend(this, listener, null), 3);
   }
}
