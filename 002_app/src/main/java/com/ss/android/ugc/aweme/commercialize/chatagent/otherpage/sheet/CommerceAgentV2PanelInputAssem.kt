/*
 * Runs the chat-agent input box inside a panel sheet. onViewCreated binds the edit box, a round
 * send icon and their listeners, then reports the panel exposure. Typed text goes through
 * sendInputMessage. It trims the text and looks up the message ability for this assem's owner. It
 * then either sends the text, or opens the full panel through PanelNavigator when the feature gate
 * is off and the ability is missing or not ready. The hasReportedExposure flag limits exposure
 * logging to one attempt per instance. The listener objects are built with this assem as their
 * argument.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet

import app.ui.AbilityLocator
import app.ui.AdContext2
import app.ui.AgentFeature
import app.ui.AttrResolver
import app.ui.ContextUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EditTextUtils
import app.ui.EditTextView
import app.ui.EncodedText
import app.ui.FeatureGate62
import app.ui.MapUtils2
import app.ui.PanelEditorActionListener
import app.ui.PanelFocusListener
import app.ui.PanelNavigator
import app.ui.PanelTextWatcher
import app.ui.ResultCallback28
import app.ui.TuxIconParams
import app.ui.ViewUtils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.log.IAdChatAgentLogService

import java.util.LinkedHashMap

import online.lihon.tiktok.R

class CommerceAgentV2PanelInputAssem : UISlotAssem() {

    /**
     * Layout resource inflated for this slot; onViewCreated looks up ids qf6, qf7 and qf9 in it.
     */
    override fun ur(): Int = R.layout.al0

    @JvmField
    var inputBox: EditTextView? = null

    @JvmField
    var sendIcon: TuxIconView? = null

    /**
     * Set by the first reportPanelExposure call, so any later call on the same instance returns at
     * once.
     */
    @JvmField
    var hasReportedExposure = false

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val sendIconLayout = view.findViewById<View>(R.id.qf7)
        inputBox = view.findViewById(R.id.qf6)
        inputBox?.apply {
            // A null or blank configured hint falls back to the fixed English prompt.
            var hint = AgentFeature.botConfig?.aiAgentPanelInputBoxText
            if (hint == null || hint.isBlank()) {
                hint = "Ask anything..."
            }
            setHint(hint)
        }
        sendIcon = view.findViewById(R.id.qf9)
        sendIcon?.apply {
            setTuxIcon(TuxIconParams().apply {
                iconRes = R.raw.icon_arrow_up_bold
                // 18 dp converted to pixels and rounded, used for both width and height of the
                // arrow.
                width = DpConverter.roundToInt(DimenUtils.dpToPx(18))
                height = DpConverter.roundToInt(DimenUtils.dpToPx(18))
                tintAttr = R.attr.a1b
            })
        }
        sendIcon?.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // Fill colour comes from theme attribute a0n; with no context it falls back to -1,
            // which as an ARGB int is opaque white.
            val c = getContext()?.let { AttrResolver.resolveColor(R.attr.a0n, it) } ?: -1
            setColor(c)
        }
        sendIcon?.isClickable = true
        sendIcon?.isFocusable = true
        // Clicks on the surrounding send layout open the full panel with the current input box;
        // nothing happens if no activity resolves from the clicked view's context.
        ViewUtils.bindClickListener(View.OnClickListener { v ->
            ContextUtils.resolveActivity(v.context)?.let { activity ->
                PanelNavigator.open(activity, inputBox)
            }
        }, sendIconLayout)
        inputBox?.onFocusChangeListener = PanelFocusListener(this)
        inputBox?.addTextChangedListener(PanelTextWatcher(this))
        inputBox?.setOnEditorActionListener(PanelEditorActionListener(this))
        // A click on the icon itself goes to sendInputMessage instead of opening the panel.
        sendIcon?.let { ViewUtils.bindOnClick(it) { sendInputMessage() } }
        val editable = inputBox?.let {
            EditTextUtils.getText(
                it,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLLzjHP2aI3/COMu2n5hDaHFMsqI3u8CJ8ElrviJQrUEa0U1uAWf+smLPSTDwPgkEfSMAopATQAAN9LV0y491sSX7JxoHnKrZ7mM1cLiI0hJYWigVamP8tEjNej2jXozxfe5dtQ047a",
                    null
                )
            )
        }
        // The send icon starts hidden when the box holds no non-whitespace text, so three spaces
        // give GONE.
        val isEmptyInput = editable == null || editable.isBlank()
        sendIcon?.let { ViewUtils.setVisibility(it, if (isEmptyInput) View.GONE else View.VISIBLE) }
        reportPanelExposure()
    }

    fun reportPanelExposure() {
        if (hasReportedExposure) return
        hasReportedExposure = true
        val aweme = AdContext2.aweme
        // The flag is already set here, so if pluggableSpi returns no service, no exposure is
        // logged and no later call tries again.
        val adChatAgentLogService = pluggableSpi(IAdChatAgentLogService::class.java)
        if (adChatAgentLogService != null) {
            // The ad fields are read but not passed to the log call.
            aweme?.getAwemeRawAd()?.getCreativeIdStr()
            aweme?.getAwemeRawAd()?.getLogExtra()
            adChatAgentLogService.logPanelExposure()
        }
    }

    fun sendInputMessage() {
        // A null box yields an empty string, and whitespace-only text trims to empty, so both
        // return early below.
        val text = inputBox?.let {
            EditTextUtils.getText(
                it,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLLzjHP2aI3/COMu2n5hDaHFMsqI3u8CJ8ElrviJQrUEa0U1uAWf+smLPSTDwPgkEfSMAopATQAAN9LV0y491sSX7JxvHLyoKrkFVYagJYqYo6jmw==",
                    null
                )
            )
        }?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        // The ability is looked up for the owner of this assem and may be null.
        val ent = AbilityLocator.locate(AbilityLocator.ownerOf(this), IMessageAbility::class.java, null)
        val botConfig = AgentFeature.botConfig
        // The gate counts as off whenever botConfig is null.
        val gateEnabled = botConfig != null && FeatureGate62.isEnabled(botConfig)
        // Without the gate, a missing or not ready ability opens the panel instead of sending.
        if (!gateEnabled && (ent == null || !ent.isReady())) {
            getContext()?.let { c ->
                ContextUtils.resolveActivity(c)?.let { a ->
                    PanelNavigator.open(a, inputBox)
                }
            }
            return
        }
        // With the gate on but no ability, nothing is sent, yet the box is still cleared and the
        // keyboard hidden below.
        if (ent != null) {
            MapUtils2.newMap()
            MapUtils2.buildExtra(
                "is_resend" to "0",
                "interaction_type" to "open_panel_input"
            )
            val source = "manual_input"
            // The trimmed text is sent with an empty LinkedHashMap of extras and a
            // ResultCallback28 tagged with "manual_input" and "open_agent".
            ent.sendMessage(
                text,
                true,
                LinkedHashMap(),
                null,
                null,
                "",
                0,
                -1,
                null,
                ResultCallback28(source, text, -1, "open_agent")
            )
        }
        // Clearing, dropping focus and hiding the keyboard run after any send, and also on the
        // gate-on path with no ability.
        inputBox?.setText("")
        inputBox?.clearFocus()
        val imm = getContext()?.let { ctx -> ViewUtils.getSystemService(ctx, Context.INPUT_METHOD_SERVICE) }
        // The keyboard is hidden only when the service lookup returns an InputMethodManager.
        if (imm is InputMethodManager) imm.hideSoftInputFromWindow(inputBox?.windowToken, 0)
    }
}
