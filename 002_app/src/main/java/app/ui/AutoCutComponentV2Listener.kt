/*
 * Bridges AutoCutListener callbacks to AutoCutComponent. Template list updates are logged and then
 * passed to applyThemes, and visibility changes go through setCoordinatorCallback as a state copy
 * with the new visible flag.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData

class AutoCutComponentV2Listener(
    private val component: AutoCutComponent
) : AutoCutListener {
    
    override fun onTemplateListUpdate(themes: List<AutoCutThemeData>) {
        // firstOrNull makes an empty list log firstId=null instead of throwing.
        Logger15.info(
            LogTag2.DEFAULT,
            "EditAutoCutComponentV2#templateList_update: listener received size=${themes.size}, firstId=${themes.firstOrNull()?.templateId}"
        )
        component.applyThemes(themes)
    }
    
    override fun onVisibilityChanged(isVisible: Boolean) {
        component.setCoordinatorCallback { it.copy(visible = isVisible) }
    }
}
