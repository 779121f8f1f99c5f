/*
 * Marker interface that extends ButtonProtocol and declares no members of its own.
 */
package com.ss.android.ugc.aweme.feed.landscape.cell.assem.ability;

import app.ui.ButtonProtocol;

public interface LandscapeGestureConsumeProtocol extends ButtonProtocol {}
