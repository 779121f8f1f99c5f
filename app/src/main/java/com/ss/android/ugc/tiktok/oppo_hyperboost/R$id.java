/*
 * Inherits the app module's view ID constants unchanged, adding no members.
 */
package com.ss.android.ugc.tiktok.oppo_hyperboost;

public class R$id extends com.ss.android.ugc.aweme.app.R.id {
}
