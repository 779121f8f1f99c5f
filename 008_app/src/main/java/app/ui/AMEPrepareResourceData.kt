/*
 * Pairs a draft's info with an integer draft type in one immutable value.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo

public data class AMEPrepareResourceData(
    public val draftInfo: CKEDraftInfo,
    public val draftType: Int,
)
