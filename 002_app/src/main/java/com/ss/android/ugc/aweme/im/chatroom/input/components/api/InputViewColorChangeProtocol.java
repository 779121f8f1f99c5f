/*
 * Marker type with no members beyond ButtonProtocol; IMImageBtnViewAssem registers itself under
 * this interface's class.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.components.api;

import app.ui.ButtonProtocol;

public interface InputViewColorChangeProtocol extends ButtonProtocol {
}
