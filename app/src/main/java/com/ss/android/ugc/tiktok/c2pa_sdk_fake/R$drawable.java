package com.ss.android.ugc.tiktok.c2pa_sdk_fake;

/**
 * Inherits all drawable ids of the app module's R$drawable, so this package resolves the same ids.
 */
public class R$drawable extends com.ss.android.ugc.aweme.app.R.drawable {
}
