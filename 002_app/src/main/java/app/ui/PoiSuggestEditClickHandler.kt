package app.ui

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.aweme.ILoginService
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles suggest-edit taps. It does nothing when context is null or does not resolve to an
 * Activity.
 */
class PoiSuggestEditClickHandler(
    val context: Context?
) : SuggestEditCallback {
    override fun onSuggestEdit(
        source: SuggestEditSource,
        params: PoiDetailParams,
        response: PoiListApi.PoiDetailResponse,
        extra: Map<String, Any>,
    ) {
        // Step 1: Guard against missing context.
        val ctx = context ?: return
        val hostActivity: Activity = ctx.findActivity() ?: return

        // Step 2: Redirect to login if the user is not authenticated.
        if (!ServiceLocator.getUserService().isLogin()) {
            val loginService: ILoginService = ServiceLocator.getLoginService()
            loginService.showLoginAndRegisterView(
                LoginRequest(
                    LoginRequestBuilder().apply {
                        activity = ctx.findActivity()
                        scene = "poi_suggest_edit"
                    }
                )
            )
            // A logged-out user only sees the login view; the edit page is not opened afterwards.
            return
        }

        // Step 3: Callback that opens the suggest-edit page, with an optional location.
        val route: (Double?, Double?) -> Unit = { lat, lon ->
            openSuggestEdit(ctx, params, lat, lon)
        }

        // Step 4: Resolve a location snapshot when coarse location is granted, else open without one.
        if (PermissionHelper.hasPermission(ctx, "android.permission.ACCESS_COARSE_LOCATION")) {
            // The snapshot is read on the IO dispatcher, so route and openSuggestEdit run on that
            // coroutine. A null snapshot opens the page without coordinates.
            CoroutineScope(Dispatchers.IO).launch {
                val snapshot = getValidLocationSnapshot(hostActivity)
                route.invoke(snapshot?.lat, snapshot?.lon)
            }
        } else {
            route.invoke(null, null)
        }
    }
}
