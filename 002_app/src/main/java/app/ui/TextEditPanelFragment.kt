/*
 * Fragment that builds the text sticker edit view and keeps it in step with the panel state.
 * onCreateView creates the view hidden, fills it from the store's sticker model and owner params,
 * and keeps it in actionView. onActivityCreated attaches the edit and visibility listeners and
 * subscribes to the panel visibility from STARTED onward. It shows the view for any state other
 * than GONE. Each of those steps is null-checked and is skipped when actionView is unset.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle

   /**
  *文本编辑面板Fragment
 */
class TextEditPanelFragment(
      val panelView: FrameLayout?,
         val parentView: FrameLayout,
      val host: PlaybackHelper2
) : BaseEditFragment<EPTextEditPanelStatesOld, PanelCallbacks6>() {

      var actionView: TextStickerEditView2? = null

 /**
     * 初始化动作面板
       */
     override fun onActivityCreated(savedInstanceState: Bundle?) {
              super.onActivityCreated(savedInstanceState)

         actionView?.let { view ->
                view.setStickerEditListener(TextPanelListener(this))
       }

           // 设置状态监听
       subscribe(getStore(), PanelStateSelector.INSTANCE, Lifecycle.State.STARTED) { uiState: VisibilityState ->
          actionView?.visibility = if (uiState == VisibilityState.GONE) View.GONE else View.VISIBLE
        }

       actionView?.setVisibilityChangeListener(PanelVisibilityListener(this))
    }

     /**
  *创建动作面板视图
 */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
         // Without panelView, the parent frame itself serves as the anchor.
         val anchorView = panelView ?: parentView
              val view = TextStickerEditView2(
                  requireSceneContext(),
                     getStore().state.stickerObjectContainer,
              parentView,
              anchorView
      )
        val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        ViewInitHook.onCreate(view)
        view.layoutParams = params
        // The view starts hidden until the subscription in onActivityCreated sees a non-GONE
        // state.
        ViewUtils.setVisibility(view, View.GONE)

           // 设置初始状态
             view.setModel(getStore().state.textStickerModel, host, this)
        // The insets are the anchor's left edge and the gap between the parent's right and the
        // anchor's right. When panelView is null, the anchor is parentView, so the right inset is
        // 0 and the left is parentView.left.
        view.setEdgeSafeInsets(anchorView.left, parentView.right - anchorView.right)

            actionView = view
        return view
    }
}
