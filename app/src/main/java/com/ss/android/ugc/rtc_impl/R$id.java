/*
 * Empty subclass, so the app's view ID constants resolve through this package.
 */
package com.ss.android.ugc.rtc_impl;

public class R$id extends com.ss.android.ugc.aweme.app.R.id {
}
