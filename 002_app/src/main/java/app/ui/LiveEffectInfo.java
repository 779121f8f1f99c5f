/*
 * Contract for everything known about one live effect: identity and text, preview and download
 * resources, cache and file locations, state flags such as selected, locked or downloaded, ranking
 * values and logging context. Many fields come as a getter and setter pair. Several are read-only
 * here, such as the effect id, file url, icons, tags and resource id, so the implementation
 * decides where those values come from.
 */
package app.ui;

import com.bytedance.android.live.base.model.UrlModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import java.util.List;

public interface LiveEffectInfo {
    int getMaxCount();

    void setTag(String tag);

    String getTag();

    /**
     * getEnabledFlag returns a boxed Boolean that may be null, kept apart from the primitive
     * isEnabled and setEnabled.
     */
    Boolean getEnabledFlag();

    String getTagKey();

    boolean isBeauty();

    boolean isBeautyFace();

    EffectKind getKind();

    boolean isWatermarked();

    void clearCache();

    void setWatermarked(boolean watermarked);

    void setTagKey(String tagKey);

    /**
     * The sticker extra and the composer configs use LiveEffect's nested types directly, so they
     * can be moved between the two models as they are.
     */
    void setSdkExtra(LiveEffect.StickerSDKExtra stickerSDKExtra);

    void setComposerConfigs(List<LiveEffect.ComposerConfig> list);

    UrlModel getPreviewImage();

    boolean isFlagged();

    void setFlagged(boolean flagged);

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    void setKind(EffectKind effectKind);

    void setTitle(String title);

    String getTitle();

    String getDescription();

    /**
     * getHash and setHash are the only members here that carry MarkedMember.
     */
    @MarkedMember
    String getHash();

    boolean isTransparent();

    String getVersion();

    String getSchemeKey();

    void setDescription(String description);

    boolean isVisible();

    void setSchemeKey(String schemeKey);

    void setVersionKey(String versionKey);

    LiveEffect.StickerSDKExtra getSdkExtra();

    boolean isEnabled();

    String getMusicUrl();

    List<String> getPreviewTags();

    boolean isUpdatable();

    boolean isHidden();

    void setLabelKey(String labelKey);

    String getVersionKey();

    boolean isAnimated();

    String getVersionName();

    String getOfflineKey();

    long getSize();

    /**
     * resetState, clearCache and refresh are the only members that are not getters or setters;
     * what each of them changes depends on the implementation.
     */
    void resetState();

    void setUpdatable(boolean updatable);

    List<String> getTagList();

    boolean isPreloaded();

    boolean isFavorite();

    List<String> getAliases();

    List<String> getFlagList();

    String getLabelKey();

    long getDuration();

    String getTitleKey();

    String getAuthor();

    void setHidden(boolean hidden);

    /**
     * Position is a boxed Integer and may be null, unlike rank, weight and priority, which are
     * plain ints.
     */
    void setPosition(Integer position);

    int getFrameCount();

    /**
     * The download handler is stored on the effect and can be replaced through setDownloadHandler.
     */
    EffectDownloadHandler getDownloadHandler();

    boolean isReady();

    void setTitleKey(String titleKey);

    void setFavorite(boolean favorite);

    void setAuthor(String author);

    int getPriority();

    boolean isSelected();

    boolean isLocked();

    String getBadge();

    List<Integer> getCounts();

    void setReady(boolean ready);

    void setSelected(boolean selected);

    String getCreator();

    void setBadge(String badge);

    boolean isRemote();

    boolean isDownloaded();

    void setLocked(boolean locked);

    boolean isCached();

    void setPreloaded(boolean preloaded);

    void setDownloaded(boolean downloaded);

    @MarkedMember
    void setHash(String hash);

    String getPathSuffix();

    void setCached(boolean cached);

    List<String> getExtraTagList();

    void setMaxCount(int maxCount);

    String getDevicePlatform();

    long getEffectId();

    String getExtra();

    String getFilePath();

    /**
     * The file url, preview image, icon, second icon and banner are UrlModel values, and none of
     * them can be set through this interface.
     */
    UrlModel getFileUrl();

    UrlModel getIcon();

    /**
     * Logging context is read as a single LogParams2 object and has no setter here.
     */
    LogParams2 getLogParams();

    List<String> getMusic();

    String getName();

    String getPanel();

    String getParent();

    Integer getPosition();

    String getResourceId();

    String getSchema();

    String getSearchId();

    String getSessionId();

    int getSource();

    List<String> getTags();

    void setActive(boolean active);

    UrlModel getBanner();

    void setDownloadHandler(EffectDownloadHandler downloadHandler);

    long getStartTime();

    List<LiveEffect.ComposerConfig> getComposerConfigs();

    int getRank();

    boolean isActive();

    void refresh();

    String getLocale();

    boolean isDeleted();

    void setStartTime(long startTime);

    boolean isSupported();

    void setDeleted(boolean deleted);

    boolean isTrending();

    String getSubtitle();

    void setRank(int rank);

    void setPaid(boolean paid);

    String getExtraTags();

    void setDuration(long duration);

    void setNew(boolean isNew);

    String getFlags();

    String getCachePath();

    void setCreator(String creator);

    void setExtra(String str);

    void setFilePath(String str);

    void setName(String str);

    void setSessionId(String str);

    void setFeatured(boolean featured);

    void setRecommended(boolean recommended);

    String getCategory();

    void setLocale(String locale);

    String getCollectionId();

    boolean isPremiumOnly();

    void setSubtitle(String subtitle);

    void setWeight(int weight);

    void setPathSuffix(String pathSuffix);

    void setMultiSelect(boolean multiSelect);

    void setSupported(boolean supported);

    void setCategory(String category);

    void setPinned(boolean pinned);

    UrlModel getIcon2();

    boolean isPinned();

    int getAttemptCount();

    boolean isPremium();

    boolean isOffline();

    List<String> getKeywords();

    List<String> getRelatedIds();

    void setSize(long size);

    int getWeight();

    boolean isLocal();
}
