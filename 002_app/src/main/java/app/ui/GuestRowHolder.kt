/*
 * Binds a TitleItem section header in a guest list and wires its clicks to the constructor
 * callbacks. Holders are recycled, so bind first resets every optional view, the click state and
 * the base text style, then branches on titleType to restyle and show icons. onIndexSelected
 * receives either a sort value or the row's adapter position, depending on the branch.
 * isSortDescending picks the auto-join label. onBindCallback fires on auto-join clicks.
 * onEntryShown fires whenever the auto-join entry is shown. Type 0 also publishes its adapter
 * position to BattleEventReporter.applierTitlePosition.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.setting.MultiGuestAutoJoinEntrySetting
import com.bytedance.android.livesdk.livesetting.linkmic.VoiceChatEnableAnchorPaneNewStyleSetting

import kotlin.jvm.internal.Ref

import online.lihon.tiktok.R

/**
 * Guest row ViewHolder
 */
class GuestRowHolder(
    view: View,
    private val onIndexSelected: ((Int) -> Unit)?,
    extra: GuestRowParams,
    private val isSortDescending: (() -> Boolean)?,
    private val onBindCallback: (() -> Unit)?,
    private val onEntryShown: (() -> Unit)?
) : BaseViewHolder8<TitleItem>(view) {

    private val titleShadow = view.findViewById<View>(R.id.title_shadow)
    private val titleContainer = view.findViewById<ViewGroup>(R.id.z8e)
    private val inviteListTitle = view.findViewById<StyledTextView>(R.id.tv_invite_list_title)
    private val titleIcon = view.findViewById<ImageView>(R.id.ue_)
    private val sortFirstText = view.findViewById<StyledTextView>(R.id.vlg)
    private val sortFirstIcon = view.findViewById<LiveIconView>(R.id.vle)
    private val sortSecondIcon = view.findViewById<LiveIconView>(R.id.vlf)
    private val autoJoinText: StyledTextView=view.findViewById(R.id.bhz)
    private val autoJoinIcon: LiveIconView=view.findViewById(R.id.bi0)
    /**
     * Resolved lazily under this key and may be null; bind copies it to a local and checks it
     * before reading panel settings.
     */
    private val multiGuestDataHolder by LazyValue6<MultiGuestDataHolder>("MULTI_GUEST_DATA_HOLDER")
    /**
     * Read once at construction, so a later change to the setting does not affect holders that
     * already exist.
     */
    private val isMultiGuestEnabled = RoomIdProvider.isMultiGuestEnabled()

    /**
     * Overrides the 13f base style that bind applies just before. It runs only when the room is
     * not a voice chat room or the new pane style is enabled, and only while CrashReporter is
     * inactive. Otherwise the base style stays.
     */
    private fun applyTitleStyle() {
        if (!RoomIdProvider.isVoiceChatRoom() || VoiceChatEnableAnchorPaneNewStyleSetting.isEnabled()) {
            if (!CrashReporter.isActive()) {
                ViewVisibilityUtils.setVisibility(0, inviteListTitle)
                inviteListTitle.setTextSize(15f)
                // An attribute that does not resolve falls back to color 0.
                inviteListTitle.setTextColor(
                    AttrResolver.resolveColor(
                        R.attr.f4u,
                        itemView.context
                    ) ?: 0
                )
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the container sizes to the styled
                // title.
                titleContainer.layoutParams.height = -2
            }
        }
    }

    override fun bind(index: Int, item: TitleItem) {
        if (isMultiGuestEnabled) {
            ViewUtils.makeInvisible(titleShadow)
            // Under multi-guest only the first row gets no top gap. Every later header is pushed
            // down 16dp.
            if (index != 0) {
                itemView.updateSpacing(
                    0,
                    DimenUtils.toPx(DpConverter.dp(16)),
                    0,
                    0
                )
            } else {
                itemView.updateSpacing(0, 0, 0, 0)
            }

            itemView.background = null
            titleContainer.background =
                itemView.context.getDrawable(R.drawable.dol)
        } else {
            // Outside multi-guest the existing left, top and right padding are kept and only the
            // bottom is set to 8dp.
            itemView.setPadding(
                itemView.paddingLeft,
                itemView.paddingTop,
                itemView.paddingRight,
                ViewHider2.dpToPx(8)
            )
        }
        inviteListTitle.setText(item.title)

        //reset visibility
        sortFirstText.hide()
        sortFirstIcon.hide()
        sortSecondIcon.hide()
        autoJoinText.hide()
        autoJoinIcon.hide()

        // A previous binding may have attached a debounced click to the title (type 0 with
        // auto-join). Clearing it here stops a recycled holder from firing stale sort clicks.
        inviteListTitle.setOnClickListener(null)
        inviteListTitle.isClickable = false
        titleIcon.hide()
        // Base size and color for every type; applyTitleStyle may raise them.
        inviteListTitle.setTextSize(13f)
        inviteListTitle.setTextColor(
            AttrResolver.resolveColor(
                R.attr.a2d,
                itemView.context
            ) ?: 0
        )
        when (item.titleType) {
            0 -> {
                applyTitleStyle()
                // Written on every bind of a type-0 header, so the stored value tracks the most
                // recently bound one.
                BattleEventReporter.applierTitlePosition = absoluteAdapterPosition
                titleIcon.hide()
                val autoJoinEnable=MultiGuestAutoJoinEntrySetting.isEnable()
                if(!autoJoinEnable){
                    autoJoinText.hide()
                    autoJoinIcon.hide()
                }else{
                    // A null callback counts as false and selects the second label.
                    val autoJoinOn = isSortDescending?.invoke() == true
                    autoJoinText.setText(
                        ResourceUtils.getString(
                            if (autoJoinOn)
                                2131856231
                            else
                                2131856230
                        )
                    )
                    ViewVisibilityUtils.setVisibility(0, autoJoinText)
                    ViewVisibilityUtils.setVisibility(0, autoJoinIcon)
                    // Called on every rebind while the entry is visible, not just the first time.
                    onEntryShown?.invoke()
                    val onclick = { onBindCallback?.invoke() }
                    // Text and icon share one handler, each debounced at 500 ms.
                    ViewUtils.setDebouncedClickListener(500L, autoJoinText) {
                        onclick.invoke()
                    }
                    ViewUtils.setDebouncedClickListener(500L, autoJoinIcon) {
                        onclick.invoke()
                    }
                }
                //sort panel
                if (ApplierSortConfig.isEnabled()) {
                    // Copied to a local so the null check holds for the delegated property.
                    val dataHolder = multiGuestDataHolder
                    if (dataHolder != null) {
                        val anchorPanelSetting = dataHolder.getAnchorPanelSettings()
                        if (anchorPanelSetting != null) {
                            val setting = anchorPanelSetting.applierSortSetting
                            // -1 marks an unrecognised setting. It stays -1 unless the setting is
                            // 0 or 1, and then no sort listener is attached below.
                            val selectedPat = Ref.IntRef().apply { element = -1 }
                            // With auto-join on, only the second icon is shown; otherwise the text
                            // and first icon are shown.
                            if (MultiGuestAutoJoinEntrySetting.isEnable()) {
                                sortFirstText.hide()
                                sortFirstIcon.hide()
                                ViewVisibilityUtils.setVisibility(0, sortSecondIcon)
                            } else {
                                ViewVisibilityUtils.setVisibility(0, sortFirstText)
                                ViewVisibilityUtils.setVisibility(0, sortFirstIcon)
                                sortSecondIcon.hide()
                            }
                            // the stored value is the sort setting to switch to
                            when (setting) {
                                // Each setting maps to the opposite value: 0 gives 1, and 1 gives
                                // 0.
                                0 -> {
                                    sortFirstText.setText(
                                        ResourceUtils.getString(2131844578)
                                    )
                                    selectedPat.element = 1
                                }
                                1 -> {
                                    sortFirstText.setText(
                                        ResourceUtils.getString(2131844579)
                                    )
                                    selectedPat.element = 0
                                }
                            }

                            // The two modes pass different values. With setting 0, the text/icon
                            // path sends selectedPat (1), while the auto-join path sends the raw
                            // setting (0).
                            if (selectedPat.element != -1) {
                                if (MultiGuestAutoJoinEntrySetting.isEnable()) {
                                    val onSortClick = { onIndexSelected?.invoke(setting) }
                                    ViewUtils.setDebouncedClickListener(500L, sortSecondIcon) {
                                        onSortClick.invoke()
                                    }
                                    // Makes the title clickable for sorting; the reset near the
                                    // top of bind clears this on the next bind.
                                    ViewUtils.setDebouncedClickListener(500L, inviteListTitle) {
                                        onSortClick.invoke()
                                    }
                                } else {
                                    ViewUtils.setDebouncedClickListener(500L, sortFirstText) {
                                        onIndexSelected?.invoke(selectedPat.element)
                                    }
                                    ViewUtils.setDebouncedClickListener(500L, sortFirstIcon) {
                                        onIndexSelected?.invoke(selectedPat.element)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                applyTitleStyle()
                titleShadow.hide()
            }

            // Type 2 restyles only under multi-guest and always shows the icon.
            2 -> {
                if (isMultiGuestEnabled) {
                    applyTitleStyle()
                }
                ViewVisibilityUtils.setVisibility(0, titleIcon)
                titleIcon.setOnClickListener {
                    // absoluteAdapterPosition is read at click time, so it reflects the row's
                    // position then rather than at bind.
                    onIndexSelected?.invoke(absoluteAdapterPosition)
                }
            }

            3 -> {
                applyTitleStyle()
                titleShadow.hide()
            }

            // Type 4 keeps the base style and reports the adapter position on icon click.
            4 -> {
                ViewVisibilityUtils.setVisibility(0, titleIcon)
                titleIcon.setOnClickListener {
                    onIndexSelected?.invoke(absoluteAdapterPosition)
                }
            }

            // Type 6 makes the row transparent and removes the container's background resource.
            6 -> {
                titleIcon.hide()
                itemView.setBackgroundColor(0x00000000)
                titleContainer.setBackgroundResource(0)
            }

            7 -> {
                applyTitleStyle()
                titleShadow.hide()
            }

            8 -> {
                applyTitleStyle()
                titleShadow.hide()
            }

            9 -> {
                applyTitleStyle()
                titleShadow.hide()
                // Notifies the monitor on each bind of a type-9 header, including rebinds.
                GuestPanelMonitor.onTitleBound()
            }

            // Outside multi-guest, type 11 keeps the base title with nothing extra shown.
            11 -> {
                if (isMultiGuestEnabled) {
                    titleIcon.hide()
                    inviteListTitle.hide()
                    // The 16dp value goes through ResourceUtils.dpToPx and is truncated to an Int
                    // before being applied to the container.
                    ViewUtils.applySpacing(ResourceUtils.dpToPx(16f).toInt(), titleContainer)
                }
            }

            else -> {
                // Covers every type not listed above, such as 5 and 10.
                if (isMultiGuestEnabled) {
                    applyTitleStyle()
                }
                titleIcon.hide()
            }

        }
    }
}
