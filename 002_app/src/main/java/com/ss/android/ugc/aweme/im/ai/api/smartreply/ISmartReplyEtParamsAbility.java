/*
 * Ability exposing a String-to-String map of EtParams and a call to refresh it.
 */
package com.ss.android.ugc.aweme.im.ai.api.smartreply;

import app.ui.Ability2;

import java.util.Map;

public interface ISmartReplyEtParamsAbility extends Ability2 {
    Map<String, String> getEtParams();
    void refreshEtParams();
}
