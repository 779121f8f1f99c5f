/*
 * Empty subclass, so the app's string resource IDs resolve through this package.
 */
package com.ss.android.ugc.aweme.df_rtc;

public class R$string extends com.ss.android.ugc.aweme.app.R.string {
}
