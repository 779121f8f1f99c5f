/*
 * Empty subclass, so the app's drawable resource IDs resolve through this package.
 */
package com.ss.bytertc.sdkPlugin;

public class R$drawable extends com.ss.android.ugc.aweme.app.R.drawable {
}
