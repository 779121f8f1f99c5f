/*
 * Shows a status panel on the music page when the page is under review, loading, restricted,
 * deleted, failed to load or private, and otherwise either runs a no-network reporting path or
 * shows a default info message. Each controller setter stores one flag and then recomputes whether
 * the list view model should show a status. updateStatusView picks one message in a fixed order of
 * priority and then logs every flag. View models are created lazily, and the list and play ones
 * are built through a cached factory that this class assembles once; onViewCreated wires the list
 * view model subscriptions before the first status sync.
 */
package com.ss.android.ugc.aweme.music.assem

import app.lambda.ObjectLambda
import app.ui.AssemEventBinder
import app.ui.AssemHostUtils
import app.ui.AssemVMFactory
import app.ui.AvatarUrlBuilder
import app.ui.CachedViewModelFactory
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.FeatureFlagHolder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ArgProvider
import app.ui.LegacyVmGetter
import app.ui.ListDispatchedProperty
import app.ui.ListLoadProperty
import app.ui.ListRepository
import app.ui.ListUpdateProperty
import app.ui.ListVmGetter
import app.ui.LoadingView
import app.ui.MusicPageViewController
import app.ui.MusicStatusLogger
import app.ui.NetworkFeatureFlags
import app.ui.NoopComponentMarker
import app.ui.PlayVmGetter
import app.ui.StatusModel
import app.ui.StatusRetryAction
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.TuxIconParams
import app.ui.ViewListenerUtils
import app.ui.ViewVisibilityHelper

import android.content.Context
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.music.OriginMusicArg
import com.ss.android.ugc.aweme.music.vm.LegacyCommunicateViewModel
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1

import online.lihon.tiktok.R

/**
 * Holds six status flags set through the controller interface; the UI and view model state are
 * derived from these flags rather than stored separately.
 */
class MusicStatusAssem : UISlotAssem(), MusicPageViewController {
    /**
     * Resolved lazily from the assem's arguments through ArgProvider; musicArg casts the value and
     * can be null, so every use below goes through a safe call.
     */
    private val argValue: LazyValue<OriginMusicArg> =
            LazyValue<OriginMusicArg>(checkSupervisorPrepared(), ArgProvider(this, OriginMusicArg::class.java, null))
    private var shouldRefresh = true
    /**
     * Both views are created on first access, and statusView is first touched in
     * subscribeListViewModel during onViewCreated.
     */
    private val statusViewLazy = LazyFactory.create(AwS527S0100000_24_I1(this, 357))
    private val musicViewLazy = LazyFactory.create(AwS527S0100000_24_I1(this, 354))
    val musicView: LoadingView
        get() = musicViewLazy.value as LoadingView
    /**
     * Each view model lazy is keyed by this assem together with the view model class, so the three
     * models resolve independently of one another.
     */
    private val listViewModelLazy: AssemVMLazy = AssemVMFactory.create<OriginMusicListViewModel, MusicStatusAssem>(this,
            AssemVMFactory.viewModelKey(this, OriginMusicListViewModel::class),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.defaultBuilder,
            ObjectLambda(OriginMusicListViewModel::class, 291),
            ListVmGetter.INSTANCE,
            null,
            true)
    private val legacyViewModelLazy: AssemVMLazy = AssemVMFactory.create<LegacyCommunicateViewModel, MusicStatusAssem>(this,
            AssemVMFactory.viewModelKey(this, LegacyCommunicateViewModel::class),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.defaultBuilder,
            ObjectLambda(LegacyCommunicateViewModel::class, 292),
            LegacyVmGetter.INSTANCE,
            null,
            true)
    private val musicPlayModelLazy: AssemVMLazy = AssemVMFactory.create<MusicPlayViewModel, MusicStatusAssem>(this,
            AssemVMFactory.viewModelKey(this, MusicPlayViewModel::class),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.defaultBuilder,
            ObjectLambda(MusicPlayViewModel::class, 293),
            PlayVmGetter.INSTANCE,
            null,
            true)
    private var isUnderReview = false
    private var isPrivate = false
    private var isRestricted = false
    private var isDeleted = false
    private var isLoading = false
    private var isLoadingFailed = false
    private var statusFlag = false
    /**
     * Stays null until the first call to getDefaultViewModelProviderFactory, and after that call
     * it holds the one cached factory.
     */
    private var viewModelFactory: ViewModelProvider.Factory? = null
    val musicArg: OriginMusicArg?
        get() = argValue.value as OriginMusicArg?

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // The superclass factory is fetched on every call, even when the cached factory is the one
        // returned.
        val assemFactory = super.getDefaultViewModelProviderFactory()
        var cacheFactory = viewModelFactory
        if (cacheFactory == null) {
            // The value is read a second time inside the lock, so when two threads race past the
            // first null check only one CachedViewModelFactory is built.
            synchronized(this) {
                cacheFactory = viewModelFactory
                if (cacheFactory == null) {
                    // The array alternates each view model class with the function that builds it:
                    // list first, then play. assemFactory is passed alongside it.
                    val factories = arrayOf(OriginMusicListViewModel::class.java, createListFactory(), MusicPlayViewModel::class.java, createPlayFactory())
                    cacheFactory = CachedViewModelFactory(factories, assemFactory).also { viewModelFactory = it }
                }
            }
        }
        // Not null at this point, because either the cached value or the newly built factory was
        // assigned.
        return cacheFactory!!
    }

    override fun ur(): Int = R.layout.eny

    override fun getPageTag(): String? = null

    val listViewModel: OriginMusicListViewModel
        get() = listViewModelLazy.value as OriginMusicListViewModel
    val legacyViewModel: LegacyCommunicateViewModel
        get() = legacyViewModelLazy.value as LegacyCommunicateViewModel
    val musicPlayModel: MusicPlayViewModel
        get() = musicPlayModelLazy.value as MusicPlayViewModel

    override fun onViewCreated(view: View) {
        val model = listViewModel
        // Routes the list load state to separate error, loading and success callbacks; the success
        // callback also receives the model.
        model.asyncSubscribe(ListLoadProperty.INSTANCE,
                onError = AwS558S0100000_24_I1(this, 187),
                onLoading = AwS527S0100000_24_I1(this, 355),
                onSuccess = AwS389S0200000_24_I1(model, this, 48))
        // Changes to the dispatched property are delivered on the main dispatcher, while the
        // update property subscription passes no dispatcher.
        SubscribeHelper.selectSubscribe(this, model, ListDispatchedProperty.INSTANCE, DispatcherProvider.main(),
                AwS589S0100000_24_I1(this, 54), 4)
        SubscribeHelper.selectSubscribe(this, model, ListUpdateProperty.INSTANCE, null,
                AwS589S0100000_24_I1(this, 55), 6)
        subscribeListViewModel()
        // This initial sync makes flags set before the view existed affect isStatusShown at once.
        updateStatusVisibility()
    }

    /**
     * Each of the six setters stores its flag and then resyncs, so calling them in any order ends
     * with the same isStatusShown for the same flags.
     */
    override fun setLoading(value: Boolean) {
        isLoading = value
        updateStatusVisibility()
    }

    override fun setLoadingFailed(value: Boolean) {
        isLoadingFailed = value
        updateStatusVisibility()
    }

    override fun setUnderReview(value: Boolean) {
        isUnderReview = value
        updateStatusVisibility()
    }

    override fun setRestricted(value: Boolean) {
        isRestricted = value
        updateStatusVisibility()
    }

    override fun setDeleted(value: Boolean) {
        isDeleted = value
        updateStatusVisibility()
    }

    override fun setPrivate(value: Boolean) {
        isPrivate = value
        updateStatusVisibility()
    }

    private fun subscribeListViewModel() {
        // The retry action and the click listener are both attached to the lazily created
        // statusView.
        statusView.setRetryAction(StatusRetryAction(this))
        ViewListenerUtils.bind(statusView, AwS558S0100000_24_I1(this, 186))
    }

    // Keeps the list view model's status flag in sync and refreshes it when the flag changes.
    private fun updateStatusVisibility() {
        // For example, with every flag false and no forced status this is false; a single
        // setPrivate(true) makes it true.
        val shouldShowAvatar = isUnderReview || isDeleted || isPrivate || isRestricted || isLoading || isLoadingFailed || AvatarUrlBuilder.isStatusForced()
        // Writing only on a change means that setLoading(true) called twice triggers at most one
        // refresh.
        if (listViewModel.isStatusShown != shouldShowAvatar) {
            listViewModel.isStatusShown = shouldShowAvatar
            // When LLJJI is false the flag is still updated but no refresh is requested.
            if (LLJJI) listViewModel.refresh()
        }
    }

    /**
     * The branches are checked in order and the first match wins: with isDeleted and isPrivate
     * both true, only the deleted text is shown.
     */
    fun updateStatusView() {
        ViewVisibilityHelper.show(statusView)
        // Turns a fixed 86 dp top offset into pixels before any status is applied.
        statusView.setTopMargin(DpConverter.dpToPx(86))
        when {
            isUnderReview -> {
                statusView.setStatus(StatusModel().apply {
                    // When there is no context, the title and message fall back to empty strings.
                    title = getContext_2()?.resources?.getString(2131851851) ?: ""
                    message =
                            getContext_2()?.resources?.getString(2131829346) ?: ""
                })
            }
            // Loading and restricted share the same title and message.
            isLoading || isRestricted -> {
                statusView.setStatus(StatusModel().apply {
                    title =
                            getContext_2()?.resources?.getString(2131823143) ?: ""
                    message =
                            getContext_2()?.resources?.getString(2131823141) ?: ""
                })
            }
            isDeleted -> {
                statusView.setStatus(StatusModel().apply {
                    title = getContext_2()?.resources?.getString(2131823131) ?: ""
                    // If the context is null the format string is empty, so the result is empty
                    // and the user argument is ignored.
                    message = String.format(getContext_2()?.getString(2131823130) ?: "",
                            AvatarUrlBuilder.build(musicArg?.user))
                })
            }
            isLoadingFailed -> {
                statusView.setStatus(StatusModel().apply {
                    title = String.format(getContext_2()?.resources?.getString(2131824793) ?: "",
                            AvatarUrlBuilder.build(musicArg?.user))
                    message =
                            getContext_2()?.resources?.getString(2131824792) ?: ""
                })
            }
            isPrivate -> {
                statusView.setStatus(StatusModel().apply {
                    title = String.format(getContext_2()?.resources?.getString(2131823137) ?: "",
                            AvatarUrlBuilder.build(musicArg?.user))
                    message =
                            getContext_2()?.resources?.getString(2131823136) ?: ""
                })
            }
            // Reached only when none of the five earlier conditions holds; this branch sets no new
            // status model and only reports and binds an event for the tab.
            !isNetworkConnected(getContext_2()) -> {
                // The report runs only when a host is found, but the event binding below runs
                // either way.
                AssemHostUtils.findHost(this)?.let {
                    FeatureFlagHolder.report(it,
                            if (musicArg?.isMe() == true) "personal_music_tab" else "others_music_tab", null, statusView)
                }
                // The tab name depends on whether the music argument belongs to the current user,
                // and a null argument counts as someone else's tab.
                AssemEventBinder.bind(statusView, if (musicArg?.isMe() == true) "personal_music_tab" else "others_music_tab",
                        null, AwS527S0100000_24_I1(this, 356))
            }
            else -> {
                statusView.setStatus(StatusModel().apply {
                    statusType = 0
                    icon = TuxIconParams()
                            .apply {
                                drawableRes = R.raw.icon_2pt_info_circle
                                tintAttr = R.attr.a2d
                            }
                    // The 48 dp icon size is converted and rounded to whole pixels for both width
                    // and height.
                    iconWidth = DimenUtils.roundToPx(DpConverter.dpToPx(48))
                    iconHeight = DimenUtils.roundToPx(DpConverter.dpToPx(48))
                    // The title depends on isMe, and a null context gives an empty title.
                    title = when {
                        musicArg?.isMe() == true -> getContext_2()?.getString(2131839270)
                        else -> getContext_2()?.getString(2131839271)
                    } ?: ""
                })
            }
        }
        // Logs "showError" followed by the six flags in a fixed order and then the network state,
        // for example "showError false true false false false false true".
        MusicStatusLogger.log(StringBuilderUtils.release(StringBuilderUtils.obtain()
        .append("showError ").append(isUnderReview).append(' ')
                .append(isLoading).append(' ')
                .append(isRestricted).append(' ')
                .append(isDeleted).append(' ')
                .append(isLoadingFailed).append(' ')
                .append(isPrivate).append(' ')
                .append(isNetworkConnected(getContext_2()))) )
    }

    /**
     * Each call returns a new lambda, and it is only used while getDefaultViewModelProviderFactory
     * builds the cache.
     */
    private fun createPlayFactory(): Function0<*> {
        return ObjectLambda(this, 313)
    }

    private fun createListFactory(): Function0<*> {
        return ObjectLambda(this, 314)
    }
    val statusView: StatusView
        get() = statusViewLazy.value as StatusView

    companion object {
        @JvmStatic
        fun createListViewModel(assem: MusicStatusAssem): OriginMusicListViewModel {
            return OriginMusicListViewModel(ListRepository())
        }

        @JvmStatic
        fun createMusicPlayViewModel(assem: MusicStatusAssem): MusicPlayViewModel {
            return MusicPlayViewModel()
        }

        @JvmStatic
        fun isNetworkConnected(context: Context?): Boolean {
            return try {
                NetworkFeatureFlags.INSTANCE.isNetworkAvailable()
            } catch (e: Exception) {
                false
            }
        }
    }
}
