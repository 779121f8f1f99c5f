/*
 * Hosts the space text editor. It restores saved input from the VM, attaches the VM's text
 * watcher, loads the current user's avatar and offers an @ button that inserts a mention marker at
 * the cursor. Once its view exists it registers itself as SubSpaceEditorAbility in the owner
 * fragment's scope, so commitText and setSpaceText can be called from outside. Text goes back to
 * the VM through commitText, on SpaceSubmitEvent or an ability call, and SpaceTextEvent clears the
 * field.
 */
package com.bytedance.android.livesdk.subcription.subspaceeditor

import android.view.View
import android.widget.EditText
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemVMFactory
import app.ui.AssemEventBinder
import app.ui.AbilityLocator
import app.ui.AbilityScope
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.FragmentFinder
import app.ui.ImageCallbackDispatcher
import app.ui.ImageLoader3
import app.ui.ImageTargetView
import app.ui.LazyFactory
import app.ui.ResourceUtils
import app.ui.SourceFinder
import app.ui.SpaceTextEvent
import app.ui.SpaceSubmitEvent
import app.ui.SpaceModel
import app.ui.ToastHelper2
import app.ui.ViewUtils
import app.ui.isTrue
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import online.lihon.tiktok.R

class SpaceEditorAssem : UIContentAssem(), SubSpaceEditorAbility {

    /**
     * Looked up once from the owner's sources under source_default_key and then kept. Its
     * flagEnabled decides whether a mention is inserted as soon as the view is created.
     */
    private var sourceModel: SpaceModel? = null

    val vm: SubSpaceEditorVM by run {
        val vmClass = SubSpaceEditorVM::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.ownerScope(this, vmClass),
            AssemConfig,
            AssemLazyConfig.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }
    private val avatarViewLazy = LazyFactory.lazy { findView<ImageTargetView>(R.id.qf9) }
    private var editText: EditText? = null
    private var mentionButton: View? = null

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentFinder.findOwner(this)?.also {
            AbilityLocator.unregister(AbilityScope.of(it, null), SubSpaceEditorAbility::class.java, null)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // This registration is paired with the unregister in onDestroy, and both use the scope of
        // the owner found by FragmentFinder. If no owner is found, neither call happens.
        FragmentFinder.findOwner(this)?.also {
            AbilityLocator.register(AbilityScope.of(it, null), this, SubSpaceEditorAbility::class.java, null, null)
        }
        editText = view.findViewById<EditText>(R.id.h5f).apply {
            // Because the watcher is attached before setText, the VM sees every edit, including
            // the restored text set below.
            this?.addTextChangedListener(vm.editWatcher)
        }
        val inputText = vm.inputModel?.getText()
        // Saved text is put back and the cursor is moved to its end, so 12 restored characters
        // give selection 12. With no saved text, the VM input is reset to null.
        if (inputText != null && inputText.isNotEmpty()) {
            editText?.setText(inputText)
            editText?.let {
                val editable = EditTextUtils.getText(
                    it,
                    EncodedText(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+D9GpUDqpxijmBP151Ekm/NvrUkPJB0NWtppm1pV+sJ1qqoUA7llyuDeQL9ViBZbgZKjQTiHv1YmmP1LoFQ8izoNPxi540eZiahjPmpRPQ==",
                        null
                    )
                )
                it.setSelection(editable?.length ?: 0)
            }
        } else {
            vm.setInput(null)
        }
        //清空空间文案
        AssemEventBinder.subscribe(this, vm, SpaceTextEvent) {
            editText?.text?.clear()
        }
        AssemEventBinder.subscribe(this, vm, SpaceSubmitEvent) {
            commitText()
        }
        mentionButton = view.findViewById<View>(R.id.qfb)?.apply {
            ViewUtils.setOnClickListener(View.OnClickListener { insertMention() }, this)
        }
        val user = UserService.getInstance().user().getCurrentUser()
        if (user is User) run {
            val avatarSize = ResourceUtils.dpToPx(40f).toInt()
            // avatarMedium is preferred, with avatarThumb as the fallback; if neither has URLs,
            // the built-in drawable is used. return@run leaves only this block, so the source
            // lookup below still runs.
            val avatar =
                if (user.avatarMedium == null || user.avatarMedium?.urls.isNullOrEmpty()) {
                    if (user.avatarThumb == null || user.avatarThumb?.urls.isNullOrEmpty()) {
                        avatarViewLazy.value.setActualImageResource(R.drawable.eq_)
                        return@run
                    }
                    user.avatarThumb
                } else {
                    user.avatarMedium
                }
            if (avatar != null) {
                // The size is 40 dp converted to pixels and is used for both width and height of
                // the request.
                val request = ImageLoader3.newRequest().setUrls(avatar.urls)
                request.width = avatarSize
                request.height = avatarSize
                request.callback = ImageCallbackDispatcher(this, 10)
                request.submit(avatarViewLazy.value)
            } else {
                avatarViewLazy.value.setActualImageResource(R.drawable.eq_)
            }
        }
        if (sourceModel == null) {
            sourceModel =
                SourceFinder.find(AbilityLocator.getOwner(this), "source_default_key", SpaceModel::class.java, null)
                    ?.source as SpaceModel?
        }
        // The mention is posted through HandlerHook.viewPost on the button instead of being
        // inserted inline. It only happens when the button was found.
        if (sourceModel?.flagEnabled.isTrue()) {
            mentionButton?.let {
                HandlerHook.viewPost(it, Runnable { insertMention() })
            }
        }
    }

    /**
     * Writes the field's current text to the VM; if the field was not found, the VM receives null.
     */
    override fun commitText() {
        vm.setInput(
            editText?.let {
                EditTextUtils.getText(
                    it,
                    EncodedText(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+D9GpUDqpxijmBP151Ekm/NvrUkPJB0NWtppm1pV+sJ1qqoUA7llyuDeQL9JlhtOsJPlo9jMb36D2DJ2590hLaT6faoS",
                        null
                    )
                )
            }
        )
    }

    fun insertMention() {
        // The length check runs only when the field exists. With 139 characters, 139 + 1 = 140
        // passes; with 140, 141 > 140 shows the jww toast and nothing is inserted.
        editText?.let {
            val editable = EditTextUtils.getText(
                it,
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+D9GpUDqpxijmBP151Ekm/NvrUkPJB0NWtppm1pV+sJ1qqoUA7llyuDeQL9ViAxKtoL1Xj5COjk=",
                    null
                )
            )
            // 文案最多 140 字
            if (editable != null && editable.length + 1 > 140) {
                ToastHelper2.showToastText(FragmentFinder.findFragment(this)?.getString(R.string.jww))
                return
            }
        }
        val curPosition = editText?.selectionStart
        val editable = editText?.let {
            EditTextUtils.getText(
                it,
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+D9GpUDqpxijmBP151Ekm/NvrUkPJB0NWtppm1pV+sJ1qqoUA7llyuDeQL9ViAxKtoL1Xj5COjk=",
                    null
                )
            )
        }
        // The @ goes in at the selection start and the cursor moves past it: with the cursor at 5,
        // @ is inserted at 5 and the selection moves to 6. Nothing happens when the field is
        // missing.
        if (curPosition != null) {
            editable?.insert(curPosition, "@")
            editText?.setSelection(curPosition + 1)
        }
    }

    override fun setSpaceText(text: CharSequence?) {
        // Null text leaves the field unchanged and shows no toast. Otherwise the text replaces the
        // content, the cursor moves to the end and the jww toast is shown every time.
        if (text == null) {
            return
        }
        editText?.setText(text)
        editText?.let {
            val editable = EditTextUtils.getText(
                it,
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+D9GpUDqpxijmBP151Ekm/NvrUkPJB0NWtppm1pV+sJ1qqoUA7llyuDeQL9TiDJOvL/J97IcvYA/qT0XCdfyZr2Y3QdiBBWnxibcoy183QwLrA==",
                    null
                )
            )
            it.setSelection(editable?.length ?: 0)
        }
        ToastHelper2.showToast(R.string.jww)
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }
}
