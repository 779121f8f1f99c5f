/*
 * Inherits the app module's string resource IDs unchanged, adding no members.
 */
package com.ss.android.ugc.tiktok.oppo_hyperboost;

public class R$string extends com.ss.android.ugc.aweme.app.R.string {
}
