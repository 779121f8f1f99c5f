/*
 * Marker interface that adds no members to Ability2.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.ui;

import app.ui.Ability2;

public interface CommerceAgentChatUIAbility extends Ability2 {
}
