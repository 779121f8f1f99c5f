/*
 * Routes a view click to one of several targets, chosen by the fixed caseId given at construction,
 * and passes each target the stored index. Each case casts target to the type that case expects,
 * so a listener built with a mismatched target fails with a ClassCastException on click, not at
 * construction. An unknown caseId does nothing.
 */
package Y

import X.CallbackHost2
import X.ClickDebouncer2
import X.ItemActionHost
import X.ItemSelector2
import X.TextStickerEditFragment2
import android.view.View
import com.ss.android.ugc.aweme.story.audiencefooter.view.AudienceFooterBottomSheetOption

class ACListenerS60S0101000_36_I1(@JvmField var target: Any?, @JvmField var index: Int, @JvmField val caseId: Int) : View.OnClickListener {
    override public fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                (target as TextStickerEditFragment2).viewPager?.setCurrentItem(index, true)
            }
            1 -> {
                (target as CallbackHost2).avatarView?.invoke(index)
            }
            2 -> {
                (target as CallbackHost2).editPreviewApi?.invoke(index)
            }
            3 -> {
                // Only the item-click case is debounced; when ClickDebouncer2 reports a fast
                // click, onItemClick is not called at all.
                if (ClickDebouncer2.isFastClick(v)) {
                    return
                }
                (target as ItemActionHost).onItemClick.invoke(index)
            }
            4 -> {
                (target as ItemActionHost).featureEnabledCache.invoke(index)
            }
            5 -> {
                (target as ItemSelector2).selectItem(index, true)
            }
            6 -> {
                (target as AudienceFooterBottomSheetOption).selectionHandler().selectOption(index)
            }
            7 -> {
                (target as AudienceFooterBottomSheetOption).selectionHandler().selectOption(index)
            }
            8 -> {
                val option = target as AudienceFooterBottomSheetOption
                // The subscribe-only flag is written before selectOption runs, so the selection
                // handler already sees the updated privacy model; if any link in the chain is
                // null, the flag is left unchanged and the option is still selected.
                option.progressContainer?.creativeModel?.privacySettingModel?.isSubscribeOnly = false
                option.selectionHandler().selectOption(index)
            }
            9 -> {
                val option = target as AudienceFooterBottomSheetOption
                option.progressContainer?.creativeModel?.privacySettingModel?.isSubscribeOnly = false
                option.selectionHandler().selectOption(index)
            }
            10 -> {
                val option = target as AudienceFooterBottomSheetOption
                option.progressContainer?.creativeModel?.privacySettingModel?.isSubscribeOnly = true
                option.selectionHandler().selectOption(index)
            }
            else -> {
            }
        }
    }
}
