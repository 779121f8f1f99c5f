/*
 * Keeps a map from player views to filter predicates over Aweme, plus a fixed list of rules used
 * only for play reporting. syncPlayerWithFilter adds or replaces a player's entry, bindPlayer
 * removes it, and syncPlayerState scans the entries for a player whose filter accepts the aweme
 * and whose data provider holds an aweme with the same aid, then passes that provider to
 * PlaybackTracker.release. playWithRule never touches the map. All map access goes through
 * obtainProviderMap.
 */
package com.ss.android.ugc.aweme.search.arch.v2.services

import app.ui.BasePlayerView
import app.ui.FeatureFlags
import app.ui.IdentifierFormatter
import app.ui.LazyFactory
import app.ui.PlaybackTracker
import app.ui.PlayerSyncMarker
import app.ui.PlayerSyncRule
import app.ui.ProviderMapFactory
import com.ss.android.ugc.aweme.feed.model.Aweme

class InternalPlayerSyncAbilityImpl(
    private val abilities: List<PlayerSyncRule>?
) : InternalPlayerSyncAbility, PlayerSyncMarker {

    // 为负时播放器表改由懒加载提供, 否则在首次使用时创建
    private val featureFlag = FeatureFlags.initMode
    private val providerMapLazy = if (featureFlag < 0) LazyFactory.create(ProviderMapFactory()) else null
    private var providerMap: HashMap<BasePlayerView, (Aweme) -> Boolean>? = null

    fun obtainProviderMap(): HashMap<BasePlayerView, (Aweme) -> Boolean> {
        // The flag is read once at construction, so providerMapLazy is non-null exactly when this
        // branch takes it; otherwise the map is created on the first call and reused, with no
        // locking.
        return if (featureFlag < 0) providerMapLazy!!.value else (providerMap ?: HashMap<BasePlayerView, (Aweme) -> Boolean>().also { providerMap = it })
    }

    /**
     * 将播放器和过滤规则绑定
     * filter: 当前播放的Aweme是否和传入的Aweme相同的过滤规则
     * */
    override fun syncPlayerWithFilter(
        player: BasePlayerView,
        filter: ((Aweme) -> Boolean)
    ) {
        // One filter per player: binding the same player again replaces the earlier filter.
        obtainProviderMap()[player] = filter
    }

    /**
     * 找到第一个匹配aweme的规则, 用其identifier上报播放; 没有匹配的规则或identifier时返回false
     * */
    override fun playWithRule(
        position: Long, duration: Long, aweme: Aweme, isAutoPlay: Boolean
    ): Boolean {
        // When several rules match, list order decides which one is used.
        val rule = abilities?.firstOrNull {
            it.matcher(aweme)
        } ?: return false
        // A matching rule with a null identifier also returns false, before anything is tracked.
        val identifier = IdentifierFormatter.format(rule.identifier ?: return false, aweme.aid)
        PlaybackTracker.trackPlay(position, duration, aweme, identifier, isAutoPlay)
        return true
    }

    /**
     * syncPlayerState: 找到过滤规则命中且正承载同一aweme的播放器, 同步其播放状态
     * */
    override fun syncPlayerState(aweme: Aweme) {
        // HashMap iteration order is unspecified, so when several players match, insertion order
        // does not decide which one is picked.
        val target = obtainProviderMap().asSequence().firstOrNull {
            it.value.invoke(aweme) && (it.key.dataProvider?.aweme?.aid == aweme.aid)
        }
        // With no matching player, or a null data provider, nothing is released.
        target?.key?.dataProvider?.let { PlaybackTracker.release(it, true, false) }
    }

    /**
     * 移除播放器的绑定
     * */
    override fun bindPlayer(player: BasePlayerView) {
        obtainProviderMap().remove(player)
    }
}
