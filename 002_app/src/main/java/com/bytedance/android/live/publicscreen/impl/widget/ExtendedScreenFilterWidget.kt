/*
 * Builds a panel of selectable option rows and tracks the selected row's radio button in
 * selectedRadio. Rows fixed in the layout get click listeners in onInit. During onLoad, addOption
 * inflates one extra row for each wrapper in DisplaySourceOptionWrappersChannel, and listeners are
 * registered for add, remove, user-mark and marked-viewer events. Every radio button is made
 * non-clickable, so a tap lands on its row, and selectOption moves the checked mark from the old
 * button to the new one. onUnload points selectedRadio back at defaultOption for the next load.
 */
package com.bytedance.android.live.publicscreen.impl.widget

import app.ui.LiveModeUtils
import app.ui.ResourceUtils
import app.ui.SequenceUtils
import app.ui.ThemeHelper
import app.ui.UiUtils
import app.ui.ViewGroupChildren
import app.ui.ViewUtils
import app.ui.WidgetSlotWrapper
import callback.OptionClickListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.publicscreen.impl.AddDisplaySourceOptionWrapperEvent
import com.bytedance.android.live.publicscreen.impl.DisplaySourceOptionWrappersChannel
import com.bytedance.android.live.publicscreen.impl.DisplayUserMarkFilterData
import com.bytedance.android.live.publicscreen.impl.GiftHistoryEnabledChannel
import com.bytedance.android.live.publicscreen.impl.RemoveDisplaySourceOptionWrapperEvent
import com.bytedance.android.livesdk.dataChannel.LiveExtendedSwitchToMarkedViewerEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import kotlin.jvm.internal.AwS572S0100000_38_I1
import online.lihon.tiktok.R

class ExtendedScreenFilterWidget : LiveRecyclableWidget() {
    val optionContainer by lazy {
        this.findViewById<ViewGroup>(R.id.zyy)
    }
    val defaultOption by lazy { this.findViewById<RadioButton>(R.id.zz4) }
    val secondaryOption by lazy { this.findViewById<RadioButton>(R.id.zz3) }
    val markedViewerOption by lazy { this.findViewById<RadioButton>(R.id.zyz) }
    val firstOption by lazy { this.findViewById<View>(R.id.zyx) }
    val titleText by lazy { this.findViewById<TextView>(R.id.c24) }
    val hideOption by lazy { this.findViewById<View>(R.id.zz1) }
    val insertAnchor by lazy { this.findViewById<View>(R.id.zyz) }
    /**
     * A single listener shared by every selectOption call that asks for notification; rows added
     * through addOption pass true, so their taps go through it.
     */
    val optionClickListener = OptionClickListener(this, 8)
    var selectedRadio: RadioButton? = null

    /**
     * Inflates one row for the wrapper, wires its tap to selectOption, inserts it into
     * optionContainer and gives it a start margin; nothing happens if the container is null.
     */
    fun addOption(mv: WidgetSlotWrapper) {
        val container = optionContainer ?: return
        val view =
            ViewUtils.inflate(ViewUtils.getLayoutInflater(container.context), R.layout.gyw, container, false)
                .apply {
                    // The row takes the wrapper's optionId, so the view passed to
                    // optionClickListener on a tap carries that id.
                    id = mv.optionId
                }
        val radioButton = view.findViewById<RadioButton>(R.id.zyx)
        // Non-clickable so touches on the button itself reach the row, and its checked state
        // changes only when selectOption runs.
        radioButton.isClickable = false
        val titleText = view.findViewById<TextView>(R.id.zyw)
        titleText.text = mv.title
        ViewUtils.setOnClick(
            View.OnClickListener {
                selectOption(
                    view,
                    radioButton,
                    true,
                )
            },
            view,
        )
        // This option is placed at the anchor's position when the anchor is in the container
        if (ResourceUtils.getString(R.string.jw1) == mv.title) {
            val insertIndex =
                SequenceUtils.indexOf(ViewGroupChildren(optionContainer), insertAnchor)
            // An anchor that isn't a child gives an index outside 0 until childCount, and the row
            // is then appended instead.
            if (insertIndex in 0..<container.childCount) {
                container.addView(view, insertIndex)
            } else {
                container.addView(view)
            }
        } else {
            container.addView(view)
        }
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // The dp value is converted to pixels and truncated; at a density of 2.0, 8 dp gives
            // 16 px.
            layoutParams.marginStart = ResourceUtils.dpToPx(8.0f).toInt()
            ViewUtils.setLayoutParams(view, layoutParams)
        }
    }

    override fun getLayoutId(): Int = R.layout.i82

    override fun getThemeOverlay(context: Context): Int = ThemeHelper.INSTANCE.getThemeOverlayId()

    /**
     * Registers the click listeners on the fixed rows and makes their radio buttons non-clickable,
     * for the same reason as in addOption.
     */
    override fun onInit(vararg p0: Any?) {
        ViewUtils.setOnClick(OptionClickListener(this, 5), firstOption)
        hideOption?.let { ViewUtils.setOnClick(OptionClickListener(this, 6), it) }
        insertAnchor?.let { ViewUtils.setOnClick(OptionClickListener(this, 7), it) }
        defaultOption.isClickable = false
        markedViewerOption.isClickable = false
        secondaryOption.isClickable = false
    }

    override fun onLoad(vararg p0: Any?) {
        // Runs only when the channel holds false; a missing value leaves both the hide row and the
        // widget visible.
        if (dataChannel?.get(GiftHistoryEnabledChannel::class.java) == false) {
            hideOption?.let { ViewUtils.setVisibility(View.GONE, it) }
            // The whole widget is hidden only when gift history is off and no extra option
            // wrappers exist, which leaves nothing to show.
            if (dataChannel?.get(DisplaySourceOptionWrappersChannel::class.java)?.isEmpty() == true) {
                hide()
            }
        }
        if (UiUtils.isTrue(dataChannel?.get(LiveModeChannel::class.java)?.let { LiveModeUtils.usesAlternateTitle(it) })) {
            titleText.text = ResourceUtils.getString(R.string.jtv)
        }
        // Selection starts at defaultOption before the extra rows are added; this only sets the
        // reference and does not check the button.
        selectedRadio = defaultOption
        dataChannel?.get(DisplaySourceOptionWrappersChannel::class.java)?.forEach {
            addOption(it)
        }
        // Observers are registered after the existing wrappers are added, so later add and remove
        // events build on the rows made above.
        dataChannel?.observe(this, AddDisplaySourceOptionWrapperEvent::class.java, AwS572S0100000_38_I1(this, 24))
        dataChannel?.observe(this, RemoveDisplaySourceOptionWrapperEvent::class.java, AwS572S0100000_38_I1(this, 25))
        dataChannel?.observe(this, DisplayUserMarkFilterData::class.java, AwS572S0100000_38_I1(this, 26))
        dataChannel?.observe(this, LiveExtendedSwitchToMarkedViewerEvent::class.java, AwS572S0100000_38_I1(this, 27))
    }

    override fun onUnload() {
        // Resets only the reference, leaving checked states unchanged, so the next selectOption
        // unchecks defaultOption.
        selectedRadio = defaultOption
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        super.onStateChanged(source, event)
    }

    /**
     * Notifies optionClickListener first when asked to, then unchecks the previously selected
     * button and checks the new one; a null radioButton leaves nothing checked.
     */
    fun selectOption(
        view: View?,
        radioButton: RadioButton?,
        shouldNotifyOption: Boolean,
    ) {
        if (shouldNotifyOption) {
            optionClickListener.onClick(view)
        }
        selectedRadio?.isChecked = false
        selectedRadio = radioButton
        selectedRadio?.isChecked = true
    }
}
