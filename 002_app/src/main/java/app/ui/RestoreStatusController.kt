/*
 * Base class that ties a restore-progress screen to a state holder. getState picks or creates that
 * holder. observeStates subscribes to its keys while the scene is at least STARTED.
 * updateStatusText derives a status message from the process state and restore action code and
 * writes it back. Subclasses supply the on* hooks.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import online.lihon.tiktok.R

abstract class RestoreStatusController(
    val context: Context3,
    val config: Config3
) {

    /**
     * Filled by the first getState call when stateMode is non-negative, then reused.
     */
    var cachedState: StateHolder<DataModel2>? = null

    // A negative value switches to the lazily created state holder
    val stateMode: Int = FeatureFlags52.clipOps
    /**
     * Built only for a negative stateMode and null otherwise; getState reads it only in that case.
     */
    val lazyState: LazyValue<StateHolder<DataModel2>>? =
        if (stateMode < 0) LazyFactory.create(AwS541S0100000_38_I1(this, 618)) else null

    open fun onInit() {}

    abstract fun onBusyChanged(busy: Boolean)

    abstract fun onEnabledChanged(enabled: Boolean)

    open fun onVisibilityChanged(busy: Boolean) {}

    abstract fun onProgress(progress: Int)

    open fun onStateChanged(state: ProcessState2) {}

    open fun onMessage(message: CharSequence) {}

    open fun onFinishedChanged(finished: Boolean) {}

    /**
     * With mode 0 and a null stateCache, the first call caches a new holder over DataModel2(0) and
     * later calls return that same instance. In negative mode lazyState was created in the
     * constructor, so the !! holds.
     */
    fun getState(): StateHolder<DataModel2> {
        if (stateMode >= 0) {
            return cachedState ?: context.stateCache?.also {
                cachedState = it
            } ?: StateHolder(DataModel2(0)).also {
                cachedState = it
            }
        }
        return (lazyState!!.getValue() as StateHolder<DataModel2>)
    }

    /**
     * Registers nine subscriptions on context.scene at STARTED; the progress and finished ones
     * each combine two keys.
     */
    fun observeStates() {
        this.getState().clipOps(BusyKey.featureEnabledCache)
            .observe(context.scene, Lifecycle.State.STARTED, AwS572S0100000_38_I1(this, 423))
        this.getState().clipOps(EnabledKey.featureEnabledCache)
            .observe(context.scene, Lifecycle.State.STARTED, AwS572S0100000_38_I1(this, 424))
        this.getState().clipOps(ProgressKey.featureEnabledCache)
            .combine(ProgressSubKey.featureEnabledCache)
            .observe(context.scene, Lifecycle.State.STARTED, AwS572S0100000_38_I1(this, 425))
        this.getState().clipOps(FinishedKey.featureEnabledCache)
            .combine(FinishedSubKey.featureEnabledCache)
            .observe(context.scene, Lifecycle.State.STARTED, AwS572S0100000_38_I1(this, 417))
        this.getState().clipOps(VisibilityKey.featureEnabledCache)
            .observe(context.scene, Lifecycle.State.STARTED, AwS572S0100000_38_I1(this, 418))
        this.getState().clipOps(MessageKey.featureEnabledCache)
            .observe(context.scene, Lifecycle.State.STARTED, AwS572S0100000_38_I1(this, 419))
        this.getState().clipOps(StateKey.featureEnabledCache)
            .observe(context.scene, Lifecycle.State.STARTED, AwS572S0100000_38_I1(this, 420))
        this.getState().clipOps(ActionKey.featureEnabledCache)
            .observe(context.scene, Lifecycle.State.STARTED, AwS572S0100000_38_I1(this, 421))
        this.getState().clipOps(ErrorKey.featureEnabledCache)
            .observe(context.scene, Lifecycle.State.STARTED, AwS572S0100000_38_I1(this, 422))
    }

    /**
     * True only when the state is connected and the container is in STRIPPING.
     */
    val isStripping: Boolean
        get() = this.getState().value.connected && this.getState().value.container.state == ProcessState2.STRIPPING

    /**
     * Codes 1 and 2 share "restore", 3 gives "restore_original_sound", and any other code gives an
     * empty string.
     */
    fun getRestoreAction(): String {
        return when (context.restoreAction.code) {
            1, 2 -> "restore"
            3 -> "restore_original_sound"
            else -> ""
        }
    }

    fun updateStatusText() {
        // This when is an expression with no else, so each ProcessState2 value needs its own
        // branch here.
        val msg: CharSequence = when (this.getState().value.container.state) {
            ProcessState2.PENDING -> when (context.restoreAction.code) {
                // For code 1 or 2, the message is the warning text followed by a space and the
                // action text, with the action colored when the theme attribute resolves.
                1, 2 -> {
                    val textWarning =
                        context.resources.getString(2131860429).toString()
                    val action =
                        context.resources.getString(2131860430).toString()
                    val spannable = SpannableStringBuilder(textWarning)
                    // The leading space keeps the action apart from the warning once they are
                    // appended.
                    val actionTxt = SpannableString(StringBuilderUtils.toText(StringBuilderUtils.create().append(' ').append(action)))
                    val color = AttrResolver.resolveAttr(
                        R.attr.a2k,
                        AppContextHolder3.getContext()
                    )?.toInt()
                    // If the attribute resolves to null, the action stays uncolored. Span errors
                    // are swallowed so the text is still shown.
                    color?.let {
                        val span = ForegroundColorSpan(it)
                        val length = actionTxt.length
                        try {
                            actionTxt.setSpan(
                                span,
                                0,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Throwable) {
                        }
                    }
                    spannable.append(actionTxt)
                }
                // Code 3 gets a plain string. Any other code leaves the PENDING message blank.
                3 -> context.resources.getString(2131860431)
                else -> ""
            }
            ProcessState2.STRIPPING -> context.resources.getString(2131860427)
            ProcessState2.SUCCESS -> context.resources.getString(2131860425)
            ProcessState2.FAIL -> context.resources.getString(2131860424)
        }

        // Stores the chosen message, styled or plain, in the state holder with the true flag.
        this.getState().update(AwS572S0100000_38_I1(msg, 426), true)
    }
}
