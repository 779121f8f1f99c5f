/*
 * Marker interface adding no members to ProtocolCallback; the auto-send processor implements it.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.startup.protocol;

import app.ui.ProtocolCallback;

public interface ICommerceAgentEnterAction extends ProtocolCallback {
}
