/*
 * Runs group-member search by building a search engine on first use. The engine gets
 * searchGroupMembers as its member lookup and a runtime config read from settings. Each search
 * returns a flow that emits one engine result. The mix-search service and the friend search API
 * come from pluggable SPI lookups. Lifecycle calls forward to the mix-search service when one
 * resolves.
 */
package com.ss.android.ugc.aweme.mixsearch.group

import app.GroupMixSearchEngine
import app.GroupMixSearchFlag
import app.GroupMixSearchRequest
import app.GroupMixSearchRuntimeConfig
import app.GroupSearchConfigDefaults
import app.ui.SearchFriendItem
import app.SettingsManager

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mixsearch.IMixSearchService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.api.IFfpSearchApi

import kotlinx.coroutines.flow.flow

class GroupMixSearchServiceImpl : IGroupMixSearchService {
  @JvmField
  var ffpSearchApi: IFfpSearchApi? = null
  @JvmField
  var mixSearchService: IMixSearchService? = null

  /**
   * Read once when the object is built. A negative value routes both lookups through the lazy
   * delegates; zero or above uses the cached nullable fields.
   */
  val flag: Int = GroupMixSearchFlag.value
  val mixSearchServiceFactory: () -> IMixSearchService? = { pluggableSpi(IMixSearchService::class.java) }
  val ffpSearchApiFactory: () -> IFfpSearchApi? = { pluggableSpi(IFfpSearchApi::class.java) }

  // A negative flag resolves the services through lazy delegates instead of the cached fields
  val mixSearchServiceLazy =
    if (flag < 0) lazy {
      mixSearchServiceFactory()
    } else null
  val ffpSearchApiLazy =
    if (flag < 0) lazy {
      ffpSearchApiFactory()
    } else null

  /**
   * Built on the first search call, so the runtime config is read only then. Later settings
   * changes never reach this engine.
   */
  val searchConfigLazyFallback = lazy {
    GroupMixSearchEngine(
      searchGroupMembersMethod = this::searchGroupMembers,
      runtimeConfig = getSearchRuntimeConfig()
    )
  }

  /**
   * With a negative flag the lazy holds one result, null included. Otherwise a null factory result
   * is stored as null, so the factory runs again on the next call. The !! holds because the same
   * flag also made the lazy non-null.
   */
  fun getMixSearchService(): IMixSearchService? {
    return if (flag < 0) {
      mixSearchServiceLazy!!.value
    } else {
      mixSearchService ?: mixSearchServiceFactory().also {
        mixSearchService = it
      }
    }
  }

  override fun getSearchRuntimeConfig(): GroupMixSearchRuntimeConfig {
    val config = SettingsManager.getInstance().getObject(
        GroupAddMemberSearchAddRelationApiConfig::class.java,
        GroupSearchConfigDefaults.config,
        "group_add_member_search_add_relation_api",
        true
      )
    // A null from settings falls back to the same defaults before conversion.
    return (config ?: GroupSearchConfigDefaults.config).toRuntimeConfig()
  }

  /**
   * engine.search runs only when the flow is collected, and each collection emits exactly one
   * value.
   */
  override fun search(request: GroupMixSearchRequest) = searchConfigLazyFallback.value.let { engine ->
    flow { emit(engine.search(request)) }
  }

  override fun init() {
    getMixSearchService()?.init()
  }

  override fun handleMixSearchEvent(): Boolean {
    getMixSearchService()?.handleMixSearchEvent()
    // Always returns false; whatever the delegate does is ignored here.
    return false
  }

  override fun release() {
    getMixSearchService()?.release()
  }

  suspend fun searchGroupMembers(
    keyword: String,
    scene: String
  ): List<User> {
    // The inner elvis belongs to the non-negative branch only. A null from either branch throws
    // IllegalStateException through error().
    val api = (if (flag < 0) ffpSearchApiLazy!!.value else ffpSearchApi
      ?: ffpSearchApiFactory().also { ffpSearchApi = it }) ?: error("ffpSearchApi unavailable")
    val items = api.search(keyword, mapOf("scene" to scene))
    // Non-friend items are dropped; for example [friend(u1), other, friend(u2)] yields [u1, u2].
    return items.filterIsInstance<SearchFriendItem>().map { it.user }
  }
}
