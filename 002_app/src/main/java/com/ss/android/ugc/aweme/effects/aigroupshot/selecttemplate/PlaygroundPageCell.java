/*
 * Abstract generic cell base that adds no members to its parent.
 */
package com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate;

import X.ListItem;

import com.bytedance.ies.powerlist.PowerCell;

public abstract class PlaygroundPageCell<T extends ListItem> extends PowerCell<T> {
}
