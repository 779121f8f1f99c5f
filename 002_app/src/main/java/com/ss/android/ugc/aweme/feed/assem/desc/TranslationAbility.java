/*
 * Declares the controls a translation view offers: showing, hiding and checking it, setting its
 * text, color, loading and boost pair, adding or setting listeners, reading its lifecycle state
 * and deciding per video whether translation applies.
 */
package com.ss.android.ugc.aweme.feed.assem.desc;

import helpers.Ability;
import helpers.ActionType;
import helpers.LifecycleState;

import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Pair;

public interface TranslationAbility extends Ability {
    void hideTranslation();
    boolean isTranslationShown();
    void setTranslationTextColor(int i);
    void setTranslationListener(ActionType listener);
    void setTranslationText(String text);
    void setTranslationLoading(boolean showLoading);
    void setTranslationBoost(Pair<Integer, ? extends Drawable> pair);
    void addTranslationListener(ActionType listener);
    LifecycleState getTranslationState();
    boolean canTranslate(Aweme aweme);
    void setTranslationVisible(boolean visible);
}
