/*
 * Holds the effect-related data of a queued gift: its asset or assets, distribution strategies,
 * prefab bundle, color id, mic resources, stream spec and related extras. The data is exposed
 * through the GiftAssetBundleHolder getters and through plain setters. Fields are public and
 * annotated with their serialized key names. Accessors read and assign the stored references
 * directly, with no checks or copies. toString prints assets through assetsModelToString, so each
 * one appears as a short summary instead of its own string form.
 */
package com.bytedance.android.livesdk.gift.receiving.model;

import X._02r1;
import X._02u2;

import app.ui.GiftAssetBundleHolder;
import helpers.StringBuilderUtils;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.gift.model.AssetBundle;
import com.bytedance.android.livesdk.gift.model.DistributionStrategy;
import com.bytedance.android.livesdk.gift.model.FlyingMicResources;
import com.bytedance.android.livesdk.gift.model.GiftEffect;
import com.bytedance.android.livesdk.gift.model.GiftEffectStreamSpec;
import com.bytedance.android.livesdk.gift.model.LynxGiftExtra;
import com.bytedance.android.livesdk.gift.model.SecondaryEffectInfo;

import java.util.ArrayList;
import java.util.List;

public final class GiftQueueEffectModel implements GiftAssetBundleHolder {
    @_02u2("asset")
    public AssetsModel asset;
    @_02u2("assets")
    public List<AssetsModel> assets;
    @_02u2("color_id")
    public long colorId;
    @_02u2("distribution_strategy")
    public List<DistributionStrategy> distributionStrategy;
    @_02u2("effect_extra")
    public String effectExtra;
    @_02u2("flying_mic_resources")
    public FlyingMicResources flyingMicResources;
    @_02u2("flying_mic_resources_v2")
    public FlyingMicResources flyingMicResourcesV2;
    @_02u2("gift_effect")
    public GiftEffect giftEffect;
    @_02u2("gift_variant_id")
    public int giftVariantId;
    @_02u2("is_asset_bundle_gift")
    public boolean isAssetBundleGift;
    @_02u2("lynx_extra")
    public List<LynxGiftExtra> lynxExtra;
    @_02u2("prefab_bundle")
    public AssetBundle.PrefabBundle prefabBundle;
    @_02u2("secondary_effect_info")
    public SecondaryEffectInfo secondaryEffectInfo;
    /**
     * Defaults to an empty string rather than null, unlike effectExtra. The other reference fields
     * start as null, and the numeric and boolean fields start as 0 or false.
     */
    @_02u2("shiny_card_unlock_token")
    public String shinyCardUnlockToken = "";
    @_02u2("stream_effect_spec")
    public GiftEffectStreamSpec streamEffectSpec;

    /**
     * Returns null for a null model, so callers can append the result directly. Otherwise the
     * summary lists id, md5, resource type, URI and the force-use flag, for example
     * "AssetsModel(id=7, md5=ab, resourceType=1, resourceUri=u, forceUseIm=false)".
     */
    public static String assetsModelToString(AssetsModel assetsModel) {
        if (assetsModel == null) {
            return null;
        }
        // The builder comes from StringBuilderUtils.obtain and goes back through release, which
        // also yields the finished string, so each obtain is matched by that single release.
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("AssetsModel(id=");
        builder.append(assetsModel.id);
        builder.append(", md5=");
        builder.append(assetsModel.md5);
        builder.append(", resourceType=");
        builder.append(assetsModel.resourceType);
        builder.append(", resourceUri=");
        builder.append(assetsModel.resourceUri);
        builder.append(", forceUseIm=");
        // The printed label is the shortened "forceUseIm", while the field it reads is
        // forceUseImOrRespAsset.
        builder.append(assetsModel.forceUseImOrRespAsset);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }

    @Override
    public final AssetsModel getAsset() {
        // All getters hand back the stored reference itself, so a caller that edits a returned
        // list changes this model's state.
        return this.asset;
    }

    @Override
    public final List<AssetsModel> getAssets() {
        return this.assets;
    }

    @Override
    public final List<DistributionStrategy> getDistributionStrategy() {
        return this.distributionStrategy;
    }

    @Override
    public final AssetBundle.PrefabBundle getPrefabBundle() {
        return this.prefabBundle;
    }

    @Override
    public final boolean isAssetBundleGift() {
        return this.isAssetBundleGift;
    }

    @Override
    public final long getColorId() {
        return this.colorId;
    }

    @Override
    public final List<LynxGiftExtra> getLynxExtra() {
        return this.lynxExtra;
    }

    @Override
    public final FlyingMicResources getFlyingMicResources() {
        return this.flyingMicResources;
    }

    @Override
    public final FlyingMicResources getFlyingMicResourcesV2() {
        return this.flyingMicResourcesV2;
    }

    @Override
    public final String getEffectExtra() {
        return this.effectExtra;
    }

    @Override
    public final GiftEffect getGiftEffect() {
        return this.giftEffect;
    }

    @Override
    public final int getGiftVariantId() {
        return this.giftVariantId;
    }

    @Override
    public final GiftEffectStreamSpec getStreamEffectSpec() {
        return this.streamEffectSpec;
    }

    @Override
    public final String getShinyCardUnlockToken() {
        return this.shinyCardUnlockToken;
    }

    @Override
    public final SecondaryEffectInfo getSecondaryEffectInfo() {
        return this.secondaryEffectInfo;
    }

    /**
     * These setters assign values without validation. Passing null to setShinyCardUnlockToken
     * replaces its empty-string default.
     */
    public final void setAsset(AssetsModel assetsModel) {
        this.asset = assetsModel;
    }

    public final void setAssets(List<AssetsModel> list) {
        this.assets = list;
    }

    public final void setDistributionStrategy(List<DistributionStrategy> list) {
        this.distributionStrategy = list;
    }

    public final void setPrefabBundle(AssetBundle.PrefabBundle prefabBundle) {
        this.prefabBundle = prefabBundle;
    }

    public final void setAssetBundleGift(boolean isAssetBundleGift) {
        this.isAssetBundleGift = isAssetBundleGift;
    }

    /**
     * setColorId is the only setter marked as overriding an interface member. The other setters
     * exist only on this class.
     */
    @Override
    public final void setColorId(long colorId) {
        this.colorId = colorId;
    }

    public final void setLynxExtra(List<LynxGiftExtra> list) {
        this.lynxExtra = list;
    }

    public final void setFlyingMicResources(FlyingMicResources flyingMicResources) {
        this.flyingMicResources = flyingMicResources;
    }

    public final void setFlyingMicResourcesV2(FlyingMicResources flyingMicResourcesV2) {
        this.flyingMicResourcesV2 = flyingMicResourcesV2;
    }

    public final void setEffectExtra(String effectExtra) {
        this.effectExtra = effectExtra;
    }

    public final void setGiftEffect(GiftEffect giftEffect) {
        this.giftEffect = giftEffect;
    }

    public final void setGiftVariantId(int giftVariantId) {
        this.giftVariantId = giftVariantId;
    }

    public final void setStreamEffectSpec(GiftEffectStreamSpec giftEffectStreamSpec) {
        this.streamEffectSpec = giftEffectStreamSpec;
    }

    public final void setShinyCardUnlockToken(String shinyCardUnlockToken) {
        this.shinyCardUnlockToken = shinyCardUnlockToken;
    }

    public final void setSecondaryEffectInfo(SecondaryEffectInfo secondaryEffectInfo) {
        this.secondaryEffectInfo = secondaryEffectInfo;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GiftQueueEffectModel(asset=");
        // The list stays null when assets is null, so the output reads "assets=null" rather than
        // "assets=[]".
        ArrayList arrayList = null;
        // Both branches print "null" for a missing asset, because assetsModelToString already
        // returns null for null input.
        builder.append(this.asset != null ? assetsModelToString(this.asset) : null);
        builder.append(", assets=");
        List<AssetsModel> list = this.assets;
        if (list != null) {
            List<AssetsModel> assetList = list;
            // Each model is mapped to its summary in order. A null entry maps to null, which the
            // list prints as "null".
            ArrayList mapped = new ArrayList(_02r1.LJIJJ(assetList, 10));
            for (AssetsModel model : assetList) {
                mapped.add(assetsModelToString(model));
            }
            arrayList = mapped;
        }
        // The cast selects append(Object), which prints the list's own string form, for example
        // "[AssetsModel(id=1, ...), AssetsModel(id=2, ...)]".
        builder.append((Object) arrayList);
        builder.append(", distributionStrategy=");
        builder.append(this.distributionStrategy);
        builder.append(", prefabBundle=");
        builder.append(this.prefabBundle);
        builder.append(", isAssetBundleGift=");
        builder.append(this.isAssetBundleGift);
        builder.append(", colorId=");
        builder.append(this.colorId);
        builder.append(", lynxExtra=");
        builder.append(this.lynxExtra);
        builder.append(", flyingMicResources=");
        builder.append(this.flyingMicResources);
        builder.append(", flyingMicResourcesV2=");
        builder.append(this.flyingMicResourcesV2);
        builder.append(", effectExtra=");
        builder.append(this.effectExtra);
        builder.append(", giftEffect=");
        builder.append(this.giftEffect);
        // The output ends after giftEffect. giftVariantId, streamEffectSpec, shinyCardUnlockToken
        // and secondaryEffectInfo are not printed.
        builder.append(')');
        return builder.toString();
    }
}
