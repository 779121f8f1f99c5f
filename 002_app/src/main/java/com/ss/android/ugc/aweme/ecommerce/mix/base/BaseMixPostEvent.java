/*
 * Stamps each posted event with the wall-clock milliseconds at its construction.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.base;

import app.ui.SerializedName;

public class BaseMixPostEvent {

    @SerializedName("timestamp")
    public final long timestamp = System.currentTimeMillis();

}
