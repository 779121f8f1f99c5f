/*
 * Inherits the app module's drawable resource IDs unchanged, adding no members.
 */
package com.ss.android.ugc.tiktok.oppo_hyperboost;

public class R$drawable extends com.ss.android.ugc.aweme.app.R.drawable {
}
