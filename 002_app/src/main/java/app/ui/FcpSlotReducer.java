/*
 * Reduces slot state for the store it is bound to: each invoke takes the current FcpSlotState and
 * an action and returns the next state built with FcpSlotState.copy. Branches that change
 * selection also push per-identifier changes through the store's SlotCallbacks, so those callbacks
 * run as a side effect of reducing. Lists taken from the old state are copied before editing,
 * which leaves the base state's lists as they were. An empty id list or an unrecognised action
 * returns the base state object itself.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FcpSlotReducer extends FunctionReferenceBase implements Function2 {
  @Override
  public final Object invoke(Object p1, Object p2) {
    FcpSlotState baseState = (FcpSlotState) p1;
    PolicyAction action = (PolicyAction) p2;
    // The receiver given to the constructor must be an FcpSlotStore, or this cast fails on every
    // action.
    FcpSlotStore store = (FcpSlotStore) this.receiver;

    if (action instanceof UpdateCandidates) {
      UpdateCandidates update = (UpdateCandidates) action;

      return FcpSlotState.copy(
          baseState, update.candidates, update.candidateTypes, null, null, null, 28);

    } else if (action instanceof EnableIds) {
      List<String> ids = ((EnableIds) action).ids;

      if (ids.isEmpty()) {
        return baseState;
      }

      List selectedList = baseState.selectedIds;
      ArrayList newSelected = new ArrayList(selectedList);

      List pinnedList = baseState.pinnedIds;
      ArrayList newPinned = new ArrayList(pinnedList);

      // An id with a positive count is reported selected through the callback, but it is pinned
      // only if it is already in the selected list, and it is never added to the selected list
      // here; an id with zero count leaves both lists.
      for (Object sid : ids) {
        String id = (String) sid;
        boolean hasSamples = ((Number) store.config.countOf.invoke(id)).intValue() > 0;
        store.config.setActive.invoke(id, hasSamples);

        if (hasSamples) {
          store.config.setSelected.invoke(id, true);

          if (newSelected.contains(id)) {
            if (!newPinned.contains(id)) {
              newPinned.add(id);
            }
          } else {
            newPinned.remove(id);
          }
        } else {
          store.config.setSelected.invoke(id, false);
          newSelected.remove(id);
          newPinned.remove(id);
        }
      }

      return FcpSlotState.copy(baseState, null, null, null, newSelected, newPinned, 7);

    } else if (action instanceof DisableIds) {
      List<String> ids = ((DisableIds) action).ids;

      if (ids.isEmpty()) {
        return baseState;
      }

      List enabledList = baseState.enabledIds;
      ArrayList newEnabled = new ArrayList(enabledList);

      List selectedList = baseState.selectedIds;
      ArrayList newSelected = new ArrayList(selectedList);

      List pinnedList = baseState.pinnedIds;
      ArrayList newPinned = new ArrayList(pinnedList);

      for (Object sid : ids) {
        String id = (String) sid;
        newPinned.remove(id);
        store.config.setSelected.invoke(id, false);

        // Removal from the selected and enabled lists, the count decrement and deactivation all
        // depend on what isSelected returns right after setSelected(id, false).
        boolean isSelected = (Boolean) store.config.isSelected.invoke(id);

        if (isSelected) {
          int currentCount = ((Number) store.config.countOf.invoke(id)).intValue();
          store.config.setCount.invoke(id, currentCount - 1);
          store.config.setActive.invoke(id, false);

          newSelected.remove(id);
          newEnabled.remove(id);
        }
      }

      return FcpSlotState.copy(baseState, null, null, newEnabled, newSelected, newPinned, 3);

    } else if (action instanceof ReplaceCandidates) {
      ReplaceCandidates replace = (ReplaceCandidates) action;
      List newCandidates1 = CollectionUtils.toList(replace.source.items());

      return FcpSlotState.copy(baseState, null, null, newCandidates1, null, null, 27);

    } else if (action instanceof SelectIds) {
      SelectIds select = (SelectIds) action;
      Set idSet = CollectionUtils.toSet(select.ids);

      List slotIdsList = baseState.slotIds;
      List slotTypesList = baseState.slotTypes;

      ArrayList newSelected = new ArrayList();
      ArrayList newPinned = new ArrayList();

      // Slot ids are visited before slot types, so the new selected list follows that order; an id
      // in both lists is added twice, and requested ids in neither list are ignored.
      for (Object id : CollectionUtils.plus(slotIdsList, slotTypesList)) {
        boolean isIdSelected = idSet.contains(id);
        ((Function2) store.config.setActive).invoke(id, isIdSelected);

        if (isIdSelected) {
          newSelected.add(id);
          boolean isPinned = (Boolean) ((Function1) store.config.isPinned).invoke(id);
          if (isPinned) {
            newPinned.add(id);
          }
        }
      }

      return FcpSlotState.copy(baseState, null, null, null, newSelected, newPinned, 7);

    } else if (action instanceof ResetSlots) {
      EmptyList empty = EmptyList.INSTANCE;
      // The same shared empty list is passed for all three list arguments.
      return FcpSlotState.copy(baseState, null, null, empty, empty, empty, 3);
    }

    return baseState;
  }

  /**
   * Binds this two-argument function to the given receiver under the name reduce.
   */
  public FcpSlotReducer(Object receiver) {
    super(2, receiver, FcpSlotStore.class, "reduce",
        "reduce(Lcom/tiktok/kmp/fcp/supplier/FcpSlotState;Lcom/tiktok/kmp/fcp/redux/Action;)Lcom/tiktok/kmp/fcp/supplier/FcpSlotState;",
        0);
  }
}
