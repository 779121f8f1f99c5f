/*
 * Declares a marker protocol that adds no members of its own to ProtocolCallback.
 */
package com.ss.android.ugc.aweme.feed.assem.desc;

import helpers.ProtocolCallback;

public interface FeedModeBaseProtocol extends ProtocolCallback {
}
