/*
 * Backs the image-edit screen's delete and back actions. It resolves the activity, an edit checker
 * and the edit store from the DI container. Both actions ask bottomBarApi whether there are edits.
 * If there are, the user must confirm in a dialog before the exit is logged and the activity
 * finishes. If there are none, the exit is logged and the activity finishes at once. Only the
 * delete path without edits also dispatches a result to the activity. ImageEditFragment wires its
 * buttons to these methods, and show and hide toggle the visible flag in the state.
 */
package app.ui

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import be.BaseComponent

class ImageEditComponent(
    parentScene: ParentScene,
    override val diContainer: DiContainer
) : BaseComponent<ImageEditHost, ImageEditFragment, ImageEditState, ImageEditEvent>(parentScene),
    ImageEditHost,
    DiContainerOwner {

    /**
     * These three are delegated to DiLookup.inject, which resolves them by class from diContainer.
     */
    val activity: FragmentActivity by DiLookup.inject(diContainer, FragmentActivity::class.java, null)
    private val bottomBarApi: EditStateChecker by DiLookup.inject(diContainer, EditStateChecker::class.java, null)
    val model: EditStore by DiLookup.inject(diContainer, EditStore::class.java, null)

    /**
     * Each factory call returns a new default state. Each event is bound to this component.
     */
    private val stateSupplier: () -> ImageEditState = { ImageEditState() }
    private val eventSupplier: () -> ImageEditEvent = { ImageEditEvent(this) }

    override fun getViewStateFactory(): () -> ImageEditState = stateSupplier

    override fun getEventFactory(): () -> ImageEditEvent =
        eventSupplier

    fun onDeleteClicked() {
        if (bottomBarApi.hasEdits()) {
            val activity = this.activity
            // Runs only from the dialog's positive action. It logs a "delete_button" exit with the
            // store's current photo parameters and then closes the activity.
            val deleteListener = { dialog: DialogInterface, which: Int ->
                val photoMobParams = model.photoMobParams
                MobEventLogger.logExit("delete_button", "exit_deleted", false, photoMobParams)
                this.activity.finish()
            }
            // The cancel action does nothing more, so the user stays on the edit screen.
            val cancelListener = { dialog: DialogInterface, which: Int -> }
            if (activity != null) {
                val builder = DialogBuilder(activity)
                // The title and message are loaded from string resources by id.
                builder.setTitle(activity.resources.getString(2131834097))
                builder.setMessage(activity.resources.getString(2131834095))
                DialogActions.setPositiveAction(builder) { dialog: DialogInterface, which: Int ->
                    deleteListener.invoke(dialog, which)
                }
                builder.setNegativeAction { dialog: DialogInterface, which: Int ->
                    cancelListener.invoke(dialog, which)
                }
                // Because the dialog cannot be cancelled, it closes only through one of its two
                // buttons.
                builder.cancelable = false
                DialogShower(builder).show()
            }
        } else {
            val photoMobParams = model.photoMobParams
            MobEventLogger.logExit("delete_button", "exit_deleted", false, photoMobParams)
            val activity2 = this.activity
            if (activity2 != null) {
                // This result, with code 103, is sent only when there are no edits, and it goes
                // out before finish is called.
                ResultDispatcher.dispatch(
                    activity2,
                    103,
                    ResultPayload(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaK77FbTRyw+SqnG2X33fUHAuQHsLJiJ8a77NQ9FTDq3hVlEorcldUutKcQFQ2m8QSphZX6ee7TS6F4TSvXQ==",
                        null
                    )
                )
            }
            this.activity.finish()
        }
    }

    fun onBackPressed() {
        if (bottomBarApi.hasEdits()) {
            val finishListener = { dialog: DialogInterface, which: Int ->
                if (which == -1) {
                    val photoMobParams = model.photoMobParams
                    MobEventLogger.logExit("back_button", "exit_discarded", false, photoMobParams)
                    this.activity.finish()
                }
            }
            val cancelListener = { dialog: DialogInterface, which: Int ->
            }
            // The shared discard dialog receives both listeners. The exit is logged as
            // "exit_discarded" rather than "exit_deleted".
            PermissionUtils2.showDiscardDialog(
                this.activity,
                finishListener,
                cancelListener
            )
        } else {
            val photoMobParams = model.photoMobParams
            MobEventLogger.logExit("back_button", "exit_discarded", false, photoMobParams)
            activity.finish()
        }
    }

    override fun show() {
        // The visible flag is set before the base class shows the component.
        updateState { copy(visible = true) }
        super.show()
    }

    override fun hide() {
        // Hiding only clears the flag in the state.
        updateState { copy(visible = false) }
    }

}
