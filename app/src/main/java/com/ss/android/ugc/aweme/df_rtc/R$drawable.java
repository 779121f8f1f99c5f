/*
 * Empty subclass, so the app's drawable resource IDs resolve through this package.
 */
package com.ss.android.ugc.aweme.df_rtc;

public class R$drawable extends com.ss.android.ugc.aweme.app.R.drawable {
}
