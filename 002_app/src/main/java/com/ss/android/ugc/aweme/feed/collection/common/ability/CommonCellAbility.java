/*
 * Ability2 contract with one getter that returns a ScopedCell.
 */
package com.ss.android.ugc.aweme.feed.collection.common.ability;

import app.ui.Ability2;
import app.ui.ScopedCell;

public interface CommonCellAbility extends Ability2 {
    ScopedCell getScopedCell();
}
