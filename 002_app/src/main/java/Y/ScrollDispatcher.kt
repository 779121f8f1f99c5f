package Y

import android.os.SystemClock
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.SeaOneStepOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.BankInstallmentAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shoprecommend.SeaPdpShopRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend.PdpProductRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend.PdpShopRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.spark.PdpLynxCardVH
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS178S0000000_16_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import payment.PaymentMethodView
import app.ui.BindSwitch
import app.ui.BoolBoxer
import shared.BottomPanelHolder
import shared.ClickTimeHolder
import shared.DimenUtils
import app.ui.DpConverter
import shared.EventCenter
import shared.EventTracker
import app.ui.ExposureHandler
import shared.FlagParser
import app.ui.FooterItem
import shared.ListUtils
import app.ui.OrderSubmitState
import app.ui.PaymentCellModel
import shared.PaymentEventTracker
import app.ui.PaymentLogger
import shared.PaymentMethodCellView
import app.ui.PromotionHolder
import shared.ScreenMetrics
import app.ui.ScrollDirection
import app.ui.ScrollListenerBase
import app.ui.SizeGuideHost
import app.ui.SkuLinearLayoutStrategy
import app.ui.SpecListView
import shared.StringBuilderUtils
import shared.StringChecks
import app.ui.SubscribeHelper
import shared.ViewBinder
import shared.ViewUtils

open class ScrollDispatcher(var target: Any?, val kind: Int) : ScrollListenerBase() {

    final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> onPaymentListScrollStateChanged(this, recyclerView, newState)
            1 -> onCombinedSkuScrollStateChanged(this, recyclerView, newState)
            2 -> onMiniOspScrollStateChanged(this, recyclerView, newState)
            3 -> onOrderSubmitScrollStateChanged(this, recyclerView, newState)
            4 -> onSeaOneStepScrollStateChanged(this, recyclerView, newState)
            7 -> onSeaPdpShopScrollStateChanged(this, recyclerView, newState)
            8 -> onPdpShopScrollStateChanged(this, recyclerView, newState)
            12 -> onPdpProductScrollStateChanged(this, recyclerView, newState)
            13 -> onCardScrollStateChanged(this, recyclerView, newState)
            15 -> onCardListScrollStateChanged(this, recyclerView, newState)
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> onPaymentListScrolled(this, recyclerView, dx, dy)
            1 -> onCombinedSkuScrolled(this, recyclerView, dx, dy)
            2 -> onNoOpScrolled(this, recyclerView, dx, dy)
            3 -> onOrderSubmitScrolled(this, recyclerView, dx, dy)
            4 -> onSeaOneStepScrolled(this, recyclerView, dx, dy)
            5 -> onPaymentScrolled(this, recyclerView, dx, dy)
            6 -> onSeaCreatorVideoScrolled(this, recyclerView, dx, dy)
            7 -> onSeaShopRecommendScrolled(this, recyclerView, dx, dy)
            8 -> onPdpShopRecommendScrolled(this, recyclerView, dx, dy)
            9 -> onPdpLynxCardScrolled(this, recyclerView, dx, dy)
            10 -> onIndicatorScrolled(this, recyclerView, dx, dy)
            11 -> onTimestampScrolled(this, recyclerView, dx, dy)
            12 -> onPdpProductDirectionScrolled(this, recyclerView, dx, dy)
            13 -> onCardDirectionScrolled(this, recyclerView, dx, dy)
            14 -> onBankInstallmentScrolled(this, recyclerView, dx, dy)
            15 -> onCardListScrolled(this, recyclerView, dx, dy)
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }

    companion object {

        @JvmStatic
        fun onPaymentListScrollStateChanged(self: ScrollDispatcher, recyclerView: RecyclerView, newState: Int) {
            val message = StringBuilderUtils.build(StringBuilderUtils.obtain().append("onScrollStateChanged, newState: ").append(newState))
            PaymentLogger.log(message)
            if (newState != 0) {
                if (newState == 1) {
                    (self.target as SubPaymentListAssem).pendingCount = 0
                }
                return
            }
            val assem = self.target as SubPaymentListAssem
            val direction = if (assem.pendingCount >= 0) "more" else "less"
            val trackParams = assem.paymentState.trackParams
            val merged = LinkedHashMap<kotlin.String, kotlin.Any?>()
            merged.putAll(trackParams.baseParams)
            merged.put("glide_type", direction)
            EventTracker.track("tiktokec_glide_page", merged)
        }

        @JvmStatic
        fun onCombinedSkuScrollStateChanged(self: ScrollDispatcher, recyclerView: RecyclerView, newState: Int) {
            val fragment = self.target as CombinedSkuOrderSubmitFragment
            fragment.orderSubmitViewModel.dispatch(AwS178S0000000_16_I1(recyclerView, newState, 0))
            if (newState == 1) {
                val model = (self.target as CombinedSkuOrderSubmitFragment).orderSubmitViewModel
                val pending = model.pendingDialog
                val action = AwS519S0100000_16_I1(model, 2109)
                if (pending != null) {
                    pending.dismiss()
                }
                action.invoke()
                return
            }
            if (newState != 0) {
                return
            }
            val frag = self.target as CombinedSkuOrderSubmitFragment
            if (!frag.summaryTipShown) {
                frag.showSummaryTip(recyclerView)
            }
            val frag2 = self.target as CombinedSkuOrderSubmitFragment
            if (frag2.pendingScrollAction == BottomPanelHolder.SCROLL_TO_BONUS_AND_AUTO_OPEN) {
                frag2.pendingScrollAction = null
                EventCenter.instance().send("ec_osp_bonus_auto_open", "{}")
            }
            val frag3 = self.target as CombinedSkuOrderSubmitFragment
            if (frag3.orderSubmitViewModel.shouldShowSnsUnselectedToast) {
                (self.target as CombinedSkuOrderSubmitFragment).showSnsUnselectedToast(recyclerView)
            }
        }

        @JvmStatic
        fun onMiniOspScrollStateChanged(self: ScrollDispatcher, recyclerView: RecyclerView, newState: Int) {
            val fragment = self.target as MiniOspFragment
            val moduleManager = fragment.ospViewModel.moduleManager
            if (moduleManager != null && newState != 0) {
                moduleManager.scrolled = true
                if (ModuleManager.scrollStartTime == 0L) {
                    ModuleManager.scrollStartTime = ModuleManager.currentTime
                }
            }
        }

        @JvmStatic
        fun onOrderSubmitScrollStateChanged(self: ScrollDispatcher, recyclerView: RecyclerView, newState: Int) {
            val stateHolder = (self.target as OrderSubmitFragment).orderSubmitState
            val retry = stateHolder.retryCashier
            if (retry != null) {
                if (newState != 0) {
                    retry.scrolled = true
                    if (ModuleManager.scrollStartTime == 0L) {
                        ModuleManager.scrollStartTime = ModuleManager.currentTime
                    }
                    return
                }
            } else if (newState != 0) {
                return
            }
            val frag = self.target as OrderSubmitFragment
            if (!frag.summaryShown) {
                frag.showTip(recyclerView)
            }
            val frag2 = self.target as OrderSubmitFragment
            if (frag2.pendingScrollAction == BottomPanelHolder.SCROLL_TO_BONUS_AND_AUTO_OPEN) {
                frag2.pendingScrollAction = null
                EventCenter.instance().send("ec_osp_bonus_auto_open", "{}")
            }
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                val firstVisibleView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
                if (firstVisibleView != null) {
                    val dialog = (self.target as OrderSubmitFragment).dialog
                    val shouldProceed = dialog == null || !dialog.isShowing()
                    // The bill info is only consulted when the dialog is not showing
                    if (!shouldProceed || run {
                            val state = (self.target as OrderSubmitFragment).orderSubmitState.networkErrorState
                            state != null && state.settings != null && state.settings.addressSetting != null && state.settings.addressSetting.pinToTopAddress == 1
                        }) {
                        val action = AwS381S0200000_16_I1(firstVisibleView, self.target as OrderSubmitFragment, 80)
                        SubscribeHelper.observe((self.target as OrderSubmitFragment).orderSubmitState, action)
                    }
                }
            }
            (self.target as OrderSubmitFragment).orderSubmitState.cashbackNotice = null
            val frag3 = self.target as OrderSubmitFragment
            if (frag3.bonusScrollPending && frag3.orderSubmitState.bonusView != null) {
                val state2 = frag3.orderSubmitState.networkErrorState
                if (state2 != null && state2.platformPromotion != null && state2.platformPromotion.bonusInfo != null) {
                    val bonusHelper = frag3.orderSubmitState.bonusHelper
                    val activity = frag3.context
                    if (activity != null && bonusHelper != null) {
                        val bonusView = bonusHelper.container.bonusView
                        if (bonusView != null) {
                            val action2 = AwS238S0300000_16_I1(activity, bonusHelper, frag3, 120)
                            ViewUtils.bind(bonusView, action2)
                        }
                    }
                }
            }
            (self.target as OrderSubmitFragment).bonusScrollPending = false
        }

        @JvmStatic
        fun onSeaOneStepScrollStateChanged(self: ScrollDispatcher, recyclerView: RecyclerView, newState: Int) {
            (self.target as SeaOneStepOrderSubmitFragment).scrolling = newState != 0
        }

        @JvmStatic
        fun onSeaPdpShopScrollStateChanged(self: ScrollDispatcher, recyclerView: RecyclerView, newState: Int) {
            val holder = self.target as SeaPdpShopRecommendVH
            if (holder.scrollState != 0) {
                if (newState == 0) {
                    if (holder.displayMode > 8) {
                        val view = holder.itemView
                        val target = ExposureHandler()
                        val action = AwS550S0100000_16_I1(self.target as SeaPdpShopRecommendVH, 272)
                        ViewBinder.bind(view, target, action)
                    }
                    (self.target as SeaPdpShopRecommendVH).displayMode = 0
                }
            } else if (newState == 0) {
                (self.target as SeaPdpShopRecommendVH).displayMode = 0
            }
            (self.target as SeaPdpShopRecommendVH).scrollState = newState
        }

        @JvmStatic
        fun onPdpShopScrollStateChanged(self: ScrollDispatcher, recyclerView: RecyclerView, newState: Int) {
            val holder = self.target as PdpShopRecommendVH
            if (holder.scrollState != 0) {
                if (newState == 0) {
                    if (holder.accumulatedDx > 8) {
                        val view = holder.itemView
                        val target = ExposureHandler()
                        val action = AwS550S0100000_16_I1(self.target as PdpShopRecommendVH, 314)
                        ViewBinder.bind(view, target, action)
                    }
                    (self.target as PdpShopRecommendVH).accumulatedDx = 0
                }
            } else if (newState == 0) {
                (self.target as PdpShopRecommendVH).accumulatedDx = 0
            }
            (self.target as PdpShopRecommendVH).scrollState = newState
        }

        @JvmStatic
        fun onPdpProductScrollStateChanged(self: ScrollDispatcher, recyclerView: RecyclerView, newState: Int) {
            val holder = self.target as PdpProductRecommendVH
            if (holder.scrollState != 0) {
                if (newState == 0) {
                    val view = holder.itemView
                    val target = ExposureHandler()
                    val action = AwS550S0100000_16_I1(self.target as PdpProductRecommendVH, 1230)
                    ViewBinder.bind(view, target, action)
                }
            }
            (self.target as PdpProductRecommendVH).scrollState = newState
        }

        @JvmStatic
        fun onCardScrollStateChanged(self: ScrollDispatcher, recyclerView: RecyclerView, newState: Int) {
            val holder = self.target as SizeGuideHost
            if (holder.scrollState != 0) {
                if (newState == 0) {
                    if (holder.totalDx > 8) {
                        val target = ExposureHandler()
                        val action = AwS550S0100000_16_I1(self.target as SizeGuideHost, 1237)
                        ViewBinder.bind(holder, target, action)
                    }
                    (self.target as SizeGuideHost).totalDx = 0
                }
            } else if (newState == 0) {
                (self.target as SizeGuideHost).totalDx = 0
            }
            (self.target as SizeGuideHost).scrollState = newState
        }

        @JvmStatic
        fun onCardListScrollStateChanged(self: ScrollDispatcher, recyclerView: RecyclerView, newState: Int) {
            val holder = self.target as SpecListView
            if (holder.pendingIndex != 0) {
                if (newState == 0) {
                    if (holder.scrollPosition != 8) {
                        val target = ExposureHandler()
                        val action = AwS550S0100000_16_I1(self.target as SpecListView, 1356)
                        ViewBinder.bind(holder, target, action)
                    }
                    (self.target as SpecListView).scrollPosition = 0
                }
            } else if (newState == 0) {
                (self.target as SpecListView).scrollPosition = 0
            }
            (self.target as SpecListView).pendingIndex = newState
        }

        @JvmStatic
        fun onPaymentListScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val message = StringBuilderUtils.build(StringBuilderUtils.obtain().append("onScrolled, dy: ").append(dy))
            PaymentLogger.log(message)
            val assem = self.target as SubPaymentListAssem
            assem.pendingCount = assem.pendingCount + dy
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val assem2 = self.target as SubPaymentListAssem
            var i = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            if (i <= lastVisible) {
                while (true) {
                    val item = ListUtils.getOrNull(i, assem2.paymentItems) as PaymentCellModel?
                    if (item != null) {
                        val pageSource = assem2.pageSource
                        val isDefault: Boolean
                        if (pageSource == null) {
                            isDefault = i == 0
                        } else {
                            isDefault = pageSource == item.paymentMethod.id
                        }
                        val trackParams = assem2.paymentState.trackParams
                        val pm = item.paymentMethod
                        val parentName = item.parentOption.displayName
                        val optionName = item.paymentMethod.displayName
                        val hasCashback = FlagParser.parseFlag(item.paymentMethod.extraInfo)
                        val status = item.paymentMethod.availability
                        val statusCode = if (status == null) null else status.statusCode
                        val reported = trackParams.reportedOptions
                        val key = pm.optionKey()
                        // Each option is reported only once
                        if (!reported.contains(key)) {
                            val merged = LinkedHashMap<kotlin.String, kotlin.Any?>()
                            merged.putAll(trackParams.baseParams)
                            merged.put("parent_option_name", parentName)
                            merged.put("option_name", optionName)
                            merged.put("option_type", "sub_payment_type")
                            merged.put("is_option_discounted", if (hasCashback) 1 else 0)
                            merged.put("original_rank", i)
                            if (statusCode != null && statusCode.length != 0) {
                                merged.put("status_code", statusCode)
                            }
                            if (isDefault) {
                                merged.put("is_default", 1)
                            }
                            val promotion = pm.promotionInfo(false)
                            merged.put("is_payment_promoted", if (StringChecks.isNotEmpty(promotion)) 1 else 0)
                            merged.put("promotion_info", if (promotion != null) promotion else "")
                            val batchId = pm.marketingBatchId()
                            merged.put("marketing_batch_id", if (batchId != null) batchId else "")
                            EventTracker.track("tiktokec_option_show", merged)
                            val reported2 = trackParams.reportedOptions
                            val key2 = pm.optionKey()
                            reported2.add(key2)
                        }
                    }
                    if (i == lastVisible) {
                        break
                    }
                    i++
                }
            }
        }

        @JvmStatic
        fun onCombinedSkuScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val fragment = self.target as CombinedSkuOrderSubmitFragment
            fragment.orderSubmitViewModel.dispatch(AwS178S0000000_16_I1(recyclerView, dx, dy, 1))
        }

        @JvmStatic
        fun onIndicatorScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val llm = layoutManager as? LinearLayoutManager
                if (llm != null) {
                    val firstVisible = llm.findFirstVisibleItemPosition()
                    val lastVisible = llm.findLastVisibleItemPosition()
                    if (dx < 0) {
                        if (firstVisible == -1) {
                            return
                        }
                        val strategy = self.target as SkuLinearLayoutStrategy
                        if (strategy.minScrollIndex > firstVisible) {
                            strategy.minScrollIndex = firstVisible
                            val listener = strategy.listener
                            if (listener != null) {
                                listener.notifyScroll(ScrollDirection.LEFT, firstVisible)
                            }
                        }
                    } else if (dx > 0) {
                        if (lastVisible == -1) {
                            return
                        }
                        val strategy = self.target as SkuLinearLayoutStrategy
                        if (strategy.maxScrollIndex < lastVisible) {
                            strategy.maxScrollIndex = lastVisible
                            val listener = strategy.listener
                            if (listener != null) {
                                listener.notifyScroll(ScrollDirection.RIGHT, lastVisible)
                                return
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onTimestampScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            (self.target as ClickTimeHolder).timestamp = SystemClock.elapsedRealtime()
        }

        @JvmStatic
        fun onPdpProductDirectionScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val frag = self.target as PdpProductRecommendVH
            val direction = if (dx < 0) "show_left" else "show_right"
            frag.lastDirection = direction
        }

        @JvmStatic
        fun onCardDirectionScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val frag = self.target as SizeGuideHost
            val direction = if (dx < 0) "show_left" else "show_right"
            frag.lastDirection = direction
            frag.totalDx = frag.totalDx + Math.abs(dx)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                val llm = layoutManager as? LinearLayoutManager
                if (llm != null) {
                    val frag2 = self.target as SizeGuideHost
                    val firstVisible = llm.findFirstVisibleItemPosition()
                    frag2.firstVisible = firstVisible
                    val firstView = llm.findViewByPosition(firstVisible)
                    val left = if (firstView != null) {
                        firstView.left - recyclerView.paddingStart
                    } else {
                        0
                    }
                    frag2.leftOffset = left
                    frag2.updateScroll(recyclerView)
                }
            }
        }

        @JvmStatic
        fun onBankInstallmentScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val itemLoc = IntArray(2)
            val parentLoc = IntArray(2)
            recyclerView.getLocationOnScreen(parentLoc)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val llm = layoutManager as? LinearLayoutManager
                if (llm != null) {
                    var i = llm.findFirstVisibleItemPosition()
                    val lastVisible = llm.findLastVisibleItemPosition()
                    if (i != -1 && lastVisible != -1 && i <= lastVisible) {
                        while (true) {
                            val child = llm.findViewByPosition(i)
                            if (child != null) {
                                child.getLocationOnScreen(itemLoc)
                                val bottom = recyclerView.height + parentLoc[1] - itemLoc[1]
                                // Only items whose top lies above the list's bottom edge are reported
                                if (bottom > 0 && child is PromotionHolder) {
                                    val installment = child.bankInfo
                                    val assem = self.target as BankInstallmentAssem
                                    val bankCode = if (installment == null) null else installment.bankCode
                                    if (!assem.keys.contains(bankCode)) {
                                        var optionName: kotlin.String? = if (installment != null && installment.bankCode != null) {
                                            StringBuilderUtils.build(StringBuilderUtils.obtain().append(installment.bankCode).append("_INSTALLMENT"))
                                        } else {
                                            null
                                        }
                                        val pm = installment?.paymentMethod
                                        val rank = (self.target as BankInstallmentAssem).installmentViewModel.installmentRank(child.bankInfo)
                                        val hasCashback = if (installment == null) null else installment.paymentMethod?.extraInfo?.let { FlagParser.parseFlag(it) }
                                        val hasSavedCard: Boolean? = false
                                        val hasBalance = if (installment == null) null else installment.paymentMethod?.balance?.let { FlagParser.parseFlag(it) }
                                        val merged = LinkedHashMap<kotlin.String, kotlin.Any?>()
                                        merged.putAll(PaymentEventTracker.baseParams)
                                        if (optionName == null) {
                                            if (pm != null) {
                                                optionName = pm.displayName
                                                if (optionName != null) {
                                                    merged.put("option_name", optionName)
                                                }
                                            }
                                        } else {
                                            merged.put("option_name", optionName)
                                        }
                                        if (rank != null) {
                                            merged.put("rank", rank)
                                        }
                                        if (hasCashback != null) {
                                            merged.put("is_option_discounted", if (hasCashback) 1 else 0)
                                        }
                                        merged.put("option_type", "payment_type")
                                        if (hasSavedCard != null) {
                                            merged.put("is_pay_saved", 0)
                                        }
                                        if (hasBalance != null) {
                                            merged.put("is_balance_shown", if (hasBalance) 1 else 0)
                                        }
                                        if (hasSavedCard != null) {
                                            merged.put("is_default", BoolBoxer.box(false))
                                        }
                                        if (pm != null && pm.bindInfo != null) {
                                            val status = pm.bindInfo.bindStatus
                                            if (status != null && status.length > 0) {
                                                merged.put("pay_bind_status", status)
                                            }
                                        }
                                        PaymentEventTracker.trackEvent("tiktokec_option_show", merged)
                                        val keys = (self.target as BankInstallmentAssem).keys
                                        val code = if (installment == null) null else installment.bankCode
                                        keys.add(code)
                                    }
                                }
                            }
                            if (i == lastVisible) {
                                break
                            }
                            i++
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onCardListScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val frag = self.target as SpecListView
            frag.scrollPosition = frag.scrollPosition + dx
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val llm = layoutManager as? LinearLayoutManager
                if (llm != null) {
                    val firstVisible = llm.findFirstVisibleItemPosition()
                    val lastVisible = llm.findLastVisibleItemPosition()
                    if (dx < 0) {
                        if (firstVisible == -1) {
                            return
                        }
                        val holder = self.target as SpecListView
                        if (holder.maxDisplayCount > firstVisible) {
                            holder.maxDisplayCount = firstVisible
                            val listener = holder.specListener
                            if (listener != null) {
                                listener.onVisibleRangeChanged(firstVisible, holder.targetPosition, ScrollDirection.LEFT, holder.specItems)
                            }
                        }
                    } else if (dx > 0) {
                        if (lastVisible == -1) {
                            return
                        }
                        val holder = self.target as SpecListView
                        if (holder.maxVisibleIndex < lastVisible) {
                            holder.maxVisibleIndex = lastVisible
                            val listener = holder.specListener
                            if (listener != null) {
                                listener.onVisibleRangeChanged(lastVisible, holder.targetPosition, ScrollDirection.RIGHT, holder.specItems)
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onNoOpScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
        }

        @JvmStatic
        fun onOrderSubmitScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            (self.target as OrderSubmitFragment).refreshStep(recyclerView)
        }

        @JvmStatic
        fun onSeaOneStepScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val fragment = self.target as SeaOneStepOrderSubmitFragment
            val state = fragment.stateStore.getState_2() as OrderSubmitState
            if (!state.showPaymentCell) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val llm = layoutManager as? LinearLayoutManager
                    if (llm != null) {
                        var i = llm.findFirstVisibleItemPosition()
                        val lastVisible = llm.findLastVisibleItemPosition()
                        if (i != -1 && lastVisible != -1 && i <= lastVisible) {
                            val items = (fragment.stateStore.getState_2() as OrderSubmitState).items
                            if (i <= lastVisible) {
                                while (true) {
                                    val child = llm.findViewByPosition(i)
                                    if (child != null && child.isShown) {
                                        val item = ListUtils.getOrNull(i, items) as? FooterItem
                                        if (item != null) {
                                            val isPaymentCell = child.tag == "payment_info_cell_view"
                                            val collapsed = item.collapsed
                                            val isCollapsed: Boolean
                                            if (collapsed == true) {
                                                isCollapsed = true
                                            } else {
                                                isCollapsed = item.locked == true
                                            }
                                            if (isPaymentCell && !isCollapsed) {
                                                fragment.stateStore.setState(AFwS179S0000000_16_I1.`get$arr$`(546))
                                                break
                                            }
                                        }
                                    }
                                    if (i == lastVisible) {
                                        break
                                    }
                                    i++
                                }
                            }
                        }
                    }
                }
            }
            if (dy == 0) {
                return
            }
            val frag = self.target as SeaOneStepOrderSubmitFragment
            if (frag.ignoreScroll) {
                return
            }
            val direction = if (dy > 0) 1 else -1
            val frag2 = self.target as SeaOneStepOrderSubmitFragment
            // After a reset, a scroll against the last direction is ignored once
            if (frag2.pendingReset) {
                frag2.pendingReset = false
                val lastDirection = frag2.lastDirection
                if (lastDirection != 0 && direction != lastDirection) {
                    return
                }
            }
            frag2.lastDirection = direction
            val layoutManager = recyclerView.layoutManager
            val topDistance = run {
                val llm = layoutManager as? LinearLayoutManager
                if (llm == null) {
                    Integer.MAX_VALUE
                } else {
                    val firstVisible = llm.findFirstVisibleItemPosition()
                    if (firstVisible > 0) {
                        Integer.MAX_VALUE
                    } else {
                        val firstView = llm.findViewByPosition(0)
                        if (firstView != null && firstView.height != 0) {
                            recyclerView.paddingTop - llm.getDecoratedTop(firstView)
                        } else {
                            val frag = self.target as SeaOneStepOrderSubmitFragment
                            if (frag.topReached) {
                                0
                            } else {
                                Integer.MAX_VALUE
                            }
                        }
                    }
                }
            }
            val frag3 = self.target as SeaOneStepOrderSubmitFragment
            if (frag3.topReached) {
                if (dy > 0 && topDistance > DimenUtils.pxToDp(DpConverter.dpToPx(20))) {
                    (self.target as SeaOneStepOrderSubmitFragment).updateTopBar(false)
                }
            } else if (dy < 0 && topDistance <= 0) {
                frag3.updateTopBar(true)
            }
        }

        @JvmStatic
        fun onPaymentScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val itemLoc = IntArray(2)
            val parentLoc = IntArray(2)
            recyclerView.getLocationOnScreen(parentLoc)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val frag = self.target as PaymentFragment
            var i = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            val hasBalanceFeature = BindSwitch.isEnabled()
            if (i <= lastVisible) {
                while (true) {
                    val child = layoutManager.findViewByPosition(i)
                    if (child != null) {
                        val isNewMethodView = child is PaymentMethodView
                        val methodHolder = if (isNewMethodView) {
                            (child as PaymentMethodView).paymentMethod
                        } else if (child is PaymentMethodCellView) {
                            child.paymentMethod
                        } else {
                            null
                        }
                        if (methodHolder != null) {
                            val optionState = if (!hasBalanceFeature) {
                                null
                            } else if (isNewMethodView) {
                                (child as PaymentMethodView).paymentOptionUiState
                            } else if (child is PaymentMethodCellView) {
                                child.paymentOptionUiState
                            } else {
                                null
                            }
                            child.getLocationOnScreen(itemLoc)
                            val bottom = recyclerView.height + parentLoc[1] - itemLoc[1]
                            if (bottom > 0) {
                                frag.withState(frag.paymentViewModel, AwS207S0300000_16_I1(frag, methodHolder, optionState, 37))
                            }
                        }
                    }
                    if (i == lastVisible) {
                        break
                    }
                    i++
                }
            }
        }

        @JvmStatic
        fun onSeaCreatorVideoScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val frag = self.target as SeaPdpCreatorVideoViewHolder
            frag.accumulatedDy = frag.accumulatedDy + dx
            val frag2 = self.target as SeaPdpCreatorVideoViewHolder
            if (frag2.accumulatedDy >= ScreenMetrics.widthOf(recyclerView.context) / 4) {
                (self.target as SeaPdpCreatorVideoViewHolder).stopPlayback()
                (self.target as SeaPdpCreatorVideoViewHolder).accumulatedDy = 0
            }
        }

        @JvmStatic
        fun onSeaShopRecommendScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val frag = self.target as SeaPdpShopRecommendVH
            val direction = if (dx < 0) "show_left" else "show_right"
            frag.cachedTitle = direction
            frag.displayMode = frag.displayMode + Math.abs(dx)
        }

        @JvmStatic
        fun onPdpShopRecommendScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val frag = self.target as PdpShopRecommendVH
            val direction = if (dx < 0) "show_left" else "show_right"
            frag.lastDirection = direction
            frag.accumulatedDx = frag.accumulatedDx + Math.abs(dx)
        }

        @JvmStatic
        fun onPdpLynxCardScrolled(self: ScrollDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            (self.target as PdpLynxCardVH).refresh()
        }
    }
}
