/*
 * Drives the mention button. A click marks the ability pending, finds an edit text, inserts "@" at
 * the cursor and notifies the panel callbacks. The edit text comes first from the listener passed
 * to attachEditText. Otherwise it comes from TextInputAbility, either through a lazy holder or
 * cached in editText, depending on lazyMode. pending stays true until clearPending runs. reset
 * only drops the attached listener.
 */
package app.ui

import android.text.Editable
import android.view.View
import online.lihon.tiktok.R

  /**
 * 提及能力实现
 */
         class MentionAbility(val host: AyHost) : MentionBase(host), TextAbility {
    /**
     * Edit text cache used only when lazyMode is not negative.
     */
    var editText: StickerEditText? = null
      var buttonView: AddYoursIconView? = null
 var anchorView: View? = null
              var listener: EditBubbleView? = null
       var pending: Boolean = false

     val lazyMode = FeatureFlags52.lazyMode

    /**
     * Created only when lazyMode is negative. It looks up the TextInputAbility edit text, and the
     * result may be null.
     */
    val lazyEditor: LazyValue<BaseEditText?>? = if (lazyMode < 0) LazyFactory.create {
        (findAbility(TextInputAbility::class) as TextInputAbility?)?.getEditText()
    } else null

          /**
   * 获取能力图标
   */
      override fun iconRes(): Int {
              return R.raw.icon_at
       }

        /**
     * 获取能力标题
 */
         override fun titleRes(): Int {
              return 2131830245
        }

     /**
 * 点击事件
     */
override fun onClick() {
    pending = true
    // The attached listener is tried first and is itself a BaseEditText.
    var xb: BaseEditText? = listener
    if (xb == null) {
        if (lazyMode < 0) {
            xb = lazyEditor!!.value
        } else {
            xb = editText
            // A null lookup result is cached as null, so the next click looks it up again.
            if (xb == null) {
                val input = (findAbility(TextInputAbility::class) as TextInputAbility?)?.getEditText()
                xb = input
                editText = input
            }
        }
    }
    if (xb != null) {
        // 通过隐私合规接口获取文本，插入@字符
        val editable: Editable? = PrivacyHooks.getText(
            xb,
            PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSULBhVsNGBXO+rPzzfHDhAfLGdpl2zeC0wG5p0xguY6CdN4BU06lTdRZlmgIQsueP6sqYDjHYBieOs4MQ==", null)
        )
        // Editable.insert adds "@" at selectionStart. With a range selected, it lands before the
        // selection and does not replace it.
        editable?.insert(xb.selectionStart, "@")
    }
    // Callbacks are notified even when no edit text was found.
    host.panelCallbacks?.onMentionClicked()
  }

         /**
     * 显示时的操作
   */
      override fun onShow() {
       buttonView?.let {
                 val prevVis = it.visibility
          it.visibility = View.VISIBLE
        ViewAnimator2.onVisibilityChanged(prevVis, View.VISIBLE, it)
         }
        anchorView?.let { ViewUtils.updateVisibility(View.VISIBLE, it) }

        // 刷新面板视图
          if (!host.isPreview && !host.isClosing) {
               host.panelCallbacks?.refresh()
           }
  }

      /**
       * 是否处于挂起状态
     */
      override fun isPending(): Boolean {
              return pending
        }

        /**
       * 清除挂起状态
          */
    override fun clearPending() {
    pending = false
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
     * 设置文本编辑代理
      */
override fun attachEditText(listener: EditBubbleView?) {
    this.listener = listener
     }

 /**
         * 重置状态
       */
       override fun reset() {
listener = null
    }
  }
