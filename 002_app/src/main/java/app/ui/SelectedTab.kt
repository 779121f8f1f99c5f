/*
 * Photo template event carrying the selected tab, which may be null.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo

data class SelectedTab(val tab: CategoryInfo?) : PhotoTemplateEvent()
