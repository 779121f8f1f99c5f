/*
 * Holds one immutable snapshot of panel state, with every field defaulting to an empty or NONE
 * value so a default instance means nothing is shown.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel

/**
 * Fields wrapped in ValueHolder2 are kept nullable, so null marks that no value was set.
 */
data class AigcSceneState(
    val panelUIType: AigcResultKind = AigcResultKind.NONE,
    val panelUIState: OverlayVisibility = OverlayVisibility.NONE,
    val showLoading: ValueHolder2<Boolean>? = null,
    val openKeyboard: ValueHolder2<Unit>? = null,
    val closeKeyboard: ValueHolder2<Unit>? = null,
    val clearData: ValueHolder2<Unit>? = null,
    val itemModelState: EditorProAIGCMediaItemModel? = null,
    val reportInputState: String? = null,
    val reportInputSelectionsState: List<String>? = null,
) {
    /**
     * Lists all nine fields in declaration order under a fixed label rather than the class name.
     */
    override fun toString(): String =
        "EditorProAIGCReportPanelStates(panelUIType=$panelUIType, panelUIState=$panelUIState, " +
            "showLoading=$showLoading, openKeyboard=$openKeyboard, closeKeyboard=$closeKeyboard, " +
            "clearData=$clearData, itemModelState=$itemModelState, reportInputState=$reportInputState, " +
            "reportInputSelectionsState=$reportInputSelectionsState)"
}
