/*
 * Holds the data of one live effect as public mutable fields and implements the LiveEffect
 * interface over them. Nearly every getter and setter reads or writes a single field, but a few
 * derive their answer: isDownloaded combines hasLocalFile, localFilePath, filePath and a LocalFile
 * existence check, isResourceAvailable falls back from resourceReady to the sticker extra's
 * resourceInfo, isInteractiveEffect matches the sticker extra's type, and isUsable/setUsable go
 * through the inverted disabled flag. copy() builds a new instance by assigning a fixed subset of
 * fields, so lists, URL models and the sticker extra are shared by reference and every other field
 * keeps its default. The mark methods only ever set their flags to true, and four setters store
 * nothing at all.
 */
package com.bytedance.android.livesdkapi.depend.model.effect

import app.ui.DownloadHandler
import app.ui.EffectKind
import app.ui.EmptyList
import app.ui.LocalFile
import app.ui.LogParams2
import app.ui.MapUtils2
import app.ui.SerializedName
import com.bytedance.android.live.base.model.UrlModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import org.json.JSONArray

class LiveEffectOld : LiveEffect() {
    @JvmField
    var effectType: Int = 0

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var preloaded: Boolean = false

    @JvmField
    var local: Boolean = false

    @JvmField
    var cached: Boolean = false

    @JvmField
    var startTime: Long = 0

    @JvmField
    var endTime: Long = 0

    @JvmField
    var groupId: String? = null

    @JvmField
    var recommended: Boolean = false

    @JvmField
    var previewUrl: UrlModel? = null

    @JvmField
    var giftId: Long = 0

    @JvmField
    var giftEffect: Boolean = false

    @JvmField
    var jsonExtra: JSONArray? = null

    @JvmField
    var sendTime: Long = 0

    @JvmField
    var msgId: Long = 0

    @JvmField
    var autoApply: Boolean = false

    @JvmField
    var relatedId: Long = 0

    @JvmField
    var fromMessage: Boolean = false

    @JvmField
    var expireTime: Long = 0

    @JvmField
    var fromUserId: Long = 0

    @JvmField
    var price: Int = 0

    @JvmField
    var duration: Long = 0

    /**
     * Consulted by isDownloaded only while hasLocalFile is false; once hasLocalFile is true this
     * flag is ignored and the answer comes from the local path and the file check instead.
     */
    @JvmField
    var downloaded: Boolean = false

    @JvmField
    var selected: Boolean = false

    @JvmField
    var favorite: Boolean = false

    @JvmField
    var pinned: Boolean = false

    /**
     * Stored by reference; setSubEffects replaces the list as given, and copy() hands the same
     * list object to the copy.
     */
    @JvmField
    var subEffects: List<LiveEffect>? = null

    /**
     * Nullable three-state value that stays null until set. setClickable takes a non-null Boolean,
     * so after a call to it the field can return to null only by writing it directly. getClickable
     * passes null through unchanged.
     */
    @JvmField
    var clickable: Boolean? = null

    @JvmField
    var newEffect: Boolean = false

    @JvmField
    var loginRequired: Boolean = false

    /**
     * Written together with parentName and parentEffectId by setParentEffect, which takes all
     * three from another LiveEffect; all three are carried over by copy().
     */
    @JvmField
    var parentResourceId: String? = null

    @JvmField
    var parentName: String? = null

    @JvmField
    var parentEffectId: String? = null

    @JvmField
    var tagId: Int? = null

    @JvmField
    var position: Int? = null

    @JvmField
    var sessionKey: String? = null

    @JvmField
    var searchKey: String? = null

    @JvmField
    var showBadge: Boolean = false

    /**
     * Nullable. isAvailable reports null as false, so an effect whose availability was never set
     * counts as unavailable, and setAvailable(null) puts it back into that state.
     */
    @JvmField
    var available: Boolean? = null

    @JvmField
    var inUse: Boolean = false

    @JvmField
    var installed: Boolean = false

    @JvmField
    var hasPanel: Boolean = false

    /**
     * One-way flag: markShown sets it to true and no method in this class clears it. copy() does
     * not carry it, so a copy starts out not shown.
     */
    @JvmField
    var shown: Boolean = false

    @JvmField
    var internalOnly: Boolean = false

    @JvmField
    var hidden: Boolean = false

    /**
     * When true, isResourceAvailable answers true without looking at stickerExtra at all.
     */
    @JvmField
    var resourceReady: Boolean = false

    /**
     * Holds the opposite of what isUsable reports; setUsable writes the inverse of its argument.
     * copy() carries it, so a copy keeps the same usability.
     */
    @JvmField
    var disabled: Boolean = false

    /**
     * Set only by markExposureReported and, like clickReported, never carried by copy(), so a copy
     * reports false until it is marked again.
     */
    @JvmField
    var exposureReported: Boolean = false

    @JvmField
    var clickReported: Boolean = false

    /**
     * Switches isDownloaded from the downloaded flag to a check on localFilePath and the file; it
     * is not carried by copy(), so a copy falls back to the downloaded flag.
     */
    @JvmField
    var hasLocalFile: Boolean = false

    @JvmField
    var remark: String? = null

    @JvmField
    var tip: String? = null

    @JvmField
    var localFilePath: String? = null

    @JvmField
    var ownedByUser: Boolean = false

    @JvmField
    var rank: Int = 0

    @JvmField
    var sticky: Boolean = false

    @JvmField
    var source: Int = 0

    @JvmField
    var level: Int = 0

    @JvmField
    var subTypes: List<String>? = null

    @JvmField
    var sourceId: Long = 0

    @JvmField
    var fileUrl: UrlModel? = null

    @JvmField
    var parent: String? = null

    @JvmField
    var music: List<String>? = null

    @JvmField
    var hasAuth: Boolean = false

    @JvmField
    var platforms: List<String>? = null

    @JvmField
    var coverUrl: UrlModel? = null

    @JvmField
    var maxCount: Int = 0

    @JvmField
    var labels: List<String>? = null

    @JvmField
    var alias: String? = null

    @JvmField
    var thumbUrl: UrlModel? = null

    @JvmField
    var description: String? = null

    @JvmField
    var keywords: List<String>? = null

    @JvmField
    var categories: List<String>? = null

    @JvmField
    var downloadHandler: DownloadHandler? = null

    @JvmField
    var searchId: String? = null

    @JvmField
    var requestId: String? = null

    /**
     * Read by isInteractiveEffect for its type and by isResourceAvailable for its resourceInfo;
     * when null, both checks give false, unless resourceReady is set for the latter.
     */
    @JvmField
    var stickerExtra: LiveEffect.StickerSDKExtra? = null

    @JvmField
    var logId: String? = null

    @JvmField
    var sortPriority: Int = 0

    @JvmField
    var sdkEnabled: Boolean = false

    /**
     * Seven fields carry a SerializedName: this one under "id", then extra, icon_url,
     * effect_name_en, tags, types and name. The names do not always match the property, e.g. icon
     * is "icon_url" and nameForEnglish is "effect_name_en".
     */
    @JvmField
    @SerializedName("id")
    var effectId: Long = 0

    @JvmField
    @SerializedName("extra")
    var extra: String? = null

    @JvmField
    @SerializedName("icon_url")
    var icon: UrlModel? = null

    @JvmField
    @SerializedName("effect_name_en")
    var nameForEnglish: String? = null

    @JvmField
    @SerializedName("tags")
    var tags: List<String>? = null

    @JvmField
    @SerializedName("types")
    var types: List<String>? = null

    /**
     * From here on most string fields start as "" rather than null and the ArrayList fields start
     * as new empty lists, so a fresh instance returns "" from these getters until a setter stores
     * null.
     */
    @JvmField
    var baseName: String? = ""

    @JvmField
    var resourceId: String? = ""

    @JvmField
    @SerializedName("name")
    var name: String? = ""

    @JvmField
    var sourceTag: String? = ""

    @JvmField
    var panelName: String? = ""

    /**
     * Non-null and created per instance; copy() passes the same LogParams2 object to the copy
     * rather than a new one.
     */
    @JvmField
    var logParams: LogParams2 = LogParams2()

    @JvmField
    var category: String? = ""

    @JvmField
    var filePath: String? = ""

    /**
     * A new empty ArrayList for each instance, though setTypeList and copy() replace it with
     * whatever list they are given, null included.
     */
    @JvmField
    var typeList: List<String>? = ArrayList()

    @JvmField
    var label: String? = ""

    @JvmField
    var downloadUrl: String? = ""

    @JvmField
    var extraTags: List<String>? = EmptyList

    @JvmField
    var messageKey: String? = ""

    @JvmField
    var stickerId: String? = ""

    @JvmField
    var extraInfo: String? = ""

    /**
     * Starts at 1 and is not carried by copy(), so every copy reports 1 until setRepeatCount is
     * called.
     */
    @JvmField
    var repeatCount: Int = 1

    @JvmField
    var countMap: Map<Long, Int>? = MapUtils2.createMap()

    /**
     * Starts at -1; copy() carries the current value across.
     */
    @JvmField
    var clickCount: Int = -1

    // Starts out with the resource id's initial value
    @JvmField
    var sdkPath: String? = resourceId

    @JvmField
    var downloadPath: String? = ""

    @JvmField
    var composerConfigs: List<LiveEffect.ComposerConfig>? = ArrayList()

    /**
     * Owned by the instance until copy() hands the same reference to the copy; after that,
     * addStickerTag on either object appends to the one shared list. getStickerTags returns this
     * same object typed as List.
     */
    @JvmField
    var stickerTags: ArrayList<String> = ArrayList()

    @JvmField
    var stickerPositions: ArrayList<Int> = ArrayList()

    @JvmField
    var panel: String? = ""

    /**
     * Starts as EffectKind.NORMAL; setState accepts null, so getState can return null after that.
     */
    @JvmField
    var state: EffectKind? = EffectKind.NORMAL

    @JvmField
    var tabName: String? = ""

    @JvmField
    var defaultTags: List<String>? = EmptyList

    @JvmField
    var pageName: String? = ""

    @JvmField
    var devicePlatform: String? = ""

    @JvmField
    var schema: String? = ""

    @JvmField
    var groupName: String? = ""

    @JvmField
    var version: String? = ""

    @JvmField
    var hash: String? = ""

    @JvmField
    var sdkVersion: String? = ""

    /**
     * setSessionId turns null into "", so through the setter this never becomes null; it is not
     * carried by copy().
     */
    @JvmField
    var sessionId: String? = ""

    /**
     * A val set to -1 and never reassigned, so getDisplayMode returns -1 for every instance.
     */
    @JvmField
    val displayMode: Int = -1

    override fun getDisplayMode(): Int {
        return displayMode
    }

    override fun getTabName(): String? {
        return tabName
    }

    override fun getClickable(): Boolean? {
        return clickable
    }

    override fun getPanelName(): String? {
        return panelName
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun isOwnedByUser(): Boolean {
        return ownedByUser
    }

    override fun getState(): EffectKind? {
        return state
    }

    /**
     * The ?. call yields null when stickerExtra is null, and null never equals the string, so the
     * result is false; otherwise it is an exact, case-sensitive match on the extra's type.
     */
    override fun isInteractiveEffect(): Boolean {
        val extra = stickerExtra
        return (extra?.type) == "interactiveEffects"
    }

    override fun markShown() {
        shown = true
    }

    override fun getPreviewUrl(): UrlModel? {
        return previewUrl
    }

    /**
     * Two paths. With hasLocalFile false the stored downloaded flag is returned as is. With
     * hasLocalFile true, downloaded is ignored: localFilePath null or "" gives false, and
     * otherwise the answer depends on the file check below.
     */
    override fun isDownloaded(): Boolean {
        if (hasLocalFile) {
            // A local resource counts only when its path is set and the file is on disk
            val path = localFilePath ?: return false
            // The length test uses localFilePath, while the existence check builds LocalFile from
            // filePath, so both fields take part. For example, localFilePath "x" with a filePath
            // whose file exists gives true, and the same localFilePath with a filePath whose file
            // is absent gives false.
            if (path.length > 0 && LocalFile(filePath).exists()) {
                return true
            }
            return false
        }
        return downloaded
    }

    override fun getLocalFilePath(): String? {
        return localFilePath
    }

    override fun getDownloadPath(): String? {
        return downloadPath
    }

    /**
     * At construction sdkPath takes resourceId's value, which is "" at that point, and later
     * setResourceId calls do not change it; only setSdkPath does. A stored null is returned here
     * as "".
     */
    override fun getSdkPath(): String {
        return sdkPath ?: ""
    }

    override fun hasLocalFile(): Boolean {
        return hasLocalFile
    }

    override fun getDescription(): String? {
        return description
    }

    override fun getTip(): String? {
        return tip
    }

    override fun hasAuth(): Boolean {
        return hasAuth
    }

    override fun getStickerExtra(): LiveEffect.StickerSDKExtra? {
        return stickerExtra
    }

    override fun isInternal(): Boolean {
        return internalOnly
    }

    override fun getCategory(): String? {
        return category
    }

    override fun getSubTypes(): List<String>? {
        return subTypes
    }

    override fun getTypes(): List<String>? {
        return types
    }

    override fun isSelected(): Boolean {
        return selected
    }

    override fun isInstalled(): Boolean {
        return installed
    }

    override fun getGroupId(): String? {
        return groupId
    }

    override fun isInUse(): Boolean {
        return inUse
    }

    override fun getExpireTime(): Long {
        return expireTime
    }

    override fun isFromMessage(): Boolean {
        return fromMessage
    }

    override fun getTagId(): Int? {
        return tagId
    }

    override fun getParentName(): String? {
        return parentName
    }

    override fun getParentEffectId(): String? {
        return parentEffectId
    }

    override fun isAutoApply(): Boolean {
        return autoApply
    }

    override fun isAvailable(): Boolean {
        return available ?: false
    }

    override fun getSubEffects(): List<LiveEffect>? {
        return subEffects
    }

    /**
     * Returns the stored map object itself; it is not carried by copy(), so a copy holds the
     * default from MapUtils2.createMap().
     */
    override fun getCountMap(): Map<Long, Int>? {
        return countMap
    }

    override fun getParentResourceId(): String? {
        return parentResourceId
    }

    override fun getRelatedId(): Long {
        return relatedId
    }

    override fun getStickerId(): String? {
        return stickerId
    }

    override fun getExtraInfo(): String? {
        return extraInfo
    }

    /**
     * Builds a shallow copy. Primitive flags and numbers are duplicated, while lists, URL models,
     * logParams, stickerExtra, jsonExtra and baseInfo are assigned by reference, so changing the
     * contents of one of those objects shows through both instances.
     */
    override fun copy(): LiveEffect {
        val copy = LiveEffectOld()
        copy.effectId = effectId
        copy.baseName = baseName
        copy.resourceId = resourceId
        copy.icon = icon
        copy.name = name
        copy.nameForEnglish = nameForEnglish
        copy.enabled = enabled
        copy.local = local
        copy.cached = cached
        copy.logParams = logParams
        copy.category = category
        copy.previewUrl = previewUrl
        copy.filePath = filePath
        copy.tags = tags
        copy.types = types
        copy.downloadPath = downloadPath
        copy.downloaded = downloaded
        copy.selected = selected
        copy.composerConfigs = composerConfigs
        copy.subEffects = subEffects
        copy.stickerTags = stickerTags
        copy.baseInfo = baseInfo
        copy.stickerPositions = stickerPositions
        copy.clickable = clickable
        copy.newEffect = newEffect
        copy.loginRequired = loginRequired
        copy.parentResourceId = parentResourceId
        copy.parentName = parentName
        copy.tagId = tagId
        copy.position = position
        copy.extra = extra
        copy.sessionKey = sessionKey
        copy.searchKey = searchKey
        copy.showBadge = showBadge
        copy.hasPanel = hasPanel
        copy.requestId = requestId
        copy.stickerExtra = stickerExtra
        copy.state = state
        copy.internalOnly = internalOnly
        copy.hidden = hidden
        copy.tabName = tabName
        copy.logId = logId
        copy.resourceReady = resourceReady
        copy.disabled = disabled
        copy.rank = rank
        copy.parentEffectId = parentEffectId
        copy.source = source
        copy.defaultTags = defaultTags
        copy.level = level
        copy.pageName = pageName
        copy.subTypes = subTypes
        copy.sourceId = sourceId
        copy.fileUrl = fileUrl
        copy.devicePlatform = devicePlatform
        copy.parent = parent
        copy.music = music
        copy.schema = schema
        copy.hasAuth = hasAuth
        copy.groupName = groupName
        copy.version = version
        copy.platforms = platforms
        copy.hash = hash
        copy.sdkVersion = sdkVersion
        copy.coverUrl = coverUrl
        copy.maxCount = maxCount
        copy.labels = labels
        copy.alias = alias
        copy.thumbUrl = thumbUrl
        copy.sortPriority = sortPriority
        copy.panel = panel
        copy.preloaded = preloaded
        copy.jsonExtra = jsonExtra
        copy.duration = duration
        copy.clickCount = clickCount
        copy.giftEffect = giftEffect
        copy.label = label
        copy.downloadUrl = downloadUrl
        copy.sendTime = sendTime
        copy.extraTags = extraTags
        copy.typeList = typeList
        copy.sdkEnabled = sdkEnabled
        // Fields not assigned above keep their constructor defaults in the copy: effectType,
        // startTime, endTime, groupId, recommended, giftId, msgId, autoApply, relatedId,
        // fromMessage, expireTime, fromUserId, price, favorite, pinned, available, inUse,
        // installed, shown, exposureReported, clickReported, hasLocalFile, remark, tip,
        // localFilePath, ownedByUser, sticky, description, keywords, categories, downloadHandler,
        // searchId, sourceTag, panelName, messageKey, stickerId, extraInfo, repeatCount, countMap,
        // sdkPath and sessionId.
        return copy
    }

    override fun getExtraTags(): List<String>? {
        return extraTags
    }

    override fun isGiftEffect(): Boolean {
        return giftEffect
    }

    override fun getSendTime(): Long {
        return sendTime
    }

    override fun getLabel(): String? {
        return label
    }

    override fun getClickCount(): Int {
        return clickCount
    }

    override fun isSdkEnabled(): Boolean {
        return sdkEnabled
    }

    override fun getJsonExtra(): JSONArray? {
        return jsonExtra
    }

    override fun getDownloadUrl(): String? {
        return downloadUrl
    }

    override fun getTypeList(): List<String>? {
        return typeList
    }

    override fun getRequestId(): String? {
        return requestId
    }

    override fun getSearchKey(): String? {
        return searchKey
    }

    override fun getStartTime(): Long {
        return startTime
    }

    /**
     * One-way: sets the flag to true and no method in this class resets it to false.
     */
    override fun markExposureReported() {
        exposureReported = true
    }

    override fun getCategories(): List<String>? {
        return categories
    }

    override fun isShowBadge(): Boolean {
        return showBadge
    }

    override fun isFavorite(): Boolean {
        return favorite
    }

    /**
     * Returns the live ArrayList rather than a snapshot, so later addStickerTag calls show up in a
     * list obtained earlier.
     */
    override fun getStickerTags(): List<String> {
        return stickerTags
    }

    override fun getKeywords(): List<String>? {
        return keywords
    }

    override fun getSourceTag(): String? {
        return sourceTag
    }

    override fun getSourceId(): Long {
        return sourceId
    }

    override fun getLogId(): String? {
        return logId
    }

    override fun getSdkVersion(): String? {
        return sdkVersion
    }

    override fun getEffectType(): Int {
        return effectType
    }

    override fun getDownloadHandler(): DownloadHandler? {
        return downloadHandler
    }

    override fun isNewEffect(): Boolean {
        return newEffect
    }

    override fun getSortPriority(): Int {
        return sortPriority
    }

    override fun isHidden(): Boolean {
        return hidden
    }

    override fun isClickReported(): Boolean {
        return clickReported
    }

    override fun getGroupName(): String? {
        return groupName
    }

    /**
     * Returns the live ArrayList; no method in this class adds to it, so it changes only through
     * direct field access or a shared reference.
     */
    override fun getStickerPositions(): List<Int> {
        return stickerPositions
    }

    override fun getAlias(): String? {
        return alias
    }

    override fun isPinned(): Boolean {
        return pinned
    }

    override fun isLocal(): Boolean {
        return local
    }

    /**
     * True when resourceReady is set; otherwise true only if stickerExtra and its resourceInfo are
     * both non-null. For example, with resourceReady false, a null stickerExtra gives false, and a
     * stickerExtra with resourceInfo set gives true.
     */
    override fun isResourceAvailable(): Boolean {
        if (!resourceReady) {
            val extra = stickerExtra
            if (extra == null || extra.resourceInfo == null) {
                return false
            }
        }
        return true
    }

    /**
     * A null nameForEnglish becomes "", so callers always get a non-null String even though the
     * field starts as null.
     */
    override fun getEnglishName(): String {
        val nameForEnglish = this.nameForEnglish
        return nameForEnglish ?: ""
    }

    override fun getLabels(): List<String>? {
        return labels
    }

    override fun getDevicePlatform(): String? {
        return devicePlatform
    }

    override fun getDuration(): Long {
        return duration
    }

    override fun getEffectId(): Long {
        return effectId
    }

    override fun getExtra(): String? {
        return extra
    }

    override fun getFilePath(): String? {
        return filePath
    }

    override fun getFileUrl(): UrlModel? {
        return fileUrl
    }

    override fun getFromUserId(): Long {
        return fromUserId
    }

    override fun getGiftId(): Long {
        return giftId
    }

    override fun getIcon(): UrlModel? {
        return icon
    }

    override fun getLogParams(): LogParams2 {
        return logParams
    }

    override fun getMsgId(): Long {
        return msgId
    }

    override fun getMusic(): List<String>? {
        return music
    }

    override fun getName(): String? {
        return name
    }

    override fun getPanel(): String? {
        return panel
    }

    override fun getParent(): String? {
        return parent
    }

    override fun getPosition(): Int? {
        return position
    }

    override fun getPrice(): Int {
        return price
    }

    override fun getRepeatCount(): Int {
        return repeatCount
    }

    override fun getResourceId(): String? {
        return resourceId
    }

    override fun getSchema(): String? {
        return schema
    }

    override fun getSearchId(): String? {
        return searchId
    }

    override fun getSessionId(): String? {
        return sessionId
    }

    override fun getSource(): Int {
        return source
    }

    override fun getTags(): List<String>? {
        return tags
    }

    override fun getCoverUrl(): UrlModel? {
        return coverUrl
    }

    override fun getEndTime(): Long {
        return endTime
    }

    override fun getComposerConfigs(): List<LiveEffect.ComposerConfig>? {
        return composerConfigs
    }

    override fun getLevel(): Int {
        return level
    }

    override fun isRecommended(): Boolean {
        return recommended
    }

    /**
     * One-way: sets clickReported to true, and no method in this class clears it.
     */
    override fun markClickReported() {
        clickReported = true
    }

    override fun getMessageKey(): String? {
        return messageKey
    }

    override fun isCached(): Boolean {
        return cached
    }

    override fun isLoginRequired(): Boolean {
        return loginRequired
    }

    override fun isPreloaded(): Boolean {
        return preloaded
    }

    override fun getSessionKey(): String? {
        return sessionKey
    }

    override fun getPageName(): String? {
        return pageName
    }

    override fun getVersion(): String? {
        return version
    }

    override fun getRemark(): String? {
        return remark
    }

    override fun getHash(): String? {
        return hash
    }

    override fun getBaseName(): String? {
        return baseName
    }

    override fun isShown(): Boolean {
        return shown
    }

    override fun getThumbUrl(): UrlModel? {
        return thumbUrl
    }

    override fun hasPanel(): Boolean {
        return hasPanel
    }

    override fun getRank(): Int {
        return rank
    }

    override fun isExposureReported(): Boolean {
        return exposureReported
    }

    override fun isSticky(): Boolean {
        return sticky
    }

    override fun getPlatforms(): List<String>? {
        return platforms
    }

    override fun getDefaultTags(): List<String>? {
        return defaultTags
    }

    override fun getMaxCount(): Int {
        return maxCount
    }

    // Stored inverted: the flag marks the effect as disabled
    override fun isUsable(): Boolean {
        return !disabled
    }

    override fun setLogId(logId: String?) {
        this.logId = logId
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun setTip(tip: String?) {
        this.tip = tip
    }

    /**
     * Changes the results of isInteractiveEffect and isResourceAvailable, both of which read this
     * object.
     */
    override fun setStickerExtra(extra: LiveEffect.StickerSDKExtra?) {
        stickerExtra = extra
    }

    override fun setComposerConfigs(list: List<LiveEffect.ComposerConfig>?) {
        composerConfigs = list
    }

    override fun setInternal(internal: Boolean) {
        internalOnly = internal
    }

    override fun setPreloaded(preloaded: Boolean) {
        this.preloaded = preloaded
    }

    override fun setHasPanel(hasPanel: Boolean) {
        this.hasPanel = hasPanel
    }

    override fun setState(state: EffectKind?) {
        this.state = state
    }

    override fun setSessionKey(sessionKey: String?) {
        this.sessionKey = sessionKey
    }

    override fun setNameForEnglish(nameForEnglish: String?) {
        this.nameForEnglish = nameForEnglish
    }

    override fun setPanelName(panelName: String?) {
        this.panelName = panelName
    }

    override fun setResourceId(resourceId: String?) {
        this.resourceId = resourceId
    }

    override fun setSearchId(searchId: String?) {
        this.searchId = searchId
    }

    override fun setRepeatCount(repeatCount: Int) {
        this.repeatCount = repeatCount
    }

    override fun setRelatedId(relatedId: Long) {
        this.relatedId = relatedId
    }

    /**
     * Stores the map reference as given, null included; getCountMap then returns that same object.
     */
    override fun setCountMap(map: Map<Long, Int>?) {
        countMap = map
    }

    /**
     * Passing null makes isAvailable report false, the same as passing false.
     */
    override fun setAvailable(available: Boolean?) {
        this.available = available
    }

    override fun setTagId(tagId: Int?) {
        this.tagId = tagId
    }

    override fun setExtraInfo(extraInfo: String?) {
        this.extraInfo = extraInfo
    }

    override fun setSubEffects(list: List<LiveEffect>?) {
        subEffects = list
    }

    override fun setStickerId(stickerId: String?) {
        this.stickerId = stickerId
    }

    override fun setMsgId(msgId: Long) {
        this.msgId = msgId
    }

    /**
     * Takes the name, resource id and effect id from the given effect; the id is stored as a
     * decimal string, e.g. 1234 becomes "1234". The separate parent field is left untouched.
     */
    override fun setParentEffect(effect: LiveEffect) {
        parentName = effect.getName()
        parentResourceId = effect.getResourceId()
        parentEffectId = effect.getEffectId().toString()
    }

    override fun setFromUserId(fromUserId: Long) {
        this.fromUserId = fromUserId
    }

    override fun setAutoApply(autoApply: Boolean) {
        this.autoApply = autoApply
    }

    override fun setExpireTime(expireTime: Long) {
        this.expireTime = expireTime
    }

    override fun setGiftId(giftId: Long) {
        this.giftId = giftId
    }

    override fun setPrice(price: Int) {
        this.price = price
    }

    override fun setFromMessage(fromMessage: Boolean) {
        this.fromMessage = fromMessage
    }

    override fun setExtraTags(list: List<String>?) {
        extraTags = list
    }

    override fun setGiftEffect(giftEffect: Boolean) {
        this.giftEffect = giftEffect
    }

    override fun setSendTime(sendTime: Long) {
        this.sendTime = sendTime
    }

    override fun setLabel(label: String?) {
        this.label = label
    }

    override fun setClickCount(clickCount: Int) {
        this.clickCount = clickCount
    }

    override fun setSdkEnabled(sdkEnabled: Boolean) {
        this.sdkEnabled = sdkEnabled
    }

    override fun setJsonExtra(array: JSONArray?) {
        jsonExtra = array
    }

    override fun setDownloadUrl(downloadUrl: String?) {
        this.downloadUrl = downloadUrl
    }

    override fun setTypeList(list: List<String>?) {
        typeList = list
    }

    /**
     * Declared without override, so this setter and the two below are members of this class only
     * and are reachable only through a LiveEffectOld reference.
     */
    fun setIcon(icon: UrlModel?) {
        this.icon = icon
    }

    fun setTags(tags: List<String>?) {
        this.tags = tags
    }

    fun setTypes(types: List<String>?) {
        this.types = types
    }

    override fun setSticky(sticky: Boolean) {
        this.sticky = sticky
    }

    override fun setCached(cached: Boolean) {
        this.cached = cached
    }

    override fun setPosition(position: Int?) {
        this.position = position
    }

    override fun setTabName(tabName: String?) {
        this.tabName = tabName
    }

    override fun setOwnedByUser(ownedByUser: Boolean) {
        this.ownedByUser = ownedByUser
    }

    override fun setRemark(remark: String?) {
        this.remark = remark
    }

    override fun setNewEffect(newEffect: Boolean) {
        this.newEffect = newEffect
    }

    override fun setPinned(pinned: Boolean) {
        this.pinned = pinned
    }

    /**
     * Affects isDownloaded only while hasLocalFile is true; a null or empty path then makes
     * isDownloaded return false.
     */
    override fun setLocalFilePath(path: String?) {
        localFilePath = path
    }

    /**
     * Takes a non-null Boolean, so it cannot put the nullable clickable field back to null.
     */
    override fun setClickable(clickable: Boolean) {
        this.clickable = clickable
    }

    /**
     * Setting this to true makes isResourceAvailable return true regardless of stickerExtra.
     */
    override fun setResourceReady(ready: Boolean) {
        resourceReady = ready
    }

    /**
     * Decides which path isDownloaded takes: true switches it to the local path and file check,
     * false to the downloaded flag.
     */
    override fun setHasLocalFile(hasLocalFile: Boolean) {
        this.hasLocalFile = hasLocalFile
    }

    override fun setSdkPath(path: String?) {
        sdkPath = path
    }

    /**
     * Stores the inverse: setUsable(false) sets disabled to true, so isUsable then returns false.
     */
    override fun setUsable(usable: Boolean) {
        disabled = !usable
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun setDownloadHandler(handler: DownloadHandler?) {
        downloadHandler = handler
    }

    override fun setEffectId(effectId: Long) {
        this.effectId = effectId
    }

    override fun setRank(rank: Int) {
        this.rank = rank
    }

    override fun setRecommended(recommended: Boolean) {
        this.recommended = recommended
    }

    override fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

    override fun setLocal(local: Boolean) {
        this.local = local
    }

    /**
     * Appends without checking for duplicates, so adding the same tag twice leaves it in the list
     * twice; if copy() has shared the list, the other instance sees the new tag too.
     */
    override fun addStickerTag(tag: String) {
        stickerTags.add(tag)
    }

    override fun setDuration(duration: Long) {
        this.duration = duration
    }

    override fun setExtra(extra: String?) {
        this.extra = extra
    }

    override fun setFilePath(path: String?) {
        filePath = path
    }

    override fun setName(name: String?) {
        this.name = name
    }

    /**
     * Turns null into "", so the field stays non-null as long as it is written only through this
     * setter.
     */
    override fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId ?: ""
    }

    /**
     * Has an effect on isDownloaded only while hasLocalFile is false.
     */
    override fun setDownloaded(downloaded: Boolean) {
        this.downloaded = downloaded
    }

    override fun setFavorite(favorite: Boolean) {
        this.favorite = favorite
    }

    /**
     * Turns null into "", unlike most string setters here, which store null as given.
     */
    override fun setPanel(panel: String?) {
        this.panel = panel ?: ""
    }

    override fun setGroupId(groupId: String?) {
        this.groupId = groupId
    }

    override fun setSortPriority(sortPriority: Int) {
        this.sortPriority = sortPriority
    }

    override fun setSearchKey(searchKey: String?) {
        this.searchKey = searchKey
    }

    override fun setShowBadge(showBadge: Boolean) {
        this.showBadge = showBadge
    }

    override fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    override fun setSourceTag(sourceTag: String?) {
        this.sourceTag = sourceTag
    }

    override fun setInUse(inUse: Boolean) {
        this.inUse = inUse
    }

    override fun setEndTime(endTime: Long) {
        this.endTime = endTime
    }

    // Not stored by this implementation
    override fun setReceiveTime(time: Long) {}

    // Not stored by this implementation
    override fun setPlayTime(time: Long) {}

    // Not stored by this implementation
    override fun setDisplayOrder(order: Int) {}

    // Not stored by this implementation
    override fun setMuted(muted: Boolean) {}
}
