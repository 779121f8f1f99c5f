/*
 * Abstract base that adds nothing to BaseCellContentComponent; it only limits the receiver to
 * ChatContentType subtypes.
 */
package com.ss.android.ugc.aweme.commercialize.feed.assem;

import app.ChatContentType;

import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;

public abstract class CommerceContentBaseAssem<RECEIVER extends ChatContentType> extends BaseCellContentComponent<RECEIVER> {
}
