/*
 * ButtonProtocol whose enter and exit callbacks DefaultCollectionCleanModeProtocol fans out to.
 */
package com.ss.android.ugc.aweme.feed.collection.common.protocol;

import app.ui.ButtonProtocol;

public interface CleanModeProtocol extends ButtonProtocol {
    String getCleanModeKey();

    void onCleanModeEnter();

    void onCleanModeExit();
}
