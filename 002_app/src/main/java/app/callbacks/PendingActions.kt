/*
 * Runs one of twenty-five no-argument actions, chosen by the kind fixed at construction. Each
 * branch casts the stored receiver and argument to the types it expects, so a mismatched pair
 * fails with ClassCastException only when invoked. Most branches forward the argument, or a field
 * of it, to a function held in the receiver. Others reset the shared interest-list state, toggle
 * stored flags, start coroutine work, deduplicate store callbacks, or log and route a tapped
 * module. Kinds 11 and 22 return values, the other kinds return Unit, and unknown kinds return
 * null.
 */
package app.callbacks

import android.text.TextUtils
import app.ui.AddClip
import app.ui.AnimationController3
import app.ui.AppContextHolder6
import app.ui.AutoPickActionType
import app.ui.AutoPickContent
import app.ui.AutoPickErrorContent
import app.ui.BannerItem3
import app.ui.ClipListSpec
import app.ui.CollectionUtils
import app.ui.CoroutineLauncher
import app.ui.DismissAction
import app.ui.EmptyItems
import app.ui.HangoutActionHandler
import app.ui.HangoutActionType
import app.ui.HangoutHandlerRef
import app.ui.HangoutPlayModuleItemState
import app.ui.HangoutPlayModuleLayout
import app.ui.HangoutPlayModuleTrackParams
import app.ui.InterestEntry
import app.ui.InterestListSubmitter
import app.ui.InterestRegistry
import app.ui.InterestSubEntry
import app.ui.InterestTracker
import app.ui.KeyHolder
import app.ui.KeyedSnapshot
import app.ui.MapUtils2
import app.ui.ModelInfo3
import app.ui.ObservableValue
import app.ui.OnceTrigger
import app.ui.PairedEvent
import app.ui.ResultWrapper3
import app.ui.RetryAction
import app.ui.SelectionState
import app.ui.StateCell
import app.ui.StateSetter
import app.ui.StateSyncAction
import app.ui.StoreState
import app.ui.SubButtonTracker
import app.ui.TaskScope
import app.ui.TextSource
import app.ui.TrackLogger
import app.ui.TrackingItem
import app.ui.UnknownStateException
import app.ui.ValueHolder
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter

/** No-argument actions bound to a receiver and an argument; [kind] selects the action. */
@Suppress("UNCHECKED_CAST")
open class PendingActions(receiver: Any?, argument: Any?, kind: Int) : Function0<Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    var receiver: Any? = receiver

    @JvmField
    var argument: Any? = argument

    override fun invoke(): Any? {
        return when (kind) {
            // Assigns the argument holder to the tracker, replacing whatever it held before.
            0 -> {
                (receiver as InterestTracker).holder = argument as ValueHolder
                Unit
            }
            1 -> {
                val stateCell = receiver as StateCell
                val text = (argument as TextSource).getText()
                // setValue is skipped when the current value already equals the text. The cell is
                // set inactive in both cases.
                if ((stateCell.textState as ObservableValue).getValue() != text) {
                    (stateCell.textState as ObservableValue).setValue(text)
                }
                stateCell.setActive(false)
                Unit
            }
            // Kinds 2, 6 and 7 run the same steps: each passes the sub-entry's key to the receiver
            // function.
            2 -> {
                (receiver as Function1<Any?, Any?>).invoke((argument as InterestSubEntry).key)
                Unit
            }
            // Kinds 3, 4 and 5 run the same steps: fire "skip" on the trigger, then run the
            // argument callback.
            3 -> {
                (receiver as OnceTrigger).fire("skip")
                (argument as Function0<*>).invoke()
                Unit
            }
            4 -> {
                (receiver as OnceTrigger).fire("skip")
                (argument as Function0<*>).invoke()
                Unit
            }
            5 -> {
                (receiver as OnceTrigger).fire("skip")
                (argument as Function0<*>).invoke()
                Unit
            }
            6 -> {
                (receiver as Function1<Any?, Any?>).invoke((argument as InterestSubEntry).key)
                Unit
            }
            7 -> {
                (receiver as Function1<Any?, Any?>).invoke((argument as InterestSubEntry).key)
                Unit
            }
            // The registry entries, visible list, selected index and pending item id are all reset
            // before the callback runs, so the callback sees the emptied state. The entries list
            // must be an ArrayList or the cast throws.
            8 -> {
                (receiver as OnceTrigger).fire("skip")
                (InterestRegistry.entries as ArrayList<*>).clear()
                InterestRegistry.visibleEntries = EmptyItems.INSTANCE
                InterestRegistry.selectedIndex = 0
                InterestListSubmitter.pendingItemId = null
                (argument as Function0<*>).invoke()
                Unit
            }
            9 -> {
                val clipListSpec = receiver as ClipListSpec
                // A key that was never stored does not read as true, so its first toggle stores
                // true and the next one stores false.
                val key = (argument as InterestEntry).key
                // Toggles the flag stored for the key.
                clipListSpec.put(key, clipListSpec.get(key) != true)
                Unit
            }
            10 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as ResultWrapper3)
                Unit
            }
            11 -> {
                // Returns the controller obtained for the scope's coroutine context instead of
                // Unit.
                AnimationController3.forContext((argument as TaskScope).getCoroutineContext())
            }
            12 -> {
                // Starts a StateSyncAction for the setter in the receiver's scope. The result of
                // the launch is dropped and Unit is returned.
                CoroutineLauncher.launch(receiver as TaskScope, null, null, StateSyncAction(argument as StateSetter, null), 3)
                Unit
            }
            13 -> {
                (receiver as Function1<Any?, Any?>).invoke(AddClip((argument as AutoPickContent).clip))
                Unit
            }
            14 -> {
                val autoPickErrorContent = receiver as AutoPickErrorContent
                val function1 = argument as Function1<Any?, Any?>
                // Only DISMISS and RETRY map to an action sent to the callback. Any other action
                // type throws UnknownStateException rather than doing nothing.
                when (autoPickErrorContent.errorState.actionType) {
                    AutoPickActionType.DISMISS -> function1.invoke(DismissAction.INSTANCE)
                    AutoPickActionType.RETRY -> function1.invoke(RetryAction.INSTANCE)
                    else -> throw UnknownStateException()
                }
                Unit
            }
            15 -> {
                val subButtonTracker = receiver as SubButtonTracker
                val function1 = argument as Function1<Any?, Any?>
                // Logs the close of the sub button first. It then sends a map whose type is
                // sub_button and whose jump_link is empty.
                subButtonTracker.track("sub_button", "close")
                function1.invoke(MapUtils2.mapOf(Pair("type", "sub_button"), Pair("jump_link", "")))
                Unit
            }
            16 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as BannerItem3)
                Unit
            }
            17 -> {
                val event = argument as PairedEvent
                (receiver as Function2<Any?, Any?, Any?>).invoke(event.first, event.second)
                Unit
            }
            18 -> {
                val hangoutPlayModuleLayout = receiver as HangoutPlayModuleLayout
                val hangoutPlayModuleItemState = argument as HangoutPlayModuleItemState
                val action = hangoutPlayModuleItemState.action
                // Nothing happens when the action has no target.
                when (action.getType()) {
                    HangoutActionType.MATCH -> if (action.targetId.isBlank()) return Unit
                    HangoutActionType.INNER_FEED -> if (action.targetId.isBlank()) return Unit
                    HangoutActionType.SCHEMA -> if (action.schema.isBlank()) return Unit
                    HangoutActionType.NONE -> return Unit
                    else -> throw UnknownStateException()
                }
                // Tracking runs only when the item id is not blank. The first layout item whose
                // module id and category both match is logged with its 1-based position and the
                // list size. For example, a match at index 2 in 5 items logs position 3 of 5. If
                // no item matches, nothing is logged. The items must be an ArrayList of
                // TrackingItem or the cast throws.
                if (!hangoutPlayModuleItemState.id.isBlank()) {
                    val items = hangoutPlayModuleLayout.getItems()
                    val itemList = items as ArrayList<TrackingItem>
                    var index = 0
                    for (trackingItem in itemList) {
                        if (trackingItem.module.id == hangoutPlayModuleItemState.id && trackingItem.module.category == hangoutPlayModuleItemState.category) {
                            if (index >= 0) {
                                val clickedItem = ListProtector.get(items, index) as TrackingItem
                                val size = itemList.size
                                val trackParams = HangoutPlayModuleTrackParams(clickedItem.module.id, index + 1, size)
                                val params = trackParams.toMap()
                                TrackLogger.log("livesdk_toplive_module_click", params)
                            }
                            break
                        }
                        index++
                    }
                }
                // This second switch performs the action after tracking. For MATCH and INNER_FEED,
                // the handler is reached only when both the shared reference and the object it
                // holds are non-null. Otherwise the click is logged but nothing opens.
                when (action.getType()) {
                    HangoutActionType.MATCH -> {
                        val targetId = action.targetId
                        val numericId = action.numericId
                        val reference = HangoutHandlerRef.handlerRef
                        if (reference != null) {
                            val hangoutActionHandler = reference.get() as HangoutActionHandler?
                            if (hangoutActionHandler != null) {
                                hangoutActionHandler.openMatch(numericId, targetId)
                            }
                        }
                    }
                    HangoutActionType.INNER_FEED -> {
                        val targetId = action.targetId
                        val numericId = action.numericId
                        val reference = HangoutHandlerRef.handlerRef
                        if (reference != null) {
                            val hangoutActionHandler = reference.get() as HangoutActionHandler?
                            if (hangoutActionHandler != null) {
                                hangoutActionHandler.openInnerFeed(numericId, targetId)
                            }
                        }
                    }
                    HangoutActionType.SCHEMA -> {
                        if (action.schema.length > 0) {
                            val schema = action.schema
                            // The current activity is read at click time, and the route is built
                            // from it. Exceptions from building or opening the route do not
                            // escape.
                            val currentActivity = AppContextHolder6.instance.getCurrentActivity()
                            if (!TextUtils.isEmpty(schema)) {
                                try {
                                    SmartRouter.buildRoute(currentActivity, schema).open()
                                } catch (e: Exception) {
                                    // Routing failures are ignored.
                                }
                            }
                        }
                    }
                    HangoutActionType.NONE -> {
                    }
                    else -> throw UnknownStateException()
                }
                Unit
            }
            19 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as ModelInfo3)
                Unit
            }
            20 -> {
                val storeState = receiver as StoreState
                val keyHolder = argument as KeyHolder
                val key = keyHolder.key
                // The set's add returns true only the first time a key is added. So onFirstHandled
                // runs once per key while handledKeys keeps it, and repeated events for the same
                // key do nothing.
                if (storeState.handledKeys.add(key)) {
                    storeState.callbacks.onFirstHandled.invoke(storeState, keyHolder)
                }
                Unit
            }
            21 -> {
                val storeState = receiver as StoreState
                val keyHolder = argument as KeyHolder
                // Unlike kinds 20 and 23, this kind forwards every event to onEvent with no check
                // for repeated keys. Kind 24 does the same.
                storeState.callbacks.onEvent.invoke(storeState, keyHolder)
                Unit
            }
            22 -> {
                val storeState = receiver as StoreState
                val selectionState = argument as SelectionState
                // Builds one snapshot per item of the store's current snapshot. Each keeps the
                // key, label and extra, a fresh snapshot of the source, and the payload's hash
                // code. The list is then paired with the selected index and returned.
                val iterable = storeState.getSnapshot().items as Iterable<KeyHolder>
                val snapshots = ArrayList<KeyedSnapshot>(CollectionUtils.sizeOrDefault(iterable, 10))
                for (keyHolder in iterable) {
                    snapshots.add(KeyedSnapshot(keyHolder.key, keyHolder.label, keyHolder.source.snapshot(), keyHolder.extra, keyHolder.payload.hashCode()))
                }
                val selectedIndex = selectionState.selectedIndex()
                Pair(snapshots, selectedIndex)
            }
            23 -> {
                val storeState = receiver as StoreState
                val keyHolder = argument as KeyHolder
                val key = keyHolder.key
                // Same rule as kind 20 but on seenKeys. onFirstSeen runs only on the first add of
                // each key.
                if (storeState.seenKeys.add(key)) {
                    storeState.callbacks.onFirstSeen.invoke(storeState, keyHolder)
                }
                Unit
            }
            24 -> {
                val storeState = receiver as StoreState
                val keyHolder = argument as KeyHolder
                storeState.callbacks.onEvent.invoke(storeState, keyHolder)
                Unit
            }
            else -> null
        }
    }
}
