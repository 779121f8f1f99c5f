/*
 * Adds a certification header above a music list and wires its text, clicks, logging and
 * subscriptions. Creating the view first sends a lazy update check for the configured preload
 * channels and ignores any failure. When both a context and a current user exist, it inflates the
 * certification view and inserts it into a header container. It then builds a two-part text,
 * attaches click handlers, logs "apply_music_tab_show", and subscribes the view to profile data
 * and to the list view model. The container comes either from certificationHolderLazy or from the
 * certificationHolder cache, chosen by the sign of holderMode.
 */
package com.ss.android.ugc.aweme.music.assem

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.AssemArgLazy
import app.ui.AssemArgProvider
import app.ui.AssemVMFactory
import app.ui.AssemVMLazies
import app.ui.CertificationAsyncSelector
import app.ui.CertificationListStateSelector
import app.ui.CertificationListVMDefaults
import app.ui.CertificationStatusHelper
import app.ui.CertificationUserSelector
import app.ui.CollectionUtils
import app.ui.ColorResolver
import app.ui.CurrentUserProvider
import app.ui.DefaultVMKeyFactory
import app.ui.EventReporter
import app.ui.GeckoSettings
import app.ui.GeckoUpdaterRegistry
import app.ui.HeaderContainer
import app.ui.HierarchyDataHelper
import app.ui.LazyFactory
import app.ui.LazyInitMode
import app.ui.MapUtils
import app.ui.ParamBuilder
import app.ui.SubscribeHelper
import app.ui.SubscriptionConfigs
import app.ui.TextStyleSpan
import app.ui.UserProfileData
import app.ui.VMStoreProviders
import app.ui.ViewUtils
import app.ui.click.CapturedPairAction
import app.ui.click.CapturedTripleAction
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.OriginMusicArg
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import com.ss.android.ugc.aweme.services.IMainService
import kotlin.jvm.internal.AwS215S0300000_24_I1
import kotlin.jvm.internal.AwS271S0300000_18_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import lambdas.AssemVMProvider
import lambdas.FactoryArgProvider
import online.lihon.tiktok.R

class MusicListArtistCertificationAssem : UIContentAssem() {

    /**
     * Used only when holderMode is zero or positive, and filled by obtainContainer() the first
     * time onViewCreated needs a container.
     */
    var certificationHolder: HeaderContainer? = null

    var viewModelFactory: AssemVMFactory? = null

    /**
     * Read once at construction and never reassigned, so the same container path is taken on every
     * call.
     */
    val holderMode = LazyInitMode.MODE

    val originMusicArgHolder = AssemArgLazy(
        checkSupervisorPrepared(),
        AssemArgProvider(this, OriginMusicArg::class.java, null)
    )

    // The container is resolved lazily when the mode is negative, otherwise it is cached on first use.
    val certificationHolderLazy = if (holderMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 353)) else null

    /**
     * Resolved on first access through AssemVMLazies, keyed by resolveKey for
     * OriginMusicListViewModel.
     */
    private val listViewModel: OriginMusicListViewModel by run {
        val viewModelClass = OriginMusicListViewModel::class
        AssemVMLazies.assemViewModelLazy(
            this,
            AssemVMLazies.resolveKey(this, viewModelClass),
            DefaultVMKeyFactory.INSTANCE,
            VMStoreProviders.DEFAULT,
            AssemVMProvider(viewModelClass, 288),
            CertificationListVMDefaults.INSTANCE,
            null,
            true
        )
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        // Double-checked creation: the unlocked read avoids the lock once a factory is cached, and
        // the re-read under the lock keeps two threads from each building one.
        if (factory == null) {
            synchronized(this) {
                factory = viewModelFactory
                if (factory == null) {
                    val args = arrayOf<Any>(OriginMusicListViewModel::class.java, FactoryArgProvider(this, 1))
                    return AssemVMFactory(args, defaultFactory).also { viewModelFactory = it }
                }
            }
        }
        // Returns the factory cached before the lock or by another thread while this one waited.
        return factory!!
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Any throwable raised while building or sending the update check is caught and dropped,
        // so the header is still built.
        try {
            val updateParams = OptionCheckUpdateParams()
            updateParams.setLazyUpdate(true)
            val accessKey = ServiceManager.get().getService(IMainService::class.java).getAccessKey()
            val updater = GeckoUpdaterRegistry.getUpdater(accessKey)
            // When no updater is registered for the access key, no check is sent.
            if (updater != null) {
                val preloadChannels = GeckoSettings.getConfig().preloadChannels
                // The computed capacity is only a sizing hint for the list, and each preload
                // channel becomes one TargetChannel.
                val channels = ArrayList<CheckRequestBodyModel.TargetChannel>(
                    CollectionUtils.sizeOrDefault(preloadChannels, 10)
                )
                for (channel in preloadChannels) {
                    channels.add(CheckRequestBodyModel.TargetChannel(channel))
                }
                // The request maps the one access key to its channel list and uses the lazy-update
                // params set above.
                updater.checkUpdate(null, MapUtils.mapOfPair(Pair(accessKey, channels)), updateParams)
            }
        } catch (_: Throwable) {
        }
        val context = context
        if (context != null) {
            val user = CurrentUserProvider.getCurrentUser()
            // When no current user is returned, no view is added, no event is logged and nothing
            // is subscribed.
            if (user != null) {
                val certificationView = ViewUtils.inflate(R.layout.elz, ViewUtils.getLayoutInflater(context), null)
                val holder: HeaderContainer
                // The !! holds because certificationHolderLazy is built exactly when holderMode is
                // negative. Otherwise the container is obtained once and reused on later calls.
                if (holderMode < 0) {
                    holder = certificationHolderLazy!!.value as HeaderContainer
                } else {
                    var cached = certificationHolder
                    if (cached == null) {
                        cached = obtainContainer() as HeaderContainer
                        certificationHolder = cached
                    }
                    holder = cached
                }
                holder.addHeaderView(0, certificationView)

                val desc = SpannableStringBuilder(context.getString(2131827023))
                val appendText = context.getString(2131827022)
                // start marks where the appended text begins, so both spans cover only that part:
                // a 10-character first string and a 6-character suffix give spans over 10 to 16.
                val start = desc.length
                desc.append(appendText)
                val colorSpan = ForegroundColorSpan(ColorResolver.resolve(R.attr.a0r, context))
                val colorEnd = desc.length
                // Each setSpan is wrapped on its own, so if one span fails the other span and the
                // text are still kept.
                try {
                    desc.setSpan(colorSpan, start, colorEnd, 33)
                } catch (_: Throwable) {
                }
                val styleSpan = TextStyleSpan(62, false)
                val styleEnd = desc.length
                try {
                    desc.setSpan(styleSpan, start, styleEnd, 33)
                } catch (_: Throwable) {
                }
                certificationView.findViewById<TextView>(R.id.t5c).text = desc
                val closeView = certificationView.findViewById<View>(R.id.t5a)
                // The close view and the whole certification view get separate handlers, and only
                // the whole view's handler is given the user and context.
                ViewUtils.setClickListener(CapturedPairAction(this, certificationView, 3), closeView)
                ViewUtils.setClickListener(CapturedTripleAction(user, context, this, 0), certificationView)

                val params = ParamBuilder()
                params.append("enter_from", "others_homepage")
                // A missing arg or user id is logged as an empty to_user_id, and a null
                // certification status is logged as "0".
                val arg = originMusicArgHolder.value as OriginMusicArg?
                val userId = arg?.getUserId() ?: ""
                params.append("to_user_id", userId)
                val status = CertificationStatusHelper.getStatus(user)
                params.append("status", status ?: "0")
                EventReporter.logEvent("apply_music_tab_show", params.params)

                // Profile data picked by CertificationUserSelector is delivered to a callback
                // built with the certification view, the user and this assem.
                HierarchyDataHelper.observeData(
                    this,
                    UserProfileData::class,
                    CertificationUserSelector.INSTANCE,
                    AwS215S0300000_24_I1(certificationView, user, this, 4)
                )
                val viewModel = listViewModel
                // Only an error handler is passed here, and it is built with the certification
                // view.
                viewModel.asyncSubscribe(
                    CertificationAsyncSelector.INSTANCE,
                    onError = AwS558S0100000_24_I1(certificationView, 188)
                )
                // The state callback gets the view, the view model and the user, so it can update
                // the header from list state.
                SubscribeHelper.subscribe(
                    this,
                    viewModel,
                    CertificationListStateSelector.INSTANCE,
                    SubscriptionConfigs.defaultConfig(),
                    AwS271S0300000_18_I1(certificationView, viewModel, user, 14),
                    4
                )
            }
        }
    }
}
