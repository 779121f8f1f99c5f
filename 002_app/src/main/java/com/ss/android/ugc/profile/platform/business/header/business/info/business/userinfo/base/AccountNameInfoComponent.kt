/*
 * Renders the account name text view and appends image spans after the name: a verified badge, and
 * a clickable pencil icon when editing is on. This work is done only when the name-icon feature
 * flag is on and the component name is "user_account_user_name". In that case onCreate registers
 * the component as IUserNameAbility, and refreshName, refreshUi and configureEdit rebuild the text
 * through updateNameText. configureEdit stores the edit settings before it rebuilds, so the new
 * text reflects them. Every call to updateNameText ends by calling onNameUpdated on the
 * IAccountUserInfoAbility it finds, if any.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AccountNameClickSpan
import app.ui.AttrResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EditCallback
import app.ui.FeatureFlags
import app.ui.FragmentUtils3
import app.ui.IconSpanBuilder
import app.ui.RtlUtils2
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.profile.platform.base.data.BizBaseData
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.business.user.ability.IUserNameAbility
import online.lihon.tiktok.R

class AccountNameInfoComponent<T : BizBaseData> : CommonInfoBaseUIComponent<T>(), IUserNameAbility {

    /**
     * When true, updateNameText appends the pencil icon together with its click span;
     * configureEdit sets it.
     */
    @JvmField
    var isEditable = false
    /**
     * Makes the pencil tint come from theme attribute a2f instead of a2d.
     */
    @JvmField
    var useAlternateTint = false
    @JvmField
    var onEditClick: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        // Registration is skipped when no fragment is found for this component.
        if (FeatureFlags.isNameIconEnabled() && isUserNameComponent()) {
            // Register as IUserNameAbility when this component represents the user name
            FragmentUtils3.findFragment(this)?.let { fragment ->
                AbilityLocator.register(
                    AbilityScopes.forFragment(fragment, null),
                    this,
                    IUserNameAbility::class.java,
                    null,
                    null
                )
            }
        }
    }

    fun isUserNameComponent(): Boolean {
        // Falls back to defaultComponentName when the adapter or its components are missing.
        val tag = componentInfoAdapter?.components?.componentName ?: defaultComponentName
        return tag == "user_account_user_name"
    }

    /**
     * Returns null when the view is not a TuxTextView.
     */
    override fun getNameView(): TuxTextView? = lifecycleHelper as? TuxTextView

    override fun refreshName() {
        if (FeatureFlags.isNameIconEnabled() && isUserNameComponent()) {
            updateNameText()
        }
    }

    override fun refreshUi() {
        super.refreshUi()
        if (FeatureFlags.isNameIconEnabled() && isUserNameComponent()) {
            updateNameText()
        }
    }

    /**
     * Rebuilds the name from the view's current text rather than from data. It first trims
     * trailing spaces, which removes the placeholder spaces left by earlier icon spans, so
     * repeated calls do not stack icons. It then re-appends the badge and pencil as needed.
     */
    fun updateNameText() {
        val ctx = context
        val view = lifecycleHelper
        if (ctx != null && view is TuxTextView) {
            val witness = view.text
            if (witness != null) {
                // Trim trailing spaces and no-break spaces
                var end = witness.length
                // Example: "Ann" followed by two placeholder spaces has length 5, and end drops to
                // 3. Any spaces at the end of the real name are trimmed too.
                while (end > 0 && (witness[end - 1] == ' ' || witness[end - 1] == '\u00a0')) end--
                val trimmed = if (end != witness.length) witness.subSequence(0, end) else witness

                // A missing common info or user account info counts as not verified.
                val verified = (getCommonInfo()?.userAccountInfo?.isVerified == true)

                val builder = SpannableStringBuilder(trimmed)
                // Verified badge
                if (verified) {
                    val icon = IconSpanBuilder().apply {
                        iconRes = R.raw.icon_bitmap_blue_v_badge
                        width = DimenUtils.roundToInt(DpConverter.dpToPx(10))
                        height = DimenUtils.roundToInt(DpConverter.dpToPx(10))
                    }.build(2, ctx).apply {
                        setMargins(DimenUtils.roundToInt(DpConverter.dpToPx(2)), 0, RtlUtils2.isRtl())
                    }
                    // The badge is drawn over a single appended space, so its span covers
                    // [length-1, length).
                    builder.append(" ")
                    val start = builder.length - 1
                    val end = builder.length
                    try { builder.setSpan(icon, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                }

                // Edit pencil icon
                if (isEditable) {
                    val tintAttr = if (useAlternateTint) R.attr.a2f else R.attr.a2d
                    val tintColor = AttrResolver.resolveColor(tintAttr, ctx)

                    val pencil = IconSpanBuilder().apply {
                        iconRes = R.raw.icon_pencil
                        width = DimenUtils.roundToInt(DpConverter.dpToPx(14))
                        height = DimenUtils.roundToInt(DpConverter.dpToPx(14))
                        // A null or zero tint leaves the icon's default colour.
                        if (tintColor != null && tintColor != 0) tint = tintColor
                    }.build(2, ctx).apply {
                        setMargins(DimenUtils.roundToInt(DpConverter.dpToPx(4)), 0, RtlUtils2.isRtl())
                    }
                    builder.append(" ")
                    val ps = builder.length - 1
                    val pe = builder.length
                    try { builder.setSpan(pencil, ps, pe, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}

                    // Click span
                    try { builder.setSpan(AccountNameClickSpan(this), ps, pe, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}

                    // Click spans in a TextView receive taps only through LinkMovementMethod; the
                    // transparent highlight hides the tap highlight.
                    view.movementMethod = LinkMovementMethod.getInstance()
                    view.highlightColor = Color.TRANSPARENT
                }

                // This runs even when no icon was appended, so the trimmed name is written back.
                view.text = builder
            }
        }
        // This runs on every call, even when the context, view or text was unavailable and nothing
        // was changed.
        AbilityLocator.find(AbilityLocator.scopeOf(this), IAccountUserInfoAbility::class.java, null)?.onNameUpdated()
    }

    /**
     * Does nothing when the view is not a TuxTextView.
     */
    override fun applyTextColor(colorRes: Int) {
        (lifecycleHelper as? TuxTextView)?.setTextColorRes(colorRes)
    }

    override fun configureEdit(callback: EditCallback, editable: Boolean, alternateTint: Boolean) {
        this.isEditable = editable
        this.useAlternateTint = alternateTint
        // With the flag off or a different component name, these values are only stored, and a
        // later rebuild picks them up.
        this.onEditClick = callback
        if (FeatureFlags.isNameIconEnabled() && isUserNameComponent()) {
            updateNameText()
        }
    }
}
