/*
 * Renders the creation top bar as a fragment. It inflates the layout and wires taps on the title
 * area, mode icon and arrow to the presenter's callbacks. It also redraws the title, model name
 * and arrow whenever the matching state field changes. Which views it binds depends on whether the
 * model top bar is enabled and the state is not from PUGC. Picking a mode in the popup menu goes
 * back through onModeSwitch, and the new state then refreshes the title.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class TopBarViewHolder : BaseFragment2<CreateTopBarState, TopBarCallbacks>() {

    private var modeTitleView: TuxTextView? = null
    private var modeIconView: TuxIconView? = null
    private var modelNameView: TuxTextView? = null
    private var modeContainer: View? = null
    private var panelAnchor: View? = null
    private var modeSelector: PopupDialog? = null
    /**
     * Built lazily from panelAnchor, so its first read must come after onActivityCreated assigns
     * panelAnchor; Kotlin lazy would otherwise cache null for good.
     */
    private val arrowIconView = lazy { panelAnchor?.findViewById<TuxIconView>(R.id.cs7) }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.y1)
        return ViewUtils.inflate(layoutInflater, R.layout.c3r, viewGroup, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With the model top bar, p9w is hidden (8 is the Android GONE value) and p9y shown (0,
        // VISIBLE), and views are looked up inside p9y; otherwise p9w serves as both container and
        // tap anchor.
        if (shouldShowModelTopBar()) {
            val leftView: View? = findViewById(R.id.p9w)
            if (leftView != null) ViewUtils.setVisibility(8, leftView)
            val rightView: View = requireViewById(R.id.p9y)
            ViewUtils.setVisibility(0, rightView)
            panelAnchor = rightView.findViewById(R.id.p9x)
            modeContainer = rightView.findViewById(R.id.p9y)
            modeTitleView = rightView.findViewById(R.id.p_0)
            modelNameView = rightView.findViewById(R.id.hoz)
            modeIconView = rightView.findViewById(R.id.cs7)
        } else {
            modeContainer = requireViewById(R.id.p9w)
            modeTitleView = modeContainer?.findViewById(R.id.p_0)
            modelNameView = modeContainer?.findViewById(R.id.hoz)
            panelAnchor = modeContainer
            modeIconView = requireViewById(R.id.cs7)
        }
        // Arrow taps toggle the model panel, while taps on the anchor or the mode icon open the
        // mode menu.
        arrowIconView.value?.let { ViewUtils.setOnClickListener(it, View.OnClickListener { getCallbacks().onModelPanelToggle() }) }
        panelAnchor?.let { ViewUtils.bindClickListener(View.OnClickListener { showModeMenu() }, it) }
        modeIconView?.let { ViewUtils.setOnClickListener(it, View.OnClickListener { showModeMenu() }) }
        observeField(getViewModel().select(CreateTopBarState::currentModel), { model -> modelNameView?.text = model?.name })
        // Mode and override changes both call updateTitle, which reads both fields, so either
        // change redraws the title.
        observeField(getViewModel().select(CreateTopBarState::currentMode), { updateTitle(this) })
        observeField(getViewModel().select(CreateTopBarState::modeTitleOverride), { updateTitle(this) })
        observeField(getViewModel().select(CreateTopBarState::isChevronVisible), { visible ->
            arrowIconView.value?.let { ViewUtils.setVisibility(if (visible) 0 else 8, it) }
        })
        observeField(getViewModel().select(CreateTopBarState::showModelPanel), { shown -> arrowIconView.value?.isSelected = shown })
        // When isModelPanelClickable is false the anchor is disabled, and showModeMenu also
        // refuses to open.
        BaseFragment2.bindState(this, getViewModel(), CreateTopBarState::isModelPanelClickable, { clickable -> panelAnchor?.isEnabled = clickable })
    }

    fun shouldShowModelTopBar(): Boolean {
        return ModelTopBarSettings.isEnabled() && !getViewModel().state.isFromPUGC
    }

    // Shows the video/image mode menu below the mode title, unless the model panel takes over
    fun showModeMenu() {
        val state = getViewModel().state
        if (!state.isModelPanelClickable) return
        // onModeMenuOpen makes the presenter close the model panel; if the panel still reports
        // visible, no menu opens.
        getCallbacks().onModeMenuOpen()
        if (getCallbacks().isModelPanelVisible()) return
        val currentMode = getViewModel().state.currentMode
        val anchor = modeContainer ?: return
        // The popup is at most 240 dp wide, anchored below modeContainer and closed by outside
        // touches. An end icon of 0 leaves a row unticked, so only the current mode shows a tick.
        val popupDialog = ActionMenuPopup(view.context).apply {
            val widthPx = DimenUtils.round(DpConverter.dpToPx(240))
            maxWidthPx = widthPx
            setupMenu(ListUtils.asList(ListUtils.listOf(
                MenuItem2(getString(R.string.dum), { getCallbacks().onModeSwitch(MediaType8.VIDEO) }, R.raw.icon_ai_video, endIconRes = if (currentMode == MediaType8.VIDEO) R.raw.icon_tick_fill_small else 0),
                MenuItem2(getString(R.string.dun), { getCallbacks().onModeSwitch(MediaType8.IMAGE) }, R.raw.icon_ai_image, endIconRes = if (currentMode == MediaType8.IMAGE) R.raw.icon_tick_fill_small else 0)
            )))
            popupParams.anchorView = anchor
            popupParams.gravity = PopupPosition.BOTTOM
            popupParams.isOutsideTouchable = true
            popupParams.durationMillis = 0x96
        }.build()
        popupDialog.show()
    }

    companion object {

        /**
         * An override title always wins. Without one, the mode picks the text, so a null override
         * in IMAGE mode shows the same string as the image menu row. The when has no else branch,
         * so MediaType8 holds just VIDEO and IMAGE.
         */
        fun updateTitle(holder: TopBarViewHolder) {
            val modeTitleOverride = holder.getViewModel().state.modeTitleOverride
            val view = holder.modeTitleView
            if (view != null) {
                val displayText = if (modeTitleOverride != null) {
                    modeTitleOverride
                } else {
                    when (holder.getViewModel().state.currentMode) {
                        MediaType8.VIDEO -> holder.getString(R.string.dum)
                        MediaType8.IMAGE -> holder.getString(R.string.dun)
                    }
                }
                view.setText(displayText)
            }
        }
    }
}
