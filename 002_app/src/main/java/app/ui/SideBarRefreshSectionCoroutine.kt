/*
 * Fetches one named section on the IO dispatcher and publishes it as the section response; a null
 * result leaves the state unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.sidebar.components.SideBarRootVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SideBarRootVM.refreshSection(section: String) = withContext(Dispatchers.IO) {
    val data = rootConfig.fetchSection(section)
    if (data != null) {
        setState {
            copy(sectionResponse = Success(data))
        }
    }
}
