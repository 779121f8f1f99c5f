/*
 * Fetches official panel info for the repository's edit page and turns each outcome into a
 * PanelListResult. fetch builds a network service from the registered NetworkConfig with a single
 * EPRequestInterceptor, maps the edit page to a numeric panel type and requests the panel using
 * the repository's request time. Failures come back as results rather than thrown exceptions. Only
 * a non-empty category list produces a result that holds the response.
 */
package app.ui

import com.bytedance.effectcreatormobile.effectimgcreator.data.EffectOfficialPanelInfoResponse
import com.bytedance.effectcreatormobile.effectimgcreator.service.EffectOfficialIconPanelInfoService
import com.bytedance.effectcreatormobile.infrastructure.network.interceptor.EPRequestInterceptor
import java.util.Collections

class OfficialPanelListFetcher(private val repo: OfficialRepoImpl) {

    suspend fun fetch(): PanelListResult {
        val result: PanelListResult
        try {
            val networkConfig = ServiceManager.get().getService(NetworkConfig::class.java)
            val baseUrl = networkConfig?.apiHost ?: ""
            val interceptors = Collections.singletonList(EPRequestInterceptor())
            val backgroundPanelSquareService = networkConfig?.createService(
                baseUrl,
                EffectOfficialIconPanelInfoService::class.java,
                interceptors
            ) ?: return PanelListResult(-1, "create network service failed", null)

            // TOOLS_EDIT and AI_EFFECT_REFERENCE share panel type 1; any page not listed here
            // throws, and the catch below turns that into a result.
            val panelType = when (repo.editPage) {
                EditPage.ICON_EDIT -> 0
                EditPage.TOOLS_EDIT, EditPage.AI_EFFECT_REFERENCE -> 1
                EditPage.FACE_FUSION -> 2
                EditPage.AI_MAKEUP -> 3
                EditPage.FEMALE -> 4
                EditPage.MALE -> 5
                else -> throw NoWhenBranchMatchedException()
            }

            // A null response is reported the same way as a missing service
            val response = backgroundPanelSquareService.getPanelInfo(
                panelType,
                40,
                repo.requestTime
            ) ?: return PanelListResult(-1, "create network service failed", null)

            // A non-zero status returns the server's error code and message, with "unknown error"
            // when the message is null; a successful response with no categories still carries
            // code 0 but no response.
            result = if (response.status_code != 0) {
                PanelListResult(response.error_code, response.status_msg ?: "unknown error", null)
            } else {
                val categoryList = response.categoryList
                if (categoryList == null || categoryList.isEmpty()) {
                    PanelListResult(0, "categoryList null or empty", null)
                } else {
                    PanelListResult(0, null, response)
                }
            }
        } catch (e: Exception) {
            // Any exception is reported by its text, with no response attached.
            result = PanelListResult(0, e.toString(), null)
        }
        return result
    }
}
