/*
 * Single factory that builds an OverlayComponent2 from an int, an AssemHost and a following-tab
 * flag.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.AssemHost;
import app.ui.OverlayComponent2;

public interface IPaidContentCellOverlayService {
    OverlayComponent2 createCellOverlay(int title, AssemHost content, boolean isFollowingTab);
}
