/*
 * Hosts the text field of the subspace editor and exposes it to other components as
 * PGCSubSpaceEditorAbility. On view creation it registers itself with the fragment's ability
 * controller and attaches the view model's text watcher. It then restores any text from the view
 * model's editor listener, subscribes to save and cancel events, binds the current user's avatar
 * and may post a focus request. Whenever text is set, by setEditorText or by restoring, the cursor
 * is moved to the end. submitEditorText hands the current text to the view model's mention-span
 * sync, and onDestroy removes the ability registration.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.assem

import android.view.View
import android.widget.EditText
import app.lambdas.FocusRunnable
import app.lambdas.ViewModelClassLambda
import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.AssemVMScope
import app.ui.AvatarBinder
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.LazyFactory
import app.ui.MentionSource2
import app.ui.ShareImageView
import app.ui.SourceFinder
import app.ui.SpaceCancelEvent
import app.ui.SpaceSaveEvent
import app.ui.SpaceVmConfig
import app.ui.SubscribeHelper
import app.ui.ToastHelper6
import app.ui.UnitUtils
import app.ui.UserHelper
import app.ui.VMStoreOwners
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.model.PGCSubSpaceEditorAbility
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.viewmodel.SubSpaceEditorVM
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS587S0100000_22_I1
import online.lihon.tiktok.R

class PGCSpaceEditorAssem : UIContentAssem(), PGCSubSpaceEditorAbility {
    /**
     * Looked up only in onViewCreated, and only while it is still null. Its autoFocus flag decides
     * whether focus is requested.
     */
    var sourceInfo: MentionSource2? = null
    /**
     * Null until onViewCreated. Every use goes through a safe call, so calls made before then
     * leave the text unchanged.
     */
    var editText: EditText? = null
    var contentView: View? = null
    val vm: SubSpaceEditorVM by AssemVMFactory.createLazy(
        this,
        AssemVMFactory.keyOf(this, SubSpaceEditorVM::class),
        AssemVMScope.INSTANCE,
        VMStoreOwners.DEFAULT,
        ViewModelClassLambda(SubSpaceEditorVM::class, 87),
        SpaceVmConfig.INSTANCE,
        null,
        true
    )
    /**
     * Created lazily; its value is cast to ShareImageView when the avatar is bound.
     */
    val avatarLazy = LazyFactory.create(AwS525S0100000_22_I1(this, 390))

    /**
     * Null text returns early with no toast. Otherwise the text replaces the content, and the
     * cursor moves to the length of the text read back from the field, or 0 if that read yields
     * null. For example, after setting "hello" the selection is 5. The toast is shown even when
     * editText is null.
     */
    override fun setEditorText(text: CharSequence?) {
        if (text == null) return
        editText?.setText(text)
        editText?.run {
            val len = EditTextUtils.getText(
                this,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm9YYzNzjswHj2F3VAulxUa0OAqDFRqxwzyTj883OIPvjFpOJd3pSl8Mx0/+EWjPTnyyeuUfNSEiSM28YTpb/AZ/4L5yzONK5Qbf9Sj0wD9ywBOqodB8NoRVHrUOL2/UhsNh3VO2MAcVSSPBg==",
                    null
                )
            )?.length ?: 0
            setSelection(len)
        }
        ToastHelper6.show(2131840496)
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    /**
     * Undoes the registration made in onViewCreated. If no fragment is found, nothing is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        val fragment = FragmentFinder.find(this)
        if (fragment != null) {
            AbilityLocator.remove(
                FragmentUtils.obtainAbilityController(fragment, null),
                PGCSubSpaceEditorAbility::class.java,
                null
            )
        }
    }

    override
    /**
     * Attaches this assem through AbilityLocator as soon as it receives a parent.
     */
    fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attach(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val fragment = FragmentFinder.find(this)
        if (fragment != null) {
            // Registers this instance under the PGCSubSpaceEditorAbility type in the fragment's
            // controller, so lookups by that type return it. It is skipped when no fragment is
            // found.
            AbilityLocator.put(
                FragmentUtils.obtainAbilityController(fragment, null),
                this,
                PGCSubSpaceEditorAbility::class.java,
                null,
                null
            )
        }
        // The watcher is attached before any text is restored, so the setText calls below also
        // pass through it.
        editText = view.findViewById<EditText>(R.id.h5f).apply {
            this?.addTextChangedListener(vm.textWatcher)
        }

        val content: CharSequence? = vm.editorListener?.getSequence()
        // Only non-empty restored text is applied, with the cursor placed at its end. Null or
        // empty content instead calls syncMentionSpans with null.
        if (null != content && content.isNotEmpty()) {
            editText?.setText(content)
            editText?.run {
                val len = EditTextUtils.getText(
                    this,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm9YYzNzjswHj2F3VAulxUa0OAqDFRqxwzyTj883OIPvjFpOJd3pSl8Mx0/+EWjPTnyyeuUfNSEiSM28YTpb/AZ/4L5yzOLw7ATv9DvgOvNkQ/efUOqwIWW+Xhi0eH3i01BBBabKbnAwA==",
                        null
                    )
                )?.length ?: 0
                setSelection(len)
            }
        } else {
            vm.syncMentionSpans(null)
        }

        // The save and cancel handlers are registered without a dispatcher.
        SubscribeHelper.subscribe(this, vm, SpaceSaveEvent.INSTANCE, null, AwS587S0100000_22_I1(this, 45), 6)
        SubscribeHelper.subscribe(this, vm, SpaceCancelEvent.INSTANCE, null, AwS587S0100000_22_I1(this, 46), 6)

        this.contentView = view.findViewById<View>(R.id.qfb)
        val service = ServiceManager.get().getService(IUserService::class.java)
        // The avatar is bound only when the current user converts to a non-null value. Its size is
        // 40 dp converted to pixels and truncated to an Int.
        UserHelper.convert(service?.currentUser)?.let { user ->
            val size = UnitUtils.dpToPx(40.0f).toInt()
            AvatarBinder.bind(avatarLazy.value as ShareImageView, user, size)
        }

        if (sourceInfo == null) {
            this.sourceInfo = SourceFinder.find(
                AbilityLocator.getAbilityItem(this),
                "source_default_key",
                MentionSource2::class.java,
                null
            )?.source as MentionSource2?
        }

        // Focus is requested only when autoFocus is true and contentView was found. The runnable
        // is posted to the view, so it runs later on the UI thread rather than inline.
        if (true == sourceInfo?.autoFocus) {
            contentView?.let { HandlerHook.viewPost(it, FocusRunnable(this, 104)) }
        }
    }

    /**
     * If editText is null, the view model receives null, the same as in the empty-content branch
     * of onViewCreated.
     */
    override fun submitEditorText() {
        vm.syncMentionSpans(
            editText?.let {
                EditTextUtils.getText(
                    it,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm9YYzNzjswHj2F3VAulxUa0OAqDFRqxwzyTj883OIPvjFpOJd3pSl8Mx0/+EWjPTnyyeuUfNSEiSM28YTpb/AZ/4L5yzOX/eRjx1Gf7drR/zHFkElykgQsrG6JsrVD",
                        null
                    )
                )
            }
        )
    }
}
