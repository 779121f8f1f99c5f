/*
 * Collects the settings for a mention input: services, album and edit configs, feature switches,
 * initial blocks, media and users, and LiveData sources for hints, cameo status and
 * recommendations. The constructor fills in a few defaults, and every other field stays null or
 * false until it is set. Each field can be written by a chainable method that returns this or by a
 * $-suffixed setter, and it is read by a $-suffixed getter whose name often differs from the
 * field. build() hands back this same instance.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.aikit.api.create.MentionService;
import com.ss.android.ugc.aweme.creative.model.common.InputBlock;
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem;
import com.ss.android.ugc.aweme.creative.model.mention.RecommendMentionAndPrompt;

import java.util.List;
import java.util.Map;

public final class MentionInputConfig implements Builder<MentionInputConfig> {
    /**
     * Created in the constructor; albumConfig(...) or the $-suffixed setter replaces it, and
     * neither checks for null.
     */
    public ImageResizeBuilder albumConfig;
    public boolean allowRecommendStripShowOnEnter;
    /**
     * OptionalValue fields hold a wrapper rather than a bare value; the constructor seeds four of
     * them (cameoMenuEnable, enableSearchPagination, enableEmptySearchRefresh,
     * isFollowPathCreation) with default wrappers, and the rest start null.
     */
    public OptionalValue<Boolean> cameoMenuEnable;
    /**
     * Read through getSelfCameoStatusLiveData and written by cameoStatusLiveData(...); null until
     * set.
     */
    public LiveData<CameoState> cameoStatus;
    /**
     * Null until disclaimer(...) or its setter is called, so readers must handle a missing
     * disclaimer.
     */
    public DisclaimerConfig2 disclaimerConfig;
    /**
     * Read through getInputBoxDynamicHintStateLiveData and written by
     * inputBoxDynamicHintStateLiveData(...); null until set.
     */
    public LiveData<DynamicHintState> dynamicListData;
    public List<MentionDataItem2> ellipsisMenuItems;
    public OptionalValue<Boolean> enableEmptySearchRefresh;
    public OptionalValue<Boolean> enableSearchPagination;
    /**
     * Both this flag and forceMySelfAvailable start false and only become true when set
     * explicitly.
     */
    public boolean enableVirtualCameoGenerate;
    public boolean forceMySelfAvailable;
    /**
     * Read through getInsertItemList and written by forceInsertRecommendItems(...) or
     * setInsertItemList.
     */
    public OptionalValue<List<MentionDataItem>> forceRecommendItems;
    public OptionalValue<Boolean> isFollowPathCreation;
    /**
     * Read through getInitFollowPathUserInfos and written by initFollowPathUserInfo(...).
     */
    public OptionalValue<List<MentionDataItem>> mentionInputFollowPathUserInfos;
    /**
     * Created in the constructor as a new InputBoxConfig; mentionConfig(...) replaces it.
     */
    public InputBoxConfig mentionEditConfig;
    public OptionalValue<String> mentionListLeftTopText;
    public MentionService mentionService;
    /**
     * Read through getInitMediaPath and written by initMediaPath(...).
     */
    public OptionalValue<String> photoSelectPath;
    /**
     * Read through getRecommendMentionResultLiveData and written by
     * recommendMentionResultLiveData(...).
     */
    public LiveData<RecommendMentionAndPrompt> recommendMention;
    /**
     * Read through getRestQuotaProvider and written by restQuotaProvider(...).
     */
    public OptionalValue<RestQuotaChecker> restQuota;
    public String selfUid;
    /**
     * Read through getInitInputBlocks and written by initInputBlocks(...).
     */
    public OptionalValue<List<InputBlock>> selectedBlocks;
    /**
     * Read through getInitUserSwitchInfos and written by initUserSwitchInfos(...).
     */
    public OptionalValue<Map<MentionDataItem, MentionDataItem>> selectedMentions;

    public MentionInputConfig() {
        // The service comes from the provider at construction, so each config starts with one;
        // mentionService(...) can replace it, including with null.
        MentionService service = MentionServiceProvider.getService();
        this.mentionService = service;
        this.albumConfig = new ImageResizeBuilder();
        this.mentionEditConfig = new InputBoxConfig();
        this.cameoMenuEnable = new OptionalValue<>(new DefaultCameoMenuEnable());
        this.enableSearchPagination = new OptionalValue<>(new DefaultSearchPagination());
        this.enableEmptySearchRefresh = new OptionalValue<>(new DefaultEmptySearchRefresh());
        // Defaults to true, unlike the other two booleans, which start false.
        this.allowRecommendStripShowOnEnter = true;
        this.isFollowPathCreation = new OptionalValue<>(new DefaultFollowPathCreation());
    }

    @Override
    public final MentionInputConfig build() {
        // Returns this object, not a copy, so a config obtained from build() still changes if the
        // builder is written to afterwards.
        return this;
    }

    public final ImageResizeBuilder getAlbumConfig$tools_ai_uikit_df_release() {
        return this.albumConfig;
    }

    public final boolean getAllowRecommendStripShowOnEnter$tools_ai_uikit_df_release() {
        return this.allowRecommendStripShowOnEnter;
    }

    public final OptionalValue<Boolean> getCameoMenuEnable$tools_ai_uikit_df_release() {
        return this.cameoMenuEnable;
    }

    public final DisclaimerConfig2 getDisclaimerConfig$tools_ai_uikit_df_release() {
        return this.disclaimerConfig;
    }

    public final List<MentionDataItem2> getEllipsisMenuItems$tools_ai_uikit_df_release() {
        return this.ellipsisMenuItems;
    }

    public final OptionalValue<Boolean> getEnableEmptySearchRefresh$tools_ai_uikit_df_release() {
        return this.enableEmptySearchRefresh;
    }

    public final OptionalValue<Boolean> getEnableSearchPagination$tools_ai_uikit_df_release() {
        return this.enableSearchPagination;
    }

    public final boolean getEnableVirtualCameoGenerate$tools_ai_uikit_df_release() {
        return this.enableVirtualCameoGenerate;
    }

    public final boolean getForceMySelfAvailable$tools_ai_uikit_df_release() {
        return this.forceMySelfAvailable;
    }

    /**
     * Getter names here follow the chainable setters rather than the fields: this one returns
     * mentionInputFollowPathUserInfos.
     */
    public final OptionalValue<List<MentionDataItem>> getInitFollowPathUserInfos$tools_ai_uikit_df_release() {
        return this.mentionInputFollowPathUserInfos;
    }

    /**
     * Returns selectedBlocks, which initInputBlocks(...) sets; null unless set.
     */
    public final OptionalValue<List<InputBlock>> getInitInputBlocks$tools_ai_uikit_df_release() {
        return this.selectedBlocks;
    }

    /**
     * Returns photoSelectPath, which initMediaPath(...) sets.
     */
    public final OptionalValue<String> getInitMediaPath$tools_ai_uikit_df_release() {
        return this.photoSelectPath;
    }

    /**
     * Returns selectedMentions, which initUserSwitchInfos(...) sets.
     */
    public final OptionalValue<Map<MentionDataItem, MentionDataItem>> getInitUserSwitchInfos$tools_ai_uikit_df_release() {
        return this.selectedMentions;
    }

    public final LiveData<DynamicHintState> getInputBoxDynamicHintStateLiveData$tools_ai_uikit_df_release() {
        return this.dynamicListData;
    }

    /**
     * Returns forceRecommendItems, which forceInsertRecommendItems(...) sets.
     */
    public final OptionalValue<List<MentionDataItem>> getInsertItemList$tools_ai_uikit_df_release() {
        return this.forceRecommendItems;
    }

    public final InputBoxConfig getMentionEditConfig$tools_ai_uikit_df_release() {
        return this.mentionEditConfig;
    }

    public final OptionalValue<String> getMentionListLeftTopText$tools_ai_uikit_df_release() {
        return this.mentionListLeftTopText;
    }

    public final MentionService getMentionService$tools_ai_uikit_df_release() {
        return this.mentionService;
    }

    public final LiveData<RecommendMentionAndPrompt> getRecommendMentionResultLiveData$tools_ai_uikit_df_release() {
        return this.recommendMention;
    }

    public final OptionalValue<RestQuotaChecker> getRestQuotaProvider$tools_ai_uikit_df_release() {
        return this.restQuota;
    }

    public final LiveData<CameoState> getSelfCameoStatusLiveData$tools_ai_uikit_df_release() {
        return this.cameoStatus;
    }

    public final String getSelfUid$tools_ai_uikit_df_release() {
        return this.selfUid;
    }

    public final OptionalValue<Boolean> isFollowPathCreation$tools_ai_uikit_df_release() {
        return this.isFollowPathCreation;
    }

    /**
     * Chainable form of setSelfUid; it writes the same field and returns this.
     */
    public final MentionInputConfig selfUid(String str) {
        this.selfUid = str;
        return this;
    }

    /**
     * The $-suffixed setters assign the field directly with no null check, so passing null
     * replaces a constructor default such as this ImageResizeBuilder.
     */
    public final void setAlbumConfig$tools_ai_uikit_df_release(ImageResizeBuilder imageResizeBuilder) {
        this.albumConfig = imageResizeBuilder;
    }

    public final void setAllowRecommendStripShowOnEnter$tools_ai_uikit_df_release(boolean z) {
        this.allowRecommendStripShowOnEnter = z;
    }

    public final void setCameoMenuEnable$tools_ai_uikit_df_release(OptionalValue<Boolean> optionalValue) {
        this.cameoMenuEnable = optionalValue;
    }

    public final void setDisclaimerConfig$tools_ai_uikit_df_release(DisclaimerConfig2 disclaimerConfig2) {
        this.disclaimerConfig = disclaimerConfig2;
    }

    public final void setEllipsisMenuItems$tools_ai_uikit_df_release(List<MentionDataItem2> list) {
        this.ellipsisMenuItems = list;
    }

    public final void setEnableEmptySearchRefresh$tools_ai_uikit_df_release(OptionalValue<Boolean> optionalValue) {
        this.enableEmptySearchRefresh = optionalValue;
    }

    public final void setEnableSearchPagination$tools_ai_uikit_df_release(OptionalValue<Boolean> optionalValue) {
        this.enableSearchPagination = optionalValue;
    }

    public final void setEnableVirtualCameoGenerate$tools_ai_uikit_df_release(boolean z) {
        this.enableVirtualCameoGenerate = z;
    }

    public final void setFollowPathCreation$tools_ai_uikit_df_release(OptionalValue<Boolean> optionalValue) {
        this.isFollowPathCreation = optionalValue;
    }

    public final void setForceMySelfAvailable$tools_ai_uikit_df_release(boolean z) {
        this.forceMySelfAvailable = z;
    }

    public final void setInitFollowPathUserInfos$tools_ai_uikit_df_release(OptionalValue<List<MentionDataItem>> optionalValue) {
        this.mentionInputFollowPathUserInfos = optionalValue;
    }

    /**
     * Stores the caller's wrapper by reference; it is not copied.
     */
    public final void setInitInputBlocks$tools_ai_uikit_df_release(OptionalValue<List<InputBlock>> optionalValue) {
        this.selectedBlocks = optionalValue;
    }

    public final void setInitMediaPath$tools_ai_uikit_df_release(OptionalValue<String> optionalValue) {
        this.photoSelectPath = optionalValue;
    }

    public final void setInitUserSwitchInfos$tools_ai_uikit_df_release(OptionalValue<Map<MentionDataItem, MentionDataItem>> optionalValue) {
        this.selectedMentions = optionalValue;
    }

    public final void setInputBoxDynamicHintStateLiveData$tools_ai_uikit_df_release(LiveData<DynamicHintState> liveData) {
        this.dynamicListData = liveData;
    }

    public final void setInsertItemList$tools_ai_uikit_df_release(OptionalValue<List<MentionDataItem>> optionalValue) {
        this.forceRecommendItems = optionalValue;
    }

    public final void setMentionEditConfig$tools_ai_uikit_df_release(InputBoxConfig inputBoxConfig) {
        this.mentionEditConfig = inputBoxConfig;
    }

    public final void setMentionListLeftTopText$tools_ai_uikit_df_release(OptionalValue<String> optionalValue) {
        this.mentionListLeftTopText = optionalValue;
    }

    public final void setMentionService$tools_ai_uikit_df_release(MentionService mentionService) {
        this.mentionService = mentionService;
    }

    public final void setRecommendMentionResultLiveData$tools_ai_uikit_df_release(LiveData<RecommendMentionAndPrompt> liveData) {
        this.recommendMention = liveData;
    }

    public final void setRestQuotaProvider$tools_ai_uikit_df_release(OptionalValue<RestQuotaChecker> optionalValue) {
        this.restQuota = optionalValue;
    }

    public final void setSelfCameoStatusLiveData$tools_ai_uikit_df_release(LiveData<CameoState> liveData) {
        this.cameoStatus = liveData;
    }

    public final void setSelfUid$tools_ai_uikit_df_release(String str) {
        this.selfUid = str;
    }

    /**
     * Chainable setters write the same fields as the $-suffixed setters and return this. For
     * example, new MentionInputConfig().selfUid(uid).forceMySelfAvailable(true).build() yields one
     * object with both fields set.
     */
    public final MentionInputConfig albumConfig(ImageResizeBuilder imageResizeBuilder) {
        this.albumConfig = imageResizeBuilder;
        return this;
    }

    public final MentionInputConfig allowRecommendStripShowOnEnter(boolean z) {
        this.allowRecommendStripShowOnEnter = z;
        return this;
    }

    public final MentionInputConfig cameoStatusLiveData(LiveData<CameoState> liveData) {
        this.cameoStatus = liveData;
        return this;
    }

    public final MentionInputConfig disclaimer(DisclaimerConfig2 disclaimerConfig2) {
        this.disclaimerConfig = disclaimerConfig2;
        return this;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through this
     * config.
     */
    public final MentionInputConfig ellipsisMenuItems(List<MentionDataItem2> list) {
        this.ellipsisMenuItems = list;
        return this;
    }

    /**
     * Writes cameoMenuEnable; passing null drops the default wrapper set by the constructor.
     */
    public final MentionInputConfig enableCameoMenu(OptionalValue<Boolean> optionalValue) {
        this.cameoMenuEnable = optionalValue;
        return this;
    }

    public final MentionInputConfig enableEmptySearchRefresh(OptionalValue<Boolean> optionalValue) {
        this.enableEmptySearchRefresh = optionalValue;
        return this;
    }

    /**
     * Writes enableSearchPagination, replacing the constructor's default wrapper.
     */
    public final MentionInputConfig enableSearchPagination(OptionalValue<Boolean> optionalValue) {
        this.enableSearchPagination = optionalValue;
        return this;
    }

    public final MentionInputConfig enableVirtualCameoGenerate(boolean z) {
        this.enableVirtualCameoGenerate = z;
        return this;
    }

    /**
     * Writes forceRecommendItems, which getInsertItemList returns.
     */
    public final MentionInputConfig forceInsertRecommendItems(OptionalValue<List<MentionDataItem>> optionalValue) {
        this.forceRecommendItems = optionalValue;
        return this;
    }

    public final MentionInputConfig forceMySelfAvailable(boolean z) {
        this.forceMySelfAvailable = z;
        return this;
    }

    public final MentionInputConfig initFollowPathUserInfo(OptionalValue<List<MentionDataItem>> optionalValue) {
        this.mentionInputFollowPathUserInfos = optionalValue;
        return this;
    }

    public final MentionInputConfig initInputBlocks(OptionalValue<List<InputBlock>> optionalValue) {
        this.selectedBlocks = optionalValue;
        return this;
    }

    public final MentionInputConfig initMediaPath(OptionalValue<String> optionalValue) {
        this.photoSelectPath = optionalValue;
        return this;
    }

    /**
     * The map is stored by reference, not copied.
     */
    public final MentionInputConfig initUserSwitchInfos(OptionalValue<Map<MentionDataItem, MentionDataItem>> optionalValue) {
        this.selectedMentions = optionalValue;
        return this;
    }

    public final MentionInputConfig inputBoxDynamicHintStateLiveData(LiveData<DynamicHintState> liveData) {
        this.dynamicListData = liveData;
        return this;
    }

    public final MentionInputConfig isFollowPathCreation(OptionalValue<Boolean> optionalValue) {
        this.isFollowPathCreation = optionalValue;
        return this;
    }

    /**
     * Writes mentionEditConfig, replacing the InputBoxConfig created in the constructor.
     */
    public final MentionInputConfig mentionConfig(InputBoxConfig inputBoxConfig) {
        this.mentionEditConfig = inputBoxConfig;
        return this;
    }

    public final MentionInputConfig mentionListLeftTopText(OptionalValue<String> optionalValue) {
        this.mentionListLeftTopText = optionalValue;
        return this;
    }

    public final MentionInputConfig mentionService(MentionService mentionService) {
        this.mentionService = mentionService;
        return this;
    }

    public final MentionInputConfig recommendMentionResultLiveData(LiveData<RecommendMentionAndPrompt> liveData) {
        this.recommendMention = liveData;
        return this;
    }

    public final MentionInputConfig restQuotaProvider(OptionalValue<RestQuotaChecker> optionalValue) {
        this.restQuota = optionalValue;
        return this;
    }
}
