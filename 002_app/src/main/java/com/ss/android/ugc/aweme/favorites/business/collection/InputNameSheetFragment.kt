package com.ss.android.ugc.aweme.favorites.business.collection

import callbacks.NameClickListener
import callbacks.NameRunnable
import callbacks.RecommendNameConsumer
import Y.CallbackDispatcher7
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ApiClient
import app.ui.DimenUtils
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.FeatureFlags52
import app.ui.FeatureGate
import app.ui.IoScheduler
import app.ui.LazyFactory
import app.ui.LazyProvider2
import app.ui.LazyProviderHolder
import app.ui.LazyValue
import app.ui.Logger6
import app.ui.NameFilterPredicate
import app.ui.NameMapTransform
import app.ui.NameRecommendController
import app.ui.NameTextWatcher
import app.ui.PowerListView
import app.ui.RecommendListScroll
import app.ui.RecyclerState
import app.ui.SchedulerProvider
import app.ui.SettingsManager2
import app.ui.SwitchChangeListener
import app.ui.ViewUtils
import app.ui.AttrResolver
import app.ui.BooleanRef
import app.ui.click.ClickDispatcher2
import app.ui.ActionButton2
import app.ui.SwitchView
import app.ui.Disposable3
import app.ui.DpConverter
import app.ui.TuxIconParams

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner

import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

import online.lihon.tiktok.R

class InputNameSheetFragment : Fragment() {
  companion object {
    const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiMtPyAhITEpOmExPTYlHELIOSJyogO2svJiM/LSY4ICA9ZgwiOTonBiQhLBw7LSA4Dz0yLygpJzs="

  }

  lateinit var boundFunction: AwS560S0100000_26_I1
  val featureFlag: Int = FeatureFlags52.value
  var service: Logger6? = null
  val nameServiceLazy: LazyValue<Logger6>? =
      if (featureFlag < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(199)) else null
  var recyclerView: PowerListView? = null
  lateinit var privacyHintView: TuxTextView
  lateinit var confirmView: ActionButton2
  lateinit var editHintView: TextView
  lateinit var clearIcon: ImageView
  lateinit var nameInput: EditText
  lateinit var recommendListView: SwitchView
  lateinit var loadingSpinner: TuxSpinner
  var controller: NameRecommendController? = null
  lateinit var makePublicView: TuxTextView
  var disposable: Disposable3? = null
  var recommendNames: List<String>? = null
  var recommendLoaded: Boolean = false
  var enablePrivacySetting: Boolean = true
  var releaseOnDestroy: Boolean = true

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    var view: View? = ViewUtils.inflate(inflater, R.layout.c8i, container, false).let {
      val view: View? = if (it is View) it else null
      try {
        view?.run {
          ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
          ViewTreeViewModelStoreOwner.set(this, this@InputNameSheetFragment)
          setTag(R.id.view_tree_saved_state_registry_owner, this@InputNameSheetFragment)
          ActivityBinder.bind((activity as? ActivityHost))
        }
        Result.success(Unit)
      } catch (e: Throwable) {
        Result.failure<Any>(e)
      }

      view
    }

    return view
  }

  override fun onDestroy() {
    super.onDestroy()
    val current = disposable
    if (current != null && !current.isDisposed) {
      disposable?.dispose()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    if (releaseOnDestroy) {
      controller?.release()
    }
  }

  override fun onViewCreated(containerView: View, viewStateBundle: Bundle?) {
    enablePrivacySetting = arguments?.getBoolean("enablePrivacySetting") ?: true
    containerView.run {
      confirmView = findViewById(R.id.xuc)
      editHintView = findViewById(R.id.tv_edit_hint)
      clearIcon = findViewById(R.id.m00)
      if (FeatureGate.isEnabled()) {
        val iconParams = TuxIconParams()
        iconParams.width = DimenUtils.round(DpConverter.toPx(17))
        iconParams.height = DimenUtils.round(DpConverter.toPx(17))
        iconParams.iconRes = R.raw.icon_x_mark_circle_fill
        iconParams.tintColor = AttrResolver.resolveColor(R.attr.a2i, containerView.context)
        clearIcon.setImageDrawable(iconParams.build(containerView.context))
      }

      nameInput = findViewById(R.id.hsz)
      makePublicView = findViewById(R.id.tv_make_public)
      recommendListView = findViewById(R.id.svs)
      privacyHintView = findViewById(R.id.tv_change_privacy_hint)
      recyclerView = findViewById(R.id.ty6)
      val lengthView: TextView = findViewById(R.id.tv_edit_length_hint)
      val titleView: TextView = findViewById(R.id.title)
      val cancelView: View = findViewById(R.id.diq)
      val confirmBtn: View = findViewById(R.id.bs3)
      loadingSpinner = findViewById(R.id.oad)
      titleView.text = arguments?.getString("title")
      confirmView.text = arguments?.getString("btnName")
      nameInput.setHint(2131835267)
      ViewUtils.bindClickListener(NameClickListener(this@InputNameSheetFragment, 57), cancelView)
      ViewUtils.bindClickListener(NameClickListener(this@InputNameSheetFragment, 58), confirmBtn)
      ViewUtils.setVisibility(
          if (arguments?.getBoolean("cancelStyle") == true) View.VISIBLE else View.GONE,
          cancelView,
      )
      ViewUtils.setVisibility(
          if (arguments?.getBoolean("cancelStyle") == true) View.GONE else View.VISIBLE,
          confirmBtn,
      )
      ViewUtils.bindTapListener(clearIcon, NameClickListener(this@InputNameSheetFragment, 59))
      nameInput.addTextChangedListener(NameTextWatcher(this@InputNameSheetFragment, lengthView))
      nameInput.setText(arguments?.getString("defaultInput") ?: "")
      // Place the cursor after the prefilled text
      val nameEdit = nameInput
      val editable: Editable? = EditTextUtils.getText(
          nameEdit,
          EncodedText(
              "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOypdZDc1SYJh7FSwtQaJ5OuoLl2EYAwyyYek258TfKMwE/JPmhGt8VKGeyu068hZlx5ErdxLqliClOvA3qD9pPBF+nalnaZ9LEpOBwV1dWhod3ZpiLKRtkh4/1s1BAoiErIL6CxCctGjT6XXw==",
              null,
          ),
      )
      nameEdit.setSelection(editable?.toString()?.length ?: 0)
      ViewUtils.bindClickListener(
          ClickDispatcher2(this@InputNameSheetFragment, 2, 42),
          confirmView,
      )
      val isPrivacyOff = !enablePrivacySetting
      HandlerHook.viewPostDelay(nameInput, NameRunnable(this@InputNameSheetFragment, 60), 200L)

      ViewUtils.bindCheckedChangeListener(recommendListView, SwitchChangeListener(this@InputNameSheetFragment))
      if (isPrivacyOff) {
        ViewUtils.setVisible(privacyHintView, View.GONE)
        ViewUtils.setVisible(makePublicView, View.GONE)
        ViewUtils.setSwitchVisibility(recommendListView, View.GONE)
      } else {
        ViewUtils.setVisible(privacyHintView, View.VISIBLE)
        ViewUtils.setVisible(makePublicView, View.VISIBLE)
        ViewUtils.setSwitchVisibility(recommendListView, View.VISIBLE)
      }

      if (SettingsManager2.getInstance().getBoolean(31744, "ls_collection_recommend_name", true, false)) {
        var isLsContent: Boolean = false
        if (arguments?.getBoolean("isLSContent") == true) {
          isLsContent = true
        }

        if (isLsContent) {
          val awemeId: String? = arguments?.getString("awemeId")
          if (awemeId != null) {
            ApiClient().recommendApi.nameService.nameService
                .fetchRecommendNames(awemeId)
                .filter(NameFilterPredicate.INSTANCE)
                .map(NameMapTransform.INSTANCE)
                .subscribeOn(SchedulerProvider.scheduler())
                .doOnNext(RecommendNameConsumer(this@InputNameSheetFragment, 1))
                .observeOn(IoScheduler.scheduler())
                .subscribe(
                    CallbackDispatcher7(this@InputNameSheetFragment, 19),
                    CallbackDispatcher7(this@InputNameSheetFragment, 20),
                )
          }
        }
      }
    }
  }

  val recommendNameService: Logger6
    get(){
      if (featureFlag < 0) {
        return nameServiceLazy!!.value as Logger6
      } else {
        var current: Logger6? = service
        if (current == null) {
          val provider: LazyValue<Logger6> = LazyProviderHolder.instance
          current = LazyProvider2.provide()
          service = current
        }

        return current
      }
    }

  class RecommendNameLayoutManager(
      firstLayout: BooleanRef,
      fragment: InputNameSheetFragment,
      context: Context,
  ) : LinearLayoutManager(context, 0, false) {
    val firstLayout: BooleanRef
    val fragment: InputNameSheetFragment

    init {
      this.firstLayout = firstLayout
      this.fragment = fragment
    }

    // Posts to the recommend list only after the first completed layout
    public override fun onLayoutCompleted(state: RecyclerState) {
      super.onLayoutCompleted(state)
      if (this.firstLayout.element) {
        val listView: PowerListView? = this.fragment.recyclerView
        if (listView != null) {
          HandlerHook.viewPost(listView, RecommendListScroll.INSTANCE)
        }
      }

      this.firstLayout.element = false
    }
  }
}
