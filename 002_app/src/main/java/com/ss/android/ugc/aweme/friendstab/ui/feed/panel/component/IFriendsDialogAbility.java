/*
 * Declares a friends dialog ability that has no methods of its own.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component;

import app.Ability2;

public interface IFriendsDialogAbility extends Ability2 {
}
