/*
 * Ability contract with one method, lazyLoad, which takes no arguments and returns nothing.
 */
package com.ss.android.ugc.aweme.feed.assem;

import app.ui.Ability;

public interface ILazyLoadAbility extends Ability {

    void lazyLoad();
}
