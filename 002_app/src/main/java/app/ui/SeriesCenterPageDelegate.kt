/*
 * Drives a native series center or series discover page inside a fragment. An enter_from of
 * "series_discover" selects the discover tab and page type, and any other or missing value selects
 * the center. onCreate starts the performance event, stores the lazily built hierarchy data in the
 * fragment's data scope and registers three channel and binder containers. onCreateView inflates
 * the layout, and onViewCreated sets up the nav bar and an optional search banner.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor
import java.util.UUID
import online.lihon.tiktok.R

open class SeriesCenterPageDelegate(val fragment: Fragment) : BindableLifecycle {

    /**
     * enter_from is read from the arguments, then the intent. For example, "series_discover" gives
     * tab "series_discover", while "series_center" or no value gives "series_center".
     */
    val tab = if ((fragment.arguments?.getString("enter_from")
            ?: fragment.activity?.intent?.let {
                try {
                    it.getStringExtra("enter_from") ?: ""
                } catch (e: Exception) {
                    ""
                }
            }
            ?: "") != "series_discover"
    ) "series_center"
    else "series_discover"

    // Falls back from previous_page to enter_from, each read from the arguments first and then the intent
    val previousPage: String = fragment.arguments?.getString("previous_page")
        ?: fragment.activity?.intent?.let {
            try {
                it.getStringExtra("previous_page")
            } catch (e: Exception) {
                null
            }
        }
        ?: fragment.arguments?.getString("enter_from")
        ?: fragment.activity?.intent?.let {
            try {
                it.getStringExtra("enter_from")
            } catch (e: Exception) {
                null
            }
        }
        ?: ""

    /**
     * Runs at construction, so each delegate stores a fresh id in SessionIdCache under its page
     * type's value. This replaces any id an earlier instance put there. pageType is usable here
     * because tab is already initialized.
     */
    val sessionId: String = run {
        val key = pageType.value
        val id = UUID.randomUUID().toString()
        SessionIdCache.sessionIds.put(key, id)
        id
    }

    val hierarchyData: LazyValue<SeriesCenterListHierarchyData> = LazyFactory.create {
        SeriesCenterListHierarchyData(tab, sessionId)
    }

    /**
     * Recomputed from tab on every read rather than stored.
     */
    val pageType: PageType
        get() = if (tab == "series_discover")
            PageType.SERIES_DISCOVER
        else
            PageType.SERIES_CENTER

    /**
     * Declared final, so subclasses cannot skip the shared callback dispatch.
     */
    final override fun onReleased() {
        SeriesPageCallbacks.dispatch()
    }

    override fun onCreate() {
        MiniDramaPagePerformanceMonitor.PagePerformanceEvent.start(MiniDramaPagePerformanceMonitor.createEvent(pageType))
        // getValue() forces the lazy hierarchy data to be created here, using the session id
        // generated at construction.
        ListHierarchyDataStore.putData(
            DataScopes.of(fragment, null),
            hierarchyData.getValue(),
            SeriesCenterListHierarchyData::class.java,
            "source_default_key",
        )
        fragment.setupAssembly { res ->
            AssemblyBuilder.with {
                container(SeriesTopCardHierarchy::class) {
                    channel(SeriesTopCardChannel())
                    binder(SeriesTopCardBinder())
                }
                // Both of these containers use DramaBlockHierarchy, each with its own poster or
                // list channel and binder.
                container(DramaBlockHierarchy::class) {
                    channel(DramaPosterBlockChannel())
                    binder(DramaPosterBlockBinder())
                }
                container(DramaBlockHierarchy::class) {
                    channel(DramaListBlockChannel())
                    binder(DramaListBlockBinder())
                }
            }.build(res)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        MiniDramaPagePerformanceMonitor.inflateEvent(pageType).record()
        return inflater.inflate(R.layout.fan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DebugUtil.dRequestInterceptor(ScreenUtils.getScreenWidth(view.context), view)
        val tuxNavBar = view.findViewById<TuxNavBar>(R.id.vuy)
        tuxNavBar?.let {
            // Comparing with != false adds the back action when the arguments are null or the key
            // is absent (the default is true). Only an explicit false skips it.
            if (fragment.arguments?.getBoolean("series_center_back_action", true) != false) {
                val config = NavBarIconConfig().apply {
                    applyDefaults()
                    iconRes = R.raw.icon_chevron_left_ltr
                    autoMirror = true
                    setOnClick {
                        fragment.activity?.finish()
                    }
                }
                tuxNavBar.addStartAction(config)
            }
            tuxNavBar.showDivider(false)
            it.setTitle(
                NavBarItemModel().apply {
                    // A title from the arguments wins. Otherwise one of three strings is chosen by
                    // language title style, and if there is no context the title is empty.
                    text = fragment.arguments?.getString("series_center_title")
                        ?: it.context?.let { context ->
                            if (LanguageUtils.isFirstTitleStyle()) {
                                context.getString(2131849119)
                            } else if (LanguageUtils.isSecondTitleStyle()) {
                                context.getString(2131821900)
                            } else {
                                context.getString(2131837568)
                            }
                        } ?: ""
                }
            )
            // The background is set only when the attribute resolves to a non-null value.
            it.context?.let { context -> AttrUtils.resolve(R.attr.bx, context) }?.let { background ->
                it.setNavBackground(background)
            }
        }
        val searchBanner = view.findViewById<View>(R.id.vuv)
        searchBanner?.let {
            // The banner is shown only when the flag is explicitly true. In that case the nav bar
            // is hidden so the banner takes its place.
            if (fragment.arguments?.getBoolean("series_center_enable_search_banner", false) == true) {
                it.visibility = View.VISIBLE
                tuxNavBar?.let { bar ->
                    bar.visibility = View.GONE
                }
                it.setOnClickListener(BindingClickListener())
            }
        }
    }

    /**
     * Final and empty, so subclasses cannot attach teardown work here.
     */
    final override fun onDestroy() {
    }
}
