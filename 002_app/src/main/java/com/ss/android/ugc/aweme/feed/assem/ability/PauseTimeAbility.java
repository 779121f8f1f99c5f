/*
 * Ability contract holding a pause time as a long, read through a getter and written through a
 * setter.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.Ability;

public interface PauseTimeAbility extends Ability {

    long getPauseTime();

    void setPauseTime(long pauseTime);
}
