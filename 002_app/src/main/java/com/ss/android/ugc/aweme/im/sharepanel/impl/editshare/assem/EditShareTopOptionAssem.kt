/*
 * Builds the top card of the edit-share panel, made of a save option, a post option and an
 * optional open-editor row, and tracks save progress on it. onViewCreated reads the
 * ShareSearchState config and adds child views in a fixed order: the save view, then an optional
 * spacer, the post view, and the bottom suggestion row. Clicks and visibility events go out
 * through the ShareCallbackState callbacks. Publish-listener events whose id matches
 * featureEnabledCache update the saveState flow and the count text. A coroutine started in
 * onViewCreated collects saveState and shows the count text only while the state is SAVING.
 */
package com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.assem

import common.AbilityLocator
import common.AssemStateDelegate
import common.AssemStateProvider
import app.ui.DimenUtils
import common.DisplayModeCheck
import common.DisplayModeSetting
import common.DmEntryChecker
import app.ui.DpConverter
import app.ui.DspExperimentFlag
import app.ui.GradientDrawableBuilder
import common.ItemPosition
import common.PostIconCheck
import app.ui.ProtocolRegistry
import common.PublishListener
import app.ui.RtlUtils
import common.SaveButtonFactory
import app.ui.ServiceLocator2
import app.ui.ServiceLocator5
import common.ShareCallbackState
import common.ShareSaveState
import common.ShareSearchState
import common.ViewUtils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.util.EditShareProtocol
import com.ss.android.ugc.aweme.services.IEditStoryAvatarIconService
import com.ss.android.ugc.gamora.editor.EditStoryAvatarIconServiceImpl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * Acts as the EditShareProtocol for its scope once onViewCreated registers it. It also acts as a
 * PublishListener, but only after it is added to the publish service, and only when DmEntryChecker
 * allows it.
 */
class EditShareTopOptionAssem : UIContentAssem(), EditShareProtocol, PublishListener {
    /**
     * Backing flow for saveState, used only when displayMode is zero or more. It is created on
     * first read.
     */
    var saveStateHolder: MutableStateFlow<ShareSaveState>? = null

    var rootLayout: LinearLayout? = null

    /**
     * Guard that keeps onChildShownCallback from firing more than once for this instance.
     */
    var childShown: Boolean = false

    /**
     * Read once when the object is built. Its sign decides which of the two saveState storage
     * paths is used.
     */
    val displayMode = DisplayModeSetting.mode

    val shareConfigState = AssemStateDelegate<ShareSearchState>(
        checkSupervisorPrepared(),
        AssemStateProvider(this, ShareSearchState::class.java, null)
    )

    val callbackState = AssemStateDelegate<ShareCallbackState>(
        checkSupervisorPrepared(),
        AssemStateProvider(this, ShareCallbackState::class.java, null)
    )

    /**
     * Counts how many of the three config flags are true. For example, save and post shown with no
     * bottom option gives 2. The result is cached on first read.
     */
    val countLazy = lazy(LazyThreadSafetyMode.NONE) {
        listOf(shareConfig.showSaveButton, shareConfig.showPostButton, shareConfig.hasBottomOption).count { it }
    }

    /**
     * Built on first access. It takes the TOP background when a bottom option follows, otherwise
     * SINGLE, but only if the post button is shown, as createOptionView requires.
     */
    val saveWithTipView = lazy(LazyThreadSafetyMode.NONE) {
        createOptionView(
            "save_with_tip", requireContext(),
            R.string.SaveWithTips, null, R.raw.icon_alt_circle_fill,
            if (shareConfig.hasBottomOption) ItemPosition.TOP else ItemPosition.SINGLE
        )
    }

    /**
     * Same as saveWithTipView but placed MIDDLE instead of TOP when there is a bottom option.
     */
    val saveView = lazy(LazyThreadSafetyMode.NONE) {
        createOptionView(
            "save", requireContext(), R.string.Save, null, R.raw.icon_share_panel_save,
            if (shareConfig.hasBottomOption) ItemPosition.MIDDLE else ItemPosition.SINGLE
        )
    }

    /**
     * Reading this forces saveWithTipView to be created. createOptionView has already set the icon
     * behind this id to GONE.
     */
    val saveTipIcon = lazy(LazyThreadSafetyMode.NONE) {
        saveWithTipView.value.findViewById<TuxIconView>(R.id.km1)
    }

    /**
     * Looks up the first view with id desc under rootLayout. The lookup runs once, and its result,
     * including null, is kept. Its first read happens in the collector started after rootLayout is
     * assigned.
     */
    val countTextView = lazy(LazyThreadSafetyMode.NONE) { rootLayout?.findViewById<TextView>(R.id.desc) }

    /**
     * Only exists when displayMode is negative. saveState unwraps it with !!, so the two must
     * agree on the same condition.
     */
    val saveStateLazy = if (displayMode < 0) lazy(LazyThreadSafetyMode.NONE) {
        MutableStateFlow(if (shareConfig.showSaveWithTip) ShareSaveState.SAVE_WITH_TIP else ShareSaveState.SAVE)
    } else null

    val count: Int get() = countLazy.value

    /**
     * Both branches lazily create a flow whose first value is SAVE_WITH_TIP when showSaveWithTip
     * is set, otherwise SAVE. The same instance is returned on every later read.
     */
    val saveState: MutableStateFlow<ShareSaveState>
        get() {
            if (displayMode < 0) {
                return saveStateLazy!!.value
            }
            var holder = saveStateHolder
            if (holder == null) {
                holder = MutableStateFlow(
                    if (shareConfig.showSaveWithTip) ShareSaveState.SAVE_WITH_TIP else ShareSaveState.SAVE
                )
                saveStateHolder = holder
            }
            return holder
        }

    /**
     * The saveWithCallback flag picks which callback runs. If the chosen callback is null, nothing
     * happens.
     */
    fun invokeSaveAction() {
        if (shareConfig.saveWithCallback) {
            shareCallbacks.onSaveCallback?.invoke()
        } else {
            shareCallbacks.onSendCallback?.invoke()
        }
    }

    /**
     * Fires onChildShownCallback only when the first child of rootLayout is one of the two save
     * views. rootLayout is assigned only at the end of onViewCreated, so a call made before that
     * finds no child and leaves childShown false.
     */
    fun onChildShown() {
        if (childShown) return
        val childView = rootLayout?.getChildAt(0)
        if (childView == saveView.value || childView == saveWithTipView.value) {
            childShown = true
            shareCallbacks.onChildShownCallback?.invoke()
        }
    }

    /**
     * Each listener method ignores events whose id differs from featureEnabledCache. Progress
     * always shows a count of 0, and setting SAVING makes the collector reveal the count text.
     */
    override fun onSaveProgress(id: String) {
        if (shareCallbacks.featureEnabledCache != id) return
        saveState.value = ShareSaveState.SAVING
        countTextView.value?.text = buildCountText(0)
    }

    /**
     * Unlike onSaveProgress, this also requires DmEntryChecker to be enabled before it updates the
     * state.
     */
    override fun onSaveCount(count: Int, id: String) {
        if (shareCallbacks.featureEnabledCache != id) return
        if (!DmEntryChecker.isEnabled(false)) return
        saveState.value = ShareSaveState.SAVING
        countTextView.value?.text = buildCountText(count)
    }

    /**
     * A null cnt is shown as 0.
     */
    override fun onProgressChanged(cnt: Int?, id: String) {
        if (shareCallbacks.featureEnabledCache != id) return
        if (!DmEntryChecker.isEnabled(false)) return
        saveState.value = ShareSaveState.SAVING
        countTextView.value?.text = buildCountText(cnt ?: 0)
    }

    /**
     * Going back to SAVE makes the collector hide the count text again. The text itself is left as
     * it was.
     */
    override fun onSaveIdle(id: String) {
        if (shareCallbacks.featureEnabledCache != id) return
        saveState.value = ShareSaveState.SAVE
    }

    override fun hideContainer() {
        ViewUtils.applyVisibility(View.GONE, LJJIZ())
    }

    override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    /**
     * Clears the publish listener under the same DmEntryChecker condition used to add it in
     * onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (DmEntryChecker.isEnabled(false)) {
            ServiceLocator5.get().publishService.clearPublishListener()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The scope is kept so that the ON_DESTROY observer unregisters from the same scope it
        // registered in.
        val scope = AbilityLocator.findScope(this)
        ProtocolRegistry.register(scope, EditShareProtocol::class.java, listOf<EditShareProtocol>(this))
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(scope, EditShareProtocol::class.java, this@EditShareTopOptionAssem)
                }
            }
        })

        val root = view as? LinearLayout
        if (root != null) {
            // Sets 12dp relative padding on start, top and end, and 0 on the bottom. When
            // ShareLayoutCheck is off, the setPadding call below replaces all four sides with
            // 0/4/0/4.
            RtlUtils.setPaddingRelative(
                root,
                DimenUtils.roundToPx(DpConverter.dp(12)),
                DimenUtils.roundToPx(DpConverter.dp(12)),
                DimenUtils.roundToPx(DpConverter.dp(12)),
                DimenUtils.roundToPx(DpConverter.dp(0))
            )
            root.orientation = LinearLayout.VERTICAL

            // In display mode the card gets a transparent rectangle. Otherwise it gets a rounded
            // fill from attribute a23, with a 10dp radius under ShareLayoutCheck and 8dp without
            // it.
            root.background = if (DisplayModeCheck.isEnabled()) GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.TRANSPARENT)
            } else GradientDrawableBuilder().apply {
                colorAttr = R.attr.a23
                cornerRadius = DimenUtils.roundToPx(DpConverter.dp(if (ShareLayoutCheck.isEnabled()) 10 else 8)).toFloat()
            }.build(root.context)

            if (!ShareLayoutCheck.isEnabled()) {
                root.setPadding(
                    DimenUtils.roundToPx(DpConverter.dp(0)), DimenUtils.roundToPx(DpConverter.dp(4)),
                    DimenUtils.roundToPx(DpConverter.dp(0)), DimenUtils.roundToPx(DpConverter.dp(4))
                )
            }

            // The save view must be the first child, because onChildShown checks child index 0
            // right after this call.
            if (shareConfig.showSaveButton) {
                root.addView(
                    if (shareConfig.showSaveWithTip) {
                        saveWithTipView.value
                    } else {
                        saveView.value
                    },
                )
                onChildShown()
            }
            if (shareConfig.showPostButton) {
                // Adds a full-width 10dp gap above the post option, only in display mode when a
                // bottom row follows.
                if (DisplayModeCheck.isEnabled() && shareConfig.hasBottomOption) {
                    val option = FrameLayout(root.context) //占位布局
                    ViewUtils.setLayoutParams(
                        option,
                        FrameLayout.LayoutParams(-1, DimenUtils.roundToPx(DpConverter.dp(10)))
                    )
                    root.addView(option)
                }
                // Under ShareLayoutCheck the post row uses the same inflated option layout as
                // save, placed TOP before a bottom row and BOTTOM otherwise. Without it,
                // SaveButtonFactory builds the button. Both paths route clicks to
                // invokeSaveAction.
                val postView = if (ShareLayoutCheck.isEnabled()) {
                    val textRes = if (DspExperimentFlag.isEnabled()) 2131848288 else R.string.shareSheetSection_post_tiktok
                    val iconRes = if (PostIconCheck.isEnabled()) R.raw.icon_arrow_up_circle_fill else R.raw.icon_post
                    createOptionView(
                        "post", root.context, textRes, null, iconRes,
                        if (shareConfig.hasBottomOption) ItemPosition.TOP else ItemPosition.BOTTOM
                    ).also {
                        ViewUtils.setOnClickListener(View.OnClickListener { invokeSaveAction() }, it)
                    }
                } else {
                    shareConfig
                    SaveButtonFactory.createButton(
                        root,
                        R.string.shareSheetSection_post_tiktok,
                        R.raw.icon_post,
                    ) { invokeSaveAction() }
                }
                root.addView(postView)
                // The factory-built button is given a 12dp top margin. The cast assumes root gave
                // it MarginLayoutParams when it was added.
                if (!ShareLayoutCheck.isEnabled()) {
                    val layoutParams = postView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = DimenUtils.roundToPx(DpConverter.dp(12))
                    ViewUtils.applyLayoutParams(postView, layoutParams)
                }
                if (shareConfig.hasBottomOption) {
                    val stringRes = if (DspExperimentFlag.isEnabled()) R.string.shareSheetSection_open_ccpro else R.string.shareSheetSection_open_ccpro_alt
                    val context = root.context
                    // The position is fixed to BOTTOM, and this branch already requires
                    // showPostButton. So the suggestion row always gets the bottom background.
                    val position: ItemPosition? = ItemPosition.BOTTOM
                    val suggestionView = ViewUtils.inflate(R.layout.cjt, ViewUtils.getLayoutInflater(context), null)
                    if (position != null && shareConfig.showPostButton) {
                        when (position) {
                            ItemPosition.TOP -> suggestionView.setBackground(context.getDrawable(R.drawable.ao5))
                            ItemPosition.MIDDLE -> suggestionView.setBackground(context.getDrawable(R.drawable.anz))
                            ItemPosition.BOTTOM -> suggestionView.setBackground(context.getDrawable(R.drawable.anw))
                            ItemPosition.SINGLE -> suggestionView.setBackground(context.getDrawable(R.drawable.ao2))
                        }
                    }
                    val avatarContainer = suggestionView.findViewById<ViewGroup>(R.id.tn1)
                    val saveTuxIcon = suggestionView.findViewById<TuxIconView>(R.id.km1)
                    val optionText = suggestionView.findViewById<TuxTextView>(R.id.text)
                    val descText = suggestionView.findViewById<TuxTextView>(R.id.desc)

                    // Cached lookup with a lazily created fallback implementation
                    val serviceInstance = ServiceLocator2.getService(IEditStoryAvatarIconService::class.java, false)
                    val service: IEditStoryAvatarIconService
                    if (serviceInstance != null) {
                        service = serviceInstance as IEditStoryAvatarIconService
                    } else {
                        if (ServiceLocator2.editStoryAvatarIconService == null) {
                            synchronized(IEditStoryAvatarIconService::class.java) {
                                if (ServiceLocator2.editStoryAvatarIconService == null) {
                                    ServiceLocator2.editStoryAvatarIconService = EditStoryAvatarIconServiceImpl()
                                }
                            }
                        }
                        service = ServiceLocator2.editStoryAvatarIconService
                    }
                    // Adds an avatar icon sized 25dp by 20dp with a 2dp third argument. It fills
                    // the avatar container of the inflated row.
                    avatarContainer.addView(
                        service.genStoryAvatarIcon(
                            context,
                            DimenUtils.roundToPx(DpConverter.dp(25)),
                            DimenUtils.roundToPx(DpConverter.dp(20)),
                            DpConverter.dp(2)
                        )
                    )
                    optionText.text = context.getString(stringRes)
                    optionText.setTuxFont(if (DisplayModeCheck.isEnabled()) 42 else 102)
                    // The description and the trailing icon of this row are hidden. Only the title
                    // and the avatar show, and a tap runs onOpenEditorCallback.
                    ViewUtils.setVisibility(descText, View.GONE)
                    ViewUtils.setIconVisibility(saveTuxIcon, View.GONE)
                    ViewUtils.setOnClickListener(View.OnClickListener {
                        shareCallbacks.onOpenEditorCallback?.invoke()
                    }, suggestionView)
                    root.addView(suggestionView)
                }
            }
        }

        // Assigned after every child is added, so countTextView and onChildShown can see the built
        // hierarchy. It is null when the view is not a LinearLayout.
        this.rootLayout = root

        // The collector lives in lifecycleScope and reacts to every saveState change, including
        // the initial value, which hides the count text at the start.
        if (shareConfig.showSaveButton) {
            lifecycleScope.launch {
                saveState.collect { state ->
                    countTextView.value?.visibility =
                        if (state == ShareSaveState.SAVING) View.VISIBLE else View.GONE
                }
            }
        }
        // Listener callbacks can arrive only after this point, and the same condition controls
        // their removal in onDestroy.
        if (DmEntryChecker.isEnabled(false)) {
            ServiceLocator5.get().publishService.addPublishListener(this)
        }
    }

    /**
     * Inflates one option row and styles it in this order: background by position, display-mode
     * padding, post-specific styling, then text, icon and optional count. A null position or a
     * hidden post button leaves the layout's own background in place.
     */
    fun createOptionView(
        tag: String,
        context: Context,
        textRes: Int,
        countRes: Int?,
        iconRes: Int,
        position: ItemPosition?
    ): View {
        val option = ViewUtils.inflate(R.layout.cju, ViewUtils.getLayoutInflater(context), null)
        if (position != null && shareConfig.showPostButton) {
            when (position) {
                ItemPosition.TOP -> option.setBackground(context.getDrawable(R.drawable.ao5))
                ItemPosition.MIDDLE -> option.setBackground(context.getDrawable(R.drawable.anz))
                ItemPosition.BOTTOM -> option.setBackground(context.getDrawable(R.drawable.anw))
                ItemPosition.SINGLE -> option.setBackground(context.getDrawable(R.drawable.ao2))
            }
        }
        val optionIcon = option.findViewById<TuxIconView>(R.id.kjw)
        val iconContainer = option.findViewById<View>(R.id.n9e)
        val saveTuxIcon = option.findViewById<TuxIconView>(R.id.km1)
        val optionText = option.findViewById<TuxTextView>(R.id.text)
        val countTextView = option.findViewById<TuxTextView>(R.id.desc)
        // In display mode, padding is 22dp at the start and 16dp at the end, and the title moves
        // 20dp from the icon.
        if (DisplayModeCheck.isEnabled()) {
            RtlUtils.updatePaddingRelative(
                option,
                start = DimenUtils.roundToPx(DpConverter.dp(22)),
                end = DimenUtils.roundToPx(DpConverter.dp(16))
            )
            (optionText.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart =
                DimenUtils.roundToPx(DpConverter.dp(20))
        }
        if (PostIconCheck.isEnabled() && tag == "post") {
            RtlUtils.updatePaddingRelative(
                option,
                DimenUtils.roundToPx(DpConverter.dp(20)),
                DimenUtils.roundToPx(DpConverter.dp(17)),
                DimenUtils.roundToPx(DpConverter.dp(16)),
                DimenUtils.roundToPx(DpConverter.dp(17))
            )
            (optionText.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart =
                DimenUtils.roundToPx(DpConverter.dp(18))
            RtlUtils.updatePaddingRelative(
                optionText,
                top = DimenUtils.roundToPx(DpConverter.dp(2)),
                bottom = DimenUtils.roundToPx(DpConverter.dp(2))
            )
            if (optionIcon != null) {
                optionIcon.layoutParams.width = DimenUtils.roundToPx(DpConverter.dp(24))
                optionIcon.layoutParams.height = DimenUtils.roundToPx(DpConverter.dp(24))
                optionIcon.setIconRes(R.raw.icon_arrow_up_circle_fill)
                optionIcon.setTintColorRes(R.attr.a2k)
            }
            iconContainer?.setBackgroundResource(R.drawable.am3)
        }

        optionText.text = context.getString(textRes)
        optionText.setTuxFont(if (DisplayModeCheck.isEnabled()) 42 else 102)
        optionIcon.setIconRes(iconRes)
        // With a count resource the description is shown and the bottom padding becomes 8dp. For
        // example, a 24dp icon at density 3 is 72px and an 18dp title margin is 54px, so the
        // description starts at 126px.
        if (countRes != null) {
            countTextView.text = context.getString(countRes)
            ViewUtils.setVisibility(countTextView, View.VISIBLE)
            option.setPadding(
                option.paddingLeft, option.paddingTop, option.paddingRight,
                DimenUtils.roundToPx(DpConverter.dp(8))
            )
            val params = countTextView.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                val iconWidth = optionIcon.layoutParams?.width ?: 0
                val textParams = optionText.layoutParams
                // Align the description with the start of the title text
                params.marginStart = iconWidth +
                    (if (textParams is ViewGroup.MarginLayoutParams) textParams.marginStart else 0)
            }
        } else {
            ViewUtils.setVisibility(
                countTextView, View.GONE
            )
        }

        // The trailing icon is hidden on every row built here.
        ViewUtils.setIconVisibility(saveTuxIcon, View.GONE)
        return option
    }

    /**
     * Replaces the literal "%1$s" in the pattern with the number, for example "%1$s saved" with 3
     * becomes "3 saved". Returns null when the assem has no context.
     */
    fun buildCountText(count: Int): String? {
        val context = context ?: return null
        val pattern = context.getString(R.string.feed_download_share_success_count)
        return pattern.replace("%1\$s", count.toString(), false)
    }

    /**
     * Both getters read the current state value on every access, so config changes after
     * construction are visible. The lazy values above, however, keep what they first read.
     */
    val shareConfig: ShareSearchState get() = shareConfigState.value

    val shareCallbacks: ShareCallbackState get() = callbackState.value
}
