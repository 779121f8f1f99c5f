/*
 * Bridges AutoCutListener callbacks to EditAutoCutComponent. Template list updates are logged and
 * then passed to refreshTemplates, and visibility changes copy the component state with the new
 * visible flag.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData

class AutoCutComponentListener(
    private val component: EditAutoCutComponent
) : AutoCutListener {
    
    override fun onTemplateListUpdate(themes: List<AutoCutThemeData>) {
        // firstOrNull makes an empty list log firstId=null instead of throwing.
        Logger15.info(
            LogTag2.DEFAULT,
            "EditAutoCutComponent#templateList_update: listener received size=${themes.size}, firstId=${themes.firstOrNull()?.templateId}"
        )
        component.refreshTemplates(themes)
    }
    
    override fun onVisibilityChanged(isVisible: Boolean) {
        component.updateState { it.copy(visible = isVisible) }
    }
}
