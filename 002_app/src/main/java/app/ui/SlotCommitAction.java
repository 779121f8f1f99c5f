/*
 * Deferred action that, when invoked, applies the payload's slot value to the manager under the
 * slot's name and returns Unit.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlotCommitAction extends _02pH implements Function0 {
  public final TransitionManager2 manager;
  public final SlotIdentifier slot;
  public final TransitionRequest payload;

  public SlotCommitAction(TransitionManager2 transitionManager2, SlotIdentifier slotIdentifier, TransitionRequest transitionRequest) {
    super(0);
    this.manager = transitionManager2;
    this.slot = slotIdentifier;
    this.payload = transitionRequest;
  }

  @Override
  public Object invoke() {
    // The fields are read at invoke time, so slot and payload must be non-null by then.
    this.manager.applySlot(slot.slotName, payload.slotValue);
    return Unit.INSTANCE;
  }
}
