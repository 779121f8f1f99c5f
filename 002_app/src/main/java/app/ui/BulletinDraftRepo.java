/*
 * Supplies the Keva store named bulletin_draft_repo, builds a JSON list of bulletin key/value
 * switches, and hands out one DraftOperator built over itself. The mode read once from
 * FeatureFlags52 at construction picks the path. When it is negative, both the store and the
 * switch list sit behind lazy holders. Otherwise those holders stay null and getKeva opens the
 * store on its first call, then caches it in cachedKeva.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinKeyValueStruct;

import java.util.ArrayList;
import java.util.List;

public final class BulletinDraftRepo implements OperatorHolder {
    public String draftRepoName;
    public Keva cachedKeva;
    /**
     * Fixed at construction; a negative value selects the lazy path for both the store and the
     * switch list, any other value leaves both lazy fields null.
     */
    public final int repoMode;
    public final LazyValue keyValueListLazy;
    public final LazyValue draftRepoLazy;
    public final DraftOperator operator;

    public BulletinDraftRepo() {
        this.repoMode = FeatureFlags52.value;
        LazyValue lazyList = this.repoMode < 0 ? LazyFactory.lazy(new KeyValueListProvider(this)) : null;
        this.keyValueListLazy = lazyList;
        this.draftRepoLazy = this.repoMode < 0 ? LazyFactory.lazy(new DraftKevaRepoProvider()) : null;
        this.operator = new DraftOperator(this);
    }

    /**
     * Adds entries in a fixed order: post guidance, the two image entries, FeatureFlags70's
     * entries, voice, skin unlock, then pat. The result is serialized with JsonParser. Most
     * switches are written as "1"/"0", but the two pat entries go through String.valueOf and so
     * appear as "true"/"false".
     */
    public static String buildKeyValueList() {
        List<BulletinKeyValueStruct> result = new ArrayList<>();
        result.add(new BulletinKeyValueStruct("disable_post_guidance_opt", "1"));
        result.add(new BulletinKeyValueStruct("bulletin_image_load_opt", ImageLoadOpt.isEnabled() ? "1" : "0"));
        result.add(new BulletinKeyValueStruct("bulletin_image_quality_selection", String.valueOf(ImageQualityConfig.quality)));
        result.addAll(FeatureFlags70.getFlags());

        List<BulletinKeyValueStruct> voiceList = new ArrayList<>();
        SettingsManager settings = SettingsManager.getInstance();
        boolean consumerEnabled = settings.getBoolean(31744, "bulletin_voice_consumer_enable", true, false);
        // The voice consumer entry is "1" when either the consumer setting or the creator switch
        // is on, and "0" only when both are off.
        String enabledStr = consumerEnabled || BulletinVoiceSettings.isVoiceCreatorEnabled() ? "1" : "0";
        voiceList.add(new BulletinKeyValueStruct("bulletin_voice_consumer_enable", enabledStr));
        result.addAll(voiceList);

        result.add(new BulletinKeyValueStruct("bb_skin_unlock_creator_enabled", BulletinSkinUnlockFlag.isSkinUnlockCreatorEnabled() ? "1" : "0"));
        result.add(new BulletinKeyValueStruct("bb_skin_unlock_consumer_enabled", BulletinSkinUnlockHelper.isSkinUnlockConsumerEnabled() ? "1" : "0"));
        result.add(new BulletinKeyValueStruct("bb_pat_consumer", String.valueOf(PatConsumerSwitch.isEnabled())));
        result.add(new BulletinKeyValueStruct("bb_pat_creator", String.valueOf(PatSettingSwitch.isEnabled())));

        JsonParser.INSTANCE.getClass();
        return JsonParser.toJson(result);
    }

    @Override
    public final void release() {
    }

    @Override
    public final Operator getOperator() {
        return this.operator;
    }

    /**
     * In the negative mode the lazy holder decides the instance. Otherwise the first call opens
     * the repo and later calls return the cached one.
     */
    public final Keva getKeva() {
        if (this.repoMode < 0) {
            return (Keva) this.draftRepoLazy.getValue();
        }
        Keva existing = this.cachedKeva;
        if (existing == null) {
            existing = Keva.getRepo("bulletin_draft_repo");
            this.cachedKeva = existing;
        }
        return existing;
    }
}
