/*
 * Marker ability that adds no members of its own beyond AssemAbility.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.AssemAbility;

public interface ICommentGiftPanelAssemVAbility extends AssemAbility {
}
