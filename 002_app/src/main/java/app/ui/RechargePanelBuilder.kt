/*
 * Assembles the ordered rows of a recharge panel from a RechargeRequest. It replaces the IAP
 * package rows with those of the chosen channel, then adds notice, banner, balance, activity,
 * error, tip, hint and wallet rows, each only when no row of that kind is already present. It then
 * rebuilds the voucher rows, marks which package is selected and which is the default, and sorts
 * everything by sortOrder. buildProductContext drives this flow through the create* helpers,
 * resolveDefaultIndex and the companion functions createIapItem and findDefaultIndex, reading
 * wallet data from the constructor's walletService on each call.
 */
package app.ui

import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.livesetting.wallet.LiveEmailIncentiveSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeKycAnnualCapSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelRefactorSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRechargePanelKycVoucherRefactoringSetting
import webcast.api.profit.CustomEntranceBannerConfig
import webcast.api.profit.IapListResult
import webcast.api.profit.TemplateText

/**
 * Builds the list of recharge panel items: IAP packages, notice, banner guide, balance,
 * activity, error, wallet balance and voucher items.
 *
 * @param walletService The wallet service instance to use
 */
class RechargePanelBuilder(val walletService: IWalletService) : PackageListRepository {
    /**
     * Creates a [ProductContext] instance based on the given [RechargeRequest].
     *
     * @param request The [RechargeRequest] encapsulating all required data
     * @return ProductContext with the panel items and the switch option status
     */
    override fun buildProductContext(request: RechargeRequest): ProductContext {
        // Step 1: Initialize and combine base items with selected channel payment products
        val basicItemList: MutableList<RechargeItem> = request.baseItems.toMutableList().apply {
            // Existing IAP rows are dropped first, so packages carried in baseItems never mix with
            // the current channel's list. All other base rows are kept and reused.
            removeAll { it is IapItem }
            // A channel with no entry gives an empty list, and the panel then has no package rows.
            // Each product becomes an IapItem whose affordability is checked against
            // request.coinCap.
            val iapItems = request.productsByChannel[request.channel].orEmpty()
                .map { createIapItem(it, request.coinCap) }
            addAll(iapItems)
        }

        // Step 2: Add special items like exchange feature flag placeholders
        if (request.error == null) {
            // For the hard-coded special channel string the placeholder is always added. Otherwise
            // it follows iapCustomData.enableCustomOption, and a null resultExtra or null custom
            // data counts as false.
            val shouldAddExchangeFlag = if (request.isSpecialChannel && request.channel == "tiktok") {
                true
            } else {
                val iapData = request.resultExtra?.iapCustomData
                iapData?.enableCustomOption == true
            }

            val channel = request.channel
            if (shouldAddExchangeFlag) {
                basicItemList += ExchangeFeatureFlagItemPlaceholder(channel)
            }
        }

        // When hideExtraContentInProductList is set, this whole block is skipped. Only the package
        // rows, the exchange placeholder and the voucher rows remain.
        if (!request.hideExtraContentInProductList) {
            // Step 3: Add notice item
            // Extract extra information, falling back to the one carried by the error
            val resultExtra = request.resultExtra
                ?: (request.error as? ResultException)?.resultExtra
            // The channel's first product, or null, supplies the coin and bonus counts for the
            // banner guide text.
            val firstProduct = request.productsByChannel[request.channel]?.firstOrNull()

            // Add other elements based on conditions
            if (basicItemList.none { it is NoticeItem2 } && request.error == null && request.showNotice) {
                // The notice row needs no error and showNotice set, and is skipped when baseItems
                // already carried one.
                basicItemList.add(NoticeItem2(request.channel))
            }
            // resultExtra here falls back to the one inside a ResultException, so a failed load
            // can still produce a banner guide.
            if (basicItemList.none { it is BannerGuideData }) {
                createBannerGuide(resultExtra, firstProduct)?.let { basicItemList.add(it) }
            }
            val savvyIncentiveExperimentVariant = request.userParams.savvyIncentiveExperimentVariant
            // resolveDefaultIndex queries the wallet center's exchange mode on each call.
            // createBalanceItem returns null for index 0 or a hidden balance, and then no row is
            // added.
            if (basicItemList.none { it is BalanceItem }) {
                createBalanceItem(
                    resolveDefaultIndex(request),
                    savvyIncentiveExperimentVariant,
                    request.userParams,
                    request.forceExchange
                )?.let { basicItemList.add(it) }
            }
            // Unlike the banner, this reads request.resultExtra directly, so an extra carried only
            // by the error never yields an activity row. ExchangeKycIncentiveCheck is called on
            // the nullable activity info.
            if (basicItemList.none { it is ActivityItem2 } &&
                request.resultExtra?.activityInfo.ExchangeKycIncentiveCheck()
            ) {
                basicItemList.add(
                    ActivityItem2 (
                        request.resultExtra?.activityInfo
                    )
                )
            }

            // Error rows are always rebuilt: a stale one from baseItems is removed, and
            // createErrorItem adds a new one only when request.error is non-null.
            basicItemList.removeAll { it is ErrorItem2 }

            // Add error message item if needed
            createErrorItem(request.error, request.resultExtra, request.userParams)
                ?.let { basicItemList.add(it) }

            // Tip, hint and wallet balance rows exist only while the exchange feature flag is
            // enabled.
            if (ExchangeFeatureFlag.isExchangeFeatureEnabled()) {
                if (basicItemList.none { it is TipItem2 }) {
                    // A null exchangeTipGuide adds no tip row, even with the feature on.
                    request.userParams.exchangeTipGuide?.let {
                        basicItemList.add(
                            TipItem2(
                                it.title,
                                it.subtitle,
                                it.buttonText
                            )
                        )
                    }
                }

                if (basicItemList.none { it is HintItem3 }) {
                    // Whether the hint shows depends only on the entry type rules. Its text is a
                    // fixed string resource.
                    if (EntryTypeRules.shouldShowHint(request.userParams.entryType)) {
                        basicItemList.add(
                            HintItem3(
                                ResourceUtils.getString(2131844184)
                            )
                        )
                    }
                }

                if (basicItemList.none { it is WalletBalanceItem }) {
                    // The wallet balance row needs a wallet struct. Without one no row is added,
                    // even with the feature on.
                    val walletCenter = walletService.walletCenter()
                    val userBalance = walletCenter.getDiamondBalance()
                    val walletStruct = walletCenter.getWalletStruct()
                    if (walletStruct != null) {
                        // The balance counts as frozen when the diamond balance is negative or any
                        // diamonds are frozen. For example, balance 50 with frozenDiamond 10 is
                        // frozen.
                        val isBalanceDisabled =
                            userBalance < 0 || walletStruct.frozenDiamond > 0
                        val isBalanceHidden = RechargeTextUtils.shouldHide(request.userParams, request.forceExchange, walletService, resolveDefaultIndex(request))
                        // Create vesting balance text
                        val vestingBalance = request.userParams.vestingBalance
                        // Vesting text is built only for a positive vesting balance while the
                        // balance is not hidden. The plural form is chosen by the count truncated
                        // to Int, and "{number}" is replaced with the value's own toString.
                        val vestingBalanceText = if (vestingBalance > 0 && RechargeTextUtils.shouldHide(request.userParams, request.forceExchange, walletService, resolveDefaultIndex(request)).not()) {
                            val vestingCoinPluralText =
                                ResourceUtils.getPlural(
                                    2131755550,
                                    vestingBalance.toInt()
                                )
                            vestingCoinPluralText.replace(
                                "{number}",
                                vestingBalance.toString(),
                                false
                            )
                        } else {
                            null
                        }
                        // The balance is passed as the raw diamond count in text form.
                        basicItemList.add(WalletBalanceItem(
                            isInFrozenBalanceState = isBalanceDisabled,
                            balance = userBalance.toString(),
                            vestingCoinsAmountText = vestingBalanceText,
                            hasFrozenBalance = walletStruct.frozenDiamond > 0,
                            hasVestingBalance = isBalanceHidden
                        ))
                    }
                }
            }
        }

        // Voucher rows are always removed before the rebuild below. A request with an error or a
        // non-zero entry type therefore ends with no voucher row.
        basicItemList.removeAll { it is KycVoucherItemData || it is NoVoucherItem }

        // Step 4: Process voucher items if applicable
        if (request.error == null && request.userParams.entryType == 0) {
            // A channel with no voucher list, or an empty one, adds nothing.
            request.vouchersByChannel[request.channel]?.let { vouchers ->
                if (vouchers.isNotEmptyList()) {
                    // The product whose key equals selectedKey supplies the coin count for the
                    // voucher eligibility range. With no match it is null, which createRequest
                    // treats as zero coins.
                    val selectedKeyItem =
                        request.productsByChannel[request.channel]?.
                            find { it.productKey == request.selectedKey }
                    // With the experiment on, the KYC voucher row can still be absent, because
                    // createRequest returns null without a template id or a matching voucher. With
                    // it off, a NoVoucherItem is added instead.
                    if (LiveWalletRechargePanelKycVoucherRefactoringSetting.isExperimentOn()) {
                        createRequest(
                            request.channel,
                            vouchers,
                            selectedKeyItem,
                            request.isDetailed,
                            request.voucherTemplateId
                        )?.let { basicItemList.add(it) }
                    } else {
                        basicItemList.add(NoVoucherItem())
                    }
                }
            }
        }

        // Step 5: Update default product
        val sourceProduct = request.product?.let { createIapItem(it, null) }
        // The request's product is converted with no coin cap, so it is always affordable. It is
        // used only for comparison with the rows.
        val walletV3Status = walletService.isValidForRechargeV3()
        // Index of an item with the same coin amount but a different sort index
        val matchIndex = if (walletV3Status &&
            request.product != null) {
            // This path needs wallet v3 and a request product. It finds the first IAP row with the
            // same coin count but a different sort index: a product of 100 coins with sortKey 5
            // matches a row of 100 coins with sortKey 2. Otherwise the result is -1, and the
            // diamond selector path below is used.
            basicItemList.indexOfFirst { it is IapItem &&
                sourceProduct != null && it.numOfCoins == sourceProduct.numOfCoins &&
                sourceProduct.iapSortIndex != it.iapSortIndex }
        } else {
            -1
        }
        val updatePackageList = if (matchIndex != -1) {
            // findDefaultIndex may move the default to the first affordable row when the annual
            // cap rule applies.
            val defaultIndex = findDefaultIndex(basicItemList, matchIndex, request)
            // Here the matched row is selected by position.
            basicItemList.mapIndexed { currentIndex, item ->
                item.let {
                    if (it is IapItem) {
                        // A row gets the source product as its cheapest option only when it has
                        // equal coins, a different sort index, different bonus coins and the same
                        // recommended flag. Every other row gets null.
                        val cheapestItem = if (sourceProduct != null &&
                            it.numOfCoins == sourceProduct.numOfCoins &&
                            sourceProduct.iapSortIndex != it.iapSortIndex &&
                            sourceProduct.numOfBonusCoins != it.numOfBonusCoins &&
                            sourceProduct.isRecommended == it.isRecommended
                        ) {
                            sourceProduct
                        } else {
                            null
                        }
                        it.copy(
                            isSelected = currentIndex == matchIndex,
                            isDefaultOption = currentIndex == defaultIndex,
                            showCheapestOption = cheapestItem,
                        )
                    } else {
                        it
                    }
                }
            }
        } else {
            // Without a match, a default diamond is chosen from the channel's products using the
            // channel's normal limit and the secondary limit, both truncated to Int. When no
            // default is picked, the selector's fallback is used.
            val diamonds = request.productsByChannel[request.channel]
                .orEmpty()
                .map { it.diamond }
            val defaultDiamond = DiamondSelector.selectDefault(
                diamonds,
                request.normalLimit[request.channel]?.toInt(),
                request.secondaryLimit?.toInt(),
                request.userParams,
            ) ?: DiamondSelector.selectFallback(diamonds)
            // update selected item
            val index = basicItemList.indexOfFirst { it is IapItem &&
                    it.iapId == defaultDiamond?.iapId }
            // If no IAP row carries the chosen id, index is -1. findDefaultIndex then returns -1
            // unless the cap rule finds an affordable row.
            val defaultIndex = findDefaultIndex(basicItemList, index, request)
            basicItemList.mapIndexed { currentIndex, item ->
                item.let {
                    if (it is IapItem) {
                        // Selection here is by id, so every row sharing the chosen id is selected.
                        // The default flag goes to a single position.
                        it.copy(
                            isSelected = it.iapId == defaultDiamond?.iapId,
                            isDefaultOption = currentIndex == defaultIndex
                        )
                    } else {
                        it
                    }
                }
            }
        }

        // showNotice outranks the channel, and a null value counts as false. Any request with a
        // notice gets NO_SWITCH_OPTION.
        val status = if (request.showNotice.orFalse()) {
            Status.NO_SWITCH_OPTION
        } else if (request.channel == "tiktok") {
            Status.DEFAULT
        } else {
            Status.NON_DEFAULT
        }
        // sortedWith is stable, so the insertion order above only decides between rows with equal
        // sortOrder.
        val productCtx = ProductContext(
            updatePackageList.sortedWith(compareBy { it.sortOrder }),
            status,
        )
        return productCtx
    }

    /**
     * Resolves the default index used for the balance entrance:
     * 0 when the exchange mode rules select it or exchange is forced,
     * 3 when the exchange KYC incentive applies, otherwise the index from the user params.
     */
    fun resolveDefaultIndex(request: RechargeRequest): Int {
        // The exchange mode is looked up per entry type on every call.
        val exchangeMode = walletService.walletCenter()
            .getExchangeMode(request.userParams.entryType)
        // A null rule result counts as not selecting first. Forced exchange alone is enough to
        // return 0, and createBalanceItem turns 0 into no row.
        if (!ExchangeModeRules.shouldSelectFirst(exchangeMode, request.resultExtra?.activityInfo).orFalse() &&
            !request.forceExchange
        ) {
            if (request.resultExtra?.activityInfo.ExchangeKycIncentiveCheck()) {
                return 3
            }
            return request.userParams.defaultIndex
        }
        return 0
    }

    /**
     * Creates balance item based on the default index, the savvy incentive variant and user params.
     */
    override fun createBalanceItem(
        defaultIndex: Int,
        savvyIncentiveExperimentVariant: Int,
        userParams: RechargeParams?, forceExchange: Boolean
    ): BalanceItem? {
        // This uses the same hide rule as the wallet balance row in buildProductContext.
        val shouldHideBalance = RechargeTextUtils.shouldHide(userParams, forceExchange, walletService, defaultIndex)
        // Nothing to show when the balance is hidden
        if (shouldHideBalance) return null

        // Index 0 never produces a row, and that is the value resolveDefaultIndex returns for
        // forced exchange.
        if (defaultIndex == 0) return null

        // With the exchange feature off, any other index, including 3 or a user-supplied value,
        // gets a fallback row.
        if (!ExchangeFeatureFlag.isExchangeFeatureEnabled()) {
            return BalanceFallbackItem(defaultIndex, savvyIncentiveExperimentVariant)
        }

        // IWalletService required data for balance item
        val walletStruct = walletService.walletCenter().getWalletStruct()
        val exchangeDisplayInfo = walletService.walletCenter().getExchangeDisplayInfo()
        val balanceStruct = walletService.walletCenter().getBalanceStruct()
        val exchange = walletService.walletExchange()
        // Crate item input Data
        val input = ExchangeBannerInputData(
            type = defaultIndex,
            savvyIncentiveExperimentVariant = savvyIncentiveExperimentVariant,
            walletStruct = walletStruct,
            exchangeDisplayInfo = exchangeDisplayInfo,
            balanceStruct = balanceStruct,
            iWalletExchange = exchange
        )

        // Create balance item based on available data
        if (defaultIndex == -2 && walletStruct != null) {
            // Only index -2 with a wallet struct and index -1 with a balance struct can build a
            // row. Missing exchange info, or a null result from wrapText, falls through to return
            // null.
            walletStruct.exchangeInfo?.let { exchangeInfo ->
                val revenue = walletStruct.revenue
                // The title resource is picked from two flags, revenue and periodic payout, giving
                // four combinations with revenue checked first.
                val balanceStrRes = when {
                    (revenue?.isRevenue() == true && walletStruct.isPeriodicPayout) -> 2131842841
                    revenue?.isRevenue() == true -> 2131843272
                    walletStruct.isPeriodicPayout -> 2131842850
                    else -> 2131843271
                }
                // Main body of balance item
                val balanceString = RechargeTextUtils.formatBalanceText(
                    input,
                    exchangeInfo.currencyInfo?.symbol,
                    revenue?.balance ?: 0L,
                    exchangeInfo.currencyInfo?.keepDot ?: 0,
                    showMaxDecimals = false,
                    currencyCode = "",
                    localCurrencyValue = null
                )

                // Local currency text is produced only when the exchange info is local. It then
                // sits after an approximately-equal sign in the title.
                val localCurrencyValue =  if (exchangeInfo.isLocal()) {
                    exchange.formatLocalAmount(exchangeInfo.coins, true)
                } else null

                // coinString appears inside the formatted text and is also the first argument of
                // wrapText.
                val coinString = ". ${exchangeInfo.coins} )"
                val balExchange = RechargeTextUtils.wrapText(coinString,
                    if (localCurrencyValue != null) {
                        ResourceUtils.getFormatted(
                            balanceStrRes,
                            "$balanceString \u2248 $localCurrencyValue ( $coinString"
                        )
                    } else ResourceUtils.getFormatted(
                        balanceStrRes,
                        "$balanceString ( $coinString"
                    )
                )

                // Sub body of balance item
                balExchange?.let {
                    // The subtitle resource mirrors the title choice: revenue first, then periodic
                    // payout, then the plain case.
                    val subStrRes = when {
                        walletStruct.revenue?.isRevenue() == true ->
                            if (walletStruct.isPeriodicPayout) 2131852913
                            else 2131852912

                        walletStruct.isPeriodicPayout -> 2131852914

                        else -> 2131852915
                    }
                    // In the notice, coin counts are truncated to Int, and missing values format
                    // as 0 with an empty currency symbol.
                    val balanceSubItemText = ResourceUtils.getString(subStrRes)
                    // Sub body of balance item
                    val sub = ResourceUtils.getStringFormat(
                        2131755844,
                        walletStruct.exchangeInfo?.coins?.toInt() ?: 0,
                        "${walletStruct.revenue?.balance ?: 0L} ${walletStruct.exchangeInfo?.currencyInfo?.symbol ?: ""}",
                        balanceSubItemText,
                        walletStruct.exchangeInfo?.coins?.toInt() ?: 0
                    )
                    // The default exchange entrance shows only for savvy variant 2, and a missing
                    // entrance icon becomes 0.
                    return ExchangeItem(
                        title = RechargeTextUtils.buildEntranceText(input),
                        subtitle = balExchange,
                        showDefaultExchangeEntrance = savvyIncentiveExperimentVariant == 2,
                        notice = sub,
                        exchangeDisplayEntranceIcon = exchangeDisplayInfo?.exchangeEntranceIcon ?: 0,
                        savvyIncentiveExperimentVariant = savvyIncentiveExperimentVariant
                    )
                }
            }
        } else if (defaultIndex == -1 && balanceStruct != null) {
            // This branch reads balanceStruct instead of walletStruct and shows the maximum
            // decimals. It passes the currency code and a local currency value looked up by that
            // code, with an empty code when it is missing.
            balanceStruct.exchangeInfo?.let { exchangeInfo ->
                balanceStruct.userBalance?.let { userBalance ->
                    // Main body of balance item
                    val balanceString = RechargeTextUtils.formatBalanceText(
                        input,
                        exchangeInfo.currencyInfo?.symbol,
                        userBalance.balance,
                        exchangeInfo.currencyInfo?.keepDot ?: 0,
                        showMaxDecimals = true,
                        currencyCode = exchangeInfo.currencyInfo?.code.toString(),
                        // Convert to local currency
                        localCurrencyValue = exchange.getLocalCurrencyValue(
                            exchangeInfo.currencyInfo?.code ?: ""
                        )
                    )
                    val coinString = ". ${exchangeInfo.coins} )"
                    // Unlike the -2 branch, the title always uses one fixed resource and has no
                    // local currency segment.
                    val balExchange = RechargeTextUtils.wrapText(coinString,
                        ResourceUtils.getFormatted(
                            2131842897,
                            "$balanceString ( $coinString"
                        )
                    )
                    // Sub body of balance item
                    balExchange?.let {
                        // The subtitle text is a single fixed resource here, with no revenue or
                        // payout variants.
                        val balanceSubItemText = ResourceUtils.getString(2131852911)
                        // Sub body of balance item
                        val sub = ResourceUtils.getStringFormat(
                            2131755844,
                            balanceStruct.exchangeInfo?.coins?.toInt() ?: 0,
                            "${balanceStruct.userBalance?.balance ?: 0L} ${balanceStruct.exchangeInfo?.currencyInfo?.symbol ?: ""}",
                            balanceSubItemText,
                            balanceStruct.exchangeInfo?.coins?.toInt() ?: 0
                        )
                        // Apart from the row type, this has the same fields as the -2 row, with
                        // the entrance icon passed as an image.
                        return ExchangeItemWithIcon(
                            title = RechargeTextUtils.buildEntranceText(input),
                            subtitle = balExchange,
                            showDefaultExchangeEntrance = savvyIncentiveExperimentVariant == 2,
                            notice = sub,
                            exchangeDisplayEntranceImage = exchangeDisplayInfo?.exchangeEntranceIcon ?: 0,
                            savvyIncentiveExperimentVariant = savvyIncentiveExperimentVariant
                        )
                    }
                }
            }
        }
        // This is reached for any other index, or when a required struct or nested value is
        // missing.
        return null
    }

    /**
     * Returns null without a template id, with the experiment off, or when no voucher has that
     * template id. Only the first voucher with a matching id is used.
     */
    override fun createRequest(channel: String, vouchersInfo: List<IapListResult.VoucherItem>, item: IapProduct?, isNewUI: Boolean, voucherTemplateId: String?): KycVoucherItemData? {
        voucherTemplateId ?: return null

        if (LiveWalletRechargePanelKycVoucherRefactoringSetting.isExperimentOn()) {
            val voucherInfo = vouchersInfo.firstOrNull { voucherInfo ->
                voucherInfo.voucherTemplateId == voucherTemplateId
            }
            voucherInfo?.let { voucher ->
                val percentageInfo = voucher.cashbackInfo?.cashbackPercentage
                // The cashback percentage comes from the webapp field for the special channel
                // string and from the iap field otherwise. A missing value becomes an empty
                // string.
                val cashbackPercentage = percentageInfo.let {
                    if (channel == "tiktok") it?.webapp
                    else it?.iap
                }.orEmpty()

                // A voucher with the configured email template id gets formatted text including
                // the USD cashback cap and no badge. When the refactor setting is off, it uses the
                // iap percentage whatever the channel. Every other voucher replaces "{num}" with
                // the percentage and shows a badge.
                val (voucherText, showVoucherBadge) =
                    if (voucher.voucherTemplateId == LiveEmailIncentiveSetting.value.emailVoucherTemplateId) {
                        ResourceUtils.getFormatted(
                            2131853861,
                            if (LiveRechargePanelRefactorSetting.value) {
                                cashbackPercentage
                            } else {
                                (percentageInfo?.iap ?: "")
                            },
                            LiveEmailIncentiveSetting.value.cashbackMaxUsd.toString()
                        ) to false
                    } else {
                        ResourceUtils.getString(2131843633).replace(
                            "{num}",
                            cashbackPercentage,
                            false
                        ) to true
                    }

                // A voucher with status 2 counts as locked while the current time, divided by 1000
                // into seconds, is before lockExpiryUnix.
                val shouldNotBeApplied =
                    voucher.voucherStatus == 2 &&
                    Clock.now() / 1000 < voucher.lockExpiryUnix

                // A missing product counts as 0 coins, so any voucher with a positive minimum
                // falls into the minimum-not-reached case.
                val productCoinCount = item?.coinCount ?: 0L
                // The range is inclusive. With min 100 and max 1000, both 100 and 1000 qualify,
                // 1001 exceeds the max, and 99 falls to the final case.
                val isVoucherEligibilityRangeEnabled =
                    productCoinCount >= voucher.minOrderCoinsAmount &&
                    productCoinCount <= voucher.maxOrderCoinsAmount

                val voucherEligibilityRangeMaxExceeded = productCoinCount > voucher.maxOrderCoinsAmount

                // Order matters: a locked voucher shows the unlock time even when it is in range.
                // Only the locked case enables the bonus tip.
                val (title, subTitle, enableBonus) = when {
                    shouldNotBeApplied -> {
                        // The title appends a fixed suffix to the voucher text. In the subtitle,
                        // "{time}" is replaced by the expiry formatted as HH:mm.
                        Triple(
                            StringBuilderUtils.obtain()
                                .append(voucherText)
                                .append(": ")
                                .append(ResourceUtils.getString(2131843635))
                                .toStringAndRecycle(),
                            ResourceUtils.getString(2131843634)
                                .replace(
                                    "{time}",
                                    TimeFormatter.format(voucher.lockExpiryUnix, "HH:mm"),
                                    false
                                ), true
                        )
                    }
                    isVoucherEligibilityRangeEnabled -> {
                        // isNewUI comes from request.isDetailed and chooses between two bonus
                        // subtitle resources.
                        val bonusSubtitle = if (isNewUI) {
                            ResourceUtils.getString(2131843631)
                        } else {
                            ResourceUtils.getString(2131843632)
                        }
                        // The USD cashback amount is looked up by the product's diamondId as a
                        // Long. It is appended after ": $" only when it is non-empty.
                        val cashbackUsdAmt = item?.let {
                            voucher.cashbackInfo?.diamondIdToCashbackUsdAmt?.get(it.diamondId.toLong())
                        }

                        val cashbackTitle = buildString {
                            append(voucherText)
                            if (cashbackUsdAmt.isNotNullOrEmpty()) {
                                append(": $")
                                append(cashbackUsdAmt)
                            }
                        }

                        Triple(
                            cashbackTitle,
                            bonusSubtitle, false
                        )
                    }
                    // Over the maximum, the subtitle states the max order amount, passed twice as
                    // Int to the formatted string.
                    voucherEligibilityRangeMaxExceeded -> {
                        val maxOrderCoinsAmount = voucher.maxOrderCoinsAmount
                        Triple(
                            StringBuilderUtils.obtain()
                                .append(voucherText)
                                .append(": ")
                                .append(ResourceUtils.getString(2131843637))
                                .toStringAndRecycle(),
                            ResourceUtils.getStringFormat(
                                2131755594,
                                maxOrderCoinsAmount.toInt(), maxOrderCoinsAmount.toInt()
                            ), false
                        )
                    }
                    else -> {
                        // In the final case the coin count is below the minimum, so the subtitle
                        // states the min order amount, also passed twice.
                        val minOrderCoinsAmount = voucher.minOrderCoinsAmount
                        Triple(
                            StringBuilderUtils.obtain()
                                .append(voucherText)
                                .append(": ")
                                .append(ResourceUtils.getString(2131843637))
                                .toStringAndRecycle(),
                            ResourceUtils.getStringFormat(
                                2131755593,
                                minOrderCoinsAmount.toInt(), minOrderCoinsAmount.toInt()
                            ), false
                        )
                    }
                }

                // The row keeps the voucher's template id, so it stays tied to the voucher it was
                // built from.
                return KycVoucherItemData(
                    voucherTemplateId = voucher.voucherTemplateId,
                    title = title,
                    subtitle = subTitle,
                    enableBonusTip = enableBonus,
                    isNewUI = isNewUI,
                    showVoucherBadge = showVoucherBadge
                )
            }
            return null
        }
        return null
    }

    /**
     * A null error gives null. Otherwise the error is mapped once and used by both row kinds.
     */
    override fun createErrorItem(error: Throwable?, resultExtra: IapListResult.ListResultExtra?, userParams: RechargeParams?): ErrorItem2? {
        return error?.let {
            val apiError = ErrorMapper2.map(it)
            val packageUnavailableConfig = resultExtra?.packageUnavailableConfig
            // The custom guide needs both the failure guide flag and a non-null unavailable
            // config. Only the first title, subtitle and button are used, and each of them may be
            // null.
            if (resultExtra?.iapCustomData?.enableFailureCustomEntranceGuide == true &&
                packageUnavailableConfig != null) {
                val title = resultExtra.packageUnavailableConfig?.titles?.firstOrNull()?.let { text ->
                    TextFactory.from(text, null, null)
                }
                val subTitle = resultExtra.packageUnavailableConfig?.subTitles?.firstOrNull()?.let { text ->
                    TextFactory.from(text, null, null)
                }
                val command = resultExtra.packageUnavailableConfig?.buttons?.firstOrNull()?.let { button ->
                    BannerFactory2.createButton(button)
                }
                ActionItem4(
                    userParams,
                    apiError,
                    title,
                    subTitle,
                    command
                )
            } else {
                // Otherwise a generic row is built. Its notice resource depends on isV3Phase2(0),
                // and its button text comes from the mapped internal error code.
                val stringRes = if (walletService.isV3Phase2(0)) {
                    2131852700
                } else {
                    2131845931
                }
                ErrorMessageItem(
                    notice = TextResource(stringRes),
                    buttonText = ResourceUtils.getString(
                        ErrorMessageMapper.getMessageRes(apiError.internalCode)
                    )
                )
            }
        }
    }

    /**
     * Returns null when there is no custom data, the custom option is off, or the try-now URL is
     * null or empty.
     */
    override fun createBannerGuide(
        resultExtra: IapListResult.ListResultExtra?,
        item: IapProduct?
    ): BannerGuideData? {
        return resultExtra?.iapCustomData?.let { customData ->
            if (customData.enableCustomOption && customData
                .tryNowIntermediateUrl
                .isNotNullOrEmpty()) {
                // A custom banner needs a banner config and a resolved subtitle. Its texts take
                // lambdas that supply the product's coin and bonus counts, which are null without
                // a product.
                val customEntranceBannerConfig = resultExtra.customEntranceBannerConfig
                if (customEntranceBannerConfig != null) {
                    val title = TextFactory.from(
                        customEntranceBannerConfig.titles[0],
                        { item?.coinCount },
                        { item?.bonusCoins }
                    )
                    val subtitleText = resolveSubTitle(customEntranceBannerConfig, item)
                    // Without a subtitle the web banner below is used instead
                    if (subtitleText != null) {
                        val subtitle = TextFactory.from(
                            subtitleText,
                            { item?.coinCount },
                            { item?.bonusCoins }
                        )
                        // The button comes from the "try_now" entry. The icon is the resource URL
                        // of the first placeholder on either cashback or gift button, or null.
                        val button = customEntranceBannerConfig.buttons
                            .find { it.id == "try_now" }
                            ?.let { button ->
                                BannerFactory2.createButton(button)
                            }
                        val icon = customEntranceBannerConfig.buttons
                            .find { it.id == "try_now_cashback" || it.id ==
                                "try_now_gift" }
                            ?.placeholders
                            ?.values
                            ?.firstOrNull()
                            ?.icon
                            ?.resourceUrl
                        return CustomBanner(
                            title,
                            subtitle,
                            button,
                            icon
                        )
                    }
                }
                // The web banner is the fallback. A product that passes the icon rule shows its
                // coins and price difference. Otherwise coins are 0, the discount rate is shown as
                // text and the icon is hidden.
                val discountRate = customData.discountRate
                if (item != null && WalletPopupRules.shouldShowIcon(item)) {
                    WebBannerGuideData(
                        coins = item.coinCount,
                        discountWrapper = "",
                        discountSubtitle = item.priceDiff,
                        hideIcon = false
                    )
                } else {
                    WebBannerGuideData(
                        coins = 0L,
                        discountWrapper = discountRate.toString(),
                        discountSubtitle = "",
                        hideIcon = true
                    )
                }
            } else {
                null
            }
        }
    }

    /**
     * Resolves the subtitle template text based on product pricing logic.
     *
     * - Picks the "price_diff" subtitle when the product shows an icon, else "save_percentage".
     * - Otherwise, tries to pick a "default" subtitle.
     * - Falls back to the first subtitle with an empty id.
     *
     * @param config The custom entrance banner config containing subtitle templates.
     * @param item The IapProduct data, used to determine product-specific subtitle.
     * @return The selected TemplateText or null if no suitable subtitle is found.
     */
    private fun resolveSubTitle(config: CustomEntranceBannerConfig?, item: IapProduct?): TemplateText? {
        // A null config or null subtitles gives null. The id order beats list order: when the icon
        // rule holds and subtitles are [default, price_diff], price_diff is picked.
        val subtitles = config?.subTitles ?: return null

        val productId = if (item != null && WalletPopupRules.shouldShowIcon(item)) {
            "price_diff"
        } else {
            "save_percentage"
        }

        return subtitles.firstOrNull { it.id == productId }
            ?: subtitles.firstOrNull { it.id == "default" }
            ?: subtitles.firstOrNull { it.id.isEmpty() }
    }

    companion object {
        /**
         * Builds an unselected, non-default row. The cross-out setting is read from the global
         * config on each call.
         */
        fun createIapItem(
            iapProduct: IapProduct,
            coinLimit: Int?
        ): IapItem {
            val showCrossOutPrice = AppConfig5
                .getInstance()
                .isCrossOutPriceEnabled()

            // A row is affordable when it has no price limit or there is no cap. Otherwise it is
            // affordable when priceLimit is at most the cap: priceLimit 500 with cap 400 is not
            // affordable.
            val isIapItemEnabled = iapProduct.priceLimit?.let { limit ->
                coinLimit?.let { limit <= it } ?: true
            } ?: true

            return IapItem(
                iapId = iapProduct.productKey,
                proCountryTitle = iapProduct.title,
                isSelected = false,
                showCrossOutPrice = showCrossOutPrice,
                subtitle = iapProduct.subtitle,
                isDefaultOption = false,
                realPrice = iapProduct.iapPrice,
                showCheapestOption = null,
                numOfCoins = iapProduct.coinCount,
                numOfBonusCoins = iapProduct.bonusCoins,
                isRecommended = iapProduct.isRecommended,
                iapSortIndex = iapProduct.sortKey,
                priceLimit = iapProduct.priceLimit,
                isAffordable = isIapItemEnabled
            )
        }
        /**
         * Returns currentIndex unless the annual cap setting is on and the request has a coin cap.
         */
        fun findDefaultIndex(
            items: List<RechargeItem>,
            currentIndex: Int,
            request: RechargeRequest,
        ): Int {
            // Under the cap rule, currentIndex is kept when it points at an affordable IAP row.
            // Otherwise the first affordable IAP row is used, or -1 if there is none. With rows
            // [unaffordable, affordable] and currentIndex 0, the result is 1.
            return if (LiveRechargeKycAnnualCapSetting.value && request.coinCap != null) {
                val originalItem = items.getOrNull(currentIndex)
                if (originalItem is IapItem && originalItem
                        .isAffordable
                ) {
                    currentIndex
                } else {
                    val index =
                        items.indexOfFirst { next -> next is IapItem && next.isAffordable }
                    if (index != -1) index else -1
                }
            } else {
                currentIndex
            }
        }
    }
}
