/*
 * Declares the "unavailable_card" feature contract. It has calls that show an unavailable state or
 * text, and calls that report an error or a ChatMessage2 as unavailable, optionally with a reason
 * and error code. Callers reach it through the Companion holder.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist;

import app.ui.ChatMessage2;
import app.ui.UnavailableCardFeatureHolder;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;

@Feature(id = "unavailable_card", name = "UnavailableCard")
public interface UnavailableCardFeature {
    public static final UnavailableCardFeatureHolder Companion = UnavailableCardFeatureHolder.INSTANCE;

    /**
     * The reason is a boxed Integer, so its type admits null, unlike the primitive parameters
     * elsewhere.
     */
    void showUnavailable(Integer reason, String code, String message, String action);

    void setUnavailableText(String text);

    void showUnavailableMessage(String code, String msg);

    void reportError(String errorCode, String action);

    void reportUnavailable(ChatMessage2 msg, String param);

    void reportUnavailableWithReason(ChatMessage2 msg, String reason, String errorCode);
}
