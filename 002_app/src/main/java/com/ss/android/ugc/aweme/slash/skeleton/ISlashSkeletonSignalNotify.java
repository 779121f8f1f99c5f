/*
 * Declares an ability that reports a named skeleton signal and whether it succeeded.
 */
package com.ss.android.ugc.aweme.slash.skeleton;

import app.ui.Ability2;

public interface ISlashSkeletonSignalNotify extends Ability2 {
    void notifySkeletonSignal(String event, boolean success);
}
