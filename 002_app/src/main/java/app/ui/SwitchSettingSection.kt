/*
 * Builds at most one switch row per option group, from the restriction state of the page and of
 * the group's position. Taps are routed into the shared edit view model with success and error
 * callbacks. The click tracker keeps the built holder, so later reports refer to the current row.
 * Subclasses adjust behaviour through shouldShowTip, onDecorateTip, isLocked and onRequestDone.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.network.model.BaseResponse

/**
 * 开关区块：一个区块对应一行开关。
 */
open class SwitchSettingSection(
    val pageCtx: PublishItemContext,
    val groupData: OptionGroup,
) : SettingSectionBase(pageCtx, groupData.id, groupData.type, null) {

    /**
     * One tracker per section, reused across rebuilds; its holder is overwritten each time
     * buildItems makes a row.
     */
    val itemRef = ClickTracker2(groupData.key, "Switch")

    override fun buildItems(context: Context): List<PublishItem> {
        val result = ArrayList<PublishItem>()
        val avails = PrivacyRestrictionResolver.resolve(pageState())
        val parentAllowed = avails.allowed
        val parentVisible = avails.visible
        val availsKey = PrivacyRestrictionResolver.resolveKey(
            OptionKeys.of(
                pageState(),
                groupData.position
            )
        )
        val rowAllowed = availsKey.allowed
        val rowVisible = availsKey.visible

        // Both the page and the row must be visible before shouldShowTip sees true. The switch
        // shows as on when the current value equals groupData.position, for example position 1
        // with a current value of 1.
        if (shouldShowTip(parentVisible && rowVisible)) {
            val anchor = beforeEdit.currentValue.value == groupData.position
            val title = groupData.title.resolve(context)
            val subtitle = onDecorateTip(context, groupData.subtitle?.resolve(context) ?: "")
            val locked = isLocked()
            val loading = beforeEdit.isLoading.value == true
            val recommend = parentAllowed && rowAllowed
            val item = PublishItemHolder(
                null,
                title,
                subtitle,
                { view -> onRowClicked(groupData.position, view) },
                { itemRef.reportShow(this, groupData.position) },
                { itemRef.reportClick(this, groupData.position) },
                anchor,
                loading,
                recommend,
                locked,
                null,
                false,
                { itemRef.reportState(this, anchor, groupData.position) }
            )
            itemRef.holder = item.holder
            result.add(item)
        }
        return result
    }

    open fun onRowClicked(index: Int, view: View) {
        this.beforeEdit.updateValue(
            index,
            null,
            SwitchToggleSuccessCallback(this),
            SwitchToggleErrorCallback(this)
        )
    }

    /**
     * A RemoteException with a non-empty errorMsg shows that server text and returns. Anything
     * else resets the toast helper and shows a fixed string resource.
     */
    open fun showError(index: Int, previousValue: Int, throwable: Throwable) {
        if (throwable is RemoteException) {
            val message = throwable.errorMsg
            if (!message.isNullOrEmpty()) {
                ToastHelper4.showMessage(pageCtx, message)
                return
            }
        }
        ToastHelper4.reset()
        ToastHelper4.showRes(pageCtx, 2131835924)
    }

    open fun isLocked(): Boolean {
        return false
    }

    open fun onRequestDone(index: Int, selected: Int, result: BaseResponse) {
    }
}
