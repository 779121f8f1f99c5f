/*
 * Collects the state of the main input, including its text, photos, skill label and the ask infos,
 * into one immutable value.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage

/**
 * As a data class it gets structural equality and copy, so two snapshots are equal only when every
 * field matches.
 */
data class MainInputSnapshot(
    val inputText: String,
    val photos: List<BaseImage>,
    val skillLabel: SkillMode?,
    val skillLabelData: SkillLabelRequest?,
    val referenceAskInfo: TakoReferenceAskInfo?,
    val editAskInfo: TakoEditAskInfo?,
    val photoScene: String?,
    val addTextFromVoice: Boolean,
    val subModeItem: ActionBarItemModel?,
)
