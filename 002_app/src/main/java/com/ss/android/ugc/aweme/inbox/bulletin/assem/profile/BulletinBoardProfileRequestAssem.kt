/*
 * Shows or hides a request container on the bulletin profile page based on request states held in
 * the shared BulletinProfileViewModel. Three async keys, RequestLoadingKey, RequestErrorKey and
 * RequestSuccessKey, each apply the same mapping: loading shows the container, and success or
 * error hides it. All three write to the one container, so whichever callback runs last, from any
 * key, decides whether it is visible. RequestFinishKey is also observed, but its callback does not
 * touch the view.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.profile

import android.view.View
import android.widget.FrameLayout
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemHostProvider
import app.ui.AssemViewModelLazy
import app.ui.BoardParamKey
import app.ui.ClassRefs
import app.ui.LazyValue
import app.ui.RequestErrorKey
import app.ui.RequestFinishKey
import app.ui.RequestLoadingKey
import app.ui.RequestSuccessKey
import app.ui.SubscribeHelper
import app.ui.ViewModelFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewModelScopeConfig
import app.ui.ViewModelStoreResolver
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import online.lihon.tiktok.R

class BulletinBoardProfileRequestAssem : UIContentAssem() {
    /**
     * Null until onViewCreated finds it, and every visibility change goes through a safe call, so
     * a missing view is skipped.
     */
    var requestContainer: FrameLayout? = null

    val bulletinParams = AssemArgsProvider<BoardParamKey>(
        checkSupervisorPrepared(),
        AssemConfig(this, BoardParamKey::class.java, "bulletin_board_param")
    )
    val viewModelLazy: AssemViewModelLazy<*>

    // Lazily resolves the shared BulletinProfileViewModel for this assem
    init {
        val viewModelClass = ClassRefs.of(BulletinProfileViewModel::class.java)
        val scopeConfig = ViewModelScopeConfig(this, true, true)
        val hostProvider = AssemHostProvider(this)
        viewModelLazy = AssemViewModelLazy(
            viewModelClass,
            { BulletinProfileViewModel::class.java.name },
            ViewModelFactory(),
            ViewModelOwnerProvider.ownerOf(this),
            ViewModelStoreResolver.storeOf(this),
            { it },
            { this@BulletinBoardProfileRequestAssem as AssemHost },
            scopeConfig,
            hostProvider
        )
    }

    /**
     * The container must be looked up before the subscriptions below, because their callbacks read
     * the field. Example: if RequestLoadingKey reports loading and RequestSuccessKey later reports
     * success, the container ends up GONE.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // All three subscriptions below set visibility on this one container and never on any
        // other view.
        requestContainer = view.findViewById(R.id.dad)

        ((viewModelLazy as LazyValue<*>).value as BulletinProfileViewModel).asyncSubscribe(
            RequestLoadingKey.INSTANCE,
            this,
            onError = {
                requestContainer?.visibility = View.GONE
            },
            onLoading = {
                requestContainer?.visibility = View.VISIBLE
            },
            onSuccess = {
                requestContainer?.visibility = View.GONE
            }
        )

        ((viewModelLazy as LazyValue<*>).value as BulletinProfileViewModel).asyncSubscribe(
            RequestErrorKey.INSTANCE,
            this,
            onError = {
                requestContainer?.visibility = View.GONE
            },
            onLoading = {
                requestContainer?.visibility = View.VISIBLE
            },
            onSuccess = {
                requestContainer?.visibility = View.GONE
            }
        )

        ((viewModelLazy as LazyValue<*>).value as BulletinProfileViewModel).asyncSubscribe(
            RequestSuccessKey.INSTANCE,
            this,
            onError = {
                requestContainer?.visibility = View.GONE
            },
            onLoading = {
                requestContainer?.visibility = View.VISIBLE
            },
            onSuccess = {
                requestContainer?.visibility = View.GONE
            }
        )

        // Subscribed with an empty callback, so RequestFinishKey emissions cause no UI change
        // here.
        SubscribeHelper.subscribe(
            this,
            (viewModelLazy as LazyValue<*>).value as BulletinProfileViewModel,
            RequestFinishKey.INSTANCE,
            null,
            { },
            6
        )
    }
}
