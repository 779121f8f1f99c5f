/*
 * Ability contract exposing player progress as Integer LiveData that lifecycle-aware observers can
 * watch.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.Ability;

import androidx.lifecycle.LiveData;

public interface IPlayerProgressAbility extends Ability {

    LiveData<Integer> getProgressLiveData();
}
