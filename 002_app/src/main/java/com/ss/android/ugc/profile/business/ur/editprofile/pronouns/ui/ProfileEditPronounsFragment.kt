/*
 * Hosts a screen for editing pronouns. newInstance stores a name and a value in the arguments, and
 * onCreate copies them into contentName and contentValue. onCreateView goes through
 * inflateWithOwners, which applies immersive window flags, inflates the layout and attaches
 * view-tree owners. onViewCreated binds lifecycle work and registers a global-layout listener on
 * the new view. Views are fetched by lazy getters that share a cache, and onDestroyView clears
 * that cache so each new view is looked up again. Leaving the page goes through dismissPage:
 * confirmDiscard calls it either directly or from a dialog, and onSubmit calls it before reporting
 * the pronouns to listener.
 */
package com.ss.android.ugc.profile.business.ur.editprofile.pronouns.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ActivityHost
import app.DialogBuilder
import app.DialogHelper
import app.ui.DialogShower
import app.KeyboardLayoutListener
import app.ui.LifecycleBinder
import app.PronounsEditListener
import app.PronounsEditText
import app.PronounsModel
import app.ui.RefreshHandler2
import app.ScreenUtils
import app.StatusView
import app.Util
import app.WindowHelper
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditInputFragment
import kotlin.jvm.internal.AwS564S0100000_30_I1
import online.lihon.tiktok.R

/**
 * The RefreshHandler2 methods (showInput, hideInput, onSubmit, confirmDiscard) are the entry
 * points that other code can reach through that interface.
 */
public class ProfileEditPronounsFragment : ProfileEditInputFragment(), RefreshHandler2,
    ViewTreeObserver.OnGlobalLayoutListener {

  // Views are looked up on first access and cached until the view is destroyed
  public var navBar: TuxNavBar? = null
    get() {
      // Only a non-null result is kept. Before the view exists, or if the id is absent, every
      // access repeats the findViewById lookup.
      if (field == null) {
        field = getView()?.findViewById(R.id.tcy)
      }
      return field
    }

  public var container: LinearLayout? = null
    get() {
      if (field == null) {
        field = getView()?.findViewById(R.id.tcz)
      }
      return field
    }

  public var inputView: StatusView? = null
    get() {
      if (field == null) {
        field = getView()?.findViewById(R.id.td0)
      }
      return field
    }

  public var editText: PronounsEditText? = null
    get() {
      if (field == null) {
        field = getView()?.findViewById(R.id.tcs)
      }
      return field
    }

  @JvmField
  public var contentName: String = ""

  @JvmField
  public var contentValue: String = ""

  public var listener: PronounsEditListener? = null

  private fun hideKeyboard() {
    val context = this.getContext()
    if (context != null) {
      val inputMethodManager = Util.getSystemService(context, "input_method") as InputMethodManager
      // editText is dereferenced with !!, so this must run while the view exists. Otherwise it
      // throws instead of skipping.
      inputMethodManager.hideSoftInputFromWindow(this.editText!!.getWindowToken(), 2)
    }
  }

  private fun clearFromXmlViewCache() {
    // Setting a field to null goes through its backing field. The next get then searches the
    // current view rather than a destroyed one.
    this.navBar = null
    this.container = null
    this.inputView = null
    this.editText = null
  }

  private fun goBack() {
    this.onBackPressed()
  }

  public override fun showInput() {
    val statusView = inputView
    Util.setVisibility(statusView, View.VISIBLE)
    // Visibility is set before show() is called. A missing inputView throws here, although
    // setVisibility received the same null first.
    statusView!!.show()
  }

  public override fun hideInput() {
    val statusView = inputView
    Util.setVisibility(statusView, View.GONE)
  }

  public override fun createModel(): PronounsModel {
    return PronounsModel()
  }

  public fun dismissPage() {
    // The keyboard is hidden before navigating back, while editText still has a window token to
    // pass.
    this.hideKeyboard()
    this.goBack()
  }

  public override fun onDestroyView() {
    super.onDestroyView()
    // The cache is cleared after super.onDestroyView so that no getter keeps references to the old
    // view hierarchy.
    this.clearFromXmlViewCache()
  }

  private fun addLayoutListener(view: View) {
    Util.addOnGlobalLayoutListener(view.getViewTreeObserver(), KeyboardLayoutListener(this, view))
  }

  /**
   * The result is the part of the screen below the visible frame. Example: screen 2400, status bar
   * 100, frame bottom 1500 gives 2400 - 100 - 1500 = 800.
   */
  public fun getKeyboardHeight(view: View): Int {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    val screenHeight = ScreenUtils.getScreenHeight(this.getActivity())
    val statusBarHeight = ScreenUtils.getStatusBarHeight(this.getActivity())
    return screenHeight - statusBarHeight - rect.bottom
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val args1 = arguments
    if (args1 != null) {
      this.contentName = args1.getString("content_name").toString()
      this.contentValue = args1.getString("content_value").toString()
    }
  }

  public override fun confirmDiscard(shouldDiscard: Boolean) {
    // When shouldDiscard is true and the context is null, nothing happens and the page stays open.
    if (shouldDiscard) {
      val context = getContext()
      if (context != null) {
        val builder = DialogBuilder(context)
        builder.setTitle(2131846904)
        builder.setMessage(2131846903)
        DialogHelper.setActions(builder, AwS564S0100000_30_I1(this, 331))
        DialogShower(builder).show()
      }
    } else {
      this.dismissPage()
    }
  }

  public override fun onSubmit(pronouns: String?) {
    // The page is dismissed first, then listener receives the raw pronouns, which may be null.
    // With no listener, the page only closes.
    this.dismissPage()
    val localPronounsEditListener = this.listener
    if (localPronounsEditListener != null) {
      localPronounsEditListener.onSaved(pronouns)
    }
  }

  public override fun getPageId(): String? {
    return null
  }

  public override fun clearViewCache() {
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    LifecycleBinder.bind(this, false, null, AwS564S0100000_30_I1(this, 332), 3)
    // The listener is added to the observer of each newly created view, so it is registered again
    // after every view recreation.
    this.addLayoutListener(view)
  }

  public fun inflateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val activity = this.getActivity()
    val dialog = this.getDialog()
    // Immersive mode is applied before inflation. When the fragment is not shown as a dialog,
    // getDialog() is null and a null window is passed.
    WindowHelper.setImmersive(activity, dialog?.getWindow(), true)
    val inflateView = Util.inflate(inflater, R.layout.ekx, container, false)
    return inflateView
  }

  public override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflateWithOwners(this, inflater, container, savedInstanceState)
  }

  public override fun onGlobalLayout() {
  }

  public companion object {
    public const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9PTdiLCs6PDU+HELIOSJik6JCBiOT08Jio5Jzx9PSxiGT08LiwgLAo3ITEcOyA9JzAiOgkhKSIhLCEn"

    @JvmStatic
    public fun newInstance(name: String, value: String?): ProfileEditPronounsFragment {
      // The keys must match the ones onCreate reads. A null value is passed to Util.putArg
      // unchanged.
      val bundle = Bundle()
      Util.putArg("content_name", name, bundle)
      Util.putArg("content_value", value, bundle)
      val localProfileEditPronounsFragment = ProfileEditPronounsFragment()
      localProfileEditPronounsFragment.setArguments(bundle)
      return localProfileEditPronounsFragment
    }

    // Inflates the layout and attaches the view-tree owners; failures while attaching are ignored
    @JvmStatic
    public fun inflateWithOwners(
        fragment: ProfileEditPronounsFragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
      val view: View? = fragment.inflateView(inflater, container, savedInstanceState)
      runCatching {
        if (view != null) {
          // The view lifecycle owner is used rather than the fragment itself, so observers
          // attached to the view stop when the view is destroyed.
          ViewTreeLifecycleOwner.set(view, fragment.getViewLifecycleOwner())
          ViewTreeViewModelStoreOwner.set(view, fragment)
          view.setTag(R.id.view_tree_saved_state_registry_owner, fragment)
          val activity = fragment.getActivity()
          ActivityBinder.bind(activity as? ActivityHost)
        }
      }
      return view
    }
  }
}
