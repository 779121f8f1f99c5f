package app.ui

import android.text.Editable
import android.text.TextWatcher

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.view.input.AiThemePromptInputDialogFragment
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeboardEditorSetting
import com.ss.android.ugc.aweme.anchor.AddAnchorAssem
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.fragment.AbsTimeLockFragment
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ui.EcSearchMiddlePagerContainerFragment
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ECSearchBarAssem
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ISearchBarContextAbility
import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageFragment
import com.ss.android.ugc.profile.business.ur.following.ui.assem.RelationSearchAssem

import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.text.b0

class TextWatcherDispatcher(
    var target: Any,
    val kind: Int,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                if (s != null && s.isEmpty()) (target as RelationSearchAssem).setSearchActive(false)
            }
            1 -> {
                val fragment = target as AbsTimeLockFragment
                if (s!!.length == 4) ViewUtils.applyAlpha(fragment.submitButton, 1.0f) else ViewUtils.applyAlpha(fragment.submitButton, 0.5f)
            }
            2 -> Unit
            3 -> {
                val assem = target as ECSearchBarAssem
                run {
                    if (s != null) {
                        val text: String = s.toString()
                        if (text.isNotEmpty()) {
                            assem.getAiInputView()?.maxLines = Integer.MAX_VALUE
                            ViewVisibility2.show(assem.getCancelText())
                            assem.asrHelper?.asrState?.let { it.textEdited = text != it.recognizedText }
                            return@run
                        }
                    }
                    assem.getAiInputView()?.maxLines = 2
                    assem.getCancelText()?.let { ViewVisibility2.hide(it) }
                }
                AbilityLocator.findAbility(AbilityLocator.abilityContextOf(assem), ISearchBarContextAbility::class.java, null)?.getSearchTextChangeListener()?.onSearchTextChanged()
                Unit
            }
            4 -> {
                val text: String = s?.toString() ?: ""
                (target as AiThemePromptInputDialogFragment).updateSubmitState(text)
                (target as AiThemePromptInputDialogFragment).inputCallback?.onInputChanged(text)
                Unit
            }
            5 -> {
                val model = (target as AddAnchorAssem).getAnchorViewModel()
                val text: String = s?.toString() ?: ""
                model.setState(AFwS211S0000000_35_I1.`get$arr$`(230))
                if (text.isNotEmpty()) {
                    // cancel the previous search before starting a new one
                    model.searchJob?.LIZ(null)
                    model.searchJob = CoroutineLauncher.launch(model.assemVMScope, null, null, AnchorSearchBlock(model, text, null), 3)
                }
            }
            6 -> (target as EcSearchMiddlePagerContainerFragment).onQueryChanged(s?.toString())
            7 -> {
                val fragment = target as EcSearchMiddlePagerContainerFragment
                run {
                    if (s != null) {
                        val text: String = s.toString()
                        if (text.isNotEmpty()) {
                            fragment.aiInputView?.maxLines = Integer.MAX_VALUE
                            ViewVisibility2.show(fragment.cancelText)
                            fragment.asrHelper?.asrState?.let { it.textEdited = text != it.recognizedText }
                            return@run
                        }
                    }
                    fragment.aiInputView?.maxLines = 2
                    ViewVisibility2.hide(fragment.cancelText)
                }
                (fragment.pagerAdapter?.getFragmentAt(ScopeHelper.currentIndex(fragment)) as? SearchTextChangeListener)?.onSearchTextChanged()
                Unit
            }
            8 -> {
                val text: String = s.toString()
                if (text.length >= MultiGuestNoticeboardEditorSetting.getTextInputMaxCount()) {
                    if (!NoticeboardTracker.isLimitToastDisabled()) ToastUtils.show(ResourceUtils.getString(2131856018, MultiGuestNoticeboardEditorSetting.getTextInputMaxCount()))
                }
                val dialog = target as NoticeBoardDialog3
                val currentText: String? = dialog.editState?.content?.text
                if (currentText != text) {
                    dialog.editState?.content?.text = text
                    (target as NoticeBoardDialog3).applyAction(NoticeboardEditType.TEXT)
                    val buttonOwner = target as NoticeBoardDialog3
                    buttonOwner.confirmButton?.let { view ->
                        view.isClickable = !b0.LJJJJIZL(text)
                        ViewUtils.setAlpha(view, if (b0.LJJJJIZL(text)) 0.5f else 1.0f)
                    }
                    Unit
                }
            }
            9 -> {
                val text: String = s.toString()
                if (text.length >= MultiGuestNoticeboardEditorSetting.getTextInputMaxCount()) {
                    if (!NoticeboardTracker.isLimitToastDisabled()) ToastUtils.show(ResourceUtils.getString(2131856018, MultiGuestNoticeboardEditorSetting.getTextInputMaxCount()))
                }
                val dialog = target as NoticeBoardDialog2
                val currentText: String? = dialog.editState?.content?.text
                if (currentText != text) {
                    dialog.editState?.content?.text = text
                    (target as NoticeBoardDialog2).applyOperation(NoticeboardEditType.TEXT)
                    val buttonOwner = target as NoticeBoardDialog2
                    buttonOwner.confirmButton?.let { view ->
                        view.isClickable = !b0.LJJJJIZL(text)
                        ViewUtils.setAlpha(view, if (b0.LJJJJIZL(text)) 0.5f else 1.0f)
                    }
                    Unit
                }
            }
        }
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
        }
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> {
                val text: String = s!!.toString()
                val model = (target as MufListPageFragment).getPageViewModel()
                if (text.isEmpty()) {
                    model.setState(AFwS211S0000000_35_I1.`get$arr$`(126))
                } else {
                    CoroutineLauncher.launch(model.assemVMScope, AppDispatchers.background, null, MufListSearchBlock(model, text, null), 2)
                }
            }
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
        }
    }
}
