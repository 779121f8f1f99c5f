package app.ui

import Y.ACListenerS149S0100000_22_I1
import Y.ACListenerS41S0201000_22_I1

import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.WalletRechargeService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.walletnew.RechargeViewModel
import com.bytedance.android.livesdk.livesetting.wallet.LiveOptimalRechargeListSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletPriceAnimationOptimizationSetting
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AwS134S0101000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1

import online.lihon.tiktok.R

import viewsupport.ViewSupport

class RechargeAdapter(
    val items: List<RechargeItem2>,
    val listener: RechargePanelListener,
    val viewModel: RechargeViewModel
) : RecyclerAdapter() {

    var payChannel = "google_play"
    var selectedDiamond: Diamond? = null

    // 数量文字旁的图标
    val iconDrawable: Drawable? = ResourceUtils.getDrawable(R.drawable.eq1)

    var selectedPosition = -1

    init {
        val size = ResourceUtils.dpToPx(16f).toInt()
        iconDrawable?.setBounds(0, 0, size, size)
        // 查找默认类型的位置（结果未被使用）
        items.indexOfFirst { it.type == DEFAULT_TYPE }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val walletRechargeService = pluggableSpi(WalletRechargeService::class.java)
        walletRechargeService?.prepare()

        val holder: RecyclerView.ViewHolder = when (viewType) {
            7 -> WalletPlainHolder(
                ViewUtils.inflate(
                    ViewUtils.getLayoutInflater(parent.context),
                    R.layout.i6x,
                    parent,
                    false
                )
            )

            3 -> ActivityListHolder(parent)
            4 -> IconDrawableViewHolder(parent)
            -1, -2 -> ExchangeViewHolder(
                this@RechargeAdapter,
                ViewUtils.inflate(
                    ViewUtils.getLayoutInflater(parent.context),
                    R.layout.gys,
                    parent,
                    false
                )
            )

            9 -> ActionBannerViewHolder(parent, listener)
            10 -> CustomOptionBannerViewHolder(parent, listener)
            8 -> WalletHeaderHolder(parent, listener)
            else -> {
                val diamondHolder = DiamondHolder(
                    ViewUtils.inflate(
                        ViewUtils.getLayoutInflater(parent.context),
                        R.layout.gy9,
                        parent,
                        false
                    )
                )
                if (LiveWalletPriceAnimationOptimizationSetting.getValue() &&
                    ServiceLocator7.getService(IWalletService::class.java).isV3Phase2(
                        0
                    )
                ) {
                    // 预先加载价格动画布局并隐藏
                    val stub = diamondHolder.animStub
                    val animView = if (stub != null) {
                        ServiceLocator7.getService(IWalletService::class.java).inflateAnimPriceLayout(stub)
                    } else {
                        null
                    }
                    diamondHolder.animPriceView = animView
                    animView?.let { ViewUtils4.hide(it) }
                }
                diamondHolder
            }
        }

        trySafeOnCreateViewHolderSetTag(holder, parent)

        // itemView 已有父布局时，按配置将其从父布局移除
        try {
            if (holder.itemView.getParent() != null) {
                val enable_onCreateViewHolder_crash = try {
                    SettingsManager.getInstance()
                    SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (th: Exception) {
                    true
                }
                if (enable_onCreateViewHolder_crash) {
                    Logger5.log(
                        StringBuffer()
                            .append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    (holder.itemView.getParent() as ViewGroup?)?.let {
                        ViewUtils.removeView(
                            holder.itemView,
                            it
                        )
                    }
                }
            }
        } catch (th2: Exception) {
            CrashReporter3.reportException(th2)
            ErrorReporter.logError(th2)
        }

        CrashContext.holderClassName = holder.javaClass.name
        return holder
    }

    /**
     * 创建holder后安全地设置视图标签
     */
    private fun trySafeOnCreateViewHolderSetTag(
        holder: RecyclerView.ViewHolder,
        parent: ViewGroup
    ) {
        try {
            holder.itemView.setTag(
                R.id.ex3,
                FragmentFinder.find(parent)
            )
        } catch (th: Throwable) {
            // Fallback: do nothing if setting tag fails
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {

        // ========== 1. 处理充值项 ==========
        if (holder is DiamondHolder) {
            val rechargeItem = items.getOrNull(position) ?: return
            val diamond = rechargeItem.payload as? Diamond ?: return
            // 处理部分更新 (payload)
            if (payloads.contains("RECHARGE_PAYLOAD_SELECT") &&
                LiveOptimalRechargeListSetting.getValue()
            ) {
                holder.updateSelection(position, this, diamond)
                return
            }
            // 执行完整绑定
            val previousSelected = this.selectedDiamond

            val text: String = payChannel

            holder.countText?.text = diamond.count.toString()
            iconDrawable?.let { drawable ->
                if (ResourceUtils.isRtl()) {
                    holder.countText?.setCompoundDrawables(null, null, drawable, null)
                } else {
                    holder.countText?.setCompoundDrawables(drawable, null, null, null)
                }
            }

            // 调用 updateSelection
            holder.updateSelection(position, this, diamond)

            // 设置选中ui
            if (diamond.iapId == (viewModel.selectedDiamond?.iapId) &&
                AppConfig5.instance().isHighlightEnabled()
            ) {
                holder.checkIcon?.let { ViewUtils.setVisibility(0, it) }
            } else {
                holder.checkIcon?.let { ViewUtils.setVisibility(8, it) }
            }

            // 设置价格和动画
            holder.priceText?.let { ViewUtils4.show(it) }
            if (LiveWalletPriceAnimationOptimizationSetting.getValue()) {
                holder.animPriceView?.let { ViewUtils4.hide(it) }
            }
            if (text == "tiktok") {
                holder.priceText?.text =
                    DiamondPriceFormatter.formatPrice(diamond)
            } else {
                holder.priceText?.text = diamond.price
            }

            holder.itemView.setOnTouchListener(WalletTouchListener())

            ViewUtils.bindClickListener(
                ACListenerS41S0201000_22_I1(position, this, diamond, 2),
                holder.itemView
            )
            val isWithinAnnualLimit = viewModel.isWithinAnnualCap(
                DiamondPriceFormatter.getUsdPriceValue(diamond)
            )

            holder.backgroundGroup?.let { bg ->
                ViewUtils.setAlpha(
                    if (isWithinAnnualLimit) 1.0f else 0.5f,
                    bg
                )
            }
            holder.itemView.isEnabled = isWithinAnnualLimit

            holder.itemRoot.setContentDescription(
                ResourceUtils.getQuantityString(
                    R.string.pqo,
                    diamond.count,
                    diamond.count,
                    diamond.price
                )
            )

            ViewSupport.attachDelegate(
                holder.itemRoot, DiamondClickListener(diamond, this)
            )

            // 动画逻辑
            val iWalletService = ServiceLocator7.getService(IWalletService::class.java)
            if (iWalletService.isV3Phase2(0)) {
                if (LiveWalletPriceAnimationOptimizationSetting.getValue()) {
                    if (previousSelected != null
                        && previousSelected.count == diamond.count
                        && previousSelected.priceId != diamond.priceId
                        && previousSelected.iapGroup == diamond.iapGroup
                    ) {
                        holder.animPriceView?.let { ViewUtils4.show(it) }
                        val iWalletService2 =
                            ServiceLocator7.getService(IWalletService::class.java)
                        iWalletService2.runPriceAnim(
                            holder.animPriceView,
                            diamond,
                            previousSelected,
                            AwS525S0100000_22_I1(
                                holder,
                                667
                            )
                        )
                    }
                } else {
                    holder.animStub?.let {
                        val iWalletService3 =
                            ServiceLocator7.getService(IWalletService::class.java)
                        iWalletService3.inflateAndRunAnimPriceLayout(
                            it,
                            diamond,
                            previousSelected,
                            text == "google_play",
                            AFwS189S0000000_22_I1.`get$arr$`(300),
                            AwS525S0100000_22_I1(
                                holder,
                                668
                            )
                        )
                    }
                }
            }

            // ========== 2. 处理余额/提现项 ==========
        } else if (holder is ExchangeViewHolder) {
            val details = holder.callback
            details.viewModel.pendingTaxFlag = true
            val itemViewType = details.getItemViewType(position)

            if (itemViewType != -2) {
                if (itemViewType != -1) {
                    ViewUtils4.hide(holder.itemView)
                    return
                }
                val balanceStruct =
                    ServiceLocator7.getService(IWalletService::class.java).walletCenter()
                        .balanceStruct()
                if (balanceStruct != null && balanceStruct.exchangeInfo != null &&
                    balanceStruct.userBalance != null
                ) {
                    holder.bind(-1)
                    ViewUtils.bindClickListener(
                        ACListenerS149S0100000_22_I1(
                            details,
                            299
                        ), holder.itemView
                    )
                    val view = holder.itemView

                    val coins = balanceStruct.exchangeInfo?.getCoins()?.toInt() ?: 0
                    val balance = balanceStruct.userBalance?.balance ?: 0L
                    val symbol = balanceStruct.exchangeInfo?.getCurrencyInfo()?.getSymbol() ?: ""
                    view.setContentDescription(
                        ResourceUtils.getQuantityString(
                            R.string.pqm,
                            coins,
                            "$balance $symbol",
                            WalletBalanceText.balanceLabel(-1),
                            balanceStruct.exchangeInfo?.getCoins()?.toInt() ?: 0
                        )
                    )
                }
            } else {
                val walletStruct =
                    ServiceLocator7.getService(IWalletService::class.java).walletCenter()
                        .walletStruct()
                if (walletStruct != null && walletStruct.exchangeInfo != null) {
                    holder.bind(-2)
                    ViewUtils.bindClickListener(
                        ACListenerS149S0100000_22_I1(
                            details,
                            300
                        ), holder.itemView
                    )
                    val view2 = holder.itemView
                    val coins2 = walletStruct.exchangeInfo?.getCoins()?.toInt() ?: 0
                    val revenue = walletStruct.revenue
                    val balance2 = if (revenue != null) revenue.balance else 0L
                    val symbol2 = walletStruct.exchangeInfo?.getCurrencyInfo()?.getSymbol() ?: ""
                    view2.setContentDescription(
                        ResourceUtils.getQuantityString(
                            R.string.pqm,
                            coins2,
                            "$balance2 $symbol2",
                            WalletBalanceText.balanceLabel(-2),
                            walletStruct.exchangeInfo?.getCoins()?.toInt() ?: 0
                        )
                    )
                }
            }
            // ========== 3. 处理钱包头部 ==========
        } else if (holder is WalletHeaderHolder) {
            holder.bind(items[position].payload as WebBannerGuideData?)

            // ========== 4. 处理自定义 Banner ==========
        } else if (holder is CustomOptionBannerViewHolder) {
            val customBanner = items[position].payload as? CustomBanner
            if (customBanner != null) {
                holder.bind(customBanner, payloads)
            }

            // ========== 5. 处理活动 Banner ==========
        } else if (holder is ActionBannerViewHolder) {
            holder.bind(items[position].payload as ActionItem4?)

            // ========== 6. 处理 ActivityList (BaseRechargeHolder) ==========
        } else if (holder is BaseRechargeHolder) {
            val obj5 = items[position].payload
            if (obj5 is Diamond) {
                // 调用 bindActivities 来绑定数据
                holder.bindActivities(this)
            }

            // ========== 7. 处理支付 Holder ==========
        } else if (holder is WalletPayHolder) {
            val isTiktok = payChannel == "tiktok"
            holder.bind()
        } else if (holder is WalletGooglePayHolder) {
            val isGooglePay2 = viewModel.getPackageListLiveData()?.value?.payChannel == "google_play"
            holder.bindStatus(isGooglePay2, AwS134S0101000_22_I1(this, position, 9))
        }
    }


    companion object {
        const val DEFAULT_TYPE = 0 // 默认类型
    }
}
