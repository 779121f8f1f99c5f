/*
 * Ability that prepares and releases default auto-scroll behavior.
 */
package com.ss.android.ugc.feed.platform.panel.autoscroll;

import common.Ability;

public abstract interface IDefaultAutoScrollAbility extends Ability {
    void prepareDefault();

    void releaseDefault();
}
