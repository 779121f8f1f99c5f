package com.bytedance.fakemodel;

/**
 * Inherits all drawable ids of the app module's R$drawable, so this package resolves the same ids.
 */
public class R$drawable extends com.ss.android.ugc.aweme.app.R.drawable {
}
