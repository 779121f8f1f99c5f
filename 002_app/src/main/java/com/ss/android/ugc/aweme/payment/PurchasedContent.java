/*
 * Serializable wrapper for the aweme_infos list, whose elements are typed as Object, so readers
 * must cast them.
 */
package com.ss.android.ugc.aweme.payment;

import app.ui.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PurchasedContent implements Serializable {
    public static final int $stable = 8;

    @SerializedName("aweme_infos")
    public final List<Object> awemeInfos;

    public PurchasedContent(List<Object> aweme_infos) {
        this.awemeInfos = aweme_infos;
    }
}
