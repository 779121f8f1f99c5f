/*
 * Marker ability with no methods, registered by BaseNowKeyboardFragment on its host.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2;

import app.ui.Ability2;

public interface INowKeyboardFragmentAbility extends Ability2 {
}
