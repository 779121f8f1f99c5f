/*
 * Carries the static description of a queued gift: id, type, name, price, duration, image, scheme
 * info, and several optional effect descriptors such as color, random and cross-screen effects. It
 * exposes them through the GiftColorWrapper getters and plain setters. hasEffects is the one
 * method with logic: it inspects the effect descriptors in a fixed order and stops at the first
 * one that has content. toString prints only a handful of identifying fields.
 */
package com.bytedance.android.livesdk.gift.receiving.model;

import X._02u2;

import app.ui.GiftColorWrapper;
import helpers.StringBuilderUtils;
import app.ui.ViewUtils4;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.gift.model.GiftColorInfo;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.GiftRandomEffectInfo;

import java.util.List;
import java.util.Map;

public final class GiftQueueGiftModel implements GiftColorWrapper {
    /**
     * This is the first source that hasEffects consults. When ViewUtils4.isNotEmpty accepts it, no
     * other effect field is examined.
     */
    @_02u2("color_infos")
    public List<GiftColorInfo> colorInfos;
    @_02u2("color_picker_info")
    public Gift.ColorPickerInfo colorPickerInfo;
    @_02u2("combo")
    public boolean combo;
    /**
     * hasEffects consults three maps inside this object in turn: the single-action, action and
     * reaction effect ids.
     */
    @_02u2("cross_screen_effect_info")
    public Gift.CrossScreenEffectInfo crossScreenEffectInfo;
    @_02u2("describe")
    public String describe;
    @_02u2("diamond_count")
    public int diamondCount;
    @_02u2("duration")
    public int duration;
    @_02u2("gift_sub_type")
    public int giftSubType;
    @_02u2("gift_vertical_scenarios")
    public List<Integer> giftVerticalScenarios;
    @_02u2("id")
    public long id;
    @_02u2("image")
    public ImageModel image;
    @_02u2("is_random_gift")
    public boolean isRandomGift;
    @_02u2("lynx_cross_screen_effect_info")
    public Gift.LynxCrossScreenEffectInfo lynxCrossScreenEffectInfo;
    /**
     * Defaults to an empty string, so getName returns "" rather than null unless setName is given
     * null.
     */
    @_02u2("name")
    public String name = "";
    @_02u2("primary_effect_id")
    public long primaryEffectId;
    /**
     * Only its effectIds collection matters to hasEffects. The rest of this object is not
     * consulted there.
     */
    @_02u2("random_effect_info")
    public GiftRandomEffectInfo randomEffectInfo;
    @_02u2("scheme_info")
    public Gift.SchemeInfo schemeInfo;
    @_02u2("type")
    public int type;

    /**
     * Every getter returns the stored value or reference directly, so edits to returned lists or
     * maps reach this object.
     */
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
    public final List<Integer> getGiftVerticalScenarios() {
        return this.giftVerticalScenarios;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final ImageModel getImage() {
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

    @Override
    public final List<GiftColorInfo> getColorInfos() {
        return this.colorInfos;
    }

    @Override
    public final boolean isRandomGift() {
        return this.isRandomGift;
    }

    @Override
    public final GiftRandomEffectInfo getRandomEffectInfo() {
        return this.randomEffectInfo;
    }

    @Override
    public final int getGiftSubType() {
        return this.giftSubType;
    }

    @Override
    public final String getDescribe() {
        return this.describe;
    }

    @Override
    public final Gift.ColorPickerInfo getColorPickerInfo() {
        return this.colorPickerInfo;
    }

    @Override
    public final Gift.CrossScreenEffectInfo getCrossScreenEffectInfo() {
        return this.crossScreenEffectInfo;
    }

    @Override
    public final Gift.LynxCrossScreenEffectInfo getLynxCrossScreenEffectInfo() {
        return this.lynxCrossScreenEffectInfo;
    }

    /**
     * Setters assign without validation or copying, so a list passed in stays shared with the
     * caller.
     */
    public final void setCombo(boolean combo) {
        this.combo = combo;
    }

    public final void setDiamondCount(int diamondCount) {
        this.diamondCount = diamondCount;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setGiftVerticalScenarios(List<Integer> list) {
        this.giftVerticalScenarios = list;
    }

    public final void setId(long id) {
        this.id = id;
    }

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

    public final void setColorInfos(List<GiftColorInfo> list) {
        this.colorInfos = list;
    }

    public final void setRandomGift(boolean isRandomGift) {
        this.isRandomGift = isRandomGift;
    }

    public final void setRandomEffectInfo(GiftRandomEffectInfo giftRandomEffectInfo) {
        this.randomEffectInfo = giftRandomEffectInfo;
    }

    public final void setGiftSubType(int giftSubType) {
        this.giftSubType = giftSubType;
    }

    public final void setDescribe(String describe) {
        this.describe = describe;
    }

    public final void setColorPickerInfo(Gift.ColorPickerInfo colorPickerInfo) {
        this.colorPickerInfo = colorPickerInfo;
    }

    public final void setCrossScreenEffectInfo(Gift.CrossScreenEffectInfo crossScreenEffectInfo) {
        this.crossScreenEffectInfo = crossScreenEffectInfo;
    }

    public final void setLynxCrossScreenEffectInfo(Gift.LynxCrossScreenEffectInfo lynxCrossScreenEffectInfo) {
        this.lynxCrossScreenEffectInfo = lynxCrossScreenEffectInfo;
    }

    // True if any color, random, cross-screen or Lynx cross-screen effect is configured.
    @Override
    public final boolean hasEffects() {
        Map singleActionEffectIds;
        Map actionEffectIds;
        Map reactionEffectIds;
        // hasEffects checks colorInfos, then the random effect ids, then each of the three
        // cross-screen maps, and returns true at the first one that passes. Only when all five
        // fail does it return the isNotEmpty result for the cross-screen ids in
        // lynxCrossScreenEffectInfo. Example: colorInfos empty, randomEffectInfo null, and a
        // crossScreenEffectInfo whose reactionEffectIds holds one entry gives true.
        if (!ViewUtils4.isNotEmpty(this.colorInfos)) {
            GiftRandomEffectInfo randomEffectInfo = this.randomEffectInfo;
            if (!ViewUtils4.isNotEmpty(randomEffectInfo != null ? randomEffectInfo.effectIds : null)) {
                Gift.CrossScreenEffectInfo crossScreenEffectInfo = this.crossScreenEffectInfo;
                // A null crossScreenEffectInfo or a null map yields a null Boolean here rather
                // than a boolean, and that null is what ViewUtils4.isTrue receives. A non-null map
                // yields true only when it has at least one entry.
                if (!ViewUtils4.isTrue((crossScreenEffectInfo == null || (singleActionEffectIds = crossScreenEffectInfo.singleActionEffectIds) == null) ? null : Boolean.valueOf(!singleActionEffectIds.isEmpty()))) {
                    Gift.CrossScreenEffectInfo crossScreenEffectInfo2 = this.crossScreenEffectInfo;
                    if (!ViewUtils4.isTrue((crossScreenEffectInfo2 == null || (actionEffectIds = crossScreenEffectInfo2.actionEffectIds) == null) ? null : Boolean.valueOf(!actionEffectIds.isEmpty()))) {
                        Gift.CrossScreenEffectInfo crossScreenEffectInfo3 = this.crossScreenEffectInfo;
                        if (!ViewUtils4.isTrue((crossScreenEffectInfo3 == null || (reactionEffectIds = crossScreenEffectInfo3.reactionEffectIds) == null) ? null : Boolean.valueOf(!reactionEffectIds.isEmpty()))) {
                            Gift.LynxCrossScreenEffectInfo lynxCrossScreenEffectInfo = this.lynxCrossScreenEffectInfo;
                            // This is the last check, so its result is returned directly instead
                            // of falling through to the true below.
                            return ViewUtils4.isNotEmpty(lynxCrossScreenEffectInfo != null ? lynxCrossScreenEffectInfo.effectIds : null);
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        // Prints id, type, name, diamondCount and primaryEffectId only. The builder is obtained
        // from StringBuilderUtils and returned through release, which yields the text.
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("GiftQueueGiftModel(id=");
        builder.append(this.id);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", diamondCount=");
        builder.append(this.diamondCount);
        builder.append(", primaryEffectId=");
        builder.append(this.primaryEffectId);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }
}
