/*
 * Builds a music header slot whose container, header view and icon are looked up once the view
 * exists. Creating the view also wires a click listener on the container and subscribes this assem
 * to the list view model's state and to user profile data from the hierarchy. A lifecycle callback
 * is bound last. The search exposure event depends on two flags that reportSearchShow reads. The
 * list view model comes from a factory that getDefaultViewModelProviderFactory builds once and
 * then reuses.
 */
package com.ss.android.ugc.aweme.music.assem

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.AssemArgLazy
import app.ui.AssemArgProvider
import app.ui.AssemVMFactory
import app.ui.AssemVMLazies
import app.ui.DefaultVMKeyFactory
import app.ui.DpConverter
import app.ui.EventReporter
import app.ui.HeaderListStateSelector
import app.ui.HeaderListVMDefaults
import app.ui.HeaderUserSelector
import app.ui.HierarchyDataHelper
import app.ui.LifecycleBinder
import app.ui.ParamBuilder
import app.ui.SubscribeHelper
import app.ui.SubscriptionConfigs
import app.ui.UserProfileData
import app.ui.UserProfileState
import app.ui.VMStoreProviders
import app.ui.ViewLayoutHelper
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.music.OriginMusicArg
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import lambdas.AssemVMProvider
import lambdas.ContainerClickListener
import lambdas.FactoryArgProvider
import online.lihon.tiktok.R

class MusicHeaderAssem : UISlotAssem() {
    var containerLayout: LinearLayout? = null
    var headerView: View? = null
    var iconView: TuxIconView? = null
    /**
     * Both this flag and searchShowPending must be true for reportSearchShow to log anything.
     */
    var isVisibleToUser = false
    /**
     * Cleared by reportSearchShow when it logs, so a later call logs nothing until the flag is set
     * to true again.
     */
    var searchShowPending = false
    /**
     * Null until getDefaultViewModelProviderFactory first runs; after that it is reused.
     */
    var viewModelFactory: AssemVMFactory? = null

    val originMusicArgHolder = AssemArgLazy(
        checkSupervisorPrepared(),
        AssemArgProvider(this, OriginMusicArg::class.java, null)
    )

    /**
     * Resolved on first access through AssemVMLazies, keyed by resolveKey for
     * OriginMusicListViewModel.
     */
    val listViewModel: OriginMusicListViewModel by run {
        val viewModelClass = OriginMusicListViewModel::class
        AssemVMLazies.assemViewModelLazy(
            this,
            AssemVMLazies.resolveKey(this, viewModelClass),
            DefaultVMKeyFactory.INSTANCE,
            VMStoreProviders.DEFAULT,
            AssemVMProvider(viewModelClass, 287),
            HeaderListVMDefaults.INSTANCE,
            null,
            true
        )
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        // Double-checked creation: the unlocked read skips the lock once a factory exists, and the
        // second read inside the lock stops two threads from each building one.
        if (factory == null) {
            synchronized(this) {
                factory = viewModelFactory
                if (factory == null) {
                    val args = arrayOf<Any>(OriginMusicListViewModel::class.java, FactoryArgProvider(this, 0))
                    // The new factory is given the superclass default factory, and it is stored
                    // before it is returned.
                    return AssemVMFactory(args, defaultFactory).also { viewModelFactory = it }
                }
            }
        }
        // Reached when a factory was already cached, either before the lock or by another thread
        // while this one waited.
        return factory!!
    }

    // Logs the search entry exposure once, when it is pending and visible to the user.
    fun reportSearchShow() {
        if (searchShowPending && isVisibleToUser) {
            searchShowPending = false
            val params = ParamBuilder()
            params.append("enter_from", "personal_homepage")
            // With no profile state the user id is null and is appended as is.
            val profileState = HierarchyDataHelper.getData(this, UserProfileData::class) as UserProfileState?
            params.append("user_id", profileState?.userId)
            EventReporter.logEvent("homepage_music_search_show", params.params)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Without a context nothing is looked up, wired or subscribed, so the view fields stay
        // null.
        val context = context ?: return
        containerLayout = view.findViewById(R.id.pnf)
        headerView = view.findViewById(R.id.pnh)
        iconView = view.findViewById(R.id.vj2)
        // The 8 dp value is converted to pixels before it is applied.
        ViewLayoutHelper.applyDimension(containerLayout, DpConverter.dp(8))
        containerLayout?.let {
            ViewUtils.setOnClickListener(it, ContainerClickListener(this, context, 20))
        }
        // Subscribes to the part of the list state picked by HeaderListStateSelector, with the
        // default subscription config.
        SubscribeHelper.subscribe(
            this,
            listViewModel,
            HeaderListStateSelector.INSTANCE,
            SubscriptionConfigs.defaultConfig(),
            AwS589S0100000_24_I1(this, 53),
            4
        )
        HierarchyDataHelper.observeData(
            this,
            UserProfileData::class,
            HeaderUserSelector.INSTANCE,
            AwS558S0100000_24_I1(this, 183)
        )
        LifecycleBinder.bind(this, AwS558S0100000_24_I1(this, 184))
    }

    override fun getLayoutId(): Int = R.layout.enu
}
