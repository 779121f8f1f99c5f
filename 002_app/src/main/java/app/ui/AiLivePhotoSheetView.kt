/*
 * Builds a bottom sheet from layout wk with a nav bar, a rounded cell container, an AI Live switch
 * cell and a prompt cell. The init block inflates the layout first and only then touches the child
 * views, rounds the corners and wires both cells. Switch taps and prompt input flow out through
 * sheetListener, and callers push state back with setAiLiveEnabled and setEditPromptSubtitle.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.navigation.TuxNavBar
import online.lihon.tiktok.R

/**
 * Sheet view for adjusting AI Live photo settings including
 * a toggle switch and editable prompt cell.
 */
class AiLivePhotoSheetView(context: Context) : FrameLayout(context, null, 0) {

    private val navBar by LazyFactory.lazy { context.navBar() }
    private val navBarView: TuxNavBar? by LazyFactory.lazy {
        findViewById(R.id.b0m)
    }
    private val editPromptCell: AccessoryHolder? by LazyFactory.lazy {
        findViewById(R.id.blx)
    }
    private val applyAILiveCell: AccessoryHolder? by LazyFactory.lazy {
        findViewById(R.id.ang)
    }
    private val cellContainer: LinearLayout? by LazyFactory.lazy {
        findViewById(R.id.bfc)
    }

    /**
     * Read when an event fires, not during init, so a listener set after construction still gets
     * events; null drops them.
     */
    var sheetListener: AiLiveSheetEventListener? = null
    var aiLiveSwitchOn: Boolean = true

    /**
     * Null when the cell is absent or its accessory isn't a SwitchAccessory, and in that case init
     * skips all the switch wiring.
     */
    private val aiLiveCellAccessory: SwitchAccessory?
        get() = applyAILiveCell?.accessory as? SwitchAccessory

    private val editPromptCellAccessory: PromptCellAccessory?
        get() = editPromptCell?.accessory as? PromptCellAccessory

    init {
        val inflater = ViewUtils.layoutInflater(context)
        ViewUtils.inflate(inflater, R.layout.wk, this, true)
        navBarView?.setNavActions(navBar)
        cellContainer?.outlineProvider = RoundOutlineProvider2(26)
        cellContainer?.clipToOutline = true
        outlineProvider = RoundOutlineProvider2(27)
        clipToOutline = true
        editPromptCell?.setSubTitleMaxLines(2)
        aiLiveCellAccessory?.let { sw ->
            sw.setChecked(aiLiveSwitchOn)
            val switchView = sw.holder.view
            val interval = SettingsManager2.get().getLong(
                31744, 500L, "studio_ai_alive_switch_interval", true
            )
            ViewUtils.setOnClickListener(RepeatingClickListener(interval, {
                // Flips the stored field, not the switch's own state. From true, a tap unchecks
                // the switch and then reports false, so a listener sees the updated field.
                val isOn = !aiLiveSwitchOn
                setAiLiveEnabled(isOn)
                sheetListener?.onAiLiveSwitchChanged(isOn)
            }), switchView)
            RtlUtils.setDrawable(
                sw.holder.view, null, 0, null, null, false, 29
            )
        }
        editPromptCellAccessory?.let { prompt ->
            RtlUtils.setDrawable(
                prompt.view, null, DimenUtils.toPx(DpConverter.dp(5.5)), null, null, false, 29
            )
            prompt.setOnInputListener { newPrompt ->
                sheetListener?.onPromptChanged(newPrompt)
            }
        }
    }

    /**
     * Does not notify sheetListener, so syncing state from outside raises no event.
     */
    fun setAiLiveEnabled(enabled: Boolean) {
        this.aiLiveSwitchOn = enabled
        aiLiveCellAccessory?.setChecked(enabled)
    }

    fun setEditPromptSubtitle(text: String?) {
        editPromptCell?.setSubtitle(text)
    }

    fun setAILivePhotoSheetEventListener(listener: AiLiveSheetEventListener?) {
        sheetListener = listener
    }
}
