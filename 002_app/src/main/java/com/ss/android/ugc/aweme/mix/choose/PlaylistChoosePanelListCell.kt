package com.ss.android.ugc.aweme.mix.choose

import app.ui.ViewUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils3
import app.ui.ReceiverHolder
import app.ui.ChatContentType
import app.ui.LifecycleHolder
import app.ui.DimensionUtils
import app.ui.ViewModelHost
import app.ui.ActivityScope
import app.ui.FragmentScope
import app.ui.HierarchyScope
import app.ui.DensityUtils
import app.ui.ColorResolver
import app.ui.ListItem
import app.ui.AssemEventBinder
import app.ui.EmptyLazyProvider
import app.ui.ImageLoader
import app.ui.ImageRequest2
import app.ui.CheckBoxView
import app.ui.DefaultScope
import app.ui.ListCellSubscribedProperty
import app.ui.PlaylistChoosePanelHierarchyData
import adapters.ACListener
import adapters.AObjectLambda
import adapters.AObjectLambda2
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import online.lihon.tiktok.R

class PlaylistChoosePanelListCell : PowerCell(), ViewModelHost {
  var checkBox: CheckBoxView? = null
  var diContainer: String? = null
  val featureEnabledCache: AssemVMLazy<*>
  val avatarView: LazyValue

  init {
    val scope: Any = ActivityScope
    val viewModelClass = PlaylistChoosePanelViewModel::class
    val keyFactory = AwS517S0100000_14_I1(viewModelClass, 74)
    val defaultArgs = AFwS177S0000000_15_I1.`get$arr$`(358)
    // Builds the view model lazy according to the configured view model scope
    featureEnabledCache = if (scope == FragmentScope) {
      AssemVMLazy(
        AwS518S0100000_15_I1(viewModelClass, 804), keyFactory, AFwS135S0000000_15_I1.`get$arr$`(207),
        AwS518S0100000_15_I1(this, 805), AwS518S0100000_15_I1(this, 807),
        AObjectLambda(this, 285), defaultArgs, AwS518S0100000_15_I1(this, 809), null,
        AwS518S0100000_15_I1(this, 810)
      )
    } else if (scope is HierarchyScope) {
      val ownerProvider = AwS518S0100000_15_I1(this, 806)
      val receiverProvider = AObjectLambda(this, 284)
      val classProvider = AwS518S0100000_15_I1(viewModelClass, 808)
      val hierarchyOwner: LazyValue = LazyFactory.create(AObjectLambda2(scope, ownerProvider, 8))
      AssemVMLazy(
        classProvider, keyFactory, EmptyLazyProvider(),
        AObjectLambda(hierarchyOwner, 286), AObjectLambda(hierarchyOwner, 287),
        receiverProvider, defaultArgs, AObjectLambda(hierarchyOwner, 288),
        AObjectLambda(hierarchyOwner, 289), AObjectLambda(hierarchyOwner, 290)
      )
    } else if (scope == ActivityScope) {
      AssemVMLazy(
        AwS518S0100000_15_I1(viewModelClass, 811), keyFactory, AFwS135S0000000_15_I1.`get$arr$`(208),
        AwS518S0100000_15_I1(this, 812), AwS518S0100000_15_I1(this, 813),
        AObjectLambda(this, 291), defaultArgs, AwS518S0100000_15_I1(this, 814), null,
        AwS518S0100000_15_I1(this, 815)
      )
    } else {
      if (scope != DefaultScope) {
        throw IllegalArgumentException("Don't support this VMScope: $scope there")
      }
      AssemVMLazy(
        AwS518S0100000_15_I1(viewModelClass, 816), keyFactory, AFwS135S0000000_15_I1.`get$arr$`(209),
        AwS518S0100000_15_I1(this, 817), AwS518S0100000_15_I1(this, 818),
        AwS518S0100000_15_I1(this, 819), defaultArgs, null, null, AwS518S0100000_15_I1(this, 803)
      )
    }
    avatarView = LazyFactory.create(AwS517S0100000_14_I1(this, 73))
  }

  val viewModel: PlaylistChoosePanelViewModel
    get() = featureEnabledCache.value as PlaylistChoosePanelViewModel
  override val hostLifecycleOwner: LifecycleOwner?
    get() = null
  override val uniqueOnlyDefault: Boolean
    get() = true
  override val actualLifecycleOwner: LifecycleOwner
    get() = this
  override val actualLifecycleOwnerHolder: LifecycleHolder
    get() = this
  override val ownLifecycleOwner: LifecycleOwner
    get() = this
  override val actualReceiverHolder: ReceiverHolder<ChatContentType>
    get() = this
  override val actualReceiver: ChatContentType
    get() = this
  override val receiverForHostVM: ChatContentType?
    get() = null

  override fun onBindItemView(item: ListItem) {
    val data: PlaylistChoosePanelHierarchyData = item as PlaylistChoosePanelHierarchyData
    itemView.findViewById<TextView>(R.id.roq).text = data.title
    itemView.findViewById<TextView>(R.id.ror).setText(itemView.getContext().getResources().getQuantityString(2131755514, data.videoCount ?: 0, data.videoCount ?: 0))
    val smartAvatarImageView: SmartImageView =
      itemView.findViewById(R.id.rnz)
    smartAvatarImageView.setBackground(avatarView.getValue() as Drawable)
    val model: UrlModel? = data.cover
    val request: ImageRequest2 = ImageLoader.load(
      model?.getUrlList()
        ?.let { ListUtils3.getOrNull(0, it) as String? } ?: ""
    )
    request.into(smartAvatarImageView)
    ViewUtils.submit(request)
    val tuxTag: TuxTag = itemView.findViewById(R.id.rom)
    tuxTag.setPadding(
      DensityUtils.roundToPx(
        DimensionUtils.dp(
          5
        )
      ), DensityUtils.roundToPx(
        DimensionUtils.dp(
          1
        )
      ), DensityUtils.roundToPx(DimensionUtils.dp(5)),
      DensityUtils.roundToPx(
        DimensionUtils.dp(
          1
        )
      )
    )
    ViewUtils.setVisibility(
      tuxTag,
      if (data.tagStatus == 1) 0 else 8
    )
    val back: Drawable? = tuxTag.getBackground()
    if (back != null) {
      back.mutate()?.setAlpha(30)
    }
    tuxTag.setTextColor(ColorResolver.resolveColor(R.attr.a1o, tuxTag.getContext()))
    val checkBox1: CheckBoxView? =
      itemView.findViewById(R.id.rnu)
    this.checkBox = checkBox1
    checkBox1?.setChecked(data.checked)
    checkBox?.let { checkBox ->
      ViewUtils.setCheckBoxClickListener(checkBox, ACListener(data, this, 40))
    }
    ViewUtils.setItemClickListener(ACListener(data, this, 41), itemView)
    diContainer = data.id
  }

  override fun onCreateItemView(parent: ViewGroup): View {
    return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), R.layout.e2o, parent, false)
  }

  override fun onItemViewCreated() {
    super.onItemViewCreated()
    AssemEventBinder.selectSubscribeDefault(
      this,
      viewModel,
      ListCellSubscribedProperty,
      null,
      AwS580S0100000_15_I1(this, 106),
      6
    )
  }
}
