/*
 * Fetches the official panel list on the IO dispatcher, logs the outcome, and routes it. Listeners
 * get an error when the payload, its category list or the first category is missing, or when that
 * category has no templates. Otherwise the repository handles the first category.
 */
package app.ui

import com.bytedance.effectcreatormobile.effectimgcreator.data.EffectImgCreatorCategoryInfoData
import com.bytedance.effectcreatormobile.effectimgcreator.data.EffectOfficialPanelInfoResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OfficialListRequest(private val repo: OfficialRepoImpl, private val isRefresh: Boolean) {
    suspend fun invoke() {
        val resp = withContext(Dispatchers.IO) { repo.fetchOfficialPanelList() }
        Logger15.log(
            "OfficialRepoImpl",
            "reqOfficialList ret:isSuccess:" + (resp.data != null) +
                    " errorCode:" + resp.errorCode + " msg:" + resp.errorMsg + " "
        )
        val data = resp.data as EffectOfficialPanelInfoResponse?
        val firstCategory: EffectImgCreatorCategoryInfoData? =
            data?.categoryList?.let { list -> list.firstOrNull() }
        // This branch publishes the response-level errorCode and errorMsg.
        if (data == null || data.categoryList == null || firstCategory == null) {
            repo.listeners.forEach { it.publish(resp.errorCode, resp.errorMsg) }
            return
        } else {
            val templateList = firstCategory.templateList
            // Reached with a valid first category, so only a null or empty template list is
            // reported here, using the payload's own error_code and status_msg.
            if (resp.data == null || templateList.isNullOrEmpty()) {
                repo.listeners.forEach {
                    it.publish(data.error_code, data.status_msg)
                }
            } else {
                repo.handleReqSuccess(data, templateList, firstCategory, isRefresh)
            }
        }
        // Reset after both inner branches, but not after the early return above.
        repo.pendingRequest = null
    }
}
