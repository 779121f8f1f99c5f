/*
 * Drives the Add Yours button. On click it collects the existing stickers, and if one has type
 * ADD_YOURS it reports a duplicate and stops. Otherwise it reports the add, dismisses the sticker
 * keyboard, sets the edit panel state to VISIBLE and opens the entry of the Add Yours provider
 * from the edit service. reset sets the panel state back to GONE. The stickers and provider come
 * from lazy holders when lazyMode is negative; otherwise they are fetched and cached in
 * addYoursItems and list.
 */
package app.ui

import android.view.View
import online.lihon.tiktok.R

   /**
* 添加能力实现
 */
class TextEditBottomAddyoursAbility(val host: AyHost) : AddYoursBase(host), TextAbility {

    var list: AbilityProvider3? = null
    /**
     * Once filled, this list is never refreshed, so later clicks check against the stickers
     * present at the first click.
     */
    var addYoursItems: List<StickerItem>? = null

             var buttonView: AddYoursIconView? = null
       var anchorView: View? = null

     val lazyMode = FeatureFlags52.lazyMode

  val lazyItems: LazyValue<List<StickerItem>>? = if (lazyMode < 0) LazyFactory.create { ListUtils.collectStickers(host.services) } else null

         val lazyCache: LazyValue<AbilityProvider3?>? = if (lazyMode < 0) LazyFactory.create {
             (host.services.getService(EditService2::class) as EditService2).getAddYoursProvider()
         } else null

         /**
         * 获取能力图标
   */
      override fun iconRes(): Int {
        return R.raw.icon_camera_plus
  }

     /**
       * 获取能力标题
      */
     override fun titleRes(): Int {
            return 2131825265
     }

           /**
        * 点击事件
     */
    override fun onClick() {
   TextEditLogger.logger.d("TextEditBottomAddyoursAbility onClickButton, addYoursListItem : ${findAbility(TextStickerKeyboardAbility::class)}")

          // 检查是否已存在ADD_YOURS类型的表情
          val items: List<StickerItem> = if (lazyMode < 0) {
              lazyItems!!.value
          } else {
              addYoursItems ?: ListUtils.collectStickers(host.services).also { addYoursItems = it }
          }

     // Example: a list holding one ADD_YOURS sticker triggers only onAddYoursDuplicate, and the
     // rest of the click is skipped.
     if (items.any { it.stickerType == StickerType.ADD_YOURS }) {
             host.editActions.onAddYoursDuplicate.invoke()
      return
     }

   host.editActions.onAddYoursAdd.invoke()

           (findAbility(TextStickerKeyboardAbility::class) as TextStickerKeyboardAbility?)?.dismiss()
           // The panel state turns VISIBLE before the provider lookup, so it is shown even when no
           // provider is found.
           host.lazyState.setState({ state: EPTextEditPanelStatesOld ->
               EPTextEditPanelStatesOld.copyWithState(state, VisibilityState.VISIBLE)
           }, true)

        // 缓存添加yours提供器
        val provider = (if (lazyMode < 0) {
                          lazyCache!!.value
           } else {
            // A null provider is stored as null and ends the click here, so the lookup runs again
            // on the next click.
            list ?: (host.services.getService(EditService2::class) as EditService2).getAddYoursProvider().also { list = it }
       }) ?: return

            provider.getEntry()?.open()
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
 * 重置状态
        */
 override fun reset() {
            // 隐藏添加yours面板
       host.lazyState.setState({ state: EPTextEditPanelStatesOld ->
           EPTextEditPanelStatesOld.copyWithState(state, VisibilityState.GONE)
       }, true)
       }
}
