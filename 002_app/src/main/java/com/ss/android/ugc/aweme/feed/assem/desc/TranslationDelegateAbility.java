/*
 * Exposes a description view model and the controller that translates descriptions.
 */
package com.ss.android.ugc.aweme.feed.assem.desc;

import helpers.Ability;
import app.ui.DescTranslateController;

public interface TranslationDelegateAbility extends Ability {
    VideoDescVM getDescVM();

    DescTranslateController getTranslationDelegate2();
}
