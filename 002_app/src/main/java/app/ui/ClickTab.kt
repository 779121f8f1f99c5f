/*
 * Photo template event for a tab click, with a force-update flag.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo

data class ClickTab(
        val tab: CategoryInfo?,
        val forceUpdate: Boolean
) : PhotoTemplateEvent()
