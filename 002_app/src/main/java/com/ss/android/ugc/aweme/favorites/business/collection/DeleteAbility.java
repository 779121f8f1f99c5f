/*
 * Declares the ability to delete a collection as a single-callback Ability2.
 */
package com.ss.android.ugc.aweme.favorites.business.collection;

import app.Ability2;

public interface DeleteAbility extends Ability2 {
    /**
     * 删除收藏夹
     */
    void onDelete();
}
