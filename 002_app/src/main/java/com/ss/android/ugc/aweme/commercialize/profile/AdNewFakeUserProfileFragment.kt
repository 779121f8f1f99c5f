/*
 * Shows an ad's profile page as a fragment: it inflates the layout, reads the ad item named by the
 * "aweme_id" argument, and hands the parts of the page to widgets loaded through a WidgetManager
 * that shares one DataCenter. Views are found either through lazies or through a look-up that
 * fills a cache for each view, and FeatureFlags52.mode chooses between the two once. A visibility
 * change first passes through a call hook, then adjusts the window's system UI flags and publishes
 * the new state to the DataCenter. On a hide it also sends a close event and notifies the aweme
 * service. onViewCreated depends on onCreateView having inflated the layout.
 */
package com.ss.android.ugc.aweme.commercialize.profile

import listeners.ClickListener
import listeners.CloseListener
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AdUtils
import app.ui.AwemeAdUtils
import app.ui.BottomMarginConfig
import app.ui.CloseableProfilePage
import app.ui.DebugConfig
import app.ui.DetailWidgetClickListener
import app.ui.DetailWidgetView
import app.ui.DisplayUtils2
import app.ui.EventBuilderFactory
import app.ui.ExperimentManager2
import app.ui.FeatureFlags52
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.EncodedText
import app.ui.LazyFactory
import app.ui.LoadingLambda
import app.ui.ParamsHolder
import app.ui.ParamsHolderImpl
import app.ui.ProfileTabReporter
import app.ui.ViewUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.arch.widgets.base.WidgetManager
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.base.ui.CommonPageFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import online.lihon.tiktok.R

class AdNewFakeUserProfileFragment : CommonPageFragment(), CloseableProfilePage {
    /**
     * Created in onViewCreated; it receives visibility changes and the profile params, and the
     * widget manager is given the same instance.
     */
    var dataCenter: DataCenter? = null
    var widgetManager: WidgetManager? = null
    /**
     * Set in onViewCreated and may be null; every ad check below treats a null item as not
     * matching.
     */
    var aweme: Aweme? = null
    /**
     * Holds the last listener passed to setOnCloseListener.
     */
    var closeCallback: Function0<Unit>? = null
    /**
     * Resolved views for the non-lazy mode, written by the look-ups below; onDestroyView does not
     * clear them.
     */
    private var containerLayout: ConstraintLayout? = null
    private var rootLayout: ConstraintLayout? = null
    private var nicknameView: TuxTextView? = null
    private var unusedTitleText: TuxTextView? = null
    private var bottomBarLayout: ConstraintLayout? = null
    private var detailWidgetView: DetailWidgetView? = null
    private var closeIconView: TuxIconView? = null
    private var popupIconView: TuxIconView? = null

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiHELIOSBiOT08LiwgLGESLAspPgkyIyA" +
                "ZOiohGDcjLyY/LQM+KCg+LSs4"
    }

    /**
     * Filled by findViewById in the non-lazy mode; onDestroyView sets each of them back to null.
     */
    private var detailWidgetViewCache: DetailWidgetView? = null
    private var unusedCachedView: TuxTextView? = null
    private var bottomBarCache: ConstraintLayout? = null
    private var rootLayoutCache: ConstraintLayout? = null
    private var containerLayoutCache: ConstraintLayout? = null
    private var nicknameViewCache: TuxTextView? = null
    private var closeIconViewCache: TuxIconView? = null
    private var popupIconViewCache: TuxIconView? = null

    // A negative mode resolves views through lazies; otherwise they are looked up on demand and cached.
    private val lazyMode = FeatureFlags52.mode

    /**
     * Each of the eight lazies below exists only when lazyMode is negative; in the other mode it
     * stays null and the getters never read it.
     */
    private val lazyWidgetContainer = if (lazyMode < 0) {
        LazyFactory.create(AwS543S0100000_40_I1(this, 226))
    } else {
        null
    }

    private val lazyRootLayout = if (lazyMode < 0) {
        LazyFactory.create(AwS543S0100000_40_I1(this, 228))
    } else {
        null
    }

    private val lazyNicknameView = if (lazyMode < 0) {
        LazyFactory.create(AwS543S0100000_40_I1(this, 229))
    } else {
        null
    }

    private val lazyUnusedView = if (lazyMode < 0) {
        LazyFactory.create(AwS543S0100000_40_I1(this, 224))
    } else {
        null
    }

    private val lazyBottomBar = if (lazyMode < 0) {
        LazyFactory.create(AwS543S0100000_40_I1(this, 223))
    } else {
        null
    }

    private val lazyDetailWidgetView = if (lazyMode < 0) {
        LazyFactory.create(AwS543S0100000_40_I1(this, 227))
    } else {
        null
    }

    private val lazyCloseIconView = if (lazyMode < 0) {
        LazyFactory.create(AwS543S0100000_40_I1(this, 222))
    } else {
        null
    }

    private val lazyPopupIconView = if (lazyMode < 0) {
        LazyFactory.create(AwS543S0100000_40_I1(this, 225))
    } else {
        null
    }

    /**
     * Runs after the base class tears down the view, then drops each cached view reference.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        containerLayoutCache = null
        rootLayoutCache = null
        nicknameViewCache = null
        unusedCachedView = null
        bottomBarCache = null
        detailWidgetViewCache = null
        closeIconViewCache = null
        popupIconViewCache = null
    }

    /**
     * In lazy mode this returns the lazy's value. Otherwise it checks rootLayout, then the cache,
     * then searches the current view, and writes what it finds to both. Before the view exists the
     * result is null and nothing is kept, so the next call searches again.
     */
    fun getRootLayout(): ConstraintLayout? {
        return if (lazyMode < 0) {
            lazyRootLayout?.getValue() as ConstraintLayout?
        } else {
            rootLayout ?: (rootLayoutCache ?: getView()?.findViewById<ConstraintLayout>(R.id.z7o).also { rootLayoutCache = it }).also {
                rootLayout = it
            }
        }
    }

    /**
     * Uses the same three-step look-up as getRootLayout, here for the nickname text view.
     */
    fun getNicknameView(): TextView? {
        return if (lazyMode < 0) {
            lazyNicknameView?.getValue() as TextView?
        } else {
            nicknameView ?: (nicknameViewCache ?: getView()?.findViewById<TuxTextView>(R.id.pzn).also { nicknameViewCache = it }).also {
                nicknameView = it
            }
        }
    }

    /**
     * Wraps onClose in a CloseListener and binds it to the close icon. In the non-lazy mode the
     * icon is found only once the view exists.
     */
    override fun setOnCloseListener(onClose: LoadingLambda) {
        ViewUtils.bindClickListener(
            CloseListener(onClose, 3), if (lazyMode < 0) {
                lazyCloseIconView?.getValue() as View?
            } else {
                closeIconView ?: (closeIconViewCache ?: getView()?.findViewById<TuxIconView>(R.id.bs7).also { closeIconViewCache = it }).also {
                    closeIconView = it
                }
            }
        )
        closeCallback = onClose
    }

    /**
     * The hook runs before anything else. The base hint is set before the window flags and events,
     * and the close event and service notice follow only on a hide.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Gives the call hook a chance to skip the call or replace its argument.
        val _result = HookCallBuilder().call(10502, "com/ss/android/ugc/aweme/commercialize/profile/AdNewFakeUserProfileFragment", "setUserVisibleHint", this, arrayOf<Any?>(isVisibleToUser), "void", HookConfig(false, "(Z)V", EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLLzjHP2aI3/COMqHP3lj6MFIsfLOuDYE18hFG7IrftK1S8anTPqTDFMYO0nG4MeHdYTX1YdvH0i+JklEPg8Xstkdakkq1Q", null)))
        // An intercepted call also skips the base class, so nothing below runs.
        if (_result.intercepted) {
            return
        }
        var isVisibleToUser = isVisibleToUser
        val _arguments = _result.args
        // A non-null first replacement argument overrides the incoming flag; for example, a hook
        // returning [false] for a true call makes the page act as hidden.
        if (_arguments != null && _arguments[0] != null) {
            isVisibleToUser = _arguments[0] as Boolean
        }
        super.setUserVisibleHint(isVisibleToUser)
        DisplayUtils2.refresh(activity)
        if (isVisibleToUser) {
            activity?.let {
                // Shown: ORs 0x2000 into the current flags and keeps every flag already set.
                it.window?.decorView?.systemUiVisibility = it.window.decorView.systemUiVisibility or 0x2000
            }
        } else {
            activity?.let {
                // Hidden: replaces the whole flag set with 1024, which drops any other flags,
                // including 0x2000.
                it.window?.decorView?.systemUiVisibility = 1024
            }
        }
        // Published on every change, both shown and hidden.
        dataCenter?.put(isVisibleToUser, "AD_PROFILE_VISIBILITY_CHANGED")
        if (!isVisibleToUser) {
            // Both calls run on each hide even when aweme is null; in that case the event carries
            // a null raw ad.
            EventBuilderFactory.build("homepage_ad", "close", aweme?.awemeRawAd).send()
            ServiceManager.get().getService(IAwemeService::class.java)
                .onFakeProfileClosed(aweme)
        }
        // Reports the page class only when it is shown and the debug config is enabled and not
        // skipped.
        if (!DebugConfig.isSkipped() && DebugConfig.enabled && isVisibleToUser) {
            ProfileTabReporter.report(this::class.java)
        }
    }

    /**
     * Entry point for the interface; behaves exactly like setUserVisibleHint, hook included.
     */
    override fun setVisible(isVisibleToUser: Boolean) {
        setUserVisibleHint(isVisibleToUser)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        aweme = ExperimentManager2.getAweme(arguments?.getString("aweme_id"))
        dataCenter = DataCenter.create(
            ViewModelProviders.of(this), this
        )
        // The params are filled and put into the data center before the widget manager is created
        // and given it.
        val holder: ParamsHolder = ParamsHolderImpl()
        AwS567S0100000_33_I1(this, 93).invoke(holder.params)
        dataCenter?.put(holder.params, "AD_PROFILE_PARAMS")
        // The !! throws if the root layout is missing. The top margin is applied only when the
        // layout params carry margins.
        val params = getRootLayout()!!.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = BottomMarginConfig.getTopMargin(context)
            ViewUtils.setLayoutParams(getRootLayout(), params)
        }
        // A null aweme counts as false for both checks, so the bottom bar gets visibility 8 unless
        // the item shows a description bar in either form.
        if (!(
                aweme?.let {
                    AwemeAdUtils.showsDescBar(it)
                } ?: false
                ) && !(
                aweme?.let {
                    AwemeAdUtils.showsDescBarWithPopUp(it)
                } ?: false
                )
        ) {
            ViewUtils.setVisibility(8, if (lazyMode < 0) {
                lazyBottomBar?.getValue() as ViewGroup?
            } else {
                bottomBarLayout ?: (bottomBarCache ?: getView()?.findViewById<ConstraintLayout>(R.id.abp).also { bottomBarCache = it }).also {
                    bottomBarLayout = it
                }
            })
        }
        // The nickname view must exist for this !! to pass; a null author leaves the text null.
        getNicknameView()!!.text = aweme?.author?.nickname

        // The click listener is set on this view before the widget for the same id is loaded
        // below.
        if (lazyMode < 0) {
            (lazyDetailWidgetView?.getValue() as DetailWidgetView?)
        } else {
            detailWidgetView ?: (detailWidgetViewCache ?: getView()?.findViewById<DetailWidgetView>(R.id.v74).also { detailWidgetViewCache = it }).also {
                detailWidgetView = it
            }
        }!!.setClickListener(DetailWidgetClickListener(this))

        // Binds the ClickListener to the popup icon through the same lazy-or-cached look-up.
        ViewUtils.bindClickListener(
            ClickListener(this, 36), if (lazyMode < 0) {
                lazyPopupIconView?.getValue() as View?
            } else {
                popupIconView ?: (popupIconViewCache ?: getView()?.findViewById<TuxIconView>(R.id.pao).also { popupIconViewCache = it }).also {
                    popupIconView = it
                }
            }
        )
        // Passed to WidgetManager.create as its anchor.
        val anchor = if (lazyMode < 0) {
            lazyWidgetContainer?.getValue() as ConstraintLayout?
        } else {
            containerLayout ?: (containerLayoutCache ?: getView()?.findViewById<ConstraintLayout>(R.id.uvj).also { containerLayoutCache = it }).also {
                containerLayout = it
            }
        }
        widgetManager = WidgetManager.create(null, this, anchor, context)
        widgetManager?.setDataCenter(dataCenter)
        // At most one of three bottom setups is loaded: the plain description bar, the pop-up page
        // alone, or the bar variant plus the pop-up page. The plain bar takes precedence over the
        // other two.
        widgetManager?.let { wm ->
            if (aweme?.let { AwemeAdUtils.showsDescBar(it) } == true) {
                wm.load(R.id.abp, AdNewFakeBottomDescBarWidget(false))
            } else {
                val awemeRaw = aweme?.awemeRawAd
                // The first two alternatives differ only in isPopUpStyle, so together they need a
                // non-direct pop-up that is not blocked and is allowed. A direct pop-up needs only
                // allowsPopUp. Every case also needs a web page and a non-empty webUrl. Example: a
                // direct, allowed pop-up with a URL gives true; a non-direct, blocked one gives
                // false.
                val shouldShowPopUp = (aweme != null && awemeRaw != null && AdUtils.hasWebPage(awemeRaw) && !TextUtils.isEmpty(awemeRaw.webUrl)) && (
                    (!AdUtils.isDirectPopUp(awemeRaw) && !AwemeAdUtils.blocksPopUp(aweme!!) && AdUtils.isPopUpStyle(awemeRaw) && AwemeAdUtils.allowsPopUp(aweme!!)) ||
                    (!AdUtils.isDirectPopUp(awemeRaw) && !AwemeAdUtils.blocksPopUp(aweme!!) && !AdUtils.isPopUpStyle(awemeRaw) && AwemeAdUtils.allowsPopUp(aweme!!)) ||
                    (AdUtils.isDirectPopUp(awemeRaw) && AwemeAdUtils.allowsPopUp(aweme!!))
                )
                if (shouldShowPopUp) {
                    wm.load(R.id.abu, AdNewFakePopUpWebPageWidget())
                } else if (aweme?.let { AwemeAdUtils.showsDescBarWithPopUp(it) } == true) {
                    wm.load(R.id.abp, AdNewFakeBottomDescBarWidget(true))
                    wm.load(R.id.abu, AdNewFakePopUpWebPageWidget())
                }
            }

            // The header and detail widgets are loaded in every case once the manager exists.
            wm.load(R.id.i11, AdNewFakeUserProfileHeaderWidget())
            wm.load(
                R.id.v74, AdNewFakeUserProfileDetailFragmentWidget().also {
                    // The callback is set and prepare() is called before the widget is handed to
                    // the manager.
                    it.callback = AwS543S0100000_40_I1(this, 244)
                    it.prepare()
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view.
        val view = ViewUtils.inflate(inflater, R.layout.ekq, container, false) as? View
        // Any exception while setting the owners is swallowed, and the view is still returned.
        runCatching {
            view?.also {
                // Registers the view lifecycle, this fragment as the ViewModel store owner, and
                // this fragment under the saved-state registry tag, so lookups from inside the
                // view tree find them.
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this@AdNewFakeUserProfileFragment)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this@AdNewFakeUserProfileFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onPageReset() {}
}
