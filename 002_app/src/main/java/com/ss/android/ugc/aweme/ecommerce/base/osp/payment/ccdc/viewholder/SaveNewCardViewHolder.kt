package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder

import shared.AbilityFinder
import shared.AbilityLookupConfig
import shared.AttrColors
import shared.CCDCAddCardState
import shared.CellScope
import shared.CollectionHelper
import shared.ConstraintParams
import shared.Dimens
import app.ui.DpConverter
import shared.HostScope
import shared.IconSpec
import shared.ImageLoader
import shared.ImageScaleType
import shared.InlineLinkExperiment
import shared.LazyFactory
import shared.LongTextAdjuster
import shared.ParentScope
import shared.PaymentEventTracker
import shared.PaymentSettings
import shared.PreDrawCallback
import shared.RichTexts
import shared.RoundingHelper
import shared.SaveDisplayInfoSpan
import shared.SaveNewCardItem
import shared.SaveToggleExperiment
import shared.ScopeKeyProvider
import shared.SelectCheckBox
import shared.SharedScope
import shared.ThemeColors
import shared.ToggleSwitch
import shared.TrailingIconAnchor
import shared.ViewHelper
import shared.ViewProvider
import shared.ViewUtils
import shared.VisibilityHelper
import shared.VMHost

import Y.ACListenerS143S0100000_16_I1
import Y.ACListenerS30S0210000_16_I1
import Y.AObjectS155S0200000_16_I1
import Y.AObjectS82S0100000_16_I1
import Y.ARunnableS111S0100000_15_I1

import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.CCDCAddCardLongTextAdjust
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentSecurityConfig
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPiBindingGrowthConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.SaveSecurityBlock
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

import java.util.HashMap

import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS58S0301000_15_I1

import ability.DefaultPaymentMethodAbility
import ability.PaymentMethodAbility

import online.lihon.tiktok.R

import ecommerce.clicklisteners.AjS485S0200000_16_I1

import naming.ViewNameOwner

class SaveNewCardViewHolder : PowerCell<SaveNewCardItem>(), ViewProvider, ViewNameOwner {
    @JvmField
    var paymentMethod: PaymentMethodAbility? = null
    @JvmField
    var bottomCheckBox: SelectCheckBox? = null
    @JvmField
    var topCheckBox: SelectCheckBox? = null
    @JvmField
    var saveCheckBox: ToggleSwitch? = null
    @JvmField
    var infoIcon: TuxIconView? = null
    @JvmField
    var displayTextView: TuxTextView? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var dividerView: View? = null
    @JvmField
    var secureTextView: TuxTextView? = null
    @JvmField
    var icon: TuxIconView? = null
    @JvmField
    var image: SmartImageView? = null
    @JvmField
    var trailingIcon: TuxIconView? = null

    // A negative mode resolves the payment method ability through a lazy provider.
    @JvmField
    val lookupMode: Int = AbilityLookupConfig.mode

    @JvmField
    val viewModelLazy: AssemVMLazy<CCDCAddCardViewModel>

    init {
        val scope: Any = CellScope
        val vmClass = CCDCAddCardViewModel::class
        val keyProvider = AwS519S0100000_16_I1(vmClass, 1279)
        val argumentsProvider = AFwS179S0000000_16_I1.`get$arr$`(198)
        val lazy: AssemVMLazy<CCDCAddCardViewModel>
        if (scope == HostScope) {
            lazy = AssemVMLazy(AwS519S0100000_16_I1(vmClass, 1270), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(236),
                    AwS519S0100000_16_I1(this as VMHost, 1272), AwS519S0100000_16_I1(this as VMHost, 1274),
                    AObjectS82S0100000_16_I1(this, 561), argumentsProvider, AwS519S0100000_16_I1(this as VMHost, 1276), null,
                    AwS519S0100000_16_I1(this as VMHost, 1277))
        } else if (scope is ParentScope) {
            val ownerProvider = AwS519S0100000_16_I1(this as VMHost, 1273)
            val receiverProvider = AObjectS82S0100000_16_I1(this, 560)
            val classProvider = AwS519S0100000_16_I1(vmClass, 1275)
            val parentLazy = LazyFactory.create(AObjectS155S0200000_16_I1(scope, ownerProvider, 54))
            val parentStoreProvider = AObjectS82S0100000_16_I1(parentLazy, 562)
            val parentFactoryProvider = AObjectS82S0100000_16_I1(parentLazy, 563)
            val parentHostProvider = AObjectS82S0100000_16_I1(parentLazy, 564)
            val parentHolderProvider = AObjectS82S0100000_16_I1(parentLazy, 565)
            val parentExtraProvider = AObjectS82S0100000_16_I1(parentLazy, 566)
            lazy = AssemVMLazy(classProvider, keyProvider, ScopeKeyProvider(), parentStoreProvider, parentFactoryProvider,
                    receiverProvider, argumentsProvider, parentHostProvider, parentHolderProvider, parentExtraProvider)
        } else if (scope == scope) {
            lazy = AssemVMLazy(AwS519S0100000_16_I1(vmClass, 1278), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(237),
                    AwS519S0100000_16_I1(this as VMHost, 1280), AwS519S0100000_16_I1(this as VMHost, 1281),
                    AObjectS82S0100000_16_I1(this, 567), argumentsProvider, AwS519S0100000_16_I1(this as VMHost, 1282), null,
                    AwS519S0100000_16_I1(this as VMHost, 1283))
        } else {
            if (scope != SharedScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            lazy = AssemVMLazy(AwS519S0100000_16_I1(vmClass, 1284), keyProvider, AFwS137S0000000_16_I1.`get$arr$`(238),
                    AwS519S0100000_16_I1(this as VMHost, 1285), AwS519S0100000_16_I1(this as VMHost, 1286),
                    AwS519S0100000_16_I1(this as VMHost, 1287), argumentsProvider, null, null,
                    AwS519S0100000_16_I1(this as VMHost, 1288))
        }
        viewModelLazy = lazy
    }

    @JvmField
    val paymentMethodLazy = if (lookupMode < 0) LazyFactory.create(AwS519S0100000_16_I1(this, 1271)) else null

    override fun getView(): View? {
        return itemView
    }

    fun getTopCheckBox(): SelectCheckBox? {
        var view: View? = topCheckBox
        if (view == null) {
            val rootView = getView()
            view = if (rootView != null) rootView.findViewById<View>(R.id.drb) else null
            topCheckBox = view as SelectCheckBox?
        }
        return view as SelectCheckBox?
    }

    fun getBottomCheckBox(): SelectCheckBox? {
        var view: View? = bottomCheckBox
        if (view == null) {
            val rootView = getView()
            view = if (rootView != null) rootView.findViewById<View>(R.id.drc) else null
            bottomCheckBox = view as SelectCheckBox?
        }
        return view as SelectCheckBox?
    }

    fun getPaymentMethod(): PaymentMethodAbility {
        if (lookupMode < 0) {
            return paymentMethodLazy!!.value as PaymentMethodAbility
        }
        var ability = paymentMethod
        if (ability == null) {
            ability = AbilityFinder.find(this, "payment_method", null, null, 14) as PaymentMethodAbility?
            if (ability == null) {
                ability = DefaultPaymentMethodAbility()
            }
            paymentMethod = ability
        }
        return ability
    }

    fun getInfoIcon(): TuxIconView? {
        var view: View? = infoIcon
        if (view == null) {
            val rootView = getView()
            view = if (rootView != null) rootView.findViewById<View>(R.id.kfs) else null
            infoIcon = view as TuxIconView?
        }
        return view as TuxIconView?
    }

    fun getSaveCheckBox(): ToggleSwitch? {
        var view: View? = saveCheckBox
        if (view == null) {
            val rootView = getView()
            view = if (rootView != null) rootView.findViewById<View>(R.id.v2k) else null
            saveCheckBox = view as ToggleSwitch?
        }
        return view as ToggleSwitch?
    }

    fun getDividerView(): View? {
        var view: View? = dividerView
        if (view == null) {
            val rootView = getView()
            view = if (rootView != null) rootView.findViewById<View>(R.id.v2l) else null
            dividerView = view
        }
        return view
    }

    override fun getViewName(): String {
        return "SaveNewCardViewHolder"
    }

    fun getDisplayTextView(): TuxTextView? {
        var view: View? = displayTextView
        if (view == null) {
            val rootView = getView()
            view = if (rootView != null) rootView.findViewById<View>(R.id.tvSaveDisplayText) else null
            displayTextView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun getSecureTextView(): TuxTextView? {
        var view: View? = secureTextView
        if (view == null) {
            val rootView = getView()
            view = if (rootView != null) rootView.findViewById<View>(R.id.tvSaveSecureText) else null
            secureTextView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun getTitleView(): TuxTextView? {
        var view: View? = titleView
        if (view == null) {
            val rootView = getView()
            view = if (rootView != null) rootView.findViewById<View>(R.id.tvSaveTitle) else null
            titleView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    override fun onBindItemView(item: SaveNewCardItem) {
        super.onBindItemView(item)
        val block: SaveSecurityBlock? = item.securityBlock
        var bool: Boolean? = null
        if (block != null) {
            bool = block.isToggleButton
        }
        var booleanValue = true
        if (bool != null) {
            booleanValue = bool
        } else if (!item.useToggle && !EcomPiBindingGrowthConfigSettings.isEnabled()) {
            booleanValue = false
        }
        run bindViews@{
            if (booleanValue) {
                ViewUtils.hide(getBottomCheckBox())
                ViewUtils.hide(getTopCheckBox())
                ViewUtils.hide(getDisplayTextView())
                ViewUtils.hide(getInfoIcon())
                VisibilityHelper.setVisibility(0, getSaveCheckBox())
                VisibilityHelper.setVisibility(0, getTitleView())
                VisibilityHelper.setVisibility(0, getDividerView())
                VisibilityHelper.setVisibility(0, getSecureTextView())
                val securityBlock = item.securityBlock
                val isNormalUser = item.isNormalUser
                if (securityBlock != null) {
                    val divider = getDividerView()
                    if (isNormalUser) {
                        if (divider != null) {
                            ViewUtils.hide(divider)
                        }
                    } else {
                        val secureText = RichTexts.toPlainText(securityBlock.content)
                        if (secureText.length != 0) {
                            if (divider != null) {
                                VisibilityHelper.setVisibility(0, divider)
                            }
                            val secureTextView = getSecureTextView()
                            if (secureTextView != null) {
                                VisibilityHelper.setVisibility(0, secureTextView)
                                secureTextView.text = secureText
                                val layoutParams = secureTextView.layoutParams
                                if (layoutParams is LinearLayout.LayoutParams) {
                                    layoutParams.width = 0
                                    layoutParams.weight = 1.0f
                                    ViewHelper.setLayoutParams(secureTextView, layoutParams)
                                }
                            }
                            var securityIconView: View? = icon
                            if (securityIconView == null) {
                                val rootView: View? = itemView
                                securityIconView = if (rootView != null) rootView.findViewById<View>(R.id.lu_) else null
                                icon = securityIconView as TuxIconView?
                            }
                            var securityImage: View? = image
                            if (securityImage == null) {
                                val rootView: View? = itemView
                                securityImage = if (rootView != null) rootView.findViewById<View>(R.id.lua) else null
                                image = securityImage as SmartImageView?
                            }
                            val imageView = securityImage as ImageView?
                            val context = itemView.context
                            val blockIcon: Icon? = if (context != null) securityBlock.icon else null
                            val blockImage: Image? = if (context != null && blockIcon != null) blockIcon.requireImage(context) else null
                            if (blockImage != null) {
                                if (imageView != null) {
                                    if (securityIconView != null) {
                                        ViewUtils.hide(securityIconView)
                                    }
                                    VisibilityHelper.setVisibility(0, imageView)
                                    val request = ImageLoader.load(blockImage)
                                    request.scaleType = ImageScaleType.FIT_CENTER
                                    request.into(imageView)
                                    ViewHelper.display(request)
                                    // The loaded image replaces the fallback icon.
                                    return@bindViews
                                }
                            } else if (imageView != null) {
                                ViewUtils.hide(imageView)
                            }
                            if (securityIconView != null) {
                                VisibilityHelper.setVisibility(0, securityIconView)
                            }
                        }
                    }
                }
            } else {
                getBottomCheckBox()!!.setSize(getPaymentMethod().checkBoxSize())
                getTopCheckBox()!!.setSize(getPaymentMethod().checkBoxSize())
                getDisplayTextView()!!.setTuxFont(getPaymentMethod().textFont())
                if ((PaymentSettings.securityConfig.value as EcPaymentSecurityConfig).useCheckBox == true) {
                    val displayText = getDisplayTextView()
                    Dimens.setMarginStart(RoundingHelper.roundToInt(DpConverter.toPx(8)), displayText)
                    val displayText1 = getDisplayTextView()
                    Dimens.setMarginTop(RoundingHelper.roundToInt(DpConverter.toPx(4)), displayText1)
                    getBottomCheckBox()!!.setShape(1)
                    VisibilityHelper.setVisibility(0, getBottomCheckBox())
                    ViewUtils.hide(getTopCheckBox())
                } else {
                    if (getPaymentMethod().checkBoxPosition() == 0) {
                        ViewUtils.hide(getBottomCheckBox())
                        VisibilityHelper.setVisibility(0, getTopCheckBox())
                    } else {
                        VisibilityHelper.setVisibility(0, getBottomCheckBox())
                        ViewUtils.hide(getTopCheckBox())
                    }
                    if (SaveToggleExperiment.isEnabled()) {
                        VisibilityHelper.setVisibility(0, getSaveCheckBox())
                        ViewUtils.hide(getBottomCheckBox())
                        ViewUtils.hide(getTopCheckBox())
                    }
                }
                val titleView = getTitleView()
                if (titleView != null) {
                    ViewUtils.hide(titleView)
                }
                val dividerView = getDividerView()
                if (dividerView != null) {
                    ViewUtils.hide(dividerView)
                }
            }
        }
        if (CCDCAddCardLongTextAdjust.isEnabled() && booleanValue) {
            val secureText: TextView? = getSecureTextView()
            if (secureText != null) {
                secureText.movementMethod = null
            }
            LongTextAdjuster.adjust(secureText)
            LongTextAdjuster.adjust(getTitleView())
        }
        itemView.setPadding(Dimens.dp(16), itemView.paddingTop, Dimens.dp(16), itemView.paddingBottom)
        val content = item.saveText
        val spannableStringBuilder2 = SpannableStringBuilder(content)
        val map = HashMap<String, Any>()
        map["button_type"] = if ((viewModel.getState_2() as CCDCAddCardState).isSaveChecked) "save" else "cancel"
        map["pay_bind_status"] = "0"
        map["button_status"] = if ((viewModel.getState_2() as CCDCAddCardState).isSaveChecked) "1" else "0"
        val method: PaymentMethod? = (viewModel.getState_2() as CCDCAddCardState).paymentMethod
        map["is_clickable"] = if (method != null && method.exceptionUX != null) 0 else 1
        val method1: PaymentMethod? = (viewModel.getState_2() as CCDCAddCardState).paymentMethod
        val ux: ExceptionUX? = if (method1 != null) method1.exceptionUX else null
        val s = ""
        map["save_unavailable_reason"] = if (ux != null) "pi_reach_limit" else ""
        PaymentEventTracker.logEvent("save", map, null)
        if (!booleanValue) {
            val info = item.saveDisplayInfo
            if (info != null) {
                val infoContents = info.content
                if (infoContents != null) {
                    val firstContent = CollectionHelper.firstItemOrNull(infoContents)
                    if (firstContent != null) {
                        if (PaymentSettings.isInfoIconEnabled()) {
                            VisibilityHelper.setVisibility(0, getInfoIcon())
                            val infoIcon = getInfoIcon()
                            ViewHelper.setClickListener(AjS485S0200000_16_I1(this, firstContent, 29), infoIcon)
                        } else if (InlineLinkExperiment.isEnabled()) {
                            ViewUtils.hide(getInfoIcon())
                            spannableStringBuilder2.append(" ")
                            val n = spannableStringBuilder2.length
                            val name = info.name
                            spannableStringBuilder2.append(name ?: s)
                            val length2 = spannableStringBuilder2.length
                            val spannable = SaveDisplayInfoSpan(this, item)
                            try {
                                spannableStringBuilder2.setSpan(spannable, n, length2, 33)
                            } catch (e: Throwable) {
                                // The link span is optional; the plain text is still shown.
                            }
                            getDisplayTextView()!!.movementMethod = LinkMovementMethod.getInstance()
                            spannableStringBuilder2.append(" ")
                        }
                    }
                }
            }
            getDisplayTextView()!!.text = spannableStringBuilder2
        }
        if (CCDCAddCardLongTextAdjust.isEnabled() && !booleanValue) {
            val displayText = getDisplayTextView()
            if (displayText != null) {
                displayText.movementMethod = null
            }
            val displayTextView2 = getDisplayTextView()
            val trailingIcon = this.trailingIcon
            if (trailingIcon != null) {
                TrailingIconAnchor.detach(trailingIcon, displayTextView2)
                ViewHelper.setTranslationX(trailingIcon, 0.0f)
                ViewHelper.setTranslationY(trailingIcon, 0.0f)
                ViewHelper.setVisibility(trailingIcon, 8)
                ViewHelper.setOnClickListener(trailingIcon, null)
            }
            if (displayTextView2!!.paddingEnd != 0) {
                displayTextView2.setPaddingRelative(displayTextView2.paddingStart, displayTextView2.paddingTop, 0, displayTextView2.paddingBottom)
            }
            val view2: View = itemView
            val tag = view2.getTag(R.id.dst)
            if (tag is ViewTreeObserver.OnPreDrawListener) {
                ViewHelper.removeOnPreDrawListener(view2.viewTreeObserver, tag)
            }
            view2.setTag(R.id.dst, null)
            view2.touchDelegate = null
            val info = item.saveDisplayInfo
            if (info != null) {
                val infoContents = info.content
                if (infoContents != null) {
                    val firstContent = CollectionHelper.firstItemOrNull(infoContents)
                    if (firstContent != null && PaymentSettings.isInfoIconEnabled()) {
                        ViewUtils.hide(getInfoIcon())
                        val onInfoClick = AwS412S0200000_16_I1(this, firstContent, 65)
                        val iconSize = Dimens.dp(16)
                        val iconGap = Dimens.dp(4)
                        var iconView = this.trailingIcon
                        if (iconView == null) {
                            val group: View = itemView
                            check(group is ConstraintLayout) { "SaveNewCardViewHolder root must be ConstraintLayout for trailing-icon anchor" }
                            val context = group.context
                            iconView = TuxIconView(context)
                            iconView.id = R.id.dsu
                            val iconSpec = IconSpec()
                            iconSpec.iconRes = R.raw.icon_info_circle
                            iconSpec.width = iconSize
                            iconSpec.height = iconSize
                            iconSpec.tintColor = AttrColors.resolve(R.attr.a2d, context)
                            iconSpec.tintColorAttr = R.attr.a2d
                            iconView.setTuxIcon(iconSpec)
                            iconView.isClickable = true
                            iconView.isFocusable = true
                            iconView.background = null
                            val iconParams = ConstraintParams(iconSize, iconSize)
                            iconParams.topToTop = 0
                            iconParams.startToStart = 0
                            group.addView(iconView, iconParams)
                            this.trailingIcon = iconView
                        }
                        ViewHelper.setVisibility(iconView, 0)
                        ViewHelper.setOnClickListener(iconView, ACListenerS143S0100000_16_I1(onInfoClick, 23))
                        // Keeps room at the end of the text for the trailing icon.
                        val reserve = iconGap * 2 + iconSize
                        if (displayText!!.paddingEnd != reserve) {
                            displayText.setPaddingRelative(displayText.paddingStart, displayText.paddingTop, reserve,
                                    displayText.paddingBottom)
                        }
                        TrailingIconAnchor.attach(displayText, iconView, itemView, iconSize, iconGap)
                        val rootGroup = itemView as ViewGroup
                        val touchExtent = Dimens.dp(40)
                        val rect = Rect()
                        val onPreDraw = AwS58S0301000_15_I1(iconView, rect, touchExtent, rootGroup, 0)
                        val oldTag = rootGroup.getTag(R.id.dst)
                        if (oldTag is ViewTreeObserver.OnPreDrawListener) {
                            ViewHelper.removeOnPreDrawListener(rootGroup.viewTreeObserver, oldTag)
                        }
                        val preDrawCallback = PreDrawCallback(onPreDraw)
                        ViewHelper.addOnPreDrawListener(rootGroup.viewTreeObserver, preDrawCallback)
                        rootGroup.setTag(R.id.dst, preDrawCallback)
                        HandlerHook.viewPost(rootGroup, ARunnableS111S0100000_15_I1(onPreDraw as Any, 98))
                        displayText.text = spannableStringBuilder2
                        LongTextAdjuster.adjust(displayText)
                    }
                }
            }
        }
        getTopCheckBox()!!.setChecked((viewModel.getState_2() as CCDCAddCardState).isSaveChecked)
        getBottomCheckBox()!!.setChecked((viewModel.getState_2() as CCDCAddCardState).isSaveChecked)
        getSaveCheckBox()!!.setChecked((viewModel.getState_2() as CCDCAddCardState).isSaveChecked)
        val params = viewModel.enterParams
        if (params != null) {
            val paymentData = params.paymentData
            if (paymentData != null) {
                val params1 = viewModel.enterParams
                if (paymentData.resolveButtonStyle(if (params1 != null) params1.buttonStyleConfig else null) == ButtonStyle.TOKO_STYLE) {
                    val localContext = getContext()
                    if (localContext != null) {
                        getBottomCheckBox()!!.setCheckBoxCheckedColor(ThemeColors.get(R.attr.e6, localContext))
                        getTopCheckBox()!!.setCheckBoxCheckedColor(ThemeColors.get(R.attr.e6, localContext))
                    }
                }
            }
        }
        ViewHelper.setClickListener(ACListenerS30S0210000_16_I1(this, item, booleanValue, 1), itemView)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        if (CCDCAddCardLongTextAdjust.isEnabled()) {
            return ViewUtils.inflate(R.layout.ai_, parent, false)
        }
        return ViewUtils.inflate(R.layout.ai9, parent, false)
    }

    val viewModel: CCDCAddCardViewModel
        get() = viewModelLazy.value
}
