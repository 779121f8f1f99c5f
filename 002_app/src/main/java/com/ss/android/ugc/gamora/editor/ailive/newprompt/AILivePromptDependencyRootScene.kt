/*
 * Hosts the AI live prompt page as a screen-adapted scene. It inflates a themed layout, starts a
 * soft-keyboard listener, reads the prompt model, edit model and short-video context from its
 * arguments, and routes activity results and back presses to listeners that register with it. Two
 * lists hold those listeners, and the order of each list decides who handles an event first.
 * Activity results go to listeners in list order and stop at the first one that handles them; back
 * presses are checked the same way, and addBackPressListenerAtFront lets a listener jump the
 * queue. promptPresenter is a public var and is observed only if it has been set before
 * onActivityCreated runs.
 */
package com.ss.android.ugc.gamora.editor.ailive.newprompt

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.ActivityHelper
import app.ui.ActivityResolver
import app.ui.ActivityResultListener
import app.ui.AILivePromptPresenter
import app.ui.BackPressListener
import app.ui.CreativeIntentHelper
import app.ui.EditStateListener
import app.ui.FeatureFlags
import app.ui.LazyFactory
import app.ui.LogTag
import app.ui.Logger
import app.ui.MaterialSelectHost
import app.ui.SceneType
import app.ui.SkylightViewModelOwner
import app.ui.ThemedContext
import app.ui.ViewUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.adaptation.BaseScreenAdaptScene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.aweme.tools.sticker.core.editview.StatusBarAdaptSoftKeyBoardListener
import online.lihon.tiktok.R

class AILivePromptDependencyRootScene :
    BaseScreenAdaptScene(),
    MaterialSelectHost,
    EditStateListener,
    SkylightViewModelOwner {

    /**
     * Built only in negative keyboard-adapt mode; the listener itself is created when
     * onViewCreated first reads the value, by which point the activity is available.
     */
    private val keyboardLazy =
        if (FeatureFlags.keyboardAdaptMode < 0) {
            LazyFactory.create {
                StatusBarAdaptSoftKeyBoardListener(
                    activity
                )
            }
        } else null

    /**
     * Used only in non-negative mode. It is created on the first onViewCreated and reused after
     * that, so recreating the view does not build a second listener.
     */
    private var keyboardListener: StatusBarAdaptSoftKeyBoardListener? = null
    /**
     * Read once when the scene is constructed; it decides which of the two listener paths
     * onViewCreated takes.
     */
    private val keyboardAdaptMode: Int = FeatureFlags.keyboardAdaptMode

    /**
     * Kept in registration order, since onActivityResult tries listeners in this order.
     */
    private val activityResultListeners = ArrayList<ActivityResultListener>()
    /**
     * Kept in list order, since onBackPressed asks listeners in this order.
     */
    private val keyEventListeners = ArrayList<BackPressListener>()
    private var promptModel:NewPromptPageModel ?= null
    private var editModel:VideoPublishEditModel?=null
    private var shortVideoContext:ShortVideoContext?=null
    var promptPresenter: AILivePromptPresenter? = null

    override fun removeActivityResultListener(listener: ActivityResultListener) {
        activityResultListeners.remove(listener)
    }

    override fun addActivityResultListener(listener: ActivityResultListener) {
        activityResultListeners.add(listener)
    }

    override fun addBackPressListener(listener: BackPressListener) {
        keyEventListeners.add(listener)
    }

    override fun removeBackPressListener(listener: BackPressListener) {
        keyEventListeners.remove(listener)
    }

    override fun addBackPressListenerAtFront(listener: BackPressListener) {
        // Inserting at index 0 makes this listener the first one onBackPressed asks, ahead of
        // every listener added earlier.
        ListProtector.add(keyEventListeners, 0, listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        Logger.info(LogTag.DEFAULT, "AILivePromptDependencyRootScene", "onCreateView")
        // The inflater is cloned with a themed context so the inflated views pick up that style.
        // The scene framework attaches the result, and the layout root must be a ViewGroup for the
        // cast to hold.
        return ViewUtils.inflate(
            inflater.cloneInContext(ThemedContext(mActivity, R.style.y1)),
            R.layout.et9, container, false
        ) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.info(LogTag.DEFAULT, "AILivePromptDependencyRootScene", "onViewCreated")

        val listener: SoftKeyBoardListener = if (keyboardAdaptMode < 0) {
            keyboardLazy!!.value as SoftKeyBoardListener
        } else {
            keyboardListener
                ?: StatusBarAdaptSoftKeyBoardListener(
                    activity
                ).also { created ->
                    keyboardListener = created
                }
        }
        // Runs on every view creation; in non-negative mode it restarts the same cached listener
        // each time.
        listener.startListening()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.info(LogTag.DEFAULT, "AILivePromptDependencyRootScene", "onActivityCreated")

        // When no arguments are present, promptModel, editModel and shortVideoContext all stay
        // null.
        argumentsSafely?.also { arg ->
            (arg.getParcelable<Parcelable>("ai_live_new_prompt_model") as? NewPromptPageModel).also { promptModel=it }
            (arg.getSerializable("args") as VideoPublishEditModel?)?.also {
                // Before the edit model is stored, its creativeModel is replaced with one read
                // from the same argument bundle.
                it.creativeModel = CreativeIntentHelper.readCreativeModel(arg)
            }.also { editModel = it }

            (arg.getParcelable<Parcelable>("key_short_video_context") as? ShortVideoContext).also {
                shortVideoContext = it
            }
            // Leaves the flag as either true or false: null becomes false and true is kept.
            // Nothing changes when mobParam is null.
            if(editModel?.aILivePhotoModel?.mobParam?.aiAliveChangePhoto != true){
                editModel?.aILivePhotoModel?.mobParam?.aiAliveChangePhoto = false
            }
        }

        ActivityResolver.observe(this, "AILivePromptDependencyRootScene", false, { _ -> }, 2)

        // The registered handler returns true only when no back-press listener consumed the key.
        ActivityHelper.register(this, "AILivePromptDependencyRootScene") { _, _ -> !onBackPressed() }
        // Both observers do nothing when promptPresenter is still null at this point.
        promptPresenter?.getUiEvents()?.observe(this) { }
        promptPresenter?.getStateLiveData()?.observe(this) { }
    }

    override fun getType(): SceneType
    = SceneType.AI_LIVE_PROMPT

    /**
     * If no listener handles the result, it is dropped without further action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val iterator = activityResultListeners.iterator()
        while (iterator.hasNext()) {
            // stop at the first listener that handles the result
            if (iterator.next().onActivityResult(requestCode, resultCode, data)) {
                return
            }
        }
    }


    /**
     * any stops at the first listener that returns true; an empty list returns false. Each
     * listener receives KEYCODE_BACK with a null event.
     */
    override fun onBackPressed() =
        keyEventListeners.any { it.onKeyDown(KeyEvent.KEYCODE_BACK, null) }

    override fun onSoftKeyboardChanged(isSoftKeyboardOpen: Boolean) {
        // Runs the same way whether the keyboard opens or closes, because isSoftKeyboardOpen is
        // not read.
        ViewUtils.setVisibility(8, mView)
    }

    override fun onEditReset() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.info(LogTag.DEFAULT, "AILivePromptDependencyRootScene", "onDestroyView")
    }

    override fun onExitEdit(escape:Boolean){}

    override fun onEnterEdit(escape:Boolean){}
}
