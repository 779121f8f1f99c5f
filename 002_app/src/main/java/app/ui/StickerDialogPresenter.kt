/*
 * Component that observes six state streams from the edit navigation API once created. It also
 * provides methods that build and show confirmation dialogs and an action sheet over the host
 * activity. The activity and the navigation API come lazily from the DI container through property
 * delegates, so both must be registered there before first use. Every dialog is built with
 * AlertDialogBuilder2, given its text and buttons, and then shown through AlertDialogShower.
 */
package app.ui

import app.lambda.StateObserver
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS574S0100000_40_I1
import online.lihon.tiktok.R

class StickerDialogPresenter(private val diContainer: DiContainer) : BaseComponent(), MusicApi2, DiContainerOwner {
    /**
     * The component serves as its own API object.
     */
    private val selfComponent: MusicApi2 = this
    private val activityProvider = DiProvider.provide(diContainer, HostActivity::class.java, null)
    /**
     * This is resolved on first access, which happens in the dialog and sheet methods, so the
     * container must provide a HostActivity by then.
     */
    private val activity: HostActivity by activityProvider
    private val editNavApiProvider = DiProvider.provide(diContainer, EditNavigationApi::class.java, null)
    val editNavApi: EditNavigationApi by editNavApiProvider

    override fun getDiContainer(): DiContainer = diContainer
    override fun getApiComponent(): MusicApi2 = selfComponent

    override fun onCreate() {
        super.onCreate()
        // Each observer is bound to this component's lifecycle and given a different number for
        // each stream.
        editNavApi.getEditState().observe(this, StateObserver(this, 4))
        editNavApi.getEffectState().observe(this, StateObserver(this, 5))
        editNavApi.getPanelState().observe(this, StateObserver(this, 6))
        editNavApi.getLoadState().observe(this, StateObserver(this, 7))
        editNavApi.getSaveState().observe(this, StateObserver(this, 8))
        editNavApi.getDialogState().observe(this, StateObserver(this, 9))
    }

    fun showDiscardDialog() {
        AlertDialogBuilder2(activity).apply {
            setTitle(R.string.hiv)
            setMessage(R.string.hka)
            addPositiveButton(R.string.f_t, DiscardAction(this@StickerDialogPresenter), false)
            addNegativeButton(R.string.efq, CancelAction6(this@StickerDialogPresenter), false)
            AlertDialogShower(this).show()
        }
    }

    fun showConfirmDialog() {
        AlertDialogBuilder2(activity).apply {
            setMessage(R.string.twg)
            setTitle(R.string.twh)
            // The positive button has no action; only the negative button runs code.
            addPositiveButton(R.string.f_t, null, false)
            addNegativeButton(R.string.g35, ConfirmAction2(this@StickerDialogPresenter), false)
            AlertDialogShower(this).show()
        }
    }

    fun showSaveDialog() {
        AlertDialogBuilder2(activity).apply {
            setMessage(R.string.h_x)
            // This dialog takes resolved strings rather than resource ids, so the text is read
            // from the activity first.
            val string = activity.getString(R.string.f_t)
            addPositiveButtonText(SaveAction2(this@StickerDialogPresenter), string, false)
            val string1 = activity.getString(R.string.jwg)
            addNegativeButtonText(
                SkipAction(this@StickerDialogPresenter),
                string1,
                false
            )
            AlertDialogShower(this).show()
        }
    }

    /**
     * withTitle selects either a title with a message or a single message; the buttons are the
     * same in both cases.
     */
    fun showRetryDialog(withTitle: Boolean) {
        AlertDialogBuilder2(activity).apply {
            addPositiveButton(R.string.f_t, null, false)
            addNegativeButton(
                R.string.imk,
                RetryClickAction2(this@StickerDialogPresenter),
                false
            )
            if (withTitle) {
                setTitle(R.string.wss)
                setMessage(R.string.wsq)
            } else {
                setMessage(R.string.wqc)
            }
            AlertDialogShower(this).show()
        }
    }

    /**
     * In this general form the caller provides the message and button resources, and only the
     * negative button has an action.
     */
    fun showSimpleDialog(messageRes: Int, positiveRes: Int, negativeRes: Int) {
        AlertDialogBuilder2(activity).apply {
            setMessage(messageRes)
            addPositiveButton(positiveRes, null, false)
            addNegativeButton(negativeRes, SimpleClickAction(this@StickerDialogPresenter), false)
            AlertDialogShower(this).show()
        }
    }

    fun showActionSheet(titleRes: Int, iconColor: Int, showPhoto: Boolean, showCamera: Boolean) {
        // All four actions are created up front, even when their items are skipped; the last one
        // is used only as the sheet's cancel listener.
        val cancelAction = AwS543S0100000_40_I1(this, 2173)
        val cameraAction = AwS543S0100000_40_I1(this, 2174)
        val photoAction = AwS543S0100000_40_I1(this, 2175)
        val mainAction = AwS543S0100000_40_I1(this, 2176)
        val fm = activity.getSupportFragmentManager()
        val list = mutableListOf<MenuItem>()
        // The two fixed items appear only when showPhoto is false. For example, showPhoto false
        // with showCamera true gives three items, while showPhoto true with showCamera false gives
        // an empty sheet.
        if (!showPhoto) {
            val menuItem = MenuItem().apply {
                setTitleRes(R.string.optn)
                type = 0
                setOnClick(AwS574S0100000_40_I1(cameraAction, 97))
            }
            list.add(menuItem)
            val menuItem2 = MenuItem().apply {
                setTitleRes(R.string.opti)
                type = 0
                setOnClick(AwS574S0100000_40_I1(photoAction, 98))
            }
            list.add(menuItem2)
        }
        if (showCamera) {
            val menuItem3 = MenuItem().apply {
                // This item uses the caller's title resource instead of a fixed one.
                setTitleRes(titleRes)
                type = 0
                setOnClick(AwS574S0100000_40_I1(cancelAction, 99))
                // -1 keeps the item's default icon color
                if (iconColor != -1) this.iconColor = iconColor
            }
            list.add(menuItem3)
        }
        MenuPanelBuilder().apply {
            setItems(*list.toTypedArray())
            setTitleRes(R.string.opte)
            // Cancelling the sheet runs mainAction through the cancel listener adapter.
            config.cancelListener = DialogCancelListener4(mainAction)
            // If there is no fragment manager, nothing is shown; the sheet always uses the fixed
            // tag.
            fm?.let { create().show(it, "test") }
        }
    }
}
