package com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.virtual

import app.ui.ActivityVMScope
import app.ui.AnimationConfig6
import app.ui.AppVMScope
import app.ui.BonusCellContract
import app.ui.CustomVMScope
import app.ui.DefaultVMArguments
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ECStringUtils
import app.ui.JavaTypeConverter
import app.ui.JsonUtils3
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PreloadHelper
import app.ui.ProtectorSettings
import app.ui.ReflectionHelper
import app.ui.RichTextBinder2
import app.ui.SchemeRouter
import app.ui.StringBuilderUtils
import app.ui.TokenHolderF
import app.ui.UsPodModuleInfo
import app.ui.VMOwner
import app.ui.ViewBinder6
import app.ui.ViewLayoutUtils
import app.ui.ViewUtils

import Y.AObjectS105S0100000_40_I1
import Y.AObjectS174S0200000_40_I1

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.icon.TuxIconView
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

import online.lihon.tiktok.R

import app.listeners.AxS496S0200000_16_I1

class USPodModuleInfoCell : ECPowerCell<UsPodModuleInfo>(), BonusCellContract {

  var item: UsPodModuleInfo? = null

  private val viewModel: OrderSubmitAssemViewModel by run {
    val scope: Any = DefaultVMScope
    val viewModelClass = ReflectionHelper.getKClass(OrderSubmitAssemViewModel::class.java)
    val keyProducer = AwS543S0100000_40_I1(viewModelClass, 1089)
    val factoryProducer = AFwS220S0000000_40_I1.`get$arr$`(135)
    // Builds the view model lazy for whichever scope the view model is bound to
    when {
      scope == DefaultVMScope -> AssemVMLazy<OrderSubmitAssemViewModel>(
        AwS543S0100000_40_I1(viewModelClass, 1079), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(227),
        AwS543S0100000_40_I1(this as VMOwner, 1082), AwS543S0100000_40_I1(this as VMOwner, 1084),
        AObjectS105S0100000_40_I1(this, 411), factoryProducer, AwS543S0100000_40_I1(this as VMOwner, 1086), null,
        AwS543S0100000_40_I1(this as VMOwner, 1087))
      scope is CustomVMScope -> {
        val ownerProducer = AwS543S0100000_40_I1(this as VMOwner, 1083)
        val extrasProducer = AObjectS105S0100000_40_I1(this, 410)
        val viewModelClassProducer = AwS543S0100000_40_I1(viewModelClass, 1085)
        val parentLazy = LazyFactory.create(AObjectS174S0200000_40_I1(scope, ownerProducer, 51))
        val storeProducer = AObjectS105S0100000_40_I1(parentLazy, 412)
        val parentOwnerProducer = AObjectS105S0100000_40_I1(parentLazy, 413)
        val parentStateProducer = AObjectS105S0100000_40_I1(parentLazy, 414)
        val parentArgumentsProducer = AObjectS105S0100000_40_I1(parentLazy, 415)
        val parentLifecycleProducer = AObjectS105S0100000_40_I1(parentLazy, 416)
        AssemVMLazy<OrderSubmitAssemViewModel>(viewModelClassProducer, keyProducer, DefaultVMArguments(),
          storeProducer, parentOwnerProducer, extrasProducer, factoryProducer, parentStateProducer,
          parentArgumentsProducer, parentLifecycleProducer)
      }
      scope == ActivityVMScope -> AssemVMLazy<OrderSubmitAssemViewModel>(
        AwS543S0100000_40_I1(viewModelClass, 1088), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(228),
        AwS543S0100000_40_I1(this as VMOwner, 1090), AwS543S0100000_40_I1(this as VMOwner, 1091),
        AObjectS105S0100000_40_I1(this, 417), factoryProducer, AwS543S0100000_40_I1(this as VMOwner, 1092), null,
        AwS543S0100000_40_I1(this as VMOwner, 1093))
      else -> {
        if (scope != AppVMScope) {
          throw IllegalArgumentException(StringBuilderUtils.release(StringBuilderUtils.obtain()
            .append("Don't support this VMScope: ").append(scope).append(" there")))
        }
        AssemVMLazy<OrderSubmitAssemViewModel>(
          AwS543S0100000_40_I1(viewModelClass, 1094), keyProducer, AFwS166S0000000_40_I1.`get$arr$`(229),
          AwS543S0100000_40_I1(this as VMOwner, 1095), AwS543S0100000_40_I1(this as VMOwner, 1096),
          AwS543S0100000_40_I1(this as VMOwner, 1075), factoryProducer, null, null,
          AwS543S0100000_40_I1(this as VMOwner, 1077))
      }
    }
  }

  private val container: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(this, 1080))

  private val headerView: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(this, 1081))

  private val contentView: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(this, 1076))

  private val arrowIcon: LazyValue<*> = LazyFactory.create(AwS543S0100000_40_I1(this, 1078))

  override fun onEvent(event: String, data: String) {
    if (event == "ec_pod_info_open") {
      var payload: TokenHolderF? = null
      try {
        val gson = JsonUtils3.getGson()
        val config = ProtectorSettings.getConfig()
        val parsed: Any? = GsonProtectorUtils.fromJson(gson, data,
          if (config != null && config.reflectTypeEnabled)
            JavaTypeConverter.toJavaType(ReflectionHelper.typeOf(TokenHolderF::class.java))
          else
            object : TypeToken<TokenHolderF>() {}.type)
        payload = parsed as? TokenHolderF
      } catch (ignored: s) {
      }
      // Only the cell whose token matches the event payload opens its schema
      if (item?.token == payload?.value) {
        val schema = item?.podInfoModule?.schema
        if (!schema.isNullOrBlank()) {
          SchemeRouter.buildRoute(itemView.context, schema, LinkedHashMap(), false).open()
        }
      }
    }
  }

  override fun onBindItemView(item: UsPodModuleInfo) {
    super.onBindItemView(item)
    this.item = item
    if (ECStringUtils.isTargetScene(viewModel.scene)) {
      ViewLayoutUtils.setMarginStart(DimenUtils.toPx(DpConverter.dp(12)), container.value as View)
      ViewLayoutUtils.setMarginEnd(DimenUtils.toPx(DpConverter.dp(12)), container.value as View)
    }
    val podInfoModule = item.podInfoModule
    val header = podInfoModule?.header
    if (header == null) {
      (headerView.value as TextView).text = ""
    } else {
      RichTextBinder2.bind(headerView.value as TextView, header, "order_submit_pod_product", null)
    }
    val content = podInfoModule?.content
    if (content != null) {
      RichTextBinder2.bind(contentView.value as TextView, content, "order_submit_pod_product", null)
    } else {
      (contentView.value as TextView).text = ""
    }
    if (podInfoModule != null && podInfoModule.podEnabled == true) {
      ViewUtils.setVisibility(arrowIcon.value as TuxIconView, 0)
      ViewUtils.bindClick(AxS496S0200000_16_I1(podInfoModule, this, 3), container.value as View)
    } else {
      ViewUtils.setVisibility(arrowIcon.value as TuxIconView, 8)
      ViewUtils.setOnClick(container.value as ConstraintLayout, null)
    }
    ViewBinder6.attach(itemView, AnimationConfig6(), AwS550S0100000_16_I1(this, 621))
  }

  override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
    val context = parent.context
    return PreloadHelper.inflate(context, R.layout.ec_us_pod_module_info_cell, parent, false)
  }

  override fun onDestroy() {
    super.onDestroy()
    val eventCenter = pluggableSpi(IEventCenter::class.java)
    if (eventCenter != null)
      eventCenter.unregister("ec_pod_info_open", this)
  }

  override fun onItemViewCreated() {
    super.onItemViewCreated()
    val eventCenter = pluggableSpi(IEventCenter::class.java)
    if (eventCenter != null)
      eventCenter.register("ec_pod_info_open", this)
  }
}
