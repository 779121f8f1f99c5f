/*
 * Builds the remove-feeds screen: a nav bar with a back action, a list backed by the
 * EditPlaylistViewModel requested with ActivityScope, and loading and content layouts driven by
 * async state. System back presses and the nav bar's back icon both go through exitEdit. exitEdit
 * either routes to playlist detail or posts EndExitAnim, then calls LJLLILLLL on the activity's
 * fragment manager. The hierarchyData subscription shows a placeholder while loading, a refresh
 * item on failure and the content on success, and the event subscription leaves the screen when an
 * exit-anim event arrives.
 */
package com.ss.android.ugc.aweme.mix.editplaylist

import android.view.View
import android.widget.Space
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import helpers.ActivityScope
import helpers.ContentLayout
import helpers.DensityUtils
import helpers.DimensionUtils
import app.ui.EditPlaylistHierarchyData
import helpers.FragmentFinder
import helpers.ListConfig
import helpers.LoadingLayout
import helpers.NavActions
import helpers.NavAction
import helpers.NavBarIconConfig
import helpers.NavBarItemModel
import app.ui.PowerListView
import helpers.StateHolder
import helpers.StateKey
import helpers.SubscribeConfigs
import helpers.ViewUtils
import helpers.assemViewModel
import online.lihon.tiktok.R

class EditPlaylistRemoveFeedsFragmentAssem : UIListContentAssem<EditPlaylistViewModel>() {
    override val vm: EditPlaylistViewModel by assemViewModel(
        scope = ActivityScope,
        decoratorFactory = RemoveFeedsProvider::VMComponentAssemDecorator,
    )
    /**
     * Created on the first providePowerListView call; the !! throws if createPowerListView returns
     * null.
     */
    val footerLazy: Lazy<PowerListView> = lazy {
        createPowerListView(requireContext())!!
    }
    /**
     * Keyed by this assem, the EditPlaylistHierarchyData class and a fixed string; its checkUpdate
     * flag decides whether exitEdit routes to detail.
     */
    val hierarchyData = StateHolder(
        checkSupervisorPrepared(),
        StateKey(this, EditPlaylistHierarchyData::class.java, "edit_playlist_hierarchy_data_key"),
    )

    var contentView: ContentLayout? = null
    var loadingView: LoadingLayout? = null

    override fun onCreate() {
        super.onCreate()
        // The fragment is the callback's lifecycle owner. If no fragment is found, the return
        // leaves onCreate without registering the callback, and a missing activity skips
        // registration too.
        FragmentFinder.findActivity(this)
            ?.onBackPressedDispatcher
            ?.addCallback(
                FragmentFinder.findFragment(this) ?: return,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // A null checkUpdate counts as false here.
                        exitEdit(hierarchyData.value?.checkUpdate == true)
                    }
                },
            )
    }

    override fun providePowerListView(): PowerListView {
        return footerLazy.value
    }

    override fun createListConfig(): ListConfig {
        val config = ListConfig()
        config.footerCell = LoadingFooterCell::class.java
        config.preloadCount = 0
        return config
    }

    fun exitEdit(update: Boolean) {
        val model = vm
        // isDirty is cleared on both branches before the screen is left.
        model.isDirty = false
        // When true, routePlaylistDetail runs inside withState; when false, only EndExitAnim is
        // posted. Either way LJLLILLLL is then called, unless the activity can't be found.
        if (update) {
            model.withState {
                model.routePlaylistDetail()
            }
        } else {
            model.setState {
                copy(event = RemoveFeedsEvent.EndExitAnim())
            }
        }
        FragmentFinder.findActivity(this)?.supportFragmentManager?.LJLLILLLL()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        contentView = view.findViewById(R.id.u8b)
        loadingView = view.findViewById(R.id.x73)
        view.findViewById<TuxNavBar?>(R.id.prm)?.apply {
            val navActions = NavActions()
            val backAction = NavBarIconConfig()
            backAction.applyDefaults()
            backAction.iconRes = R.raw.icon_chevron_left_ltr
            backAction.isClickable = true
            backAction.setOnClick {
                exitEdit(hierarchyData.value?.checkUpdate == true)
            }
            navActions.setStartActions(arrayOf<NavAction>(backAction))
            val titleItem = NavBarItemModel()
            // The title text comes from a string resource referenced by its numeric id.
            titleItem.title =
                context.getString(2131838067)
            navActions.end = titleItem
            setNavActions(navActions)
            setDividerVisible(true)
        }
        val content = contentView
        if (content != null) {
            // Tapping the content resets hierarchyData to Start and clears checkUpdate, the same
            // reset that the failure refresh below performs.
            ViewUtils.bindClickListener({
                vm.setState {
                    copy(hierarchyData = HierarchyState.Start, checkUpdate = null)
                }
            }, content)
        }

        // Subscribed with SubscribeConfigs.unique(). On an exit-anim event, the handler overwrites
        // the event with EndExitAnim before calling LJLLILLLL.
        selectSubscribe(vm, MixDetailState::event, SubscribeConfigs.unique()) { event ->
            if (event.isExitAnim()) {
                vm.setState {
                    copy(event = RemoveFeedsEvent.EndExitAnim())
                }
                FragmentFinder.findActivity(this@EditPlaylistRemoveFeedsFragmentAssem)
                    ?.supportFragmentManager?.LJLLILLLL()
            }
        }
        vm.asyncSubscribe(
            MixDetailState::hierarchyData,
            this,
            onFail = {
                itemRefresh(it, onRefresh = {
                    vm.setState {
                        copy(hierarchyData = HierarchyState.Start, checkUpdate = null)
                    }
                })
            },
            onLoading = {
                item {
                    "space"(item = 1) {
                        // A full-width, 500dp-high Space holds the list's height while hierarchy
                        // data is loading.
                        Space(requireContext())
                            .apply {
                                layoutParams = RecyclerView.LayoutParams(
                                    RecyclerView.LayoutParams.MATCH_PARENT,
                                    DensityUtils.round(
                                        DimensionUtils.dpToPx(500),
                                    ),
                                )
                            }
                    }
                }
            },
            onSuccess = {
                contentView?.isVisible = true
                powerListView?.isVisible = true
            },
        )
        // The loading layout is hidden on either outcome; the loading state itself leaves it
        // unchanged.
        vm.asyncSubscribe(
            MixDetailState::footerState,
            this,
            onFail = {
                loadingView?.isVisible = false
            },
            onSuccess = {
                loadingView?.isVisible = false
            },
        )
    }
}
