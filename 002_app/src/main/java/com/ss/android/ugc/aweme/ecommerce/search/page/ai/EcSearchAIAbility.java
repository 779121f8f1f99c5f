/*
 * Declares what an AI search ability exposes: its view, sending a query map with a secondary flag,
 * and resetting the chat.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.ai;

import X.Ability;

import android.view.View;

import java.util.Map;

public interface EcSearchAIAbility  extends Ability {
   public View getAiView();
   public void sendQuery(Map<String, ? extends Object> word, boolean isSecondory);
   public void resetChat();
}
