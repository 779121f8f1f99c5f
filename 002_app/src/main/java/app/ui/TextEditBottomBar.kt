/*
 * Builds the text edit bottom bar. At construction it colours the container and adds one button
 * for each enabled ability. Each button gets a divider before it when the container already has
 * children, and each ability is registered as a host state listener. From STARTED onward it
 * observes a visibility value from the host state store: GONE shows the bar's whole view tree, and
 * any other value hides it. onShow sets the panel state to GONE, and onHide clears the POV panel
 * hint.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import online.lihon.tiktok.R

         class TextEditBottomBar(
       val container: ViewGroup,
   val parentContainer: ViewGroup,
    val host: AyHost
) : AbilityBase(host) {

  val lazyMode = FeatureFlags52.lazyMode

      val context: Context = container.context

      val lazyContext: LazyValue<Context> = LazyFactory.create { container.context }

   /**
    * These lazy holders exist only when lazyMode is negative. resolveTextPovPanel reads lazyTarget
    * with !! under that same check.
    */
   val lazyState: LazyValue<AddYoursEditCallbacks?>? = if (lazyMode < 0) LazyFactory.create { host.addYoursCallbacks } else null

   val lazyView: LazyValue<MentionHelper?>? = if (lazyMode < 0) LazyFactory.create { host.mentionHelper } else null

   val lazyTarget: LazyValue<TextPovPanel?>? = if (lazyMode < 0) LazyFactory.create { host.textPovPanel } else null

     var addYoursCallbacks: AddYoursEditCallbacks? = null
 /**
  * Filled by resolveTextPovPanel only when lazyMode is not negative.
  */
 var textPovPanel: TextPovPanel? = null
    var mentionHelper: MentionHelper? = null

      init {
        // 获取主题色
        val backgroundColor = AttrResolver.resolveColor(R.attr.a1y, lazyContext.value)
        // Falls back to black when the theme attribute does not resolve.
        setContainerColor(backgroundColor ?: Color.BLACK)

        // 初始化子能力
        addAbility(MentionAbility(host)) { host.showMentionButton }
        // The calls run in this order, so the buttons appear as mention, Add Yours, POV, AI text.
        // A disabled ability is skipped entirely.
        addAbility(TextEditBottomAddyoursAbility(host)) { host.showAddYoursButton }
        addAbility(TextPovPresenter(parentContainer, host)) { host.showTextPovButton }
        addAbility(AiTextAbility(host)) { host.showAiTextButton }

         // 监听状态变化
        host.lazyState.select(BottomBarStateSelector.INSTANCE).LJIIIZ(host.lifecycleOwner, Lifecycle.State.STARTED) { uiState: VisibilityState ->
            applyToTree(if (uiState == VisibilityState.GONE) View.VISIBLE else View.GONE, container)
        }
   }

    /**
     * Setting the panel to GONE makes the observer in init show the bar.
     */
    override fun onShow() {
        host.lazyState.setState({ state: EPTextEditPanelStatesOld ->
            EPTextEditPanelStatesOld.copyWithState(state, VisibilityState.GONE)
        }, true)
    }

          override fun onHide() {
        // The lambda returns the state unchanged; it is used only to clear the POV hint.
        host.lazyState.setState({ state: EPTextEditPanelStatesOld ->
            textPovPanel?.isShowingHint = false
            state
        }, true)
      }

    /**
     * In lazy mode the value comes from lazyTarget. Otherwise host.textPovPanel is read and
     * cached, and it is read again while the cache is still null.
     */
    fun resolveTextPovPanel(): TextPovPanel? {
        if (lazyMode < 0) {
            return lazyTarget!!.value
        }
        var panel = textPovPanel
        if (panel == null) {
            panel = host.textPovPanel
            textPovPanel = panel
        }
        return panel
    }

  override fun setContainerColor(color: Int) {
      container.setBackgroundColor(color)
   }

      /**
     * 添加能力按钮到底部工具栏
            * @param ability 能力接口
       * @param condition 条件判断
   */
fun <T> addAbility(ability: T, condition: () -> Boolean) where T : TextAbility, T : StickerPlugin {
    // A false condition adds nothing: no button, no divider and no state listener.
    if (!condition()) return

     val iconView = AddYoursIconView(lazyContext.value)
     // Width 0 with weight 1 shares the row equally among the buttons.
     val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
     ViewInitHook.onCreate(iconView)
     iconView.layoutParams = params
     iconView.setIcon(ability.iconRes())
     iconView.setText(ability.titleRes())
     ViewUtils.setOnClickListener({ ability.onClick() }, iconView)
     ability.setButton(iconView)

              // 添加分隔线（除第一个按钮外）
               if (container.childCount > 0) {
                  val divider = View(context)
                  ViewUtils.setLayoutParams(
                      divider,
                      LinearLayout.LayoutParams(
                          NumberUtils.roundToInt(DimensionUtils.dpToPx(1)),
                          NumberUtils.roundToInt(DimensionUtils.dpToPx(20))
                      )
                  )
                  // If the attribute does not resolve, the divider keeps no background.
                  AttrResolver.resolveColor(R.attr.a0p, lazyContext.value)?.let {
                      divider.setBackgroundColor(it)
                  }
                  ability.setDivider(divider)
                  container.addView(divider)
                 }

             // 添加按钮
           container.addView(iconView)
              // Each ability added here must also implement StateListener, or this cast throws
              // ClassCastException.
              host.addStateListener(ability as StateListener)
    }

    companion object {
           /**
     * 递归设置所有 View 的可见性
       * @param visibility 可见性
         * @param view 根视图
     */
         @JvmStatic
         fun applyToTree(visibility: Int, view: View) {
            // Children are updated before the view itself, recursing through every nested
            // ViewGroup.
            if (view is ViewGroup) {
              for (child in ViewChildSequence(view, 15)) {
                  applyToTree(visibility, child as View)
              }
              }
               ViewUtils.updateVisibility(visibility, view)
    }
    }
}
