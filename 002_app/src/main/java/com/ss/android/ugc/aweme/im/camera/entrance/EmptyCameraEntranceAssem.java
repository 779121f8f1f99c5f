/*
 * Declares an assembly host with no members that implements the button protocol.
 */
package com.ss.android.ugc.aweme.im.camera.entrance;

import shared.AssemHost;
import app.ui.ButtonProtocol;

public final class EmptyCameraEntranceAssem extends AssemHost implements ButtonProtocol {
}
