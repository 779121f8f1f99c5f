package com.ss.android.ugc.aweme.df_c2pa_fake;

/**
 * Inherits all string ids of the app module's R$string, so this package resolves the same ids.
 */
public class R$string extends com.ss.android.ugc.aweme.app.R.string {
}
