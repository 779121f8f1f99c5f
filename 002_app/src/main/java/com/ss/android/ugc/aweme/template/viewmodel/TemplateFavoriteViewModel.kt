/*
 * Gates a favorite click on a template behind a chain of early exits: the flag read at
 * construction, a non-null templateId, no active favorite job, an attached context, a second flag,
 * then login. A failing second flag shows a toast; a logged-out user is sent to login with a
 * callback holding this view model and the fragment. Only a logged-in user reaches withState,
 * which gets the id and fragment.
 */
package com.ss.android.ugc.aweme.template.viewmodel

import androidx.fragment.app.Fragment
import app.ui.CoroutineJob
import app.ui.EventSender2
import app.ui.FavoriteFeatureFlags
import app.ui.FavoriteResult
import app.ui.FavoriteStore
import app.ui.FeatureFlags10
import app.ui.LoginCallback
import app.ui.ServiceLocator3
import app.ui.ToastBuilder
import app.ui.UserService2
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlin.jvm.internal.AwS85S1200000_20_I1

class TemplateFavoriteViewModel : AssemViewModel<FavoriteResult>() {

    /**
     * Read once when the view model is built, so later flag changes do not affect this instance.
     */
    val isFeatureEnabled: Boolean = FavoriteFeatureFlags.isEnabled()

    var templateId: String? = null
    var enabled: Boolean = true

    val favoriteStore = FavoriteStore()
    var favoriteJob: CoroutineJob? = null
    var favoriteStatus: Int? = null

    override fun defaultState(): FavoriteResult = FavoriteResult(status = 3, error = false)

    fun onFavoriteClick(ctx: Fragment) {
        if (!isFeatureEnabled) {
            return
        }
        val id = templateId ?: return
        // A job that is still active means an earlier click is in progress, so repeat taps are
        // dropped; a finished job does not block.
        if (favoriteJob != null && favoriteJob?.isActive == true) {
            return
        }
        val context = ctx.context
        if (context == null) {
            return
        }

        // Any exception from the flag check counts as disabled, so the user sees the toast instead
        // of a crash.
        val featureFlagEnabled = try {
            FeatureFlags10.isEnabled()
        } catch (e: Exception) {
            false
        }

        if (!featureFlagEnabled) {
            val builder = ToastBuilder(ctx)
            builder.setText(2131834846)
            builder.show()
            return
        }

        val userService = ServiceLocator3.getUserService() as UserService2
        if (!userService.isLogin()) {
            EventSender2.showLogin(
                ctx,
                "template_detail_page",
                "click_favorite_button",
                null,
                LoginCallback(this, ctx)
            )
            return
        } else {
            withState(AwS85S1200000_20_I1(this, id, ctx, 4))
        }
    }
}
