/*
 * Supplies a viewer list view as the secret replies ability.
 */
package com.ss.android.ugc.aweme.social.sticker.service.secretreplies;

import app.ui.ViewerListView;

public interface ISecretRepliesAbilityProvider {
   ViewerListView getAbility();
}
