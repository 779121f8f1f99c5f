/*
 * Marker ability for multi-panel keyboard assems; it declares no methods of its own.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2;

import app.ui.Ability2;

public interface INowKeyboardMultiPanelAssemAbility extends Ability2 {
}
