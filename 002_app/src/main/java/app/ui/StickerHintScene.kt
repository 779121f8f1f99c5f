/*
 * Shows a sticker hint overlay. onCreateView inflates the layout, and onViewCreated then obtains a
 * StickerHintTextViewModel, binds the two hint TextViews and a HintPopupHelper, and observes the
 * model's hint and hint-event data. The view-model key comes from a lazily created value when
 * stateFlag is negative; otherwise it comes from the DI entry "text_sticker_view_model" and is
 * cached in viewModelKey. The lateinit fields are only assigned in onViewCreated, so they must not
 * be read before it runs.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.lambda.ObserverLambda
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.editSticker.interact.hit.StickerHintTextViewModel
import kotlin.jvm.internal.AwS526S0100000_23_I1
import online.lihon.tiktok.R

/**
 * Sticker hint overlay scene.
 */
class StickerHintScene(
  val diContainer: DiContainer,
) : Scene() {
  // A negative value selects the lazily initialized values.
  val stateFlag = FeatureFlags52.initMode
  val stickerConfig = PovPrefs.INSTANCE
  val hintMarginDp = 8.0f
  var viewModelKey: String? = null
  lateinit var hintViewModel: StickerHintTextViewModel
  lateinit var hintView: TextView
  lateinit var hintGuidanceView: TextView
  lateinit var hintLayout: HintPopupHelper
  val lazyArgs: LazyValue<*>? = if (stateFlag >= 0) null else LazyFactory.create(AwS526S0100000_23_I1(this, 1372))

  // Key that scopes the view model; looked up once from the DI container.
  fun resolveViewModelKey(): String? {
    return if (stateFlag >= 0) {
      resolveLegacyViewModelKey()
    } else {
      lazyArgs?.value as String?
    }
  }

  /**
   * Only a non-null result is cached, so a null lookup is repeated on every call because
   * viewModelKey stays null.
   */
  private fun resolveLegacyViewModelKey(): String? {
    val existingKey = viewModelKey
    if (existingKey != null) {
      return existingKey
    }
    val resolved = diContainer.resolveOrNull("text_sticker_view_model", String::class.java) as String?
    viewModelKey = resolved
    return resolved
  }

  // Clears the shared hint event when the view goes away.
  override fun onDestroyView() {
    super.onDestroyView()
    // The hint event is cleared only for a keyed view model; an unkeyed model is left untouched.
    val key = resolveViewModelKey()
    if (key != null) {
      hintViewModel.hintEventLiveData().postValue(null)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  // Binds the hint views and observes the view model, keyed when a key is available.
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val key = resolveViewModelKey()
    hintViewModel =
        if (key != null) {
          // The key scopes the model's name; for example, key "a" gives "a-" followed by the model
          // class's canonical name.
          val viewModelKeyName =
              StringBuilderPool.finish(
                  StringBuilderPool.obtain().append(key).append('-').append(StickerHintTextViewModel::class.java.canonicalName),
              )
          ViewModelProviderHelper2.of(view, null, 6)
              .get(viewModelKeyName, StickerHintTextViewModel::class.java)
        } else ViewModelProviderHelper2.of(view, null, 6).get(StickerHintTextViewModel::class.java)
    hintView = findViewById(R.id.tv_sticker_hint) as TextView
    hintGuidanceView = findViewById(R.id.tv_sticker_hint_guidance) as TextView
    hintLayout = HintPopupHelper(hintView.context)
    hintViewModel.hintLiveData().observe(this, ObserverLambda(this, 297))
    hintViewModel.hintEventLiveData().observe(this, ObserverLambda(this, 298))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ViewUtils.inflate(inflater, R.layout.c79, container, false)

  companion object {
    // Sets the start and top margins of the view.
    @JvmStatic
    fun applyHintMargins(view: TextView?, leftMargin: Float, topMargin: Float) {
      // A null view or null layout params skip the margin step, and toInt truncates, so 8.7f
      // becomes 8 pixels.
      val params = view?.layoutParams as ViewGroup.MarginLayoutParams?
      if (params != null) {
        params.leftMargin = leftMargin.toInt()
        params.marginStart = leftMargin.toInt()
        params.topMargin = topMargin.toInt()
      }
      // updateLayoutParams still runs for a non-null view even when params is null.
      if (view != null) {
        ViewUtils.updateLayoutParams(view, params)
      }
    }
  }
}
