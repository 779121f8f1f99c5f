/*
 * Declares AI playground navigation: creating its scene, naming the SceneHost class that hosts it,
 * and navigating from an activity with a model, a source and a replace flag.
 */
package com.ss.android.ugc.aweme.aigc.aiplayground;

import X._03X3;

import app.ui.SceneHost;

import android.app.Activity;

import com.ss.android.ugc.aweme.aigc.aiplayground.navigate.AIPlaygroundBaseScene;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;

import kotlin.Unit;

public interface IAIPlaygroundNavigationService {
    AIPlaygroundBaseScene createScene();

    Object navigateTo(Activity activity, CreativeModel creativeModel, String source, boolean replace, _03X3<? super Unit> continuation);

    Class<? extends SceneHost> sceneClass();
}
