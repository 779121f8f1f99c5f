/*
 * Supplies the contact-specific behaviour of a privacy suggestion tip: when to skip it, which text
 * to show, its scene key, and when the suggest-to-others row is visible. buildTipText picks a
 * string template from several inputs: whether settings are enabled, contact consent, a bound
 * phone, email state and relationship settings. Each step the user still has to complete gets a
 * clickable span in that template. In most branches, a null result from formatWithSpans falls back
 * to the plain R.string.orm text.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService

class ContactSuggestionTip(publishItemContext: PublishItemContext, itemPosition: ItemPosition2) :
    PrivacyTipBase(publishItemContext, itemPosition) {
    /**
     * The tip is skipped only when isKr is true and the privacy settings service is missing or
     * reports disabled.
     */
    override fun shouldSkipSugTip(isKr: Boolean): Boolean {
        if (isKr) {
            val settings = pluggableSpi(IPrivacySettingsDepService::class.java)
            if (settings == null || !settings.isEnabled()) {
                return true
            }
        }
        return false
    }

    override fun buildTipText(context: Context, originalText: CharSequence): CharSequence {
        // Only the settings link in the consented branch uses this shared listener.
        val openSettingsListener = View.OnClickListener {
            openLocalContactSettings()
        }
        // A non-empty bound phone counts as the phone step being complete.
        val bindNumberEnabled = !TextUtils.isEmpty(FeedbackStore.getInstance().bindPhone)
        // Settings-disabled branch: the base text is returned alone when a phone is bound;
        // otherwise a clickable settings link follows it.
        if (!ActivityRelationHost.isSettingsEnabled()) {
            val tipText = context.getText(R.string.neo)
            if (bindNumberEnabled) {
                return tipText
            }
            val settingLink = ClickableSpanBuilder().apply {
                text = context.getString(R.string.nef)
                underline = false
                style = 1
                spanFlags = 62
                clickListener = View.OnClickListener {
                    openLocalContactSettings()
                }
            }.build(context)
            val settingText = StaticLayoutBuilder.formatWithSpans(context, R.string.neg, settingLink as Spannable)
            val builder = SpannableStringBuilder()
            builder.append(tipText)
            builder.append(settingText)
            return builder
        }

        // Not yet consented: the template has two links, and each is clickable only while its own
        // step is incomplete.
        if (!ContactConsent.isConsented()) {
            val hasRelationshipSettings = ActivityRelationHost.relation().isSettings()
            // Without a bound phone this link gets the style and click listener; with one it stays
            // plain text.
            val bindNumberLink = ClickableSpanBuilder().apply {
                text = context.getString(R.string.ork)
                underline = false
                spanFlags = 62
                if (!bindNumberEnabled) {
                    style = 1
                    clickListener = View.OnClickListener {
                        openSuggestionSettingsPage()
                    }
                }
            }
            val replyNoticeLink = ClickableSpanBuilder().apply {
                text = context.getString(R.string.orn)
                underline = false
                spanFlags = 62
                if (!hasRelationshipSettings) {
                    style = 1
                    clickListener = View.OnClickListener {
                        openCancelFollowPage()
                    }
                }
            }
            // This check runs before either builder is built, so when both steps are done no span
            // is built and the fixed text is returned.
            if (bindNumberEnabled && hasRelationshipSettings) {
                return context.getString(R.string.orm)
            }
            return StaticLayoutBuilder.formatWithSpans(
                context,
                R.string.orl,
                bindNumberLink.build(context) as Spannable,
                replyNoticeLink.build(context) as Spannable
            ) ?: context.getString(R.string.orm)
        }

        // Consented branch: each incomplete step among phone, email and relationship settings gets
        // its own link, and one of eight cases picks the template. For example, no phone, email
        // present and no relationship settings selects R.string.otx with the location and settings
        // links.
        val hasEmailConsent = FeedbackStore.getInstance().isHasEmail
        val hasRelationshipSettings = ActivityRelationHost.relation().isSettings()
        // All three spans are built up front, although most branches use only some of them.
        val locationLink = ClickableSpanBuilder().apply {
            text = context.getString(R.string.otp)
            style = 1
            underline = false
            spanFlags = 62
            clickListener = View.OnClickListener {
                openLocalContactSettings()
            }
        }.build(context)
        val emailLink = ClickableSpanBuilder().apply {
            text = context.getString(R.string.oto)
            style = 1
            underline = false
            spanFlags = 62
            clickListener = View.OnClickListener {
                openSuggestionSettingsPage()
            }
        }.build(context)
        val settingsLink = ClickableSpanBuilder().apply {
            text = context.getString(R.string.otq)
            style = 1
            underline = false
            spanFlags = 62
            clickListener = openSettingsListener
        }.build(context)

        if (!bindNumberEnabled) {
            if (!hasEmailConsent) {
                if (!hasRelationshipSettings) {
                    return StaticLayoutBuilder.formatWithSpans(
                        context,
                        R.string.ots,
                        locationLink as Spannable,
                        emailLink as Spannable,
                        settingsLink as Spannable
                    ) ?: context.getString(R.string.orm)
                }

                return StaticLayoutBuilder.formatWithSpans(
                    context,
                    R.string.otw,
                    locationLink as Spannable,
                    emailLink as Spannable
                ) ?: context.getString(R.string.orm)
            }

            if (!hasRelationshipSettings) {
                return StaticLayoutBuilder.formatWithSpans(
                    context,
                    R.string.otx,
                    locationLink as Spannable,
                    settingsLink as Spannable
                ) ?: context.getString(R.string.orm)
            }

            return StaticLayoutBuilder.formatWithSpans(
                context,
                R.string.otz,
                locationLink as Spannable
            ) ?: context.getString(R.string.orm)
        }

        if (!hasEmailConsent) {
            if (!hasRelationshipSettings) {
                return StaticLayoutBuilder.formatWithSpans(
                    context,
                    R.string.otu,
                    emailLink as Spannable,
                    settingsLink as Spannable
                ) ?: context.getString(R.string.orm)
            }

            return StaticLayoutBuilder.formatWithSpans(
                context,
                R.string.otv,
                emailLink as Spannable
            ) ?: context.getString(R.string.orm)
        }

        if (!hasRelationshipSettings) {
            return StaticLayoutBuilder.formatWithSpans(
                context,
                R.string.oty,
                settingsLink as Spannable
            ) ?: context.getString(R.string.orm)
        }

        // All three steps are complete, so plain text with no links is returned.
        return context.getText(R.string.orm)
    }

    override fun getSceneKey(): String = "contact"

    /**
     * The privacy_settings_sug_to_others switch forces the row visible; otherwise the base class
     * decides from the position and the bottom bar.
     */
    override fun isSugToOthersVisible(adjustedY: Int, bottomBarView: View): Boolean {
        val settings = pluggableSpi(IPrivacySettingsDepService::class.java)
        if (settings != null && settings.isSettingEnabled("privacy_settings_sug_to_others")) {
            return true
        }
        return super.isSugToOthersVisible(adjustedY, bottomBarView)
    }
}
