/*
 * Builds and maintains the profile header's bio signature view, and keeps the current user's
 * cached signature in step with what is shown. Abilities and view-model subscriptions are wired in
 * initAbilities, incoming business data is parsed into bioData, and updateBio feeds it into
 * setSignatureText, which toggles visibility, renders text and tags, and reports whether the bio
 * really showed. createView picks one of two view types and margin schemes from experiment flags,
 * and the resize service adapts that view at creation and on each configuration change. onCreate
 * and onDestroy pair ActivityTracker registration under the same resize-service check.
 */
package com.ss.android.ugc.profile.platform.business.header.business.bio.business.signature.base

import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AccountService
import app.ui.AccountServiceHolder
import app.ui.ActivityConfigurationListener
import app.ui.ActivityTracker
import app.ui.AppContext
import app.ui.AwemeListJsonUtil
import app.ui.BioAbilityExperiment
import app.ui.BioEditCallback
import app.ui.BioLinkType
import app.ui.BioMarginExperiment
import app.ui.BundleFactory
import app.ui.ButtonView
import app.ui.ComponentArgs
import app.ui.ConfigBinder
import app.ui.ContextUtils
import app.ui.DimenConverter
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.FragmentUtils
import app.ui.GradientDrawableBuilder
import app.ui.HeaderOptTransformOptimize
import app.ui.LayoutParamsUtils
import app.ui.OptimizeEditProfileExperiments
import app.ui.ProfileViewModels
import app.ui.SignatureContainerProvider
import app.ui.SignatureLayoutCallback
import app.ui.SignatureRefreshListener
import app.ui.SignatureRenderer
import app.ui.SignatureStateSelector
import app.ui.SignatureStateSubscriber
import app.ui.SignatureTagClickListener
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import app.ui.VisibilityUtils

import android.app.Activity
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.tux.input.TuxTextView
import com.google.gson.n_2
import com.ss.android.ugc.profile.platform.base.data.BioSignatureData
import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.header.business.bio.base.BioBaseUIComponent
import com.ss.android.ugc.profile.platform.business.header.business.bio.base.IHeaderBioAbility
import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileViewModel

import online.lihon.tiktok.R

open class ProfileHeaderBaseSignatureComponent() : 
    BioBaseUIComponent<BioSignatureData>(), 
    ISignatureAbility,
    ActivityConfigurationListener {
    var profileViewModel: ProfileViewModel? = null
    var signatureView: TuxTextView? = null
    /**
     * Read once when the component is constructed, so later flag changes do not switch createView
     * between the ButtonView and TuxTextView branches.
     */
    val styleEnabled: Boolean = HeaderOptTransformOptimize.enabled.value
    /**
     * Deferred until the first getStyleConfig call, so the provider is only invoked once a margin
     * is actually needed.
     */
    val styleConfigHolder: Lazy<ComponentArgs> = lazy(SignatureContainerProvider(this))

    // Gives the signature view a background with 4dp rounded corners.
    fun applyRoundedBackground() {
        val view: View? = signatureView
        if (view != null) {
            // With no context the drawable is null, so the view's existing background is cleared
            // rather than left in place.
            val drawable = context?.let {
                val builder = GradientDrawableBuilder()
                builder.cornerRadius = DpConverter.toPx(4)
                builder.build(it)
            }
            view.background = drawable
        }
    }

    fun getStyleConfig(): ComponentArgs =
        styleConfigHolder.value
    
    final override fun onCreate() {
        super.onCreate()
        // Registration is keyed by the activity's hashCode; onDestroy unregisters under the same
        // resize-service condition, so the two must stay matched.
        if (AppContext.INSTANCE.getResizeConfig().getResizeService().isEnabled()) {
            context?.let { 
                ContextUtils.findActivity(it)?.let { activity ->
                    ActivityTracker.register(activity.hashCode(), this)
                }
            }
        }
    }
    
    final override fun onDestroy() {
        super.onDestroy()
        // Clears the cached signature and its tag extras on the current user, which
        // setSignatureText wrote for the self profile, unless the experiment asks to keep them.
        if (isSelfProfile() && !OptimizeEditProfileExperiments.shouldKeepSignature()) {
            (AccountServiceHolder.get() as AccountService).getCurUser().signature = null
            (AccountServiceHolder.get() as AccountService).getCurUser().setSignatureExtra(null)
        }
        FragmentUtils.getFragment(this)?.let {
            AbilityLocator.unregister(AbilityScopes.forFragment(it, null), ISignatureAbility::class.java, null)
        }
        if (AppContext.INSTANCE.getResizeConfig().getResizeService().isEnabled()) {
            ActivityTracker.unregister(this)
        }
    }
    
    /**
     * Order matters: the ability is registered and profileViewModel is fetched before any
     * signature observer can fire, because setSignatureText reads profileViewModel and skips the
     * bundle update while it is null.
     */
    override fun initAbilities() {
        FragmentUtils.getFragment(this)?.let {
            AbilityLocator.register(AbilityScopes.forFragment(it, null), this, ISignatureAbility::class.java, null, null)
        }
        FragmentUtils.getFragment(this)?.let { 
            this.profileViewModel = ProfileViewModels.of(it)
        }
        this.getPlatformVM()?.observeSignature(SignatureRefreshListener(this))
        this.getPlatformVM()?.let { 
            SubscribeHelper.selectSubscribe(this, it, SignatureStateSelector.INSTANCE, null, SignatureStateSubscriber(this), 6)
        }
        // With both experiments off the bio is shown immediately; otherwise it is only prepared
        // and bio edits are observed instead.
        if (!BioAbilityExperiment.isEnabled() && !OptimizeEditProfileExperiments.isEnabled()) {
            AbilityLocator.find(AbilityLocator.scopeOf(this), IHeaderBioAbility::class.java, null)?.showBio(lifecycleHelper)
        } else {
            AbilityLocator.find(AbilityLocator.scopeOf(this), IHeaderBioAbility::class.java, null)?.prepareBio(lifecycleHelper)
            this.getPlatformVM()?.observeBioEdit(BioEditCallback())
        }
    }
    
    final override fun parseBizData(data: n_2) {
        this.bioData = AwemeListJsonUtil.parse(data.toString(), BioSignatureData::class.java)
    }
    
    final override fun bindAbilityView(view: View?) {
        // A null view registers nothing; a missing tag is passed as an empty string.
        view?.let { 
            AbilityLocator.find(AbilityLocator.scopeOf(this), IHeaderBioAbility::class.java, null)
                ?.registerBioView(abilityKey, it, assemTagInternal ?: "")
        }
    }
    
    final override fun bindComponents(components: ProfileComponents) {
        // Under this experiment the component parses its own data and renders directly, bypassing
        // the base class flow entirely; the layout callback is queued only when lifecycleHelper
        // exists.
        if (OptimizeEditProfileExperiments.isEnabled()) {
            components.bizData?.let { 
                parseBizData(it)
            }
            updateBio()
            this.lifecycleHelper?.let {
                ViewUtils.doOnLayout(SignatureLayoutCallback(this), it)
            }
            return
        }
        super.bindComponents(components)
    }
    
    final override fun updateBio() {
        val text = bioData?.describe?.text
        // A null bioData or describe gives a null text, which setSignatureText treats as empty and
        // hides the view; missing extras become an empty list rather than null.
        setSignatureText(text, bioData?.signatureExtra ?: emptyList())
        if (!BioAbilityExperiment.isEnabled() && !OptimizeEditProfileExperiments.isEnabled()) {
            AbilityLocator.find(AbilityLocator.scopeOf(this), IHeaderBioAbility::class.java, null)?.showBio(lifecycleHelper)
        }
    }
    
    override fun setSignatureText(signature: String?, socialSignatureTags: List<*>?) {
        // Visibility values follow Android's View constants: 8 hides the view without reserving
        // space, 0 shows it.
        val empty = TextUtils.isEmpty(signature)
        var isRealShow = false
        if (empty) {
            signatureView?.let {
                ViewUtils.setVisibility(it, 8)
            }
        } else {
            signatureView?.let {
                ViewUtils.setVisibility(it, 0)
            }
        }
        profileViewModel?.updateBundle(BundleFactory.createBundle())
        // Only the self profile writes back to the logged-in user, so viewing someone else's
        // profile never overwrites the account's signature.
        if (isSelfProfile()) {
            (AccountServiceHolder.get() as AccountService).getCurUser().signature = signature
            (AccountServiceHolder.get() as AccountService).getCurUser().setSignatureExtra(socialSignatureTags)
        }
        SignatureRenderer.render(signatureView, signature, socialSignatureTags, isSelfProfile())
        // The bio counts as really shown only when the view is visible and relation info exists
        // with isBlocking explicitly false; a null isBlocking leaves isRealShow false.
        if (VisibilityUtils.isShown(signatureView)) {
            val info = getCommonInfo()
            if (info != null) {
                val userRelationInfo = info.userRelationInfo
                if (userRelationInfo != null && userRelationInfo.isBlocking == false) {
                    isRealShow = true
                }
            }
        }
        onBioTextRealShow(BioLinkType.BIO, "HAS_BIO_SIGNATURE", isRealShow)
    }
    
    final override fun createView(config: ProfileComponentUIConfig): View? {
        val lp: ViewGroup.MarginLayoutParams
        // Styled branch: a fixed 28dp height, scaled, and 16dp side margins, with the left margin
        // dropped to 0 in wide or inline layouts; the view is a ButtonView with 12dp icons.
        if (styleEnabled && !OptimizeEditProfileExperiments.isEnabled()) {
            lp = LinearLayout.LayoutParams(-2, DimenConverter.scale(DimenUtils.roundToPx(DpConverter.toPx(28))))
            val leftMargin = if (!FeatureFlags.isWideLayout() && !FeatureFlags.isInlineLayout()) DimenUtils.roundToPx(DpConverter.toPx(16)) else 0
            context?.let {
                LayoutParamsUtils.setMargins(lp, it, leftMargin, getStyleConfig().topMargin(), DimenUtils.roundToPx(DpConverter.toPx(16)), getStyleConfig().bottomMargin(), 32)
            }
            val iconView = context?.let { 
                ButtonView(it)
            }
            // The field is assigned before configuration, so a null context leaves signatureView
            // null and createView returns null.
            this.signatureView = iconView
            if (iconView != null) {
                iconView.setIconWidth(DimenConverter.scale(DimenUtils.roundToPx(DpConverter.toPx(12))))
                iconView.setIconHeight(DimenConverter.scale(DimenUtils.roundToPx(DpConverter.toPx(12))))
                iconView.setIconTintColorRes(R.attr.a2c)
                iconView.setTextColorRes(R.attr.a2c)
                iconView.setTuxFont(72)
                iconView.setMinWidth(0)
                iconView.withClickListener(SignatureTagClickListener(iconView))
            }
        } else {
            // Plain branch: wrap-content size with 40dp side margins, or 3dp when the margin
            // experiment is on. For example, with that experiment off and neither wide nor inline
            // layout, both left and right margins are 40dp; in wide layout the left becomes 0
            // while the right stays 40dp.
            lp = LinearLayout.LayoutParams(-2, -2)
            val leftMargin = if (!FeatureFlags.isWideLayout() && !FeatureFlags.isInlineLayout()) {
                if (BioMarginExperiment.isEnabled()) {
                    DimenUtils.roundToPx(DpConverter.toPx(3))
                } else {
                    DimenUtils.roundToPx(DpConverter.toPx(40))
                }
            } else 0
            val rightMargin = DimenUtils.roundToPx(DpConverter.toPx(if (BioMarginExperiment.isEnabled()) 3 else 40))
            context?.let {
                LayoutParamsUtils.setMargins(lp, it, leftMargin, getStyleConfig().topMargin(), rightMargin, getStyleConfig().bottomMargin(), 32)
            }
            this.signatureView = context?.let { 
                TuxTextView(it)
            }
        }
        if (FeatureFlags.isInlineLayout()) {
            getStyleConfig()
            // Inline layout sets the end margin to 8dp directly, after the margins set above.
            lp.marginEnd = DimenUtils.roundToPx(DpConverter.toPx(8))
        }
        signatureView?.let {
            ViewUtils.applyLayoutParams(it, lp)
            // 17 is Android's centre gravity; text is capped at five lines and truncated with an
            // ellipsis at the end.
            it.setGravity(17)
            it.setMaxLines(5)
            it.setId(R.id.t1c)
            it.setEllipsize(TextUtils.TruncateAt.END)
        }
        ConfigBinder.bind(signatureView, config, false, true)
        context?.let {
            // Initial adaptation passes null width and orientation; onConfigurationChanged later
            // supplies real values from the new Configuration.
            AppContext.INSTANCE.getResizeConfig().getResizeService().adaptView(signatureView, it, null, null)
        }
        return signatureView
    }
    
    final override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        context?.let {
            // Re-adapts the same signatureView using the new screen width in dp and orientation;
            // nothing happens without a context.
            AppContext.INSTANCE.getResizeConfig().getResizeService().adaptView(signatureView, it, newConfig.screenWidthDp, newConfig.orientation)
        }
    }
}
