/*
 * Inline picker that shows up to three gifts in fixed item views, plus a label for the selected
 * gift, all rebuilt from a MatchSpecificGiftInlineConfig by bindState. The selection lives in
 * selectedGiftId and selectedGiftName, where id 0 means none. Item clicks and applyDesignatedGift
 * change the selection and then call bindState again. On attach, the view binds uiState at once
 * when it is display-only or gifts are loaded; otherwise it starts a single fetch whose success
 * rebinds. uiState must be set before attach for any of this to run.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import online.lihon.tiktok.R

class GiftSelectionView(context: Context) : LinearLayout(context) {
    val emptyHint: View
    val selectedGiftText: StyledTextView
    val giftItemViews: List<View>
    var uiState: MatchSpecificGiftInlineConfig? = null
    var selectedGiftId: Long = 0
    var selectedGiftName: String = ""
    var isFetchingGifts: Boolean = false

    init {
        orientation = VERTICAL
        ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.hft, this, true)
        val titleView = findViewById<TextView>(R.id.jen)
        this.emptyHint = findViewById<View>(R.id.jef)
        this.selectedGiftText = findViewById<StyledTextView>(R.id.jei)
        // The three item views are filled in this order, so the first view holds the first gift of
        // the displayed list.
        this.giftItemViews = ListUtils.listOf(
            findViewById<View>(R.id.jej),
            findViewById<View>(R.id.jek),
            findViewById<View>(R.id.jel)
        )
        titleView.setText(ResourceUtils.getString(2131855634))
        findViewById<TextView>(R.id.jeh).setText(ResourceUtils.getString(2131855631))
    }

    fun bindState(state: MatchSpecificGiftInlineConfig) {
        // Display-only configs show their own gift list as given. Otherwise only gifts with a
        // positive id that the gift service can still find are offered.
        val giftModes: List<GiftMode> = if (state.isDisplayOnly) {
            state.displayGifts
        } else {
            val isUnavailable: (Long) -> Boolean = { giftId -> ServiceLocator.get(IGiftService::class.java).findGiftById(giftId) == null }
            GiftModeManager.currentGifts().filter { it.giftId > 0 && !isUnavailable(it.giftId) }
        }

        // Keep the current selection only if it is still among the available gifts.
        val currentId = this.selectedGiftId
        // For example, with id 42 selected and a list that lacks 42, the selection resets to 0 and
        // the label falls back to the default text.
        val resetId = if (currentId != 0L && giftModes.any { it.giftId == currentId }) currentId else 0L
        this.selectedGiftId = resetId

        var nameStr = this.selectedGiftName
        // A blank cached name is looked up by id only when the settings flag is on. A gift the
        // service cannot find gives an empty name.
        if (nameStr.isBlank()) {
            nameStr = if (LiveServiceHub.settings().isEnabled) {
                val gift: Gift? = ServiceLocator.get(IGiftService::class.java).findGiftById(selectedGiftId)
                (gift?.name ?: "")
            } else {
                this.selectedGiftName
            }
        }

        // The formatted label needs both a kept selection and a non-blank name; if either is
        // missing, the default string is shown.
        val formattedText = if (resetId != 0L) {
            if (!nameStr.isBlank()) {
                ResourceUtils.getFormattedString(2131855633, nameStr)
            } else {
                ResourceUtils.getString(2131855522)
            }
        } else {
            ResourceUtils.getString(2131855522)
        }
        this.selectedGiftText.setText(formattedText)
        ViewHelper.show(this.selectedGiftText)

        // Show at most three gifts, making sure the selected one is among them.
        val displayedGifts = if (giftModes.isNotEmpty()) {
            // Example: gifts A, B, C, D with D selected give a top three of A, B, C. D is missing
            // from it, so D is put first and the result is cut to D, A, B.
            val topThree = CollectionHelper.take(giftModes, 3)
            val selectedGift = giftModes.firstOrNull { it.giftId == resetId }
            if (selectedGift != null && topThree.none { it.giftId == resetId }) {
                CollectionHelper.take(CollectionHelper.plus(listOf(selectedGift), topThree), 3)
            } else {
                topThree
            }
        } else {
            emptyList()
        }

        this.giftItemViews.forEachIndexed { index, itemView ->
            val gift = CollectionHelper.getOrNull(index, displayedGifts)
            // Slots past the end of the displayed list are cleared, lose their click listener and
            // are hidden, so an empty list hides all three.
            if (gift == null) {
                itemView.isSelected = false
                ViewUtils.bindClickListener(null, itemView)
                itemView.findViewById<TextView>(R.id.jf3).setText("")
                itemView.findViewById<TextView>(R.id.jg4).setText("")
                ViewHelper.hide(itemView.findViewById<View>(R.id.jg5))
                ViewHelper.hide(itemView)
            } else {
                ViewHelper.show(itemView)
                val isSelected = gift.giftId == resetId && resetId != 0L
                // Display-only mode hides prices, but the click handler below is still bound.
                val isInteractive = !state.isDisplayOnly

                // Rebinding with the same state keeps the clicked gift selected, since a kept
                // selection is always moved into the displayed three.
                val clickAction = {
                    selectedGiftId = gift.giftId
                    selectedGiftName = gift.giftName ?: ""
                    bindState(state)
                }

                val nameTextView = itemView.findViewById<TextView>(R.id.jf3)
                val iconImageView = itemView.findViewById<ImageView>(R.id.je6)
                val priceContainerView = itemView.findViewById<View>(R.id.jg5)
                val priceTextView = itemView.findViewById<TextView>(R.id.jg4)

                nameTextView.setText(gift.giftName ?: "")
                GiftImageLoader.load(iconImageView, gift.giftIconImage)
                if (isInteractive) {
                    ViewHelper.show(priceContainerView)
                    priceTextView.setText(gift.giftPrice.toString())
                } else {
                    ViewHelper.hide(priceContainerView)
                }
                itemView.setSelected(isSelected)
                // The click goes through the debounced helper with a 500 ms interval.
                ViewHelper.bindDebouncedClick(500L, itemView, { clickAction() })
            }
        }
    }

    public fun fetchGifts(state: MatchSpecificGiftInlineConfig) {
        // A fetch starts only when the repository holds at most one gift and no current gifts are
        // loaded. isFetchingGifts stops a second request while one is pending. Both outcomes clear
        // the flag, but only success rebinds.
        if (LiveServiceHub.giftRepository().getGiftList(true).size <= 1 && GiftModeManager.currentGifts().isEmpty()) {
            if (!this.isFetchingGifts) {
                this.isFetchingGifts = true
                GiftModeManager.fetch({
                    this.isFetchingGifts = false
                    this.bindState(state)
                }, {
                    this.isFetchingGifts = false
                })
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val inlineUi = this.uiState ?: return
        if (inlineUi.isDisplayOnly) {
            this.bindState(inlineUi)
        } else if (GiftModeManager.currentGifts().isNotEmpty()) {
            this.bindState(inlineUi)
        } else {
            this.fetchGifts(inlineUi)
        }
    }

    fun applyDesignatedGift(config: DesignatedGiftConfig) {
        // An unchanged id and name skip the rebind. A change made while uiState is null is stored
        // and shown on the next bind.
        val changed = selectedGiftId != config.giftId || selectedGiftName != config.giftName
        if (!changed) return
        selectedGiftId = config.giftId
        selectedGiftName = config.giftName
        uiState?.let { bindState(it) }
    }
}
