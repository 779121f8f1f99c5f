/*
 * Exposes the path of an edited image as a string.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import com.ss.android.ugc.aweme.comment.api.LimitRootAbility;

public interface IImageEditAbility extends LimitRootAbility {
    String getEditedImagePath();
}
