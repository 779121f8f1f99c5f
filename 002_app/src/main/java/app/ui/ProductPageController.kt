/*
 * Keeps the SKU selection of a loaded product page in a shared MutableStateFlow in step with
 * background product fetches. Each selection change is merged into the state under a compareAndSet
 * loop, which marks the media, SKU block and buy button as loading. It then starts a refresh cycle
 * with a fresh random flowId and an options signature. The apply methods check isCurrentSelection,
 * so only results for the latest flowId and signature, which must also match the state's own
 * normalized selection, change the page. updateSkuState has to run for each loaded page before the
 * rest: it builds the case-folding lookup maps used by normalizeOptions and records lastSource and
 * protocolType, which later calls read. applyVariantSelection is the last step: it rebuilds price,
 * media, availability and bottom bar from a product DTO, publishes the availability result, calls
 * onStateChanged and may emit the pending action.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

class ProductPageController(
    val apiService: UcpDataRepository,
    val scope: CoroutineScope,
    val stateFlow: MutableStateFlow<PdpPageState>,
    val eventChannel: MutableSharedFlow<Int>,
    val supplementProvider: () -> PdpSupplementData?,
    val protocolProvider: () -> PdpIdentity?,
    val onStateChanged: (PdpPageData) -> Unit,
    val onRefresh: () -> Unit = {},
    val availabilityState: MutableStateFlow<SkuResultState>? = null,
    val flagEnabled: Boolean = true
) {
    // Set by scheduleRetry; setSelectedOptions cancels it before starting a new refresh.
    var retryJob: Job? = null
    // Holds the awaitSelectionLoading coroutine of the latest refresh; each new refreshSelection
    // cancels it, and so does applyVariantSelection once a current result is applied.
    var refreshJob: Job? = null
    // Previous selection, compared in refreshSelection to derive isColorSwitch; while it is null,
    // every refresh counts as a color switch.
    var lastSelectedOptions: Map<String, String>? = null
    // Action for eventChannel that applyVariantSelection emits only when the matched variant is
    // available; setSelectedOptions and applyVariantSelection both clear it.
    var pendingEmitAction: Int? = null
    // Read from protocolProvider in updateSkuState (0 when absent); a value of 1, or one that
    // PdpProxyPolicy says needs the server proxy, makes both fetch helpers return without a
    // network call.
    var protocolType: Int = 0
    // Together with currentSignature, identifies the only refresh cycle whose results may still be
    // applied; every refreshSelection overwrites both.
    var currentFlowId: String = ""
    var currentSignature: String = ""
    // Lowercased option type to the first original-cased spelling seen, built by updateSkuState.
    var optionTypeMap: Map<String, String> = emptyMap()
    // Lowercased option type to a map from lowercased value to its first original-cased value.
    var optionValueMap: Map<String, Map<String, String>> = emptyMap()
    // Source recorded by updateSkuState and reused when setSelectedOptions starts its own refresh;
    // it stays empty until updateSkuState runs.
    var lastSource: String = ""

    fun setSelectedOptions(options: Map<String, String>) {
        if (options.isEmpty()) return
        // Dropping the pending action here means a result for this new selection will not emit an
        // action queued before it.
        pendingEmitAction = null

        val currentState = stateFlow.value
        if (currentState is PdpLoadSuccess) {
            val skuState = currentState.pageData.skuSelection
            val currentOptions = skuState?.selectedSkuOptions ?: emptyMap()
            for ((type, value) in options) {
                currentOptions[type] == value
            }
        }

        // 🔧 使用 compareAndSet 循环确保原子更新
        while (true) {
            // Each pass rebuilds from a fresh read, so a write by another thread in between makes
            // compareAndSet fail and the merge is redone on the newer state. A state that is not
            // PdpLoadSuccess is written back unchanged.
            val oldState = stateFlow.value
            var newState: PdpPageState = oldState
            if (oldState is PdpLoadSuccess) {
                var updated = oldState
                // Options are merged one at a time, and each pass takes the signature from the map
                // merged so far. Example: selected {size=M} plus {color=Red} gives {size=M,
                // color=Red}. Without a skuSelection, nothing changes.
                for ((type, value) in options) {
                    val currentSkuState = updated.pageData.skuSelection ?: continue
                    val mergedOptions = currentSkuState.selectedSkuOptions.toMutableMap().apply {
                        put(type, value)
                    }
                    val signature = mergedOptions.toSignature()
                    val primaryMedia = updated.pageData.productMedia
                    // Media that is READY with images keeps them on screen, locked to the new
                    // signature and flagged as refreshing; any other media is swapped for a locked
                    // loading placeholder.
                    val updatedMedia = if (primaryMedia != null && primaryMedia.status == MediaLoadState.READY && primaryMedia.imageUrls.isNotEmpty()) {
                        // 🔧 保留现有图片，锁定并更新签名，标记为刷新中
                        primaryMedia.copy(
                            enrichmentPolicy = EnrichmentPolicy.LOCKED,
                            selectionFingerprint = signature,
                            isDataRefreshing = true
                        )
                    } else {
                        // 🔧 暂时显示占位
                        ProductMedia(
                            imageUrls = emptyList(),
                            source = MediaScope.STOREFRONT,
                            status = MediaLoadState.LOADING,
                            presentation = MediaLayout.PLACEHOLDER,
                            enrichmentPolicy = EnrichmentPolicy.LOCKED,
                            selectionFingerprint = signature,
                            isDataRefreshing = false
                        )
                    }

                    // The old variant id belonged to the previous combination, so it is cleared;
                    // isSkuLoading remains true until applyVariantSelection applies a result.
                    val updatedSkuSelection = currentSkuState.copy(
                        selectedSkuOptions = mergedOptions,
                        selectedVariantId = null,
                        isSkuLoading = true
                    )
                    val currentBottomBar = updated.pageData.bottomBar
                    // The buy button shows Loading while the new combination resolves; a null
                    // bottom bar stays null.
                    val skuPendingBottomBar = currentBottomBar?.copy(buyNowState = BuyNowButtonState.Loading)
                    val updatedPageData = updated.pageData.copy(
                        productMedia = updatedMedia,
                        skuSelection = updatedSkuSelection,
                        bottomBar = skuPendingBottomBar
                    )
                    updated = PdpLoadSuccess(updatedPageData)
                }
                newState = updated
            }

            // 原子更新：只有当值没变时才更新
            if (stateFlow.compareAndSet(oldState, newState)) {
                break
            }
        }

        // 取消之前的重试
        retryJob?.cancel()

        // 🔧 重新开始刷新（使用最新的 selectedOptions）
        val latestState = stateFlow.value
        // The state is read again after the compareAndSet loop, so the refresh uses the merged
        // selection. With no loaded state or no skuSelection, no refresh starts.
        if (latestState is PdpLoadSuccess) {
            val latestSkuState = latestState.pageData.skuSelection ?: return
            val latestNormalizedOptions = normalizeOptions(latestSkuState.selectedSkuOptions)
            refreshSelection(lastSource, latestState.pageData.productId, latestNormalizedOptions)
        }
    }

    fun refreshSelection(source: String, productId: String, rawOptions: Map<String, String>) {
        // 标准化选项以获得正确的签名
        val normalizedOptions = normalizeOptions(rawOptions)

        // 🔧 生成新的 flowId 和签名
        val flowId = UUID.randomUUID().toString()
        // Built from the normalized options so it can equal the signature isCurrentSelection
        // recomputes from the state.
        val signature = normalizedOptions.toSignature()

        // 更新当前签名追踪
        currentFlowId = flowId
        currentSignature = signature

        // Left at Resolving until applyVariantSelection publishes Resolved; with no
        // availabilityState, nothing is published.
        availabilityState?.value = SkuResultState.Resolving

        // 🔧 取消之前的刷新任务，确保只处理最新选择
        refreshJob?.cancel()
        refreshJob = scope.launch(Dispatchers.IO) {
            awaitSelectionLoading(this@ProductPageController, signature)
        }

        val supplement = supplementProvider()
        // True only when a supplement exists and its SPU image list is non-empty.
        val acpSpuMediaAvailable = supplement?.productSpuImageList?.isNotEmpty() == true

        // 检查是否是色值切换
        val isColorSwitch = lastSelectedOptions?.let { lastOptions ->
            val lastColor = lastOptions.entries.firstOrNull { isColorOption(it.key) }
            val newColor = normalizedOptions.entries.firstOrNull { isColorOption(it.key) }

            when {
                lastColor == null -> newColor != null
                newColor != null -> !lastColor.value.equals(newColor.value, ignoreCase = true)
                else -> true
            }
        } ?: true

        // 记录开始时间
        val startTime = System.currentTimeMillis()

        // This coroutine is not stored in any job, so cancelling refreshJob or retryJob does not
        // stop it. The isCurrentSelection checks in enrichMedia, applyProductDto and
        // applyVariantSelection reject results whose flowId or signature is no longer current.
        scope.launch(Dispatchers.IO) {
            fetchAndApply(
                startTime,
                normalizedOptions,
                this@ProductPageController,
                source,
                productId,
                flowId,
                signature,
                isColorSwitch,
                acpSpuMediaAvailable
            )
        }
    }

    // Attempts above 3 are ignored. The delay grows linearly: attempt 1 waits 1 s, attempt 2 waits
    // 2 s and attempt 3 waits 3 s. Each call replaces the retryJob reference.
    fun scheduleRetry(source: String, productId: String, options: Map<String, String>, enableRetry: Boolean, isColorSwitch: Boolean, attempt: Int) {
        if (attempt > 3) return
        retryJob = scope.launch(Dispatchers.IO) {
            delay(attempt * 1000L)
            fetchRetryAttempt(this@ProductPageController, options, source, productId, enableRetry, isColorSwitch, attempt)
        }
    }

    /**
     * 判断是否为色值选项
     */
    private fun isColorOption(key: String?): Boolean = key.equals("color", ignoreCase = true) || key.equals("colour", ignoreCase = true)

    /**
     * 标准化选项名称和值
     */
    fun normalizeOptions(raw: Map<String, String>): Map<String, String> {
        // An empty input returns at once, without reading the state.
        if (raw.isEmpty()) return emptyMap()
        val current = stateFlow.value
        // SKU options are only available while the page is loaded; otherwise only the lookup maps
        // and the raw values are used.
        val skuOptions = (current as? PdpLoadSuccess)?.pageData?.skuSelection?.skuOptions

        val normalized = mutableMapOf<String, String>()

        for ((name, value) in raw) {
            // Example: raw name "Color" gives the lookup key "option.color", which matches
            // optionTypeMap only if an option type lowercases to exactly that.
            val canonicalName = "option.$name".lowercase()
            val skuOption = skuOptions?.firstOrNull {
                it.type.equals(name, ignoreCase = true) ||
                        it.type.equals(canonicalName, ignoreCase = true)
            }

            // Type priority: optionTypeMap spelling, then the type of a SKU option whose type
            // matches the name or key, then "option." plus the raw name in its own casing.
            // Example: the type "option.Color" in state turns "color" into "option.Color".
            val targetCanonical = optionTypeMap[canonicalName]
                ?: skuOption?.type
                ?: "option.$name"
            val valueMap = optionValueMap[canonicalName]
            // Value priority runs the same way, and every match ignores case. Example: "red"
            // becomes "Red" when the state lists "Red"; with no match, the raw value is kept.
            val normalizedValue = valueMap?.entries?.firstOrNull { (k, _) -> k.equals(value, ignoreCase = true) }?.value
                ?: skuOption?.options?.firstOrNull { it.value.equals(value, ignoreCase = true) }?.value
                ?: value

            // Two raw keys that resolve to the same type collapse into one entry, and the later
            // value wins.
            normalized[targetCanonical] = normalizedValue
        }

        return normalized
    }

    // Sends a single request that carries only the first color option; with no color option, or
    // under protocol 1 or the proxy policy, it returns null without a request. A failed Result and
    // a thrown exception both come back as null.
    suspend fun fetchProductWithRetry(source: String, productId: String, selectedOptions: Map<String, String>): UniversalProductDto? {
        // 🔧 只用当前选择的色值发起请求
        val colorOption = selectedOptions.entries.firstOrNull { isColorOption(it.key) }
        val colorTypes = if (colorOption != null) mapOf(colorOption.key to colorOption.value) else return null

        if (protocolType == 1 || PdpProxyPolicy.isServerProxyRequired(protocolType)) {
            return null
        }

        return try {
            // 单次获取，不重试
            apiService.fetchProduct(protocolType, source, productId, colorTypes).getOrNull()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetchGlobalProduct(variantId: String?, options: Map<String, String>): Result<UniversalProductDto?> {
        // A missing variant id counts as success with no product, so callers get no error and no
        // request is made.
        if (variantId.isNullOrEmpty()) {
            return Result.success(null)
        }
        // Queries a fixed catalog host with the variant id and options; a failure without an
        // exception is given a generic one.
        val result = apiService.fetchCatalogProduct(protocolType, "catalog.shopify.com", variantId, options)
        if (result.isSuccess) {
            return Result.success(result.getOrNull())
        }
        return Result.failure(result.exceptionOrNull() ?: Exception("Global fetch failed"))
    }

    // 返回获取结果，以及是否已得出最终结论
    suspend fun fetchGlobalProductWithRetry(
        variantId: String?,
        options: Map<String, String>,
        singleAttempt: Boolean
    ): Pair<Result<UniversalProductDto?>, Boolean> {
        // With protocol 1 or a proxy-required protocol, success(null) is final, and no request is
        // made.
        if (protocolType == 1 || PdpProxyPolicy.isServerProxyRequired(protocolType)) {
            return Pair(Result.success(null), true)
        }
        if (variantId.isNullOrEmpty()) {
            // An empty variant id is a final failure, because retrying cannot change it.
            return Pair(Result.failure(IllegalStateException("variantId is empty")), true)
        }
        var result: Result<UniversalProductDto?> = Result.success(null)
        // With singleAttempt off, the call is tried up to 3 times, waiting 250 ms between tries.
        // Example: fail, fail, success returns that success with true after about 500 ms.
        val maxAttempts = if (singleAttempt) 1 else 3
        var attempt = 0
        while (attempt < maxAttempts) {
            attempt++
            result = fetchGlobalProduct(variantId, options)
            if (result.isSuccess) {
                return Pair(result, true)
            }
            if (attempt >= maxAttempts) break
            delay(250L)
        }
        // When all attempts fail, the last failure comes back. The flag is true only in
        // single-attempt mode, so a false flag tells the caller no conclusion was reached.
        return Pair(result, singleAttempt)
    }

    // True only if both ids match the latest cycle, the page is loaded, and the state's selection
    // renormalizes to the same signature. An empty selection falls back to defaultSkuOptions, and
    // then to an empty map.
    fun isCurrentSelection(flowId: String, signature: String): Boolean {
        if (flowId != currentFlowId || signature != currentSignature) return false
        val current = stateFlow.value
        if (current !is PdpLoadSuccess) return false
        val skuState = current.pageData.skuSelection
        val currentSelection = skuState?.selectedSkuOptions?.takeIf { it.isNotEmpty() }
            ?: skuState?.defaultSkuOptions
            ?: emptyMap()
        return normalizeOptions(currentSelection).toSignature() == signature
    }

    // Refreshes the images for a current selection from the variant images already in state; stale
    // cycles and media that rejects enrichment for this signature leave the state as it is.
    fun enrichMedia(flowId: String, signature: String, selectedOptions: Map<String, String>, isColorSwitch: Boolean) {
        if (!isCurrentSelection(flowId, signature)) return
        stateFlow.update { state ->
            if (state !is PdpLoadSuccess) return@update state
            // Taken from selectedOptions as passed, not from the cycle signature, and used both
            // for the acceptance check and as the new fingerprint.
            val mediaSignature = selectedOptions.toSignature()
            var currentMedia = state.pageData.productMedia
            if (currentMedia == null || !currentMedia.canAcceptCatalogEnrichment(mediaSignature)) {
                return@update state
            }

            val variants = state.pageData.skuSelection?.variants ?: emptyList()
            // Variant image URLs for the selection are resolved with an empty second list and the
            // entry SPU images, which yields the images and their source.
            val (images, mediaSource) = ProductMediaResolver.resolveImages(
                ProductMediaResolver.variantImageUrls(variants, selectedOptions),
                emptyList(),
                state.pageData.entrySpuImageUrls
            )
            // Without new images, a color switch only locks media that is still unlocked, and the
            // current images stay.
            if (images.isEmpty()) {
                // 无新图片时只在需要时锁定
                if (isColorSwitch && !currentMedia.isLocked) {
                    currentMedia = currentMedia.copy(enrichmentPolicy = EnrichmentPolicy.LOCKED)
                }
            } else if (images != currentMedia.imageUrls || isColorSwitch && !currentMedia.isLocked) {
                currentMedia = ProductMedia.fromImages(
                    imageUrls = images,
                    selectionFingerprint = mediaSignature,
                    source = mediaSource,
                    enrichmentPolicy = if (isColorSwitch) EnrichmentPolicy.LOCKED else EnrichmentPolicy.ACCEPT_ENRICHMENT
                )
            }

            PdpLoadSuccess(state.pageData.copy(productMedia = currentMedia))
        }
    }

    // Rebuilds the case-folding lookup maps for the given page, and records the restored
    // selection, the source and the protocol type. No SKU block clears both maps.
    fun updateSkuState(pageData: PdpPageData, source: String) {
        val skuSelection = pageData.skuSelection
        if (skuSelection == null) {
            optionTypeMap = emptyMap()
            optionValueMap = emptyMap()
        } else {
            val typeMap = mutableMapOf<String, String>()
            val valueMap = mutableMapOf<String, MutableMap<String, String>>()
            for (option in skuSelection.skuOptions) {
                val canonicalType = option.type.lowercase()
                // The first spelling wins. Example: types "Size" then "SIZE" both fold to "size",
                // which maps to "Size".
                if (!typeMap.containsKey(canonicalType)) {
                    typeMap[canonicalType] = option.type
                }
                val optionMap = valueMap.getOrPut(canonicalType) { mutableMapOf() }
                for (value in option.options) {
                    val canonicalValue = value.value.lowercase()
                    if (!optionMap.containsKey(canonicalValue)) {
                        optionMap[canonicalValue] = value.value
                    }
                }
            }
            // Fold defaultSkuOptions into both maps so normalizeOptions can map canonical → original casing
            for ((k, v) in skuSelection.defaultSkuOptions) {
                // Default option pairs only fill keys and values that the option lists left
                // missing.
                val canonicalType = k.lowercase()
                if (!typeMap.containsKey(canonicalType)) {
                    typeMap[canonicalType] = k
                }
                val optionMap = valueMap.getOrPut(canonicalType) { mutableMapOf() }
                val canonicalValue = v.lowercase()
                if (!optionMap.containsKey(canonicalValue)) {
                    optionMap[canonicalValue] = v
                }
            }
            optionTypeMap = typeMap
            optionValueMap = valueMap
        }

        // A non-empty current selection is restored; otherwise the defaults are, or an empty map.
        val restored = pageData.skuSelection?.selectedSkuOptions?.takeIf { it.isNotEmpty() }
            ?: pageData.skuSelection?.defaultSkuOptions
            ?: emptyMap()
        // Normalized with the maps just built, so the next isColorSwitch check compares canonical
        // spellings.
        lastSelectedOptions = normalizeOptions(restored)
        lastSource = source
        // Falls back to 0 when the provider returns null or has no identity.
        protocolType = protocolProvider()?.protocolType ?: 0
    }

    // Ignores a null DTO or a stale cycle; otherwise StateReducer merges the DTO into the loaded
    // state inside an atomic update.
    fun applyProductDto(flowId: String, signature: String, options: Map<String, String>, productDto: UniversalProductDto?) {
        if (productDto == null) return
        if (!isCurrentSelection(flowId, signature)) return
        stateFlow.update { state ->
            if (state !is PdpLoadSuccess) return@update state
            val updated = StateReducer.applyDto(state, productDto, options)
            updated
        }
    }

    fun applyVariantSelection(
        flowId: String,
        signature: String,
        options: Map<String, String>,
        isColorSwitch: Boolean,
        productDto: UniversalProductDto,
        onStart: () -> Unit,
        onMissing: () -> Unit
    ) {
        // 找到与当前选择完全匹配的 variant
        val matchedVariant = productDto.variants?.firstOrNull { variant ->
            val variantOptions = variant.options ?: return@firstOrNull false
            // Every selected type and label must appear among a variant's options, ignoring case;
            // variants without options never match. The result only decides whether the pending
            // action is emitted.
            options.all { (type, label) ->
                variantOptions.any { opt ->
                    opt.name.equals(type, ignoreCase = true) && opt.label.equals(label, ignoreCase = true)
                }
            }
        }
        val finalSkuImage = PdpSkuStateFactory.selectedSkuId(productDto, options)
        val hasVariantAvailable = matchedVariant?.availability?.available == true
        // Read before the freshness check and the state rewrite, so the action emitted is the one
        // that was pending when this result arrived.
        val emitAction = pendingEmitAction
        // A stale result changes nothing: onMissing runs and refreshJob keeps running.
        if (!isCurrentSelection(flowId, signature)) {
            onMissing()
            return
        }
        // The refresh is current, so the awaiting job is cancelled and onStart runs before the
        // state is rewritten.
        refreshJob?.cancel()
        onStart()

        stateFlow.update { state ->
            if (state !is PdpLoadSuccess) return@update state

            val supplement = supplementProvider()
            val realProtocolType = protocolType
            val productId = state.pageData.productId
            val mediaSignature = options.toSignature()

            // The DTO is mapped into fresh page data that supplies the SKU block and raw price
            // used below.
            val dto = ProductDetailMapper.mapPageData(productDto, null, productId, supplement, null, null, false, mediaSignature, realProtocolType)
            val mergedSkuState = dto.skuSelection                // DTO 原始 SKU 状态
            val rawCurrentPrice = dto.priceInfo?.price           // DTO 原始当前价

            val oldSkuState = state.pageData.skuSelection        // 旧 SKU 状态

            // Keeps only the picks SkuValidator accepts against the DTO's options. The selection
            // is full when the counts match; with 2 option types, both must survive.
            var notifySelectedOptions = SkuValidator.filterSelectedOptions(mergedSkuState?.skuOptions ?: emptyList(), options)
            val hasFullNotifySelection = notifySelectedOptions.size == (mergedSkuState?.skuOptions?.size ?: 0)
            // A variant is resolved only when the product has options and the filtered selection
            // covers every option. The variant needs the same option count and must match every
            // pair.
            val variantAfterMerge = productDto.options?.let { productOptions ->
                if (productOptions.size == 0) return@let null
                if (notifySelectedOptions.size != productOptions.size) return@let null
                productDto.variants?.firstOrNull { variantDto ->
                    val variantOptions = variantDto.options
                    if (variantOptions == null || variantOptions.size != productOptions.size) return@firstOrNull false
                    notifySelectedOptions.isEmpty() || notifySelectedOptions.all { (type, value) ->
                        variantOptions.any { opt ->
                            opt.name.equals(type, ignoreCase = true) && opt.label.equals(value, ignoreCase = true)
                        }
                    }
                }
            }

            val oldPriceInfo = state.pageData.priceInfo /* 旧价格信息 */
            val priceSourceInfo = dto.priceInfo ?: oldPriceInfo

            // Without a full selection, no variant id is set, so compare-at and variant price
            // updates are skipped.
            val selectedVariantId: String? = if (hasFullNotifySelection) variantAfterMerge?.id else null

            val isAcpScene = supplement?.protocolType == 1

            // Amounts are in cents, so 1999 becomes 19.99. Without a variant price, the source's
            // rawCurrentPrice is used, or the DTO price string parsed to a number.
            val priceAmount = variantAfterMerge?.price?.amount // 当前价（分）
            val currentPrice: Double? =
                if (priceAmount != null) {
                    priceAmount / 100.0
                } else if (priceSourceInfo != null) {
                    priceSourceInfo.rawCurrentPrice ?: PriceDiscountUtil.toDoubleOrNull(rawCurrentPrice)
                } else {
                    PriceDiscountUtil.toDoubleOrNull(rawCurrentPrice)
                }

            // In the ACP scene (supplement protocol 1), the compare-at price comes from the
            // variant's originAmount in cents. Otherwise it is looked up by variant id before any
            // '?', so "123?x" uses "123".
            val compareAtPrice = if (selectedVariantId != null) {
                when {
                    isAcpScene ->
                        variantAfterMerge?.price?.originAmount?.let { it / 100.0 }

                    else ->
                        mergedSkuState?.variantCompareAtPrices?.get(selectedVariantId.substringBefore('?'))?.toDoubleOrNull()
                }
            } else {
                null
            }

            // A missing currency defaults to "USD" for both discount and formatting.
            val priceDiscountCurrency = priceSourceInfo?.currency ?: "USD"
            val discountInfo = PriceDiscountUtil.computeDiscount(
                compareAtValue = compareAtPrice,
                currentValue = currentPrice,
                currency = priceDiscountCurrency
            )
            var originalPriceText = discountInfo.originalPrice?.let { PriceFormatter.format(it, priceDiscountCurrency) }
            val discountText = discountInfo.discountText
            // The original price text is shown only when a discount text exists; ranged prices
            // carry no rawCurrentPrice.
            val optionPriceInfo: PriceInfo? = if (priceSourceInfo != null) {
                val targetPrice = rawCurrentPrice ?: priceSourceInfo.price
                if (discountText == null) {
                    originalPriceText = null
                }
                priceSourceInfo.copy(
                    price = targetPrice,
                    originalPrice = originalPriceText,
                    originalPriceValue = discountInfo.originalPrice?.toDouble(),
                    discount = discountText,
                    rawCurrentPrice = if (priceSourceInfo.isRange) null else (priceSourceInfo.rawCurrentPrice ?: currentPrice)
                )
            } else null

            // 旧 SKU 状态中选中的色值
            val oldColorName = oldSkuState?.selectedSkuOptions?.entries
                ?.firstOrNull { isColorOption(it.key) }
                ?.value

            // 将各 variant 的“色值 -> 首张图片”补充进 optionImageUrls
            val mergedOptionImages = oldSkuState?.optionImageUrls?.toMutableMap() ?: mutableMapOf()
            // Only empty or missing color entries are filled, so the first variant of each color
            // with an image wins. Variants without a color option are skipped.
            for (variant in productDto.variants ?: emptyList()) {
                val colorLabel = variant.options?.firstOrNull { isColorOption(it.name) }?.label ?: continue
                val imageUrl = variant.media?.firstOrNull()?.url ?: ""
                if (imageUrl.isNotEmpty() && mergedOptionImages[colorLabel].isNullOrEmpty()) {
                    mergedOptionImages[colorLabel] = imageUrl
                }
            }

            // If the selected color still has no image, the selected SKU image fills it.
            val selectedColorKey = notifySelectedOptions.keys.firstOrNull { isColorOption(it) }
            if (selectedColorKey != null) {
                val selectedColor = notifySelectedOptions[selectedColorKey]
                if (selectedColor != null && !finalSkuImage.isNullOrEmpty() && mergedOptionImages[selectedColor].isNullOrEmpty()) {
                    mergedOptionImages[selectedColor] = finalSkuImage
                }
            }

            mergedOptionImages == (oldSkuState?.optionImageUrls ?: emptyMap())
            if (notifySelectedOptions.size != options.size) {
                for ((key, value) in options) {
                    notifySelectedOptions[key] == value
                }
            }

            // The parsed DTO price is stored under the selected variant id, or null when the price
            // string does not parse.
            val updatedVariantPrices = oldSkuState?.variantPrices?.toMutableMap() ?: mutableMapOf()

            if (selectedVariantId != null) {
                val priceAmountInDollar = PriceDiscountUtil.toDoubleOrNull(rawCurrentPrice)
                updatedVariantPrices[selectedVariantId] = priceAmountInDollar?.toString()
            }

            // ACP 场景下商品没有任何 variant
            val noVariantAcpProduct = isAcpScene && (productDto.variants ?: emptyList()).isEmpty()
            // A no-variant ACP product is never for sale; a partial selection counts as available;
            // a full selection uses the resolved variant, and no variant means unavailable.
            val availableForSale = when {
                noVariantAcpProduct -> false
                !hasFullNotifySelection -> true
                else -> variantAfterMerge?.availability?.available ?: false
            }
            // For a no-variant ACP product, the stored selection is the full requested options
            // rather than the filtered subset.
            if (noVariantAcpProduct) {
                notifySelectedOptions = options
            }

            // 🔧 更新 SKU 选择状态，包括价格信息
            val updatedSkuSelection = mergedSkuState?.copy(
                selectedSkuOptions = notifySelectedOptions,
                defaultSkuOptions = oldSkuState?.defaultSkuOptions ?: emptyMap(),
                showSkuDialog = oldSkuState?.showSkuDialog ?: false,
                optionImageUrls = mergedOptionImages,
                selectedVariantId = selectedVariantId,
                isSkuLoading = false,
                availableForSale = availableForSale,
                variantPrices = updatedVariantPrices,
                renderVisualColor = oldSkuState?.renderVisualColor,
            ) ?: oldSkuState?.copy(
                selectedSkuOptions = notifySelectedOptions,
                isSkuLoading = false,
                availableForSale = availableForSale
            )

            // A final no-image result becomes a bag placeholder that still accepts later
            // enrichment.
            var variantMedia = ProductDetailMapper.buildVariantSelection(productDto, mediaSignature, options)
            if (variantMedia.isFinalNoImage) {
                variantMedia = ProductMedia(
                    imageUrls = emptyList(),
                    source = MediaScope.PLACEHOLDER_BAG,
                    status = MediaLoadState.FINAL_NO_IMAGE,  // 空数据
                    presentation = MediaLayout.PLACEHOLDER,
                    enrichmentPolicy = EnrichmentPolicy.ACCEPT_ENRICHMENT,
                    selectionFingerprint = mediaSignature,
                    isDataRefreshing = false
                )
            }

            // 色值切换时，用当前 SKU 图片覆盖该色值的图片
            val newColorName = options.entries
                .firstOrNull { isColorOption(it.key) }
                ?.value
            // On a real color change, the new color's image entry takes the current SKU image,
            // even if it already had one.
            if (isColorSwitch && newColorName != null && !newColorName.equals(oldColorName, ignoreCase = true) &&
                !finalSkuImage.isNullOrEmpty() && mergedOptionImages[newColorName] != finalSkuImage
            ) {
                mergedOptionImages[newColorName] = finalSkuImage
            }

            // Used only for no-variant ACP products: a blank price in OPTION_UNAVAILABLE mode,
            // built from the old price or from defaults.
            val unavailablePriceInfo = oldPriceInfo?.copy(
                price = "",
                originalPrice = null,
                originalPriceValue = null,
                discount = null,
                isRange = false,
                rangeMinPrice = null,
                rangeMaxPrice = null,
                rawCurrentPrice = null,
                displayMode = PriceDisplayMode.OPTION_UNAVAILABLE
            ) ?: PriceInfo("", null, null, null, null, null, null, 0, false, null, false, null, null, null, PriceDisplayMode.OPTION_UNAVAILABLE)
            val finalPriceInfo = if (noVariantAcpProduct) unavailablePriceInfo else optionPriceInfo ?: state.pageData.priceInfo

            // SPU-only media, locked, shown only for no-variant ACP products; with no SPU images,
            // it is a locked placeholder.
            val (spuImages, spuSource) = ProductMediaResolver.resolveImages(emptyList(), emptyList(), state.pageData.entrySpuImageUrls)
            val spuMedia = if (spuImages.isEmpty()) {
                ProductMedia(
                    imageUrls = emptyList(),
                    source = MediaScope.PLACEHOLDER_BAG,
                    status = MediaLoadState.FINAL_NO_IMAGE,
                    presentation = MediaLayout.PLACEHOLDER,
                    enrichmentPolicy = EnrichmentPolicy.LOCKED,
                    selectionFingerprint = mediaSignature,
                    isDataRefreshing = false
                )
            } else {
                ProductMedia.fromImages(
                    imageUrls = spuImages,
                    selectionFingerprint = mediaSignature,
                    source = spuSource,
                    enrichmentPolicy = EnrichmentPolicy.LOCKED
                )
            }
            val finalMedia = if (noVariantAcpProduct) spuMedia else variantMedia

            // The buy button follows availableForSale, replacing the Loading state set by
            // setSelectedOptions.
            val updatedBottomBar = state.pageData.bottomBar?.copy(
                buyNowState = if (availableForSale) BuyNowButtonState.Available else BuyNowButtonState.Unavailable
            )

            val success = PdpLoadSuccess(
                state.pageData.copy(
                    productMedia = finalMedia,
                    priceInfo = finalPriceInfo,
                    skuSelection = updatedSkuSelection,
                    bottomBar = updatedBottomBar
                )
            )

            // Protocols that need the server proxy also get the DTO merged by StateReducer on top
            // of the rebuilt page.
            if (PdpProxyPolicy.isServerProxyRequired(supplement?.protocolType)) {
                StateReducer.applyDto(success, productDto, options)
            } else {
                success
            }
        }

        val currentState = stateFlow.value
        // Defaults to available when the page is not loaded or has no SKU block.
        var isAvailable = true
        if (currentState is PdpLoadSuccess) {
            onStateChanged(currentState.pageData)
            isAvailable = currentState.pageData.skuSelection?.availableForSale ?: true
        }
        availabilityState?.value = SkuResultState.Resolved(isAvailable)
        // Stores the options as passed; refreshSelection compares them on the next change.
        lastSelectedOptions = options

        pendingEmitAction = null
        // 仅在匹配到的 variant 可售时触发通知
        if (emitAction != null && hasVariantAvailable) {
            // Emits only when an action was pending and the exact variant match is available;
            // tryEmit does not suspend and returns false when it cannot emit at once.
            eventChannel.tryEmit(emitAction)
        }
    }

}
