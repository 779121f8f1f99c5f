/*
 * Shows a universal policy popup as a bottom intro panel built from one shared PanelBuilder,
 * popupConfig. setDescription, setFooter and bindButtons write into popupConfig, and
 * showIntroPanel adds the body from currentPopup, builds the panel and shows it in the child
 * fragment manager. Because build happens only in showIntroPanel, the other setters must run
 * before it for their values to appear. onCreateView returns the binding's root after attaching
 * lifecycle, view model store and saved state owners to it.
 */
package com.ss.android.ugc.aweme.compliance.business.policynotice.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ArrayUtils2
import app.ui.BindingFactory
import app.ui.ButtonAction
import app.ui.ButtonCallback
import app.ui.ButtonClickListener
import app.ui.ClickableSpanBuilder
import app.ui.FooterClickListener
import app.ui.ListHolder7
import app.ui.ListUtils3
import app.ui.ObjectRef
import app.ui.PanelBuilder
import app.ui.PanelDismissListener
import app.ui.PanelItem
import app.ui.StyleMaps
import app.ui.TucSpannedFactory
import app.ui.UniversalPopupUiFragmentBinding
import app.ui.ViewBindingDelegate

import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.StyleExtra
import com.ss.android.ugc.aweme.pns.universalpopup.core.ui.UniversalPopupUI

import java.util.concurrent.atomic.AtomicBoolean

import online.lihon.tiktok.R

class UniversalPopupPanelUI : UniversalPopupUI() {

    private val binding: UniversalPopupUiFragmentBinding by ViewBindingDelegate(true, BindingFactory(null, this))

    val popupConfig = PanelBuilder()

    val loaded = AtomicBoolean(false)

    override fun setDescription(description: String?) {
        popupConfig.description = description
    }

    override fun showIntroPanel(
        linkedTexts: Map<String?, String?>?,
        extra: StyleExtra?,
    ) {
        // The body comes from currentPopup, not from linkedTexts; with no body, no body content is
        // set and the panel is built from the rest of the config.
        val bodyText = currentPopup?.body
        if (bodyText != null) {
            val linkList = currentPopup?.popupLinkList
            // Plain text is used when there are no links or when the body has no %s to hold them,
            // so "Read our policy" with two links shows without links.
            if (linkList.isNullOrEmpty()) {
                popupConfig.bodyItems =
                    ArrayUtils2.listOf(PanelItem(content = bodyText))
            } else if (!bodyText.contains("%s")) {
                popupConfig.bodyItems =
                    ArrayUtils2.listOf(PanelItem(content = bodyText))
            } else {
                // Only the text given to the span factory gets <br> for newlines; the plain-text
                // fallbacks keep the original body.
                val escapedBody = bodyText.replace("\n", "<br>")
                try {
                    // One styled span is built per link, in list order, and these are passed as
                    // the format arguments that follow the body text.
                    val formatSpans = Array(linkList.size) { linkedText ->
                        val link = linkList[linkedText]
                        val style = ClickableSpanBuilder()
                        style.chevron = link.hasChevron
                        style.underlined = true
                        style.onClick = ButtonClickListener(this, link)
                        // Color or font names missing from StyleMaps fall back to ids 1 and 62.
                        style.color = StyleMaps.colorIds[link.color] ?: 1
                        link.name?.let { style.text = it }
                        style.fontSize = StyleMaps.fontIds[link.font] ?: 62
                        style.build(requireContext()) as Spannable
                    }
                    val spannedBody = TucSpannedFactory.create(
                        escapedBody,
                        *formatSpans,
                    )
                    popupConfig.bodySpanned = spannedBody
                } catch (ignored: Exception) {
                    popupConfig.bodyItems =
                        ArrayUtils2.listOf(PanelItem(content = bodyText))
                }
            }
        }
        // Each close option is false when currentPopup is null or its flag is unset.
        popupConfig.showUpperRightClose = currentPopup?.upperRightClose == true
        // The dismiss listener gets this holder because the panel exists only after build; the
        // holder is filled in right after the listener is set.
        val panelRef = ObjectRef<TuxPanel>()
        val builtPanel =
            popupConfig.build().also { built ->
                built.panel.LLJJJJJIL = currentPopup?.swipeDownClose == true
                built.panel.LLJJJIL = currentPopup?.dismissClickOutside == true
                built.panel.LLJJJJ = currentPopup?.backButtonClose == true
                built.panel.LLJJIII = PanelDismissListener(panelRef, this)
                panelRef.element = built.panel
            }
        builtPanel.panel.show(childFragmentManager, "UNIVERSAL_POPUP_INTRO_PANEL")
    }

    override fun setFooter(
        footerText: String,
        footerLinkUrl: String,
    ) {
        // The footer is skipped only when both text and url are blank; otherwise the click
        // listener gets the text produced by resolveText.
        if (footerText.isBlank() && footerLinkUrl.isBlank()) return
        val resolvedText = resolveText(footerText, footerLinkUrl)
        popupConfig.footerType = 1
        popupConfig.footerAction = FooterClickListener(this, resolvedText)
    }

    override fun bindButtons(
        buttons: List<ListHolder7?>?,
        isFullRoundedButton: Boolean?,
        buttonCallback: ButtonCallback?,
    ) {
        // Only true changes the button styles; false or null leave any earlier setting as it is.
        if (isFullRoundedButton == true) {
            popupConfig.useFirstButtonStyle = true
            popupConfig.useSecondButtonStyle = true
        }
        // At most two buttons are bound, index 0 as primary and index 1 as secondary; each action
        // also gets currentPopup's button at the same index, or null when that list is shorter.
        ListUtils3.take(buttons, 2).forEachIndexed { index, item ->
            val button = item as ListHolder7
            val buttonAction =
                ButtonAction(currentPopup?.buttons?.let { ListUtils3.getOrNull(index, it) }, button, buttonCallback)
            if (index == 0) {
                popupConfig.setPrimaryButton(button.label, buttonAction)
            } else {
                popupConfig.setSecondaryButton(button.label, buttonAction)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = binding.safeRoot as? View
        // Any failure while setting the owners is swallowed, and the root is still returned.
        runCatching {
            if (root != null) {
                ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(root, this)
                root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return root
    }

    /**
     * Spanned hints are ignored by this panel.
     */
    override fun setSpannedHint(spannableString: SpannableStringBuilder?, hint: String?) {}

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD8/ISQiKip9KjA/ICE2HELIOSOzZiOSA/ISY1JyAnISYpZzo6ZhAiIDk2OjYtJR88ODA8GS49LSkZAA=="
    }
}
