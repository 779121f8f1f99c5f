package com.bytedance.fakemodel;

/**
 * Inherits all view ids of the app module's R$id, so this package resolves the same ids.
 */
public class R$id extends com.ss.android.ugc.aweme.app.R.id {
}
