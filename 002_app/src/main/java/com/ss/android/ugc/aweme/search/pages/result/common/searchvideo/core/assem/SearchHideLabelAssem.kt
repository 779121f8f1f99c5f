/*
 * Hides or shows the card's label views by alpha, and connects the shared immersive view model to
 * the video and photo holder abilities for each bound search item. onViewCreated must run first,
 * because it stores the holder abilities in the view model and subscribes to its events, and
 * onBind then re-registers callbacks on those abilities. onBind sets labelHidden from the item's
 * avatar view. applyLabelAlpha reads that flag whenever a view-model event arrives or the page
 * stops.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AbilityFactory
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.CardBindData
import app.ui.FeatureFlags36
import app.ui.LabelAbility
import app.ui.LabelEligibility
import app.ui.LifecycleDispatcher
import app.ui.OutreachHandler
import app.ui.SafOptFlags
import app.ui.SearchItem
import app.ui.SearchVideoEventKey
import app.ui.SearchVideoFactoryKey
import app.ui.SubscribeHelper
import app.ui.SupervisorAbilityLazy
import app.ui.ViewHolder2
import app.ui.ViewModelFactory
import app.ui.ViewModelScope
import app.ui.ViewModelScopes
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.ISearchPhotoHolderAbility
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.ISearchVideoHolderAbility
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoImmersiveVM

public class SearchHideLabelAssem : ReusedUIContentAssem<SearchHideLabelAssem>(), AssemBindable {

  private val searchVideoImmersiveVM: SearchVideoImmersiveVM by SearchVideoImmersiveVM::class.let { vmClass ->
    AssemVMFactory.create(
      this,
      ViewModelScope.of(this, vmClass),
      ViewModelFactory,
      ViewModelScopes.DEFAULT,
      { vmClass.java.name },
      null,
      SearchVideoFactoryKey
    )
  }

  private val labelAbility = SupervisorAbilityLazy(
    checkSupervisorPrepared(),
    AbilityFactory(this, LabelAbility::class.java, null)
  )

  private var labelHidden = false

  /**
   * Resolved once on first use: the direct children of the LJJIZ() root if it is a ViewGroup,
   * otherwise the root alone, so children added later are never included.
   */
  private val anchorViews: List<View?> by lazy {
    val root = LJJIZ()
    if (root is ViewGroup) List(root.childCount) { root.getChildAt(it) } else listOf(root)
  }

  override fun onBindPayloads(item: ViewHolder2, payloads: List<*>) {
    onBind(item)
  }

  /**
   * Binding runs only while FeatureFlags36 is enabled, whatever the item is.
   */
  override fun shouldBind(item: Any?): Boolean {
    return FeatureFlags36.isEnabled()
  }

  override fun onBind(model: Any?) {
    val item = model as SearchItem

    if (SafOptFlags.isEnabled()) {
      // When SafOptFlags is off, labelHidden keeps the value an earlier bind left, which is false
      // at first. Only CardBindData and OutreachHandler items whose avatar view reports eligible
      // hide the label.
      labelHidden = when (item) {
        is CardBindData -> (item.avatarView as? LabelEligibility)?.isEligible() == true
        is OutreachHandler -> (item.avatarView as? LabelEligibility)?.isEligible() == true
        else -> false
      }
    }

    with(searchVideoImmersiveVM) {
      setStateImmediate { attachPage() }
      // Unregistering before the conditional register stops a rebound holder from holding the
      // photo callback twice. It also leaves the callback unregistered for items that skip the
      // branch.
      searchPhotoHolderAbility?.unregisterCallback(photoCallback)
      // Reads the view model's own item, not the model passed to onBind.
      val currentItem = this.item as SearchItem?
      val aweme = currentItem?.aweme
      if (aweme != null && !aweme.hasVisionSearchEntry() && !aweme.isAd) {
        // do nothing for visual search and ad
        searchVideoHolderAbility?.getCallbackRegistry()?.register(videoCallback)
        searchPhotoHolderAbility?.registerCallback(photoCallback)

        // If the photo holder is already showing at bind time, recording starts now instead of
        // waiting for a callback.
        if (searchPhotoHolderAbility?.isShowing() == true) {
          setStateImmediate { startRecord() }
        }
      }
    }
  }

  override fun unBind() {
  }

  override fun onRecycled() {
  }

  override fun onPreBind(item: Any?) {
  }

  override fun onViewCreated(view: View) {
    with(searchVideoImmersiveVM) {
      val host = AbilityLocator.hostOf(this@SearchHideLabelAssem)
      searchVideoHolderAbility = AbilityLocator.find(host, ISearchVideoHolderAbility::class.java, null)
      searchPhotoHolderAbility = AbilityLocator.find(host, ISearchPhotoHolderAbility::class.java, null)
    }

    // Every event under SearchVideoEventKey reapplies the alpha from the current labelHidden
    // value.
    SubscribeHelper.subscribe(this, searchVideoImmersiveVM, SearchVideoEventKey) {
      applyLabelAlpha()
    }

    // 页面停止时按当前标记刷新标签透明度
    LifecycleDispatcher.addObserver(this, object : DefaultLifecycleObserver, GenericLifecycleObserver {
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      }

      override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        applyLabelAlpha()
      }
    })
  }

  /**
   * Sets alpha 0 on every non-null anchor view when labelHidden is true and 1 otherwise, so
   * calling it again with the same flag changes nothing.
   */
  fun applyLabelAlpha() {
    if (labelHidden) {
      anchorViews.forEach {
        if (it != null) {
          ViewUtils.setAlpha(it, 0F)
        }
      }
    } else {
      anchorViews.forEach {
        if (it != null) {
          ViewUtils.setAlpha(it, 1F)
        }
      }
    }
  }
}
