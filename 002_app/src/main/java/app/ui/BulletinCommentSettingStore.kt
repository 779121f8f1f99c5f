/*
 * Keeps the bulletin comment permission setting, cached in memory and stored as JSON in its own
 * Keva repo. applySettings takes the channel comment entry from a server setting list, builds a
 * BulletinCommentSetting, caches it and writes it to Keva. loadCommentSetting fills the cache from
 * Keva on first use, and isCommentAllowed checks item and card types against it. Gson and Keva
 * instances come either from a LazyValue or from a manually cached field, depending on
 * featureFlag.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSettingList
import com.ss.android.ugc.aweme.notification.api.BulletinCommentSetting

/**
 * 公告评论设置管理器。
 *
 * 管理公告的评论开关设置：
 * - applySettings(): 从 BulletinSettingList 解析并应用评论开关设置
 * - isCommentAllowed(): 根据 item type 和 card type 判断是否允许评论
 *
 * **持久化策略**：
 * - 内存缓存
 * - Keva 持久化：使用独立的 Keva repo ("bb_comment_enable_repo")
 * - Gson 序列化
 */
class BulletinCommentSettingStore {

    // region 懒加载工具

    // featureFlag < 0 时通过 LazyValue 获取实例，否则在字段中手动缓存
    private val featureFlag = FeatureFlags52.lazyMode
    /**
     * Created only when featureFlag < 0. Because featureFlag is a val, the !! in loadGson sees the
     * same branch that created this value.
     */
    private val gsonLazy: LazyValue<*>? = if (featureFlag < 0) LazyValues.create { Gson() } else null
    private fun loadGson(): Gson {
        if (featureFlag < 0) return gsonLazy!!.getValue() as Gson
        val a = gson
        // On the field path, the first call builds a Gson and keeps it in gson, and later calls
        // reuse it.
        return a ?: Gson().also { gson = it }
    }
    private var gson: Gson? = null

    /**
     * Follows the same pattern as Gson, for the "bb_comment_enable_repo" Keva repo.
     */
    private val kevaLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyValues.create { Keva.getRepo("bb_comment_enable_repo") } else null
    private fun commentRepo(): Keva {
        if (featureFlag < 0) return kevaLazy!!.getValue() as Keva
        val a = repo
        return a ?: Keva.getRepo("bb_comment_enable_repo").also { repo = it }
    }
    private var repo: Keva? = null

    // endregion

    // region 评论设置

    /**
     * 评论设置的内存缓存。
     */
    private var commentSetting: BulletinCommentSetting? = null

    /**
     * 判断是否允许指定类型的评论。
     *
     * 评论策略：
     * 1. 评论功能总开关（commentEnable）必须为 true
     * 2. item type 必须在白名单中
     * 3. card type 必须在白名单中（如果配置了 card type 限制）
     */
    fun isCommentAllowed(itemType: Int, cardType: Int): Boolean {
        val setting = loadCommentSetting()
        // Both a false and a null commentEnable disable comments, because only an exact true
        // passes this check.
        val commentSetting = if (setting != null && setting.commentEnable == true) {
            setting
        } else {
            return false
        }
        // Allowed only when some entry matches itemType and either has no cardType list, which
        // means any card type, or lists cardType. Example: with entry {itemType=3,
        // cardType=[1,2]}, (3,2) is allowed, while (3,5) and (4,1) are not. A null allowItemTypes
        // gives false.
        return commentSetting.allowItemTypes?.any {
            it.itemType == itemType && (it.cardType == null || it.cardType!!.contains(cardType))
        } == true
    }

    fun loadCommentSetting(): BulletinCommentSetting? {
        // After the first call, commentSetting is never null, so Keva is read at most once per
        // instance. After that, only applySettings replaces the cached value.
        if (commentSetting == null) {
            val setting: BulletinCommentSetting? = try {
                // Read and parse failures are caught below and logged rather than thrown.
                commentRepo().getString("key_comment_enable", "")?.let { raw ->
                    loadGson().fromJson<BulletinCommentSetting>(raw, BulletinCommentSettingToken().type)
                }
            } catch (e: Exception) {
                Logger21.warn("loadBulletinCommentSetting error :${e.message}")
                null
            }
            // The fallback is built with both arguments null, so a missing or broken stored value
            // still fills the cache and is not retried.
            commentSetting = setting ?: BulletinCommentSetting(null, null)
        }
        return commentSetting
    }

    fun applySettings(list: BulletinSettingList?) {
        // A null list leaves both the cache and storage unchanged.
        if (list == null) return
        // Only the first entry with the channel comment type is used; later entries of that type
        // are ignored.
        val setting = list.settings?.firstOrNull {
            it.settingType == BulletinSettingType.BULLETIN_SETTING_TYPE_CHANNEL_COMMENT.type
        }
        // With no matching entry, the previous setting stays in effect.
        if (setting != null) {
            val value = setting.value
            val extra = setting.extra
            // value.boolValue becomes the first field, and the allow_item_types entry of extra is
            // parsed as JSON into the allowed-type list.
            val commentSetting = BulletinCommentSetting(
                value?.boolValue,
                GsonProtectorUtils.fromJson(
                    loadGson(),
                    extra?.get("allow_item_types"),
                    BulletinCommentAllowItemTypeListToken().type,
                ),
            )
            // The memory cache is set before storing, so this instance uses the new value at once.
            // The stored JSON is what loadCommentSetting parses in a new instance.
            this.commentSetting = commentSetting
            commentRepo().storeString(
                "key_comment_enable",
                GsonProtectorUtils.toJson(loadGson(), commentSetting),
            )
        }
    }

    // endregion
}
