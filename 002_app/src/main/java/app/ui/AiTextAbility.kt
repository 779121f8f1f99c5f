/*
 * Drives the AI text button in the text edit bottom bar. It picks the icon and title, opens the
 * inspiration flow on click, and on show makes the button and its divider visible. A shimmer
 * highlights the button until a stored "shown" flag is set. That flag lives in a named repo, which
 * comes from a lazy holder when lazyMode is negative and is otherwise fetched on first use and
 * cached in repo. The button and divider stay null until TextEditBottomBar.addAbility passes them
 * in, so every use checks for null.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import online.lihon.tiktok.R
import android.view.View

  /**
  * AI文本能力实现
     */
         class AiTextAbility(val host: AyHost) : AiBase(host), TextAbility {
    /**
     * Repo cache used only when lazyMode is not negative. It is filled on first use by onShow or
     * by its delayed task.
     */
    var repo: Keva? = null
                var buttonView: AddYoursIconView? = null
      var anchorView: View? = null

       /**
        * Read once per instance. A negative value selects the lazy holders; any other value leaves
        * them null and uses the plain fields instead.
        */
       val lazyMode = FeatureFlags52.lazyMode

    val lazyPanelListener: LazyValue<TextEditPanelListener?>? = if (lazyMode < 0) LazyFactory.create { host.panelCallbacks } else null

           /**
            * Exists only when lazyMode is negative. The !! reads in onShow depend on that same
            * check.
            */
           val lazyRepo: LazyValue<Keva>? = if (lazyMode < 0) LazyFactory.createWithMode(LazyMode.NONE) {
               Keva.getRepo("text_edit_inspiration_shimmer")
           } else null

     /**
         * 获取按钮图标
 */
  override fun iconRes(): Int =
       if (InspirationConfig.enabled.value as Boolean) {
           R.raw.icon_ai_text
           } else {
        R.raw.icon_ai_stars
        }

           /**
        * 获取AI按钮标题
      */
         override fun titleRes(): Int {
             val callbacks = host.panelCallbacks
             // A non-empty input selects the entrance title. Missing callbacks or a zero length
             // fall back to the default title.
             if (callbacks != null && callbacks.getInputLength() != 0) {
                 return InspirationEntranceText.getEntranceTitle()
             }
             return InspirationEntranceText.getDefaultTitle()
         }

         /**
          * 点击AI按钮事件
       */
    override fun onClick() {
        host.panelCallbacks?.onAiClicked()
        host.editActions.openInspiration.invoke(InspirationEntry.TEXT_STICKER)
        }

      /**
          * 显示AI按钮
  */
     override fun onShow() {
       val title = titleRes()
       buttonView?.setText(title)
          buttonView?.let {
            // The old visibility is captured before the change so the animator receives both the
            // old and the new state.
            val prevVis = it.visibility
             it.visibility = View.VISIBLE
                ViewAnimator2.onVisibilityChanged(prevVis, View.VISIBLE, it)
           }

          // 处理闪光效果显示
         val button = buttonView
         if (button != null) {
            // The shimmer shows only when inspiration is enabled and the stored flag is still
            // false, which is the default when the key is absent. Once the flag is stored, later
            // shows leave the shimmer off.
            val showShimmer = if (InspirationConfig.enabled.value as Boolean) {
                val shimmerRepo = if (lazyMode < 0) {
                    lazyRepo!!.value
                } else {
                    repo ?: Keva.getRepo("text_edit_inspiration_shimmer").also { repo = it }
                }
                !shimmerRepo.getBoolean("inspiration_shimmer_shown", false)
            } else {
                false
            }
            button.shimmer.active = showShimmer

             if (showShimmer) {
           // The flag is written inside the delayed task rather than at once, so the shimmer stays
           // on for 1000 ms before it is marked as seen.
           HandlerHook.viewPostDelay(button, Runnable {
                                val shownRepo = if (lazyMode < 0) {
                            lazyRepo!!.value
                     } else {
                            repo ?: Keva.getRepo("text_edit_inspiration_shimmer").also { repo = it }
                         }
                            shownRepo.storeBoolean("inspiration_shimmer_shown", true)
                            button.shimmer.active = false
                    }, 1000L)
                   }

          // This sits inside the button null check, so the divider is shown only when a button has
          // been set.
          anchorView?.let { ViewUtils.updateVisibility(View.VISIBLE, it) }
            }

        // Collapse is requested on every show, whether or not a button exists.
        host.panelCallbacks?.collapse()
      }

    /**
         * 重置AI按钮状态
         */
    override fun reset() {
        // Stops only the shimmer. The stored flag and the button's visibility are left as they
        // are.
        buttonView?.let { it.shimmer.active = false }
      }

          /**
        * 设置按钮视图
         */
         override fun setButton(button: AddYoursIconView) {
               buttonView = button
       }

      /**
    * 设置锚点视图
     */
           override fun setDivider(view: View) {
          anchorView = view
  }

       /**
         * 文本编辑器监听器
      */
                override fun attachEditText(listener: EditBubbleView?) {}
  }
