/*
 * Protocol that combines ButtonProtocol with Android's DisplayManager.DisplayListener callbacks.
 */
package com.ss.android.ugc.aweme.feed.landscape.component.ability;

import app.ui.ButtonProtocol;

import android.hardware.display.DisplayManager;

public interface LandscapeFeedDisplayListenerProtocol extends ButtonProtocol, DisplayManager.DisplayListener {
}
