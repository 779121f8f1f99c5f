/*
 * Stores validated tab items as one JSON string in a key-value repo and reads them back to build
 * the initial tabs. Read and write both do nothing while the optimize flag is off. Both pass the
 * items through EcSimpleTabValidator, tagged cache_read or cache_write. The repo and the Gson
 * instance are created lazily on first use.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.ss.android.ugc.aweme.ecommerce.search.result.tab.bff.EcSimpleTabBffCacheData
import com.ss.android.ugc.aweme.ecommerce.search.result.tab.bff.EcSimpleTabBffCacheItemData

internal object TabCacheStore {
  private val keva = lazy { Keva.getRepo("simple_tab_bff_cache") }
  private val gson = lazy { Gson() }

  fun read(): EcSimpleTabBffValidateResult {
    // A disabled flag returns null data without passing a fallbackReason, unlike the miss and
    // parse-error cases.
    if (!BffOptimizeFlag.isOptimizeEnabled()) return EcSimpleTabBffValidateResult(null)
    EcSimpleTabLogger.log { "cache read start key=simple_tab_bff_cache" }
    val raw = keva.value.getString("simple_tab_bff_cache", null)
    if (raw == null) {
      EcSimpleTabLogger.log { "cache read miss key=simple_tab_bff_cache" }
      return EcSimpleTabBffValidateResult(null, fallbackReason = "cache_miss")
    }
    val cacheResult = runCatching {
      gson.value.fromJson(raw, EcSimpleTabBffCacheData::class.java)
    }
    // runCatching catches malformed JSON, which is reported as cache_parse_error instead of
    // throwing.
    val parsed = cacheResult.getOrNull()
    if (parsed == null) {
      EcSimpleTabLogger.log { "cache read parse failed key=simple_tab_bff_cache sizeBytes=${raw.length}" }
      return EcSimpleTabBffValidateResult(null, fallbackReason = "cache_parse_error")
    }
    val cachedItems = parsed.tabs ?: emptyList<EcSimpleTabBffCacheItemData>()
    // Null entries are dropped and the type is lowercased before lookup. A null key is replaced by
    // an empty string rather than the item being skipped.
    val items = cachedItems.mapNotNull { itemData ->
      itemData ?: return@mapNotNull null
      val rawType = itemData.type?.lowercase()
      val kind = TabKindParser.parseTabKind(rawType) ?: EcSimpleTabItemType.UNKNOWN
      EcSimpleTabBffItemData(kind, itemData.key.orEmpty())
    }
    EcSimpleTabLogger.log {
      "cache read parse success key=simple_tab_bff_cache sizeBytes=${raw.length} tabCount=${cachedItems.size} items=${cachedItems.map { "${it?.key}:${it?.type}" }} parsedCount=${items.size}"
    }
    val validate = EcSimpleTabValidator.createItem(EcSimpleTabBffItemsData(items), "cache_read")
    EcSimpleTabLogger.log { "request cache validate end fallbackReason=${validate.fallbackReason} isValid=${validate.data != null}" }
    return validate
  }

  fun write(data: EcSimpleTabBffItemsData) {
    if (!BffOptimizeFlag.isOptimizeEnabled()) return
    EcSimpleTabLogger.log { "cache write start items=${data.items.size}" }
    // Validation runs before writing, so an invalid set leaves the previously stored string
    // untouched.
    val validate = EcSimpleTabValidator.createItem(data, "cache_write")
    val validData = validate.data
    if (validData == null) {
      EcSimpleTabLogger.log { "cache write skipped fallbackReason=${validate.fallbackReason}" }
      return
    }
    // Serialization and storage errors are logged and swallowed.
    runCatching {
      val wrapper = EcSimpleTabBffCacheData(
        validData.items.map { item ->
          EcSimpleTabBffCacheItemData(item.type.value, item.key)
        }
      )
      val cacheStr = gson.value.toJson(wrapper)
      keva.value.storeString("simple_tab_bff_cache", cacheStr)
      EcSimpleTabLogger.log { "request cache write success $cacheStr" }
    }.onFailure { EcSimpleTabLogger.log { "request cache write failed ${it.message}" } }
  }
}
