package com.ss.android.ugc.aweme.tag.assem

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.lambda.ClickListener
import app.lambda.ViewModelClassProvider
import app.ui.AssemAbility
import app.ui.AssemConfigs
import app.ui.AssemEventBinder
import app.ui.AssemEventConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.EncodedText
import app.ui.FragmentFinder
import app.ui.FriendsListSelector
import app.ui.FriendsVMFactoryArgs
import app.ui.ListStateSelector
import app.ui.ListUtils
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.SearchFocusListener
import app.ui.SearchListVMFactoryArgs
import app.ui.SearchModeSelector
import app.ui.SearchTextWatcher
import app.ui.TagHeaderCallbacks
import app.ui.TagHeaderState
import app.ui.TextAccessProxy
import app.ui.TrackerHolder
import app.ui.ValueHolder
import app.ui.ViewUtils
import appconfig.AppContextHolder
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.tag.viewmodel.VideoTagFriendsListViewModel
import com.ss.android.ugc.aweme.tag.viewmodel.VideoTagSearchListViewModel
import kotlin.jvm.internal.AFwS157S0000000_32_I1
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS597S0100000_32_I1
import online.lihon.tiktok.R

/**
 * header assem for video tagging page
 *
 */
class VideoTagHeaderAssem : UIContentAssem(), TagHeaderCallbacks {

    val friendsListVM: VideoTagFriendsListViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, VideoTagFriendsListViewModel::class),
        AssemLazyConfig,
        AssemConfigs.DEFAULT,
        ViewModelClassProvider(VideoTagFriendsListViewModel::class, 261),
        FriendsVMFactoryArgs,
        null,
        true
    )

    val searchListVM: VideoTagSearchListViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, VideoTagSearchListViewModel::class),
        AssemLazyConfig,
        AssemConfigs.DEFAULT,
        ViewModelClassProvider(VideoTagSearchListViewModel::class, 262),
        SearchListVMFactoryArgs,
        null,
        true
    )

    lateinit var mSearchInput: EditText
    lateinit var mClearIcon: View
    var mFriendsList: MutableList<IMUser> = mutableListOf()

    var mIsSearchMode = false

    override fun getTitle(): String? {
        return null
    }

    override fun onViewCreated(rootView: View) {
        val host = FragmentFinder.findHost(this) ?: return
        //标题
        val title = when (AppContextHolder.getFlavor()) {
            2, 3 -> {
                getContext()?.getString(2131851269) ?: ""
            }
            4 -> {
                getContext()?.getString(2131851270) ?: ""
            }
            else -> {
                getContext()?.getString(2131851271) ?: ""
            }
        }
        if (AppContextHolder.isNewUi()) {
            val navBar = getRootView().findViewById<TuxNavBar>(R.id.z7o)
            val navActions = NavActions()
            val navTitle = NavBarItemModel()
            navTitle.title = title
            navActions.center = navTitle
            val closeIcon = NavBarIconConfig()
            closeIcon.setup()
            closeIcon.iconRes = R.raw.icon_x_mark
            closeIcon.setOnClick(AwS535S0100000_32_I1(this, 793))
            navActions.setEndActions(arrayOf<NavAction>(closeIcon))
            navBar.setNavActions(navActions)
        } else {
            val navBar = getRootView().findViewById<TuxNavBar>(R.id.z7o)
            val navActions = NavActions()
            val closeIcon = NavBarIconConfig()
            closeIcon.setup()
            closeIcon.iconRes = R.raw.icon_x_mark
            closeIcon.setOnClick(AwS535S0100000_32_I1(host, 794))
            navActions.setStartActions(arrayOf<NavAction>(closeIcon))
            val navTitle = NavBarItemModel()
            navTitle.title = title
            navActions.center = navTitle
            navBar.setNavActions(navActions)
        }

        val searchView = getRootView().findViewById<View>(R.id.vcr)
        val searchEditText = searchView as TextView
        if (AppContextHolder.getFlavor() in 2..4) {
            searchEditText.hint = searchEditText.context?.getString(2131851273)
        }
        searchEditText.onFocusChangeListener = SearchFocusListener(this, host)
        searchEditText.addTextChangedListener(SearchTextWatcher(this))
        mSearchInput = searchView as EditText
        val clearIconView = getRootView().findViewById<View>(R.id.cv7)
        ViewUtils.bindClick(clearIconView as TuxIconView, ClickListener(this, 39))
        mClearIcon = clearIconView
        AssemEventBinder.selectSubscribe(
            this,
            friendsListVM,
            SearchModeSelector,
            AssemEventConfig.create(),
            AwS597S0100000_32_I1(this, 32),
            4
        )
        AssemEventBinder.selectSubscribe(
            this,
            friendsListVM,
            ListStateSelector,
            AssemEventConfig.create(),
            AwS597S0100000_32_I1(this, 33),
            4
        )
        AssemEventBinder.selectSubscribe(
            this,
            friendsListVM,
            FriendsListSelector,
            AssemEventConfig.create(),
            AwS597S0100000_32_I1(this, 31),
            4
        )

        if (AppContextHolder.getFlavor() in 2..4) {
            return
        }
        TrackerHolder.instance.track(host, true, AFwS157S0000000_32_I1.`get$arr$`(198))
    }

    fun resetSearchState() {
        ViewUtils.setVisibility(View.GONE, mClearIcon)
        val editable: Editable? = TextAccessProxy.getText(
            mSearchInput,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6pZNHPzyEvNQstqSJSEdDl1QdYHJqpuv4KLzeNWwsHLFLMZGCrd8iJo8kG2TvQJJkpSA==", null)
        )
        editable?.clear()
        hideKeyboard()
        val dispatchAction = AFwS205S0000000_32_I1.`get$arr$`(310)
        // Dispatch to the first ability interface found on this class or its nearest superclass
        var assemClass: Class<*> = VideoTagHeaderAssem::class.java
        var abilityInterfaces = assemClass.interfaces.filter { AssemAbility::class.java.isAssignableFrom(it) }
        while (abilityInterfaces.isEmpty()) {
            assemClass = assemClass.superclass ?: return
            abilityInterfaces = assemClass.interfaces.filter { AssemAbility::class.java.isAssignableFrom(it) }
        }
        getSupervisor().getAbilityManager().dispatch(ListUtils.firstItem(abilityInterfaces) as Class<*>, dispatchAction)
    }

    override fun hideKeyboard() {
        if (mSearchInput.hasFocus()) {
            mSearchInput.clearFocus()
        }
        KeyboardUtils.hideSoftInput(mSearchInput)
    }

    override fun initialState(): TagHeaderState {
        return TagHeaderState(ValueHolder(false), null)
    }
}
