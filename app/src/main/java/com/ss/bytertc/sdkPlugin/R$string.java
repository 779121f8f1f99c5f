/*
 * Empty subclass, so the app's string resource IDs resolve through this package.
 */
package com.ss.bytertc.sdkPlugin;

public class R$string extends com.ss.android.ugc.aweme.app.R.string {
}
