/*
 * Fetches the subscribe response for the category, its labels and the option currently chosen in
 * panelFragment. It returns the result untyped, and SubscribePanelLambda casts it. The call sits
 * between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.SubscribeCategoryLabels
import com.ss.android.ugc.aweme.notification.SubscribePanelFragment

class SubscribeResponseLambda(val categoryId: Int, val categoryLabels: List<SubscribeCategoryLabels>, val panelFragment: SubscribePanelFragment) {
  suspend fun run(): Any? {
    TraceLogger.begin("SubscribeHelper@2963.buildSubscribePanel${"$"}f${"$"}1${"$"}1${"$"}1${"$"}subResp${"$"}1")
    val id = categoryId
    val labels = categoryLabels
    val option = panelFragment.getSubscribeOption()
    val result = SubscribeSettings.fetchSubscribeResponse(id, labels, option)
    TraceLogger.end("SubscribeHelper@2963.buildSubscribePanel${"$"}f${"$"}1${"$"}1${"$"}1${"$"}subResp${"$"}1")
    return result
  }
}
