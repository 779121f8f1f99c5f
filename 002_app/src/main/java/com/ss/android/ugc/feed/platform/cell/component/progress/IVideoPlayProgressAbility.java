/*
 * Ability for updating a video cell's play progress, either directly with a force flag or
 * animated, reporting through a ProgressCallback.
 */
package com.ss.android.ugc.feed.platform.cell.component.progress;

import helpers.Ability2;
import helpers.ProgressCallback;

public interface IVideoPlayProgressAbility extends Ability2 {
    void updatePlayProgress(long progress, boolean force, ProgressCallback progressCallback);
    void updateProgressAnimated(long progress, ProgressCallback progressCallback);
}
