/*
 * Runs a horizontal toolbar of text-sticker tools inside an editing container, alongside
 * standalone color, align, template and text-to-speech icons found in that container. The
 * constructor looks up those icons, wires their clicks, and registers observers for sticker text,
 * mode, alignment and template state against the host lifecycle owner. bindToolItems rebuilds
 * toolItems and installs a fresh ItemAdapter. Later callbacks find adapter items by their numeric
 * type (1 font, 3 color mode, 4 align, 5 text-to-speech, 6 template), change them in place and
 * call notifyItemChanged, so they do nothing until bindToolItems has set toolAdapter. Icon clicks
 * write a new mode or alignment through stickerState.update.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tools.utils.KeyboardUtils

import online.lihon.tiktok.R

/**
 * recyclerView may be null; list-related calls then skip the list but still update the standalone
 * icons.
 */
class TextToolbarPanel(
    val container: ViewGroup,
    val host: TextEditHost,
    val recyclerView: RecyclerView?
) : InspirationAbility(host) {

    val stickerState = host.stickerState
    val toolItems: MutableList<AdapterItem> = mutableListOf()
    /**
     * Holds a Lazy that reads the helper from abilityProvider on first access, and only when
     * FeatureFlags.level is negative; otherwise the field is null.
     */
    val ttsHelper = if (FeatureFlags.level < 0) {
        lazy { host.abilityProvider?.ttsTextToSpeechHelper }
    } else null

    lateinit var colorIcon: TuxIconView
    lateinit var alignIcon: TuxIconView
    /**
     * Looked up only when ttsIconEnabled, so it can stay null; every method that touches it checks
     * for null first.
     */
    var ttsIcon: TuxIconView? = null
    var templateView: View? = null
    var colorDivider: View? = null
    var backgroundView: View? = null

    var tooltip: PopupDialog? = null
    var toolAdapter: ItemAdapter? = null

    init {
        if (host.features.ttsIconEnabled) {
            // The icon is made visible here, but bindToolItems later hides it again while the
            // sticker text is empty.
            ttsIcon = container.findViewById<TuxIconView?>(R.id.tts_icon)?.apply {
                applyVisibility(View.VISIBLE)
            }
        }

        colorIcon = container.findViewById(R.id.yw9)
        alignIcon = container.findViewById(R.id.azl)
        templateView = container.findViewById(R.id.eg7)

        colorDivider = container.findViewById(R.id.eg5)

        // Gives the background view a drawable filled from the theme attribute R.attr.er, with
        // corners rounded to the shared spacing radius.
        backgroundView = container.findViewById<View?>(R.id.eg6)?.apply {
            background = GradientDrawableBuilder().apply {
                fillColorAttr = R.attr.er
                cornerRadius = SpacingConstants.spacingRadius().toFloat()
            }.build(context)
        }

        if (host.features.ttsIconEnabled) {
            ttsIcon?.setOnClick(this::onTtsClick)
        }

        colorIcon.setOnClick(this::onColorClick)
        alignIcon.setOnClick(this::onAlignClick)

        templateView?.let { bindClickListener(this::onTemplateViewClick, it) }

        // Each observer is registered with STARTED as the minimum lifecycle state, and each
        // ignores action types it does not handle.
        stickerState.getState(TextStateKey::class).observe(
            owner = host.lifecycleOwner,
            minState = Lifecycle.State.STARTED,
            observer = this::onStickerTextChanged
        )

        // Of ColorPanelEvent events, only ShowColorPanelEvent has an effect: it turns the
        // text-to-speech controls off.
        host.subscribe(this::onPanelVisibilityChanged, ColorPanelEvent::class)

        stickerState.getState(ModeStateKey::class).observe(
            owner = host.lifecycleOwner,
            minState = Lifecycle.State.STARTED,
            observer = this::onModeChange
        )

        host.stateStore.getState(AlignStateKey::class).observe(
            owner = host.lifecycleOwner,
            minState = Lifecycle.State.STARTED,
            observer = this::onAlignChange
        )

        host.aiStore.getState(TemplateStateKey::class).observe(
            owner = host.lifecycleOwner,
            minState = Lifecycle.State.STARTED,
            observer = this::onTemplateChange
        )
    }

    /**
     * The ttsIcon visibility follows the text on every call, but the list is rebuilt only when
     * textStyle is enabled. Worked order with font, TTS and template all enabled and non-empty
     * text: [Toggle], then type 3 appended, type 4 appended, type 1 given to ListProtector.add at
     * index 0, type 5 appended, type 6 appended, giving [1, Toggle, 3, 4, 5, 6]. With font and TTS
     * both off, type 4 goes to index 0 instead, giving [4, Toggle, 3].
     */
    override fun bindToolItems() {
        val hasStickerText = !stickerState.sticker.isTextEmpty()
        ttsIcon?.applyVisibility(if (hasStickerText) View.VISIBLE else View.GONE)
        if (host.features.textStyle.enabled) {
            toolItems.clear()
            val navBarShown = container.context.isNavBarShown()
            // When the nav bar is shown, all sizes shrink: 22, 22, 20 and 20 dp instead of 26, 26,
            // 22 and 24 dp. fontMenuIconSize sizes the align item (type 4) and alignIconSize sizes
            // the font item (type 1).
            val colorIconSize = (if (navBarShown) 22 else 26).dp.pxValue
            val fontMenuIconSize = (if (navBarShown) 22 else 26).dp.pxValue
            val alignIconSize = (if (navBarShown) 20 else 22).dp.pxValue
            val menuTtsIconSize = (if (navBarShown) 20 else 24).dp.pxValue

            toolItems += ToggleItem()

            // The icon follows the sticker mode, and unknown modes fall back to the stroke icon.
            // The item is selected when background color is enabled.
            AdapterItem(
                type = 3,
                iconRes = when (stickerState.sticker.mode) {
                    1 -> R.raw.icon_text_stroke
                    2 -> R.raw.icon_text_background
                    3 -> R.raw.icon_color_text_transparent
                    4 -> R.raw.icon_text_outline
                    else -> R.raw.icon_text_stroke
                },
                selected = stickerState.sticker.fontModel.enableBgColor,
                width = colorIconSize,
                height = colorIconSize
            ).let { toolItems += it }

            AdapterItem(
                type = 4,
                iconRes = when (stickerState.sticker.align) {
                    1 -> R.raw.icon_lines_left_aligned
                    2 -> R.raw.icon_lines_center_aligned
                    3 -> R.raw.icon_lines_right_aligned
                    else -> R.raw.icon_lines_center_aligned
                },
                width = fontMenuIconSize,
                height = fontMenuIconSize
            ).run {
                // The align item stays after the color item only when the font or TTS tool is also
                // present. Otherwise it moves to the front of the list.
                if (host.features.textStyle.fontEnabled || host.features.textStyle.ttsEnabled)
                    toolItems += this
                else
                    ListProtector.add(toolItems, 0, this)
            }

            if (host.features.textStyle.fontEnabled) {
                AdapterItem(
                    type = 1,
                    iconRes = R.raw.icon_fonts,
                    width = alignIconSize,
                    height = alignIconSize
                ).also {
                    ListProtector.add(toolItems, 0, it)
                }
            }

            // Selected only when the text still has characters after trimming, so text made only
            // of spaces gives an unselected TTS item.
            if (!stickerState.sticker.isTextEmpty()) {
                if (host.features.textStyle.ttsEnabled) {
                    AdapterItem(
                        type = 5,
                        iconRes = R.raw.icon_text_to_speech,
                        selectedIconRes = R.raw.icon_text_to_speech_checkmark,
                        selected = stickerState.sticker.getStickerText().trim().isNotEmpty(),
                        width = menuTtsIconSize,
                        height = menuTtsIconSize
                    ).let {
                        toolItems += it
                    }
                }
            }

            // The template item has no static icon until updateTemplateItem assigns one. It is
            // gated by canShowTts, the same check that guards showTemplateEntry.
            if (canShowTts()) {
                AdapterItem(
                    type = 6,
                    selected = true,
                    width = menuTtsIconSize,
                    height = menuTtsIconSize,
                    animatedIcon = R.raw.tux_lottie_common_phototext_texticongradient)
                    .let { toolItems += it }
            }

            container.visible()

            recyclerView.makeVisible()

            // A new layout manager and adapter are created on every rebuild. Positions held by the
            // previous adapter no longer apply.
            recyclerView?.let {
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            }
            toolAdapter = ItemAdapter(toolItems, TextEditActionHandler(this), host.features.textStyle.iconOnly, host.lifecycleOwner)
            recyclerView?.adapter = toolAdapter

            toolAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing when the action is another type or carries no status.
     */
    private fun onTemplateChange(action: Action) {
        val selected = (action as? TemplateStateKey.Action.TemplateStatusAction)?.status?.selected ?: return
        updateTemplateItem(selected)
    }

    private fun onAlignChange(action: Action) {
        val selected = action as? AlignStateKey.Action.Align ?: return
        setAlignment(selected.align)
    }

    /**
     * Mode 1 falls into the else branch and gets the stroke icon, matching bindToolItems.
     * Selection is taken from the current enableBgColor, not from the action.
     */
    private fun onModeChange(action: Action) {
        (action as? StickerState.ModeAction)?.let {
            updateToolItem(3, TuxIconParams().apply {
                when (it.mode) {
                    2 -> iconRes = R.raw.icon_text_background
                    3 -> iconRes = R.raw.icon_color_text_transparent
                    4 -> iconRes = R.raw.icon_text_outline
                    else -> iconRes = R.raw.icon_text_stroke
                }
                tintAttr = R.attr.er
            }, stickerState.sticker.fontModel.enableBgColor)
        }
    }

    private fun onPanelVisibilityChanged(event: ColorPanelEvent) {
        if (event is ShowColorPanelEvent) {
            disableTtsIcon()
        }
    }

    /**
     * The value casts assume a Boolean for UPDATE_EXTERNAL_TTS and a String for COMMIT. A value of
     * any other type throws ClassCastException.
     */
    private fun onStickerTextChanged(action: Action) {
        if (action !is StickerState.TextAction) {
            return
        }
        when (action.action) {
            TextActionType.SYNC_READ_TTS.value -> {
                syncTtsState()
            }
            TextActionType.UPDATE_EXTERNAL_TTS.value -> {
                updateTtsItem(action.value as Boolean)
            }
            TextActionType.COMMIT.value -> {
                onTextCommit(action.value as String)
            }
        }
    }

    override fun syncTtsState() {
        // A missing ttsModel counts as not yet read aloud.
        val state = stickerState.sticker.ttsModel?.hasReadTextAudio == true
        updateTtsItem(state)
    }

    private fun onTemplateViewClick(v: View?) {
        showTemplateEntry()
    }

    /**
     * Reverts the type 5 item only if it is selected, then dims the standalone icon to half alpha
     * and makes it unclickable. updateTtsItem is what restores it.
     */
    override fun disableTtsIcon() {
        toolAdapter?.run {
            val item = items.find { item ->
                item.type == 5
            }

            if (item != null) {
                val position = items.indexOf(item)
                if (item.selected) {
                    item.selected = false
                    item.iconRes = R.raw.icon_text_to_speech
                    notifyItemChanged(position)
                }
            }
        }

        val icon = ttsIcon ?: return
        icon.isClickable = false
        icon.applyAlpha(0.5f)
        icon.setImageResource(R.drawable.c_l)
    }

    /**
     * The boolean tag stored on colorIcon records the enabled state next to the 0.34 or full
     * alpha. The type 3 item's selection mirrors enabled and is redrawn only when it actually
     * changes.
     */
    override fun setColorEnabled(enabled: Boolean) {
        if (enabled) {
            colorIcon.applyAlpha(1f)
            colorIcon.isClickable = true
            colorIcon.setTag(true)
        } else {
            colorIcon.applyAlpha(0.34f)
            colorIcon.isClickable = false
            colorIcon.setTag(false)
        }
        toolAdapter?.run {
            val holder = items.find {
                it.type == 3
            }

            if (holder != null) {
                holder.run {
                    if (selected != enabled) {
                        val position = items.indexOf(holder)
                        selected = enabled
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * All four conditions must hold. For example, locked host or an empty sticker text keeps the
     * TTS panel closed even when editorOnly is on.
     */
    fun isEditorAvailable(): Boolean =
        host.features.ttsConfig.editorOnly
                && !host.stickerState.sticker.isTextEmpty() && !host.locked
                && host.abilityProvider?.panelHost?.currentMode != PanelType.ONLY_EDITOR

    /**
     * The RTL experiment overrides the feature flag: when it is on, both the template item and
     * showTemplateEntry are suppressed.
     */
    fun canShowTts(): Boolean {
        if (RtlUtils.isExperimentOn()) {
            return false
        }
        return host.features.ttsEnabled && host.abilityProvider?.panelHost != null
    }

    private fun onColorClick(v: View?) {
        onModeClick()
    }

    private fun onAlignClick(v: View?) {
        // Cycles 1 to 2 to 3 and back to 1. Any other stored value, such as 0, restarts at 1.
        val nextAlign = when (stickerState.sticker.align) {
            1 -> 2
            2 -> 3
            else -> 1
        }
        stickerState.update({ it.apply { align = nextAlign } }, true)
    }

    /**
     * Only iconRes and selected are copied into the item; the tint in params is not. The item is
     * redrawn only when one of the two differs.
     */
    fun updateToolItem(type: Int, params: TuxIconParams, selected: Boolean) {
        toolAdapter?.run {
            val item = items.find { item ->
                item.type == type
            }

            item?.let {
                if (it.selected != selected || it.iconRes != params.iconRes) {
                    val position = items.indexOf(it)
                    it.iconRes = params.iconRes
                    it.selected = selected
                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * An align outside 1 to 3 leaves iconRes at the TuxIconParams default. The type 4 item is
     * always marked selected.
     */
    fun setAlignment(align: Int) {
        val params = TuxIconParams().apply {
            tintAttr = R.attr.er
            when (align) {
                1 -> {
                    iconRes = R.raw.icon_lines_left_aligned
                }
                2 -> {
                    iconRes = R.raw.icon_lines_center_aligned
                }
                3 -> {
                    iconRes = R.raw.icon_lines_right_aligned
                }
            }
        }
        alignIcon.setTuxIcon(params)
        updateToolItem(4, params, true)
    }

    private fun onTtsClick(v: View?) {
        if (isEditorAvailable()) {
            host.callbacks.showTtsPanel.invoke()
        }
    }

    override fun updateTtsItem(selected: Boolean) {
        toolAdapter?.run {
            // The POV flag is read before the item changes, so tooltipShown reflects the state
            // from before markPovShown runs below.
            val isPovEnabled = PovPrefs.isPovEnabled()
            val item = items.find { item ->
                item.type == 5
            }

            // Redraws when the item is not yet selected or its ttsState differs. For example, an
            // item already selected with ttsState false is still redrawn when selected arrives as
            // true.
            if (item != null && (!item.selected || item.ttsState != selected)) {
                val position = items.indexOf(item)
                item.run {
                    this.selected = true
                    ttsState = selected
                    tooltipShown = isPovEnabled
                    notifyItemChanged(position)
                }
            }

            if (PovPrefs.isPovEnabled()) {
                PovPrefs.markPovShown()
            }
        }

        // Reverses disableTtsIcon: the icon becomes clickable at full alpha, with the drawable
        // chosen by selected.
        val icon = ttsIcon ?: return
        icon.isClickable = true
        icon.applyAlpha(1f)
        when {
            selected -> {
                icon.setImageResource(R.drawable.c_k)
            }
            else -> {
                icon.setImageResource(R.drawable.c_l)
            }
        }
    }

    override fun setListVisible(isShown: Boolean) {
        // Uses View.VISIBLE and View.INVISIBLE, so a hidden list keeps its layout space.
        recyclerView?.changeVisibility(if (isShown) 0 else 4)
    }

    /**
     * Unlike updateToolItem, this always calls notifyItemChanged. The icon choice depends on the
     * roundIcon setting at call time.
     */
    override fun updateTemplateItem(selected: Boolean) {
        toolAdapter?.run {
            val item = items.find {
                it.type == 6
            }

            item?.run {
                val position = items.indexOf(item)
                this.selected = selected
                if (TemplateIconSettings.roundIcon.value) {
                    iconRes = R.raw.icon_text_template_round
                } else {
                    iconRes = R.raw.icon_text_template
                }
                notifyItemChanged(position)
            }
        }
    }

    fun showTemplateEntry() {
        // Refused while locked or when canShowTts is false. An active, non-hint template switches
        // the panel to ONLY_EDITOR; otherwise the template is hidden and the editor shown.
        if (!canShowTts() || host.locked) return
        if (stickerState.sticker.textTemplateModel.enableTextTemplate && !stickerState.sticker.textTemplateModel.isHint) {
            host.callbacks.setPanelMode.invoke(PanelType.ONLY_EDITOR, false)
        } else {
            host.callbacks.updateTemplateVisibility.invoke(false)
            host.callbacks.updateEditorVisibility.invoke(true)
        }
    }

    fun onTextCommit(text: String) {
        val abilityProvider = host.abilityProvider
        when {
            // A non-zero applyText result only hides the keyboard. A zero result, or no ability
            // provider, runs the host's onCommit callback instead.
            abilityProvider != null && abilityProvider.applyText(stickerState.sticker, text) != 0 -> {
                KeyboardUtils.hideKeyboard(container, container.context)
            }
            else -> {
                host.callbacks.onCommit.invoke()
            }
        }
    }

    /**
     * Needs the POV pref and a ttsIcon. The pref is marked shown before the popup is built, so an
     * exception while building or showing, which is caught and dropped, still counts as shown.
     */
    override fun showTooltip() {
        if (AntiCrawlerUtils.isDirectUserClick()) return
        if (PovPrefs.isPovEnabled()) {
            val target = ttsIcon ?: return
            if (target.isLaidOut && !target.isLayoutRequested) {
                try {
                    PovPrefs.markPovShown()

                    // The popup is anchored above the TTS icon, lasts 3000 ms and is not dismissed
                    // by touches outside it.
                    tooltip = PopupBuilder(container.context).run {
                        config.anchor = target
                        config.gravity = PopupPosition.TOP

                        config.durationMillis = 3000L

                        config.dismissOnTouchOutside = false
                        setTextRes(2131851812)

                        build()
                    }

                    tooltip?.show()

                    host.abilityProvider?.eventLogger?.logTooltipShown()
                } catch (e: Exception) {
                }
            } else {
                // Retry once the anchor has been laid out.
                target.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself before retrying, so each layout pass
                        // triggers at most one retry. If the icon is still not ready, the retry
                        // registers a new listener.
                        v.removeOnLayoutChangeListener(this)
                        showTooltip()
                    }
                })
            }
        }
    }

    fun onModeClick() {
        val currentMode = stickerState.sticker.mode
        // Cycles the text mode: 1 -> 4 -> 2 -> 3 -> 1
        val actionMode = when (currentMode) {
            1 -> 4
            2 -> 3
            4 -> 2
            else -> 1
        }
        // The two log calls read stickerState.sticker after this update call.
        stickerState.update({ it.apply { mode = actionMode } }, true)
        host.abilityProvider?.eventLogger?.logEvent(stickerState.sticker, EventType.CLICK.value, null, null)
        host.abilityProvider?.eventLogger?.logModeChanged(stickerState.sticker)
    }
}
