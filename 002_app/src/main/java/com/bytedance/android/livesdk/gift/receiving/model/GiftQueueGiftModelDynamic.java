/*
 * Holds the subset of gift fields that describe a gift's dynamic display: combo flag, price,
 * duration, sub type, image, name, primary effect id, scheme info and type. It exposes them
 * through the GiftDynamicInfo getters and plain setters. Fields are public and annotated with
 * serialized key names. Getters and setters read or assign the stored values directly. toString
 * builds a compact summary through the pooled builder helpers.
 */
package com.bytedance.android.livesdk.gift.receiving.model;

import X._02u2;

import helpers.GiftDynamicInfo;
import helpers.StringBuilderUtils;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.Gift;

public final class GiftQueueGiftModelDynamic implements GiftDynamicInfo {
    @_02u2("combo")
    public boolean combo;
    @_02u2("diamond_count")
    public int diamondCount;
    @_02u2("duration")
    public int duration;
    @_02u2("gift_sub_type")
    public int giftSubType;
    @_02u2("image")
    public ImageModel image;
    /**
     * Defaults to an empty string, so getName returns "" unless a setter or deserialization stores
     * something else, including null.
     */
    @_02u2("name")
    public String name = "";
    @_02u2("primary_effect_id")
    public long primaryEffectId;
    @_02u2("scheme_info")
    public Gift.SchemeInfo schemeInfo;
    @_02u2("type")
    public int type;

    @Override
    public final boolean getCombo() {
        return this.combo;
    }

    @Override
    public final int getDiamondCount() {
        return this.diamondCount;
    }

    @Override
    public final int getDuration() {
        return this.duration;
    }

    @Override
    public final ImageModel getImage() {
        // Returns the stored ImageModel reference itself, so changes made through it are visible
        // on this object.
        return this.image;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final long getPrimaryEffectId() {
        return this.primaryEffectId;
    }

    @Override
    public final Gift.SchemeInfo getSchemeInfo() {
        return this.schemeInfo;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    public final void setCombo(boolean combo) {
        this.combo = combo;
    }

    public final void setDiamondCount(int diamondCount) {
        this.diamondCount = diamondCount;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Stores the reference as given, with no null check. toString copes with a null image.
     */
    public final void setImage(ImageModel imageModel) {
        this.image = imageModel;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPrimaryEffectId(long primaryEffectId) {
        this.primaryEffectId = primaryEffectId;
    }

    public final void setSchemeInfo(Gift.SchemeInfo schemeInfo) {
        this.schemeInfo = schemeInfo;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public final int getGiftSubType() {
        return this.giftSubType;
    }

    public final void setGiftSubType(int giftSubType) {
        this.giftSubType = giftSubType;
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderUtils.obtain and release hands back the finished
        // string. The output omits combo, duration, giftSubType and schemeInfo.
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("GiftQueueGiftModelDynamic(type=");
        builder.append(this.type);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", diamondCount=");
        builder.append(this.diamondCount);
        builder.append(", image=");
        ImageModel imageModel = this.image;
        // Only the image's mUri is printed, or "null" when no image is set, for example
        // "image=null".
        builder.append(imageModel != null ? imageModel.mUri : null);
        builder.append(", primaryEffectId=");
        builder.append(this.primaryEffectId);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }
}
