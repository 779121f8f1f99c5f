/*
 * Shows a bottom sheet where the host picks one of three location scopes, shown as three mutually
 * exclusive toggles, and saves the choice when the sheet is destroyed. Two fields drive the
 * saving. selectedType holds the scope last applied by selectScope, and pendingType follows every
 * user tap or auto-selection. onDestroy sends an update request only when the two differ, and
 * always logs pendingType. Picking scope 2 or 3 goes through a location-permission check first.
 * While no location name is known, an animated row of dots stands in for the location text, and
 * the two states replace each other through showLocationText and startLoadingAnimation.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.setting

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import app.ui.ApiClientFactory
import app.ui.CheckableView
import app.ui.ColorUtils
import app.ui.DataChannelProvider
import app.ui.EventFactory
import app.ui.FetchLocationDataBlock
import app.ui.FontUtils
import app.ui.LiveSharedPrefs
import app.ui.LocationSheetSpan
import app.ui.NamedCoroutineLauncher
import app.ui.RequestConfig
import app.ui.RequestLocationPermissionBlock
import app.ui.RequestPriority
import app.ui.ResourceUtils
import app.ui.ServiceLocator
import app.ui.SheetConfig
import app.ui.SheetTab
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.StyledTextView
import app.ui.ToastUtils
import app.ui.ViewHooks
import app.ui.ViewUtils

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.dataChannel.LocationSwitchType
import com.bytedance.android.livesdk.livesetting.broadcast.HostAddLocationDistanceConfigSetting
import com.bytedance.android.livesdk.livesetting.broadcast.HostAddLocationSetting
import com.bytedance.android.livesdk.location.LocationSettingsAPI
import com.bytedance.android.livesdkapi.host.IHostAppContext

import online.lihon.tiktok.R

import alrelin.api.anchor.AnchorLocationSettingsUpdateRequest

class LiveLocationScopeSettingSheet : LiveSheetFragment() {
    /**
     * Scope last applied by selectScope; it stays 0 until selectScope runs, so with no load and no
     * tap both fields stay 0 and nothing is sent on destroy.
     */
    var selectedType = 0
    /**
     * Scope the user currently has picked; onDestroy saves and logs this value.
     */
    var pendingType = 0
    var firstOptionToggle: CheckableView? = null
    var secondOptionToggle: CheckableView? = null
    var thirdOptionToggle: CheckableView? = null
    var firstOptionRow: ViewGroup? = null
    var secondOptionRow: ViewGroup? = null
    var thirdOptionRow: ViewGroup? = null
    var loadingContainer: ViewGroup? = null
    var statusView: StatusView? = null
    var stateContainer: ViewGroup? = null
    var locationText: StyledTextView? = null
    var locationHintView: StyledTextView? = null
    /**
     * Single running dots animation; each new start or shown location name cancels it first.
     */
    var animator: ValueAnimator? = null
    var showBackArrow = false
    var enableDim = false
    var showTopLiveGuidance = false
    /**
     * Applies a given scope together with whatever location name the room service holds at call
     * time.
     */
    val pendingCallback: (Int) -> Unit = { type ->
        selectScope(type, ServiceLocator.getService(IRoomFunctionService::class.java).getLocationName())
    }
    var enterFrom = ""
    var enterMethod = ""

    /**
     * Sets both type fields to the same value, so a scope applied here counts as unchanged on
     * destroy; for example, type 1 or 0 falls through to the first toggle, while type 2 with an
     * empty name starts the dots.
     */
    fun selectScope(type: Int, locationName: String) {
        ViewUtils.gone(statusView)
        ViewUtils.visible(loadingContainer)
        selectedType = type
        pendingType = type
        // Scopes 2 and 3 show the current location; any other scope hides it.
        when (type) {
            2 -> {
                secondOptionToggle?.setChecked(true)
                if (locationName.length > 0) {
                    showLocationText(locationName)
                } else {
                    startLoadingAnimation()
                }
            }
            3 -> {
                thirdOptionToggle?.setChecked(true)
                if (locationName.length > 0) {
                    showLocationText(locationName)
                } else {
                    startLoadingAnimation()
                }
            }
            else -> {
                firstOptionToggle?.setChecked(true)
                ViewUtils.gone(stateContainer)
            }
        }
    }

    override fun getBackgroundColor(context: Context): Int {
        return ColorUtils.resolveColor(R.attr.f4o, context)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Arguments are read here, before the sheet config and options are built, because
        // getSheetConfig and onCreateOptions depend on showBackArrow and enableDim.
        showBackArrow = arguments?.getBoolean("show_back_arrow") ?: false
        enableDim = arguments?.getBoolean("enable_dim", false) ?: false
        enterFrom = arguments?.getString("enter_from", "") ?: ""
        enterMethod = arguments?.getString("enter_method", "nearby_live_take_page") ?: "nearby_live_take_page"
        showTopLiveGuidance = arguments?.getBoolean("toplive_location_guidance", false) ?: false
        return ViewHooks.inflate(ViewHooks.layoutInflaterFrom(context), R.layout.hew, container, false)
    }

    /**
     * Adds a back tab only when show_back_arrow was passed, but always asks for a close tab; a
     * null tab leaves its list empty.
     */
    override fun getSheetConfig(): SheetConfig {
        val sheetConfig = SheetConfig()
        sheetConfig.setTitle(ResourceUtils.getString(2131857058))
        sheetConfig.showDivider = false
        if (showBackArrow) {
            val leftTabs = ArrayList<SheetTab>()
            val backTab = getBackTab()
            if (backTab != null) {
                leftTabs.add(backTab)
            }
            sheetConfig.leftTabs = leftTabs
        }
        val rightTabs = ArrayList<SheetTab>()
        val closeTab = getCloseTab()
        if (closeTab != null) {
            rightTabs.add(closeTab)
        }
        sheetConfig.rightTabs = rightTabs
        return sheetConfig
    }

    override fun onCreateOptions(context: Context): SheetOptions {
        val sheetOptions = SheetOptions()
        sheetOptions.configure(0, null)
        if (enableDim) {
            sheetOptions.dimBehindType = 1
        }
        return sheetOptions
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopped first so its update listener no longer writes to the hint view after
        // destruction.
        animator?.cancel()
        ServiceLocator.getService(IRoomFunctionService::class.java).setScreenOrientation(pendingType)
        // Example: loaded with scope 1, user taps scope 3, so pendingType 3 differs from
        // selectedType 1 and the new switch value is sent and put into the data channel.
        if (pendingType != selectedType) {
            val api = ApiClientFactory.getInstance().create(LocationSettingsAPI::class.java)
            val request = AnchorLocationSettingsUpdateRequest()
            request.switch_ = pendingType
            api.updateLocationSettings(request)?.let {
                it.withRequestConfig(RequestConfig.create("live_location_scope_setting_sheet", 0, RequestPriority.NORMAL, true)).execute()
            }
            DataChannelProvider.getDataChannel(this)?.put(LocationSwitchType::class.java, pendingType)
        }
        // Logged on every destroy, whether or not the scope changed, with pendingType as the
        // result.
        val event = EventFactory.create("livesdk_location_setting_granularity")
        event.withDataChannel(DataChannelProvider.getDataChannel(this))
        event.addParam(pendingType, "result")
        event.addParam(enterFrom, "enter_from")
        event.addParam(enterMethod, "enter_method")
        event.send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scrolling child points at the same id as loadingContainer below.
        val behavior = sheetBehavior
        if (behavior != null) {
            behavior.scrollingChildId = R.id.f4d
            behavior.refreshScrollingChild()
        }
        loadingContainer = view.findViewById(R.id.f4d)
        statusView = view.findViewById(R.id.x73)
        stateContainer = view.findViewById(R.id.odr)
        locationText = view.findViewById(R.id.odp)
        locationHintView = view.findViewById(R.id.odx)
        firstOptionToggle = view.findViewById(R.id.k56)
        secondOptionToggle = view.findViewById(R.id.wd1)
        thirdOptionToggle = view.findViewById(R.id.wd6)
        // Scope 1 needs no permission, so it always returns false and clears the other toggles and
        // the location row.
        firstOptionToggle?.setInterceptToggleListener {
            pendingType = 1
            secondOptionToggle?.setChecked(false)
            thirdOptionToggle?.setChecked(false)
            ViewUtils.gone(stateContainer)
            false
        }
        // Returns true only when permission had to be requested; pendingType and the other toggles
        // change only when it is already granted or no context is attached.
        secondOptionToggle?.setInterceptToggleListener {
            if (requestPermissionIfNeeded(2)) {
                true
            } else {
                pendingType = 2
                firstOptionToggle?.setChecked(false)
                thirdOptionToggle?.setChecked(false)
                false
            }
        }
        thirdOptionToggle?.setInterceptToggleListener {
            if (requestPermissionIfNeeded(3)) {
                true
            } else {
                pendingType = 3
                firstOptionToggle?.setChecked(false)
                secondOptionToggle?.setChecked(false)
                false
            }
        }
        val distanceText = view.findViewById<TextView>(R.id.wd8)
        if (distanceText != null) {
            val setting = HostAddLocationDistanceConfigSetting
            // The setting value serves both to pick the plural form and as the format argument.
            distanceText.text = ResourceUtils.getQuantityString(2131755983, setting.getValue(), setting.getValue())
        }
        firstOptionRow = view.findViewById(R.id.k55)
        secondOptionRow = view.findViewById(R.id.wd0)
        thirdOptionRow = view.findViewById(R.id.wd5)
        val firstRow = firstOptionRow
        if (firstRow != null) {
            ViewUtils.setDebouncedClickListener(500L, firstRow) { firstOptionToggle?.performClick() }
        }
        val secondRow = secondOptionRow
        if (secondRow != null) {
            ViewUtils.setDebouncedClickListener(500L, secondRow) { secondOptionToggle?.performClick() }
        }
        val thirdRow = thirdOptionRow
        if (thirdRow != null) {
            ViewUtils.setDebouncedClickListener(500L, thirdRow) { thirdOptionToggle?.performClick() }
        }
        val descView = view.findViewById<TextView>(R.id.desc)
        val description = ResourceUtils.getString(2131857056)
        val linkText = ResourceUtils.getString(2131857057)
        if (description != null) {
            // Styling starts after the description, so the colour and link spans cover the space
            // plus the link text; with a null description nothing is set on descView.
            val start = description.length
            val text = SpannableString(StringBuilderUtils.release(StringBuilderUtils.obtain().append(description).append(' ').append(linkText)))
            FontUtils.applyFont(context, text, start, text.length, 17, 8, 500)
            val colorSpan = ForegroundColorSpan(ColorUtils.resolveColor(R.attr.f4w, context))
            val colorEnd = text.length
            // Span failures only lose the styling, so they are ignored.
            try {
                text.setSpan(colorSpan, start, colorEnd, 17)
            } catch (e: Throwable) {
            }
            val linkSpan = LocationSheetSpan(this)
            val linkEnd = text.length
            try {
                text.setSpan(linkSpan, start, linkEnd, 17)
            } catch (e: Throwable) {
            }
            if (descView != null) {
                descView.linksClickable = true
                descView.movementMethod = LinkMovementMethod.getInstance()
                descView.highlightColor = 0
                descView.text = text
            }
        }
        val hostAppContext = ServiceLocator.getService(IHostAppContext::class.java)
        // With permission granted, either the one-time auto-selection or the stored setting
        // decides the scope; without it, a permission request starts with no scope attached.
        if (hostAppContext != null && hostAppContext.isLocationPermissionGranted(view.context)) {
            if (LiveSharedPrefs.AUTO_SELECT_LOCATION_SCOPE.getValue()) {
                // Auto-selection picks scope 3 under V1 and scope 2 otherwise; selectedType stays
                // as it was, so onDestroy will see a change and save it.
                if (HostAddLocationSetting.isV1()) {
                    firstOptionToggle?.setChecked(false)
                    thirdOptionToggle?.setChecked(true)
                    pendingType = 3
                } else {
                    firstOptionToggle?.setChecked(false)
                    secondOptionToggle?.setChecked(true)
                    pendingType = 2
                }
                ViewUtils.gone(statusView)
                ViewUtils.visible(loadingContainer)
                val locationName = ServiceLocator.getService(IRoomFunctionService::class.java).getLocationName()
                if (locationName.length > 0) {
                    showLocationText(locationName)
                } else {
                    startLoadingAnimation()
                }
            } else {
                loadLocationSetting()
            }
            val hostAppContext1 = ServiceLocator.getService(IHostAppContext::class.java)
            // The toast also shows when the host context service is missing.
            if (hostAppContext1 == null || !hostAppContext1.isLocationServiceEnabled(context)) {
                ToastUtils.show(2131857043)
            }
        } else {
            requestLocationPermission(null)
        }
        // Cleared on every path, so auto-selection applies only to the first sheet opened after
        // the flag is set.
        LiveSharedPrefs.AUTO_SELECT_LOCATION_SCOPE.setValue(false)
    }

    /**
     * When the room service still needs to fetch, the status view shows loading and the fetch
     * block runs; otherwise the stored switch type and name are applied at once through
     * selectScope.
     */
    fun loadLocationSetting() {
        if (ServiceLocator.getService(IRoomFunctionService::class.java).shouldFetchLocationData()) {
            ViewUtils.invisible(loadingContainer)
            ViewUtils.visible(statusView)
            statusView?.showLoading()
            NamedCoroutineLauncher.launch(lifecycleScope, "fetch_location_data", block = FetchLocationDataBlock(this, null))
            return
        }
        selectScope(
            ServiceLocator.getService(IRoomFunctionService::class.java).getLocationSwitchType(),
            ServiceLocator.getService(IRoomFunctionService::class.java).getLocationName()
        )
    }

    // Returns true when the location permission is missing and has been requested.
    fun requestPermissionIfNeeded(type: Int): Boolean {
        // Without a context it returns false, so the toggle listener goes ahead as if permission
        // were granted; with permission granted it only refreshes the location row.
        val currentContext = context ?: return false
        val hostAppContext = ServiceLocator.getService(IHostAppContext::class.java)
        if (hostAppContext != null && hostAppContext.isLocationPermissionGranted(currentContext)) {
            val locationName = ServiceLocator.getService(IRoomFunctionService::class.java).getLocationName()
            if (locationName.length == 0) {
                startLoadingAnimation()
                return false
            }
            showLocationText(locationName)
            return false
        }
        requestLocationPermission(type)
        return true
    }

    /**
     * The UI is reset to scope 1 with the location row hidden before the permission block
     * launches; type is the scope that asked for it, or null from onViewCreated.
     */
    fun requestLocationPermission(type: Int?) {
        ViewUtils.gone(statusView)
        ViewUtils.visible(loadingContainer)
        firstOptionToggle?.setChecked(true)
        ViewUtils.gone(stateContainer)
        NamedCoroutineLauncher.launch(lifecycleScope, "request_location_permission", block = RequestLocationPermissionBlock(this, type, null))
    }

    fun showLocationText(locationName: String) {
        ViewUtils.visible(stateContainer)
        val hintView = locationHintView
        if (hintView != null) {
            ViewUtils.gone(hintView)
        }
        // Stops the dots so they do not keep updating the now hidden hint view.
        animator?.cancel()
        val textView = locationText
        if (textView != null) {
            ViewUtils.visible(textView)
        }
        locationText?.text = ResourceUtils.formatString(2131857050, locationName)
    }

    /**
     * Replaces the location text with an endlessly repeating dots hint until showLocationText
     * takes over.
     */
    fun startLoadingAnimation() {
        ViewUtils.visible(stateContainer)
        ViewUtils.gone(locationText)
        ViewUtils.visible(locationHintView)
        animator?.cancel()
        // Animated values run 0 to 4 over 1200 ms, so the hint cycles through empty, one, two,
        // three and four dots, restarting each time.
        val animator = ValueAnimator.ofInt(0, 4)
        animator.duration = 1200L
        animator.repeatCount = -1
        animator.repeatMode = 1
        animator.addUpdateListener { animation ->
            locationHintView?.text = ".".repeat(animation.animatedValue as Int)
        }
        this.animator = animator
        animator.start()
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4Zz8hLTMlLDHELIOSh9PywoLionZjYpPTs6JiJiBSYlLQkjKi4nISoiGiw8OCAfLDsnISsrGic2LTE="
    }
}
