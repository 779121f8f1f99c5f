/*
 * Single callback that passes a TextExtraStruct together with a flag telling whether it is
 * selected.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.AssemAbility;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

public interface ICommentLinkProductAssemAbility extends AssemAbility {
    void onLinkProductSelected(TextExtraStruct textExtraStruct, boolean selected);
}
