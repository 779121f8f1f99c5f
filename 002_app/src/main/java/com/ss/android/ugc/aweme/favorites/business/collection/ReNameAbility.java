/*
 * Declares the ability to rename a collection as a single-callback Ability2.
 */
package com.ss.android.ugc.aweme.favorites.business.collection;

import app.Ability2;

public interface ReNameAbility extends Ability2 {
    /**
     * 重命名
     */
    void onRename();
}
