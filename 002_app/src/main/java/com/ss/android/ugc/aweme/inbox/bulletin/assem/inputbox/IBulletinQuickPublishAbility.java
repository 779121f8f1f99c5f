/*
 * Ability for a quick-publish entry: ask whether it is enabled, hide it, or submit text with
 * items.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox;

import app.ui.Ability2;

import java.util.List;

public interface IBulletinQuickPublishAbility extends Ability2 {
   boolean isQuickPublishEnabled();

   void hideQuickPublish();

   void submitQuickPublish(int type, String text, List items, boolean flag);
}
