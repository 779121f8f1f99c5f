/*
 * Implements the host Compose hook so that setComposeContent never puts anything into the
 * ComposeView, ignoring the content it is given.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import X._02AT;

import androidx.compose.ui.platform.ComposeView;

import com.bytedance.android.livesdkapi.host.IHostCompose;

public final class LiveHostComposeDummy implements IHostCompose {

    public static final LiveHostComposeDummy INSTANCE = new LiveHostComposeDummy();
    @Override
    public void setComposeContent(ComposeView composeView, _02AT content) {

    }
}
