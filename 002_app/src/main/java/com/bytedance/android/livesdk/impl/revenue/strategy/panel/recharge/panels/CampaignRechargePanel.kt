/*
 * Shows a bottom sheet for a campaign recharge offer, filling its title, subtitle and background
 * from campaign metadata found through the enclosing CampaignPanelScope, or from fixed resource
 * strings when none is found. The fragment joins an ability scope: it registers in onCreate, binds
 * itself as PanelHostAbility when a host attaches, and keeps typed references to abilities bound
 * to it. onViewCreated reads the input parameters, sizes the container, fills the views, then
 * subscribes to recharge and close events that end in closePanel. The container height is
 * recomputed on every layout change through adjustHeight.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.panels

import app.ui.ViewUtils
import app.ui.CoroutineDispatchers
import app.ui.AbilityHost
import app.ui.ReceiverHolder
import app.ui.ChatContentType
import app.ui.LifecycleHolder
import app.ui.DimensionUtils
import app.ui.AbilityHost3
import app.ui.AbilityBinder
import app.ui.ItemDisplayAware
import app.ui.FeedItemAware
import app.ui.ResourceUtils
import app.ui.AbilityBinder2
import app.ui.AbilityHelper
import app.ui.AssemLoader
import app.ui.DensityUtils
import app.ui.IoDispatcher
import app.ui.AbilityLoadListener
import app.ui.TimeFormatter
import app.ui.PrivacySettings
import app.ui.ViewUtils3
import app.ui.EventBus7
import app.ui.ChargeResultEvent
import app.ui.PatternFormatter
import app.ui.ExchangeUtil
import app.ui.DrawableLoader
import app.ui.RechargeEvent
import app.ui.BindingHelper2
import app.ui.FavoriteManager
import app.ui.ThemeHelper
import app.ui.InitPanelCoroutine
import app.ui.ObservePanelStateCoroutine
import app.ui.RechargeNotifyEvent
import app.ui.RoundedLayout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.api.revenue.strategy.channel.CloseCampaignPanelEvent
import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.CampaignRechargeMetaData
import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.CampaignPanelScope
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.PackageListAbility
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.PanelHostAbility
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.TouchPointAbility
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.legal.LegalViewModel
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.banner.RechargeBannerViewModel

import online.lihon.tiktok.R

class CampaignRechargePanel :
    LiveSheetFragment(),
    ItemDisplayAware,
    PanelHostAbility,
    FeedItemAware,
    AbilityHost3,
    AbilityBinder {

    init {
        TimeFormatter.mark()
    }

    private val self: CampaignRechargePanel = this
    /**
     * Null until onViewCreated reads it from the arguments; onPanelDismiss passes it to
     * ExchangeUtil as is, so a dismissal before view creation sees null.
     */
    override var inputParams: RechargePanelInputParams? = null
        private set
    /**
     * Set by markPendingUpdate; nothing in this class clears it.
     */
    var pendingUpdate = false
    /**
     * Passes the view's laid-out height (bottom minus top) and the view to adjustHeight, so the
     * container follows size changes; onDestroyView removes it.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { v, _, top, _, bottom, _, _, _, _ ->
        val h = bottom - top
        adjustHeight(h, v)
    }

    /**
     * Written inside the synchronized block of touchPointAbility but read without the lock on the
     * fast path; volatile lets that unlocked read see the stored value.
     */
    @Volatile
    private var cachedTouchPointAbility: TouchPointAbility? = null
    /**
     * Host and parent scope holder are filled lazily by touchPointAbility and reused, so later
     * lookups skip the search.
     */
    private var abilityHost: AbilityHost? = null
    private var parentAbility: AbilityHost3? = null

    override fun onHostDetached(host: AbilityHost) {
        AbilityBinder2.findScope(host, arrayOf<Class<*>>(CampaignPanelScope::class.java))
            .unbindAbility(self, PanelHostAbility::class.java)
    }

    /**
     * Binds this panel as PanelHostAbility in the host's CampaignPanelScope; onHostDetached undoes
     * it through the same scope lookup.
     */
    override fun onHostAttached(host: AbilityHost) {
        AbilityBinder2.findScope(host, arrayOf<Class<*>>(CampaignPanelScope::class.java))
            .bindAbility(self, PanelHostAbility::class.java)
    }

    private var panelHostAbility: PanelHostAbility? = null
    private var legalViewModel: LegalViewModel? = null
    private var packageListAbility: PackageListAbility? = null
    private var touchPointAbilityBound: TouchPointAbility? = null
    private var rechargeBannerViewModel: RechargeBannerViewModel? = null

    /**
     * Stores o in the field that matches c; o must be of that type or the cast throws. An unlisted
     * class is not stored, but it is still passed to AbilityHelper.onBind like the listed ones.
     */
    override fun bindAbility(o: Any, c: java.lang.Class<*>) {
        when (c) {
            PanelHostAbility::class.java -> {
                this.panelHostAbility = o as PanelHostAbility
            }

            LegalViewModel::class.java -> {
                this.legalViewModel = o as LegalViewModel
            }

            PackageListAbility::class.java -> {
                this.packageListAbility = o as PackageListAbility
            }

            TouchPointAbility::class.java -> {
                this.touchPointAbilityBound = o as TouchPointAbility
            }

            RechargeBannerViewModel::class.java -> {
                this.rechargeBannerViewModel = o as RechargeBannerViewModel
            }
        }
        AbilityHelper.onBind(this, o, c)
    }

    /**
     * Returns what bindAbility stored for c, or null when it is unbound or c is not one of the
     * five listed classes.
     */
    override fun getAbility(c: java.lang.Class<*>): Any? =
        when (c) {
            PanelHostAbility::class.java -> this.panelHostAbility
            LegalViewModel::class.java -> this.legalViewModel
            PackageListAbility::class.java -> this.packageListAbility
            TouchPointAbility::class.java -> this.touchPointAbilityBound
            RechargeBannerViewModel::class.java -> this.rechargeBannerViewModel
            else -> null
        }

    /**
     * Clears the field for c regardless of which instance o is, so unbinding any object of that
     * class drops the stored reference.
     */
    override fun unbindAbility(o: Any, c: java.lang.Class<*>) {
        when (c) {
            PanelHostAbility::class.java -> {
                this.panelHostAbility = null
            }

            LegalViewModel::class.java -> {
                this.legalViewModel = null
            }

            PackageListAbility::class.java -> {
                this.packageListAbility = null
            }

            TouchPointAbility::class.java -> {
                this.touchPointAbilityBound = null
            }

            RechargeBannerViewModel::class.java -> {
                this.rechargeBannerViewModel = null
            }
        }
        AbilityHelper.onUnbind(this, o, c)
    }

    override fun registerAbilityLoadListener(abilityLoadListener: AbilityLoadListener) = Unit

    override fun unregisterAbilityLoadListener(abilityLoadListener: AbilityLoadListener) = Unit

    /**
     * Sets the closed flag whatever n is; the dismiss notice is sent only when ExchangeUtil
     * accepts inputParams.
     */
    override fun onPanelDismiss(n: Int) {
        PrivacySettings.closedFlag.setValue(true)
        if (ExchangeUtil.shouldNotifyDismiss(inputParams)) {
            FavoriteManager.notifyDismiss(context)
        }
    }

    override fun markPendingUpdate() {
        pendingUpdate = true
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getParentScopes(): List<Class<*>> =
        arrayListOf(CampaignPanelScope::class.java, CampaignPanelScope::class.java)

    override fun getScopes(): List<Class<*>> = arrayListOf(CampaignPanelScope::class.java)

    override fun getReceiverForHostVM(): ChatContentType? = null

    override fun getActualReceiver(): ChatContentType = this

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualReceiverHolder(): ReceiverHolder<ChatContentType> = this

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun checkParentScope() {
        AbilityBinder2.checkParentScope(
            this,
            arrayOf<Class<*>>(CampaignPanelScope::class.java, CampaignPanelScope::class.java)
        )
    }

    override fun onCreateContentView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View =
        ViewUtils.inflate(inflater, R.layout.g_v, viewGroup, false)

    override fun getThemeOverlay(context: Context): Int = ThemeHelper.getOverlay()

    override fun isLight(context: Context): Boolean = true

    /**
     * Color 0 is fully transparent, so when the metadata carries a panel background the sheet lets
     * the drawable set on the twb layout show through; otherwise the theme attribute color is
     * used.
     */
    override fun getBackgroundColor(context: Context): Int =
        if (touchPointAbility?.getMetaData<CampaignRechargeMetaData>()?.panelBg != null) {
            0
        } else {
            ResourceUtils.getAttrColor(R.attr.f4o, context)
        }

    /**
     * Not draggable and not cancelable, so dragging or tapping outside does not remove the sheet;
     * closePanel and the event handlers close it.
     */
    override fun getSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            setMode(3, null)
            this.cornerRadius = DensityUtils.toPx(DimensionUtils.dp(12))
            this.draggable = false
            this.cancelable = false
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registers before InitPanelCoroutine is launched, so the coroutine starts with the panel
        // already registered.
        AbilityBinder2.register(this)
        ViewUtils3.launch(this, CoroutineDispatchers.dispatcher, InitPanelCoroutine(this, null))
    }

    override fun onDestroyView() {
        // Removed before the view is torn down, so adjustHeight is not called for a destroyed
        // view.
        getView()?.removeOnLayoutChangeListener(layoutChangeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Read first because the subtitle visibility just below depends on its exchange params.
        this.inputParams = arguments?.getParcelable("KEY_INPUT_PARAMS")
        // AssemLoader receives closePanel as the callback it may call.
        AssemLoader.register(this) {
            closePanel()
        }
        val subTitle: View? = view.findViewById(R.id.tv_subtitle)
        if (subTitle != null) {
            ViewUtils.setVisibility(
                if (ExchangeUtil.isExchange(inputParams?.exchangeParams)) View.VISIBLE else View.GONE,
                subTitle
            )
        }
        // Sizes from the full screen height before the first layout: a 2400 px screen gives 1752
        // px unless 616dp is smaller; the layout listener then resizes from the view's own height.
        adjustHeight(ResourceUtils.getScreenHeight(), view)
        val touchPointAbility = this.touchPointAbility
        val metaData = touchPointAbility?.getMetaData<CampaignRechargeMetaData>()
        // The metadata path needs both the ability and its CampaignRechargeMetaData; if either is
        // missing, the fixed resource strings are shown instead.
        if (touchPointAbility != null && metaData != null) {
            getView()?.apply {
                val titleView: AppCompatTextView = findViewById(R.id.tv_title)
                val titleText =
                    PatternFormatter.format(metaData.title?.text, metaData.title?.text?.defaultPattern)
                // Keeps the layout's title when the formatted text is null or empty, and skips the
                // set when it is unchanged.
                if (!titleText.isNullOrEmpty() && titleText != titleView.text) {
                    titleView.text = titleText
                }
                val subtitleView: AppCompatTextView = findViewById(R.id.tv_subtitle)
                val subtitleText =
                    PatternFormatter.format(metaData.subTitle?.text, metaData.subTitle?.text?.defaultPattern)
                // fadeSlide runs only when the subtitle text actually changes, so an equal text
                // does not replay the animation.
                if (!subtitleText.isNullOrEmpty() && subtitleText != subtitleView.text) {
                    subtitleView.text = subtitleText
                    ViewUtils3.fadeSlide(subtitleView)
                }
                val backgroundLayout: RoundedLayout = findViewById(R.id.twb)
                val iconView: View? = findViewById(R.id.qtk)
                val panelBg = metaData.panelBg
                backgroundLayout.setTopStartRadius(DensityUtils.toPx(DimensionUtils.dp(12)))
                backgroundLayout.setTopEndRadius(DensityUtils.toPx(DimensionUtils.dp(12)))
                val light = panelBg?.color?.light
                // Without a light color the background is set to null, removing the layout's own
                // background rather than keeping it.
                backgroundLayout.background =
                    if (light != null) {
                        DrawableLoader.fromColor(light)
                    } else {
                        null
                    }
                BindingHelper2.loadImage(iconView, panelBg?.image, null)
            }
        } else {
            getView()?.findViewById<TextView>(R.id.tv_title)?.text = ResourceUtils.getString(2131844185)
            getView()?.findViewById<TextView>(R.id.tv_subtitle)?.text = ResourceUtils.getString(2131852681)
        }

        // Added after the views are filled; from here each layout pass feeds the view's height to
        // adjustHeight.
        view.addOnLayoutChangeListener(layoutChangeListener)
        // Subscribed with this as the lifecycle owner, after the views are populated.
        bindEvents()
        TimeFormatter.mark()
        ViewUtils3.launch(this, IoDispatcher.dispatcher, ObservePanelStateCoroutine(this, null))
    }

    /**
     * Each of the four subscriptions can close the panel: ChargeResultEvent and
     * CloseCampaignPanelEvent always, RechargeEvent only when isSucceed, RechargeNotifyEvent only
     * when isRecharge.
     */
    private fun bindEvents() {
        EventBus7.getInstance().observe(this, ChargeResultEvent::class.java)
            .subscribe {
                closePanel()
            }
        EventBus7.getInstance().observe(this, RechargeEvent::class.java)
            .subscribe {
                if (it.isSucceed) {
                    closePanel()
                }
            }
        EventBus7.getInstance().observe(this, RechargeNotifyEvent::class.java)
            .subscribe {
                if (it.isRecharge) {
                    closePanel()
                }
            }
        EventBus7.getInstance().observe(this, CloseCampaignPanelEvent::class.java)
            .subscribe {
                closePanel()
            }
    }

    /**
     * Every close path in this class goes through close(1).
     */
    override fun closePanel() {
        close(1)
    }

    // Resolved once from the enclosing campaign panel scope and cached.
    val touchPointAbility: TouchPointAbility?
        get() {
            // The unlocked check returns a found ability at once; a null result is stored, but it
            // does not count as cached, so later calls repeat the lookup under the lock, reusing
            // the stored host and parent.
            cachedTouchPointAbility?.let { return it }
            synchronized(this) {
                cachedTouchPointAbility?.let { return it }
                var parent = parentAbility
                if (parent == null) {
                    // Fetches the host once and keeps it, then searches it for the
                    // CampaignPanelScope holder.
                    val host = abilityHost ?: AbilityBinder2.getHost(this).also { abilityHost = it }
                    parent = AbilityBinder2.findAbilityHost(host, arrayOf<Class<*>>(CampaignPanelScope::class.java))
                    parentAbility = parent
                }
                // A missing parent yields null, and the null is stored.
                val ability = parent?.getAbility(TouchPointAbility::class.java) as TouchPointAbility?
                cachedTouchPointAbility = ability
                return ability
            }
        }

    companion object {
        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9ISg8JWEhLTMpJzo2ZjY4Oy4nHELIOSLSI1Zz8yJiAgZz02Ky0tOyg2ZjUtJyo/O2sPKCIjKSwrJx02Ky0tOyg2GCQiLCM="

        // Sets the container height to 73% of h, capped at 616dp; returns true if it changed.
        @JvmStatic
        fun adjustHeight(h: Int, rootView: View): Boolean {
            // Returns false without resizing when the root lacks the twb view or that view has no
            // layout params.
            val rootLayout = rootView.findViewById<View>(R.id.twb) ?: return false
            val scaled = h * 0.73f
            // Example: h 2000 gives 1460; if 616dp is 1694 px at density 2.75, 1460 is smaller, so
            // the height is 1460. h 3000 gives 2190, capped to 1694. toInt drops any fraction.
            val next = (if (ResourceUtils.dpToPx(616.0f) > scaled) scaled else ResourceUtils.dpToPx(616.0f)).toInt()
            val lp = rootLayout.layoutParams ?: return false
            // Layout params are reapplied only when the height differs, so a layout pass that
            // yields the same height does not set them again.
            if (lp.height != next) {
                lp.height = next
                ViewUtils.setLayoutParams(rootLayout, lp)
                return true
            }
            return false
        }
    }
}
