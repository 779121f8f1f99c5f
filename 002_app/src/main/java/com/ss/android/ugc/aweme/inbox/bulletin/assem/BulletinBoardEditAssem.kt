/*
 * Runs the screen for editing a bulletin board profile (name, bio, avatar, and which entry points
 * are shown), and builds one of two layouts depending on the useNewEdit edit parameter. The new
 * layout has a back icon and a submit button that calls submitEdit. Before it, the screen either
 * opens a guidance page or shows a one-time intro sheet, and it adds a disabled show-entrypoint
 * switch row. The old layout has Cancel and Edit nav actions that save only the changed fields,
 * plus an optional list of copied entry toggles. Both layouts then build the name and bio fields,
 * the terms link and the avatar picker, start the profile load, and finish the host when the
 * request succeeds. refreshSaveState compares the baseline and edited values, the toggle-change
 * flag and the name check, and enables whichever save control the active layout uses.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.InputFilter
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AccessoryHolder
import app.ui.ArchiveKevaHolder
import app.ui.AssemArgsProvider
import app.ui.AssemHeaderView
import app.ui.AssemLazyConfig
import app.ui.AssemVMFactory
import app.ui.AttachListener
import app.ui.AttrResolver
import app.ui.AvatarPresenter
import app.ui.AvatarUploadCallback
import app.ui.AvatarView3
import app.ui.BioInputFilter
import app.ui.BoardEditState2
import app.ui.BulletinBoardFormValues
import app.ui.BulletinBoardInfoHolder
import app.ui.BulletinEventTracker
import app.ui.BulletinGuideTracker
import app.ui.BulletinRequestState
import app.ui.ButtonStyle4
import app.ui.ButtonView
import app.ui.CheckedChangeDispatcher
import app.ui.ClickFormatter
import app.ui.ClickableSpanBuilder
import app.ui.ConfirmDialogBuilder
import app.ui.ContextUtils
import app.ui.DefaultArgsProvider
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.EditArgumentsAcceptor
import app.ui.EditEventFilter
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.InsetSize
import app.ui.LinkMovementHelper
import app.ui.LocalFile
import app.ui.Logger4
import app.ui.NameTextWatcher
import app.ui.NavActionItem
import app.ui.NavActionsBuilder
import app.ui.NavBarItemModel
import app.ui.NavIconAction
import app.ui.PowerListView
import app.ui.RequestStatusPropertyRef
import app.ui.ResourceEventFilter
import app.ui.RtlFlagHolder
import app.ui.RtlUtils
import app.ui.SaveStateSelector
import app.ui.ScrollTouchListener
import app.ui.SettingsManager2
import app.ui.SheetItem
import app.ui.SkipTouchListener
import app.ui.StateProviderFactory
import app.ui.StringResolver4
import app.ui.StringUtils4
import app.ui.SubscribeHelper
import app.ui.SuccessResult
import app.ui.SupervisorArgsLazy
import app.ui.SwitchAccessory
import app.ui.SwitchingTextWatcher
import app.ui.ToggleAccessory
import app.ui.VMLifecycleBinder
import app.ui.VMScopeConfig
import app.ui.ViewFormatterA
import app.ui.ViewFormatterB
import app.ui.ViewFormatterC
import app.ui.ViewHider
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinEditShowEntrypointCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinBoardEditViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBizResourceEntryToggle
import com.ss.android.ugc.aweme.profile.IProfileService
import com.ss.android.ugc.aweme.profile.model.AvatarUri
import java.util.ArrayList
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * Also acts as the avatar presenter's callback, so chosen images come back through
 * onChooseAvatarSuccess2.
 */
class BulletinBoardEditAssem : UIContentAssem(), AvatarUploadCallback {

    /**
     * Used only when featureFlag is not negative; requireAvatarPresenter fills it on first use.
     */
    var avatarPresenter: AvatarPresenter? = null
    /**
     * Holds the name limit (40) once it has been computed; used only when featureFlag is not
     * negative.
     */
    var cachedNameMaxLength: Int? = null
    /**
     * Baseline values that edits are compared against. While it is null, refreshSaveState does
     * nothing and the save control keeps its current state.
     */
    var initialProfileInfo: BulletinBoardFormValues? = null
    /**
     * Edited values; only its avatarUrl is written in this class, in onChooseAvatarSuccess2.
     */
    var currentProfileInfo: BulletinBoardFormValues? = null
    var nameField: AssemHeaderView? = null
    var nameInput: TuxTextView? = null
    var bioField: AssemHeaderView? = null
    var bioLabel: TuxTextView? = null
    /**
     * The new layout's show-entrypoint switch row, kept so it can be reached after onViewCreated.
     */
    var showEntrypointRow: AccessoryHolder? = null
    /**
     * Reset to 0 just before the profile load starts.
     */
    var loadState = 0
    var pendingAvatarUrl: String? = null
    var pendingDescription: String? = null
    var pendingTitle: String? = null

    /**
     * Read once when the object is built; a negative value selects the Lazy-delegate path for the
     * name limit and the avatar presenter, and any other value selects the cached-field path.
     */
    val featureFlag: Int = FeatureFlags52.lazyInitMode

    /**
     * The factory keys the view model by the class's Java name and uses EditArgumentsAcceptor to
     * take the screen's arguments.
     */
    val editViewModelLazy: AssemVMLazy = BulletinBoardEditViewModel::class.let { viewModelClass ->
        AssemVMFactory.createVMLazy(
            this,
            AssemVMFactory.resolveStore(this, viewModelClass),
            ViewModelOwnerProvider.DEFAULT,
            AssemLazyConfig.DEFAULT,
            { viewModelClass.java.name },
            EditArgumentsAcceptor.INSTANCE,
            null,
            true
        )
    }

    /**
     * Reads the BulletinBoardInfoHolder passed under the key "bulletin_profile_edit_param"; every
     * layout decision below reads its fields.
     */
    val editParamsProvider = SupervisorArgsLazy<BulletinBoardInfoHolder>(
        checkSupervisorPrepared(),
        AssemArgsProvider(this, BulletinBoardInfoHolder::class.java, "bulletin_profile_edit_param")
    )

    /**
     * The profile view model is resolved against the host returned by FragmentUtils3.find; the old
     * layout reads its entry toggles from it.
     */
    val profileViewModelLazy = ViewModelLazy2(
        BulletinProfileViewModel::class,
        { FragmentUtils3.find(this) },
        DefaultArgsProvider(),
        AssemVMFactory.hostProvider(this),
        StateProviderFactory.create(this),
        { it },
        { this },
        VMScopeConfig(this, true, true),
        VMLifecycleBinder(this)
    )

    /**
     * Both views are looked up on first access only, so they must not be touched before the
     * content view exists.
     */
    val editCardLazy: Lazy<View> = lazy { LJJIZ().findViewById<View>(R.id.ecu) }
    val entrypointListLazy: Lazy<PowerListView> = lazy { LJJIZ().findViewById<PowerListView>(R.id.ecv) }

    // Only used when the fields are configured to be initialized lazily.
    val lazyNameMaxLength: Lazy<Int>? = if (featureFlag < 0) lazy { 40 } else null
    /**
     * Non-null exactly when featureFlag is negative, which is the condition under which
     * requireAvatarPresenter dereferences it with !!. On first access it fetches the presenter
     * from the profile service, registers this class as the callback and attaches it to the host.
     */
    val lazyAvatarPresenter: Lazy<AvatarPresenter>? = if (featureFlag < 0) {
        lazy {
            val presenter = ServiceManager.get().getService(IProfileService::class.java).getAvatarPresenter()
            presenter.setCallback(this)
            presenter.attach(FragmentUtils3.find(this), null, -1, null)
            presenter
        }
    } else {
        null
    }

    /**
     * Each access reads the lazy value and casts it; nothing else is cached here.
     */
    val editViewModel: BulletinBoardEditViewModel
        get() = editViewModelLazy.value as BulletinBoardEditViewModel

    val profileViewModel: BulletinProfileViewModel
        get() = (profileViewModelLazy as Lazy<*>).value as BulletinProfileViewModel

    /**
     * Evaluating this resolves the arguments on first use, so each later call returns the same
     * holder.
     */
    fun getEditParams(): BulletinBoardInfoHolder = editParamsProvider.value

    /**
     * The save control differs by layout: the new layout uses the d5p button, and the old layout
     * uses the nav action tagged "edit_button".
     */
    fun setEditButtonEnabled(enabled: Boolean) {
        if (getEditParams().useNewEdit) {
            LJJIZ().findViewById<ButtonView>(R.id.d5p).isEnabled = enabled
            return
        }
        // That tag matches the one set on the old layout's Edit action, so this call updates only
        // that action's enabled flag.
        LJJIZ().findViewById<TuxNavBar>(R.id.d66).LJJ({ (it as NavActionItem).enabled = enabled }, "edit_button")
    }

    override fun onChooseAvatarSuccess2(path: String?) {
        Logger4.info("BulletinBoardEditFragment", "onChooseAvatarSuccess()")
        // A null path is ignored. Otherwise the image is shown from the local file, and the path
        // is written to currentProfileInfo before refreshSaveState runs, so the comparison already
        // sees the new avatar.
        if (path != null) {
            // The loader's clear runs before the new image loads.
            ImageLoader.get().clear()
            LJJIZ().findViewById<AvatarView3>(R.id.d65).loadImage(LocalFile(path))
            currentProfileInfo?.avatarUrl = path
            refreshSaveState()
            // The path is also passed to the view model as the pending avatar.
            editViewModel.pendingAvatar = path
        }
    }

    override fun onAvatarUploadFailed2(exception: Exception?) {
        Logger4.info("BulletinBoardEditFragment", "onAvatarUploadFailed()")
    }

    override fun onAvatarUploadSuccess2(uri: AvatarUri?) {
        Logger4.info("BulletinBoardEditFragment", "onAvatarUploadSuccess()")
    }

    /**
     * Only a BaseActivity host gets the keyboard flag; any other host is left unchanged.
     */
    override fun onCreate() {
        super.onCreate()
        (FragmentUtils3.find(this) as? BaseActivity)?.let { host ->
            host.activityConfiguration {
                it.keyboardEnable = true
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // New layout: back icon, guidance or intro sheet, entry-point switch row, and submit
        // button.
        if (getEditParams().useNewEdit) {
            val actions = NavActionsBuilder()
            val backAction = NavIconAction().apply {
                applyDefaultStyle()
                iconRes = R.raw.icon_arrow_left_ltr
                isShowIcon = true
            }
            backAction.setOnClickAction {
                FragmentUtils3.find(this)?.onBackPressed()
            }
            actions.setStartActions(backAction)
            LJJIZ().findViewById<TuxNavBar>(R.id.d66).setNavActions(actions)
            LJJIZ().findViewById<TuxNavBar>(R.id.d66).setNavBackground(
                StringResolver4.color(R.attr.a06)
            )
            // The guidance page opens only when guidance is enabled and fromScene is non-empty;
            // otherwise the one-time intro sheet may be shown.
            if (getEditParams().guidanceEnabled && StringUtils4.isNotEmpty(getEditParams().fromScene)) {
                val builder: Uri.Builder = UriProtector.parse(
                    "aweme://roma_redirect/?spark_page=social_inbox_bulletin_creator_guidance_page"
                ).buildUpon()
                val fromScene = getEditParams().fromScene
                // fromScene and enterFrom are appended as query parameters to the fixed guidance
                // URI; a null fromScene would become an empty value.
                val scheme = builder.appendQueryParameter("from_scene", fromScene ?: "")
                    .appendQueryParameter("enter_from", getEditParams().enterFrom)
                    .build()
                    .toString()
                SmartRouter.buildRoute(getContext_2(), scheme).open()
            } else {
                // The "has_show_intro" flag is stored before the sheet is built or shown, so the
                // intro is attempted at most once, even if no activity is found to show it.
                if (!ArchiveKevaHolder.keva().getBoolean("has_show_intro", false)) {
                    BulletinGuideTracker.INSTANCE.markGuide(1, "is_show_half_guide")
                    ArchiveKevaHolder.keva().storeBoolean("has_show_intro", true)
                    val sheetBuilder = ConfirmDialogBuilder()
                    val iconBuilder = DrawableBuilder()
                    iconBuilder.iconRes = R.drawable.tw
                    sheetBuilder.icon = iconBuilder.build(requireNotNull(getContext_2()))
                    sheetBuilder.iconStyle = 2
                    sheetBuilder.title = StringResolver4.string(2131828398)
                    sheetBuilder.setItems(
                        SheetItem(
                            R.raw.icon_billboard_ltr,
                            StringResolver4.string(2131828395),
                            StringResolver4.string(2131828392)
                        ),
                        SheetItem(
                            R.raw.icon_eye_fill,
                            StringResolver4.string(2131828396),
                            StringResolver4.string(2131828393)
                        ),
                        SheetItem(
                            R.raw.icon_tab_bottom_friends_fill,
                            StringResolver4.string(2131828397),
                            StringResolver4.string(2131828394)
                        )
                    )
                    sheetBuilder.fullWidthAction = true
                    val sheet: TuxSheet = sheetBuilder.build().sheet
                    // Dismissal logs the guide sheet with 0, and showing it logs with 1.
                    sheet.LLJILLL = DialogInterface.OnDismissListener {
                        BulletinEventTracker.logGuideSheet(0, getEditParams().enterFrom, null, null)
                    }
                    // The action button only dismisses the sheet, which in turn fires the dismiss
                    // listener above.
                    sheetBuilder.setAction(StringResolver4.string(2131828391)) {
                        sheet.dismiss()
                    }
                    val hostContext = getContext_2()
                    // Showing needs a context that resolves to an activity with a fragment
                    // manager; if either lookup fails, nothing is shown and the show event is not
                    // logged.
                    if (hostContext != null) {
                        ContextUtils.findActivity(hostContext)?.supportFragmentManager?.let { fragmentManager ->
                            sheet.show(fragmentManager, "BulletinBoardEditFragment")
                            BulletinEventTracker.logGuideSheet(1, getEditParams().enterFrom, null, null)
                        }
                    }
                }
            }
            // Builds the show-entrypoint section: a rounded vertical row holding a titled switch
            // cell, wrapped in a labelled container with a hint, then added to the da8 group.
            if (getContext_2() != null) {
                val container = BoardEditState2(requireNotNull(getContext_2()))
                val row = LinearLayout(container.context)
                row.orientation = LinearLayout.VERTICAL
                row.background = createRoundedBackground(row.context)
                val accessoryHolder = AccessoryHolder(container.context)
                accessoryHolder.setTitle(StringResolver4.string(2131828361))
                val accessory: ToggleAccessory = SwitchAccessory(accessoryHolder.context)
                accessory.setCheckedChangeListener(CheckedChangeDispatcher(this, 19))
                accessoryHolder.setAccessory(accessory)
                accessoryHolder.setInset(InsetSize.PADDING_16)
                // The cell starts disabled; it is stored in showEntrypointRow.
                accessoryHolder.setCellEnabled(false)
                showEntrypointRow = accessoryHolder
                row.addView(accessoryHolder)
                container.setFormField(row)
                container.setLabel(StringResolver4.string(2131828360))
                container.setHint(StringResolver4.string(2131828355))
                ViewUtils.configure(container, ViewFormatterA.INSTANCE)
                LJJIZ().findViewById<ViewGroup>(R.id.da8).addView(container)
            }
            // Visibility 0 makes the submit button visible; it is hidden in the old layout.
            ViewVisibility.setVisibility(0, LJJIZ().findViewById<View>(R.id.d5p))
            // The throttled listener limits how often repeated taps reach submitEdit.
            ViewUtils.setThrottleClickListener(
                LJJIZ().findViewById<ButtonView>(R.id.d5p),
                View.OnClickListener {
                    editViewModel.submitEdit()
                }
            )
            val submitButton = LJJIZ().findViewById<View>(R.id.d5p)
            // The guide tracker is told about the button at once if it is already attached;
            // otherwise AttachListener is registered to handle the attach later.
            if (submitButton.isAttachedToWindow) {
                BulletinGuideTracker.INSTANCE.onSubmitButtonAttached()
            } else {
                submitButton.addOnAttachStateChangeListener(AttachListener(submitButton))
            }
        } else {
            // Old layout: Cancel on the start side, a title, and Edit on the end side.
            val actions = NavActionsBuilder()
            val cancelAction = NavActionItem().apply {
                text = StringResolver4.string(2131828430)
                enabled = true
                style = ButtonStyle4.SECONDARY
            }
            cancelAction.setOnClick {
                FragmentUtils3.find(this)?.onBackPressed()
            }
            actions.setStartActions(cancelAction)
            val titleModel = NavBarItemModel()
            titleModel.title = StringResolver4.string(2131828428)
            actions.title = titleModel
            val editAction = NavActionItem().apply {
                text = StringResolver4.string(2131828429)
                // Edit starts disabled and stays that way until refreshSaveState enables it; the
                // tag is what setEditButtonEnabled looks up.
                enabled = false
                tag = "edit_button"
                style = ButtonStyle4.PRIMARY
            }
            editAction.setOnClick {
                val current = currentProfileInfo
                val initial = initialProfileInfo
                // Only changed fields are sent, and unchanged ones go as null. For example, with
                // an unchanged name and avatar and a desc changed from "x" to "y", the call is
                // saveEdits(null, null, "y").
                if (current != null && current != initial) {
                    editViewModel.saveEdits(
                        name = if (current.name != initial?.name) current.name else null,
                        avatarUrl = if (current.avatarUrl != initial?.avatarUrl) current.avatarUrl else null,
                        description = if (current.desc != initial?.desc) current.desc else null
                    )
                } else {
                    // When nothing differs, or currentProfileInfo is null, Edit behaves like
                    // Cancel.
                    FragmentUtils3.find(this)?.onBackPressed()
                }
            }
            actions.setEndActions(editAction)
            LJJIZ().findViewById<TuxNavBar>(R.id.d66).setNavActions(actions)
            LJJIZ().findViewById<TuxNavBar>(R.id.d66).setNavBackground(
                StringResolver4.color(R.attr.bo)
            )
            // With this setting off, the entry-point card stays hidden and no toggle subscription
            // is made.
            if (!SettingsManager2.getInstance().getBooleanValue(
                    31744,
                    "bulletin_profile_resource_entry_setting",
                    true,
                    true
                )
            ) {
                ViewHider.hide(editCardLazy.value)
            } else {
                val model = editViewModel
                val entrypointToggles = profileViewModel.bizResourceEntryToggles
                // Each non-null toggle is rebuilt with copy using its own fields, so state holds
                // separate instances. Null entries are dropped, and a null source list leaves the
                // list empty.
                val copiedToggles = ArrayList<BulletinBizResourceEntryToggle>()
                // The original list from the profile view model is kept on the edit model next to
                // the copies placed in state.
                model.resourceEntryToggles = entrypointToggles
                if (entrypointToggles != null) {
                    for (toggle in entrypointToggles) {
                        if (toggle != null) {
                            copiedToggles.add(
                                toggle.copy(toggle.type, toggle.name, toggle.status, toggle.iconUrlModel, toggle.extra)
                            )
                        }
                    }
                }
                model.setState {
                    copy(entrypoints = copiedToggles)
                }
                ViewVisibility.setVisibility(0, editCardLazy.value)
                entrypointListLazy.value.apply {
                    // The item animator is removed before the cells are registered.
                    itemAnimator = null
                    layoutManager = LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    registerCells(BulletinEditShowEntrypointCell::class.java)
                }
                // Any change picked out by ResourceEventFilter re-runs refreshSaveState, so
                // toggling entries can enable saving.
                SubscribeHelper.selectSubscribe(
                    this,
                    editViewModel,
                    ResourceEventFilter.INSTANCE,
                    onChanged = { refreshSaveState() }
                )
            }
        }

        // The terms line is shared by both layouts; its link opens the guidance page without the
        // scene query parameters.
        val termsView = LJJIZ().findViewById<TextView>(R.id.d5n)
        // The movement method is needed for the clickable span to receive taps.
        termsView.movementMethod = LinkMovementHelper.INSTANCE
        val spanBuilder = ClickableSpanBuilder()
        spanBuilder.text = StringResolver4.string(2131828353)
        spanBuilder.underline = false
        spanBuilder.setLinkFont(102)
        spanBuilder.setLinkColor(5)
        spanBuilder.onLinkClick = {
            SmartRouter.buildRoute(
                getContext_2(),
                "aweme://roma_redirect/?spark_page=social_inbox_bulletin_creator_guidance_page"
            ).open()
        }
        termsView.text = spanBuilder.build(termsView.context)

        val nameBoardView = LJJIZ().findViewById<BoardEditState2>(R.id.d6b)
        val nameContainer = LinearLayout(nameBoardView.context)
        nameContainer.orientation = LinearLayout.VERTICAL
        val nameEditField = AssemHeaderView(nameBoardView.context)
        nameEditField.setTitle(StringResolver4.string(2131828357))
        // The same limit (40) goes to both the visible counter and the input cap, so the two
        // cannot disagree.
        nameEditField.setMaxLength(getNameMaxLength())
        nameEditField.maxInputLength = getNameMaxLength()
        nameEditField.background = createRoundedBackground(nameEditField.context)
        nameEditField.initView()
        // The header's vu3 child is hidden, and the name field gets 12dp of horizontal padding.
        ViewHider.hide(nameEditField.findViewById<View>(R.id.vu3))
        nameEditField.setPadding(
            DimenUtils.px(DpConverter.dp(12)),
            DimenUtils.px(DpConverter.dp(0)),
            DimenUtils.px(DpConverter.dp(12)),
            DimenUtils.px(DpConverter.dp(0))
        )
        // In right-to-left mode, the text follows the locale direction and aligns to the view's
        // start.
        if (RtlFlagHolder.IS_RTL.value as Boolean) {
            nameEditField.editText.textDirection = View.TEXT_DIRECTION_LOCALE
            nameEditField.editText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
        // NameTextWatcher receives both this class and the field, so it can reach the screen's
        // state while handling edits.
        nameEditField.setTextWatcher(NameTextWatcher(this, nameEditField))
        nameEditField.editText.setOnTouchListener(ScrollTouchListener.INSTANCE)
        nameField = nameEditField
        // The label gets a trailing " *", and only that last character is colored. For example, a
        // four-letter label "Name" becomes "Name *", length 6, so the span covers index 5 to 6.
        val rawLabel = buildString {
            append(StringResolver4.string(2131828356))
            append(" *")
        }
        val spannableString = SpannableString(rawLabel)
        // If the color attribute does not resolve, 0 is used as the span color.
        val colorResult = AttrResolver.resolveColor(R.attr.a2k, nameBoardView.context) ?: 0
        val starSpan = ForegroundColorSpan(colorResult)
        val star = spannableString.length - 1
        val end = spannableString.length
        // A failure while setting the span is swallowed, so the label is set below in either case.
        try {
            spannableString.setSpan(starSpan, star, end, 17)
        } catch (e: Throwable) {
            // The label is still shown without the colored marker.
        }
        nameBoardView.setLabel(spannableString)
        val nameTip = TuxTextView(nameBoardView.context)
        ViewUtils.setLayoutParamsCompat(nameTip, ViewGroup.MarginLayoutParams(-1, -2))
        nameTip.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        RtlUtils.updateMarginsRelative(
            nameTip,
            DimenUtils.px(DpConverter.dp(0)),
            DimenUtils.px(DpConverter.dp(8)),
            DimenUtils.px(DpConverter.dp(4)),
            DimenUtils.px(DpConverter.dp(0))
        )
        nameTip.setTuxFont(61)
        nameTip.setTextColor(StringResolver4.color(R.attr.a2d))
        nameInput = nameTip
        nameContainer.addView(nameEditField)
        nameContainer.addView(nameTip)
        nameBoardView.setFormField(nameContainer)
        // The name field starts non-editable.
        nameField?.setEditable(false)
        // State changes selected by EditEventFilter re-run refreshSaveState.
        SubscribeHelper.selectSubscribe(
            this,
            editViewModel,
            EditEventFilter.INSTANCE,
            onChanged = { refreshSaveState() }
        )
        // While the selected async state is loading, saving is disabled; success re-runs
        // refreshSaveState, and an error clears the name section's hint.
        editViewModel.asyncSubscribe(
            SaveStateSelector.INSTANCE,
            onError = { nameBoardView.setHint(null) },
            onLoading = { setEditButtonEnabled(false) },
            onSuccess = { refreshSaveState() }
        )
        ViewUtils.configure(nameBoardView, ViewFormatterB.INSTANCE)

        val bioBoardView = LJJIZ().findViewById<BoardEditState2>(R.id.d67)
        val bioContainer = LinearLayout(bioBoardView.context)
        bioContainer.orientation = LinearLayout.VERTICAL
        val bioEditField = AssemHeaderView(bioBoardView.context)
        bioEditField.setTitle(StringResolver4.string(2131828359))
        // The bio is capped at 160 characters in both the counter and the input, and is shown as
        // five lines.
        bioEditField.setMaxLength(160)
        bioEditField.maxInputLength = 160
        bioEditField.editView.setLines(5)
        bioEditField.setMaxLines(5)
        bioEditField.background = createRoundedBackground(bioEditField.context)
        ViewHider.hide(bioEditField.findViewById<View>(R.id.vu3))
        bioEditField.setPadding(
            DimenUtils.px(DpConverter.dp(12)),
            DimenUtils.px(DpConverter.dp(0)),
            DimenUtils.px(DpConverter.dp(12)),
            DimenUtils.px(DpConverter.dp(0))
        )
        if (RtlFlagHolder.IS_RTL.value as Boolean) {
            bioEditField.editText.textDirection = View.TEXT_DIRECTION_LOCALE
            bioEditField.editText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
        bioEditField.setScrollable(false)
        // Bio text changes go through SwitchingTextWatcher, which receives this class.
        bioEditField.setTextWatcher(SwitchingTextWatcher(this, 21))
        val bioEditText: TextView? = bioEditField.editText
        // The filter's callback re-runs refreshSaveState whenever it fires.
        val onBioFiltered = { refreshSaveState() }
        if (bioEditText != null) {
            // Replace any earlier bio filter and keep the other filters.
            bioEditText.filters = if (bioEditText.filters.isEmpty()) {
                arrayOf<InputFilter>(BioInputFilter(onBioFiltered))
            } else {
                // Any existing BioInputFilter is removed and one new one is added at the end,
                // while the other filters keep their order. For example, [LengthFilter,
                // BioInputFilter] becomes [LengthFilter, new BioInputFilter].
                bioEditText.filters.asSequence()
                    .filter { it !is BioInputFilter }
                    .plus(BioInputFilter(onBioFiltered))
                    .toList()
                    .toTypedArray()
            }
        }
        // After this assignment, the edit text enables nested scrolling and gets its touch
        // listener through the stored field.
        bioField = bioEditField
        bioEditField.editText?.isNestedScrollingEnabled = true
        bioField?.editText?.setOnTouchListener(SkipTouchListener.INSTANCE)
        bioBoardView.setLabel(StringResolver4.string(2131828358))
        val bioTip = TuxTextView(bioBoardView.context)
        ViewUtils.setLayoutParamsCompat(bioTip, ViewGroup.MarginLayoutParams(-1, -2))
        bioTip.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        RtlUtils.updateMarginsRelative(
            bioTip,
            DimenUtils.px(DpConverter.dp(0)),
            DimenUtils.px(DpConverter.dp(8)),
            DimenUtils.px(DpConverter.dp(4)),
            DimenUtils.px(DpConverter.dp(0))
        )
        bioTip.setTuxFont(61)
        bioTip.setTextColor(StringResolver4.color(R.attr.a2d))
        bioLabel = bioTip
        bioContainer.addView(bioEditField)
        bioContainer.addView(bioTip)
        bioBoardView.setFormField(bioContainer)
        // Like the name field, the bio starts non-editable.
        bioField?.setEditable(false)
        ViewUtils.configure(bioBoardView, ViewFormatterC.INSTANCE)
        LJJIZ().findViewById<LinearLayout>(R.id.d69)?.let { section ->
            ViewUtils.configureLayout(section, ClickFormatter.INSTANCE)
        }
        // The first tap creates the presenter; the chosen image comes back through
        // onChooseAvatarSuccess2.
        ViewUtils.setSafeClickListener(
            LJJIZ().findViewById<AvatarView3>(R.id.d65),
            View.OnClickListener {
                requireAvatarPresenter().changeAvatar()
            }
        )
        // loadState is reset before the load is launched.
        loadState = 0
        // The load runs in the lifecycle scope, so it is cancelled when that lifecycle is
        // destroyed.
        lifecycleScope.launch {
            editViewModel.loadBulletinProfile()
        }
        // A failed request re-enables the save control so the user can try again, and a successful
        // one finishes the host.
        editViewModel.asyncSubscribe(
            RequestStatusPropertyRef.INSTANCE,
            this,
            onError = { setEditButtonEnabled(true) },
            onSuccess = { FragmentUtils3.find(this)?.finish() }
        )
    }

    // Enables saving only when something differs from the initially loaded profile.
    fun refreshSaveState() {
        // Nothing happens until the baseline exists, so edits made before the load completes do
        // not change the control.
        val initial = initialProfileInfo
        if (initial != null) {
            var changed: Boolean
            // A change is assumed when the two values are unequal or the entry toggles have
            // changed; otherwise desc and avatarUrl are compared directly.
            if (initial == currentProfileInfo &&
                !(editViewModel.getState_2() as BulletinRequestState).entryTogglesChanged
            ) {
                // For example, if neither desc nor avatarUrl differs and the toggles are
                // unchanged, the result is false.
                changed = !(initial.desc == currentProfileInfo?.desc &&
                    initial.avatarUrl == currentProfileInfo?.avatarUrl)
            } else {
                changed = true
            }
            // A changed name overrides the earlier result: saving is allowed only if the new name
            // is non-empty and the name check is a SuccessResult. This means an empty name
            // disables saving even when the bio also changed.
            if (initialProfileInfo?.name != currentProfileInfo?.name) {
                changed = StringUtils4.isNotEmpty(currentProfileInfo?.name) &&
                    (editViewModel.getState_2() as BulletinRequestState).nameCheck is SuccessResult
            }
            // This goes to whichever control the active layout uses.
            setEditButtonEnabled(changed)
        }
    }

    /**
     * Both paths create at most one presenter, register this class as its callback and attach it
     * to the host; they differ only in where the instance is kept.
     */
    fun requireAvatarPresenter(): AvatarPresenter {
        // The lazy delegate is non-null exactly when featureFlag is negative, so the !! holds on
        // this branch.
        if (featureFlag < 0) {
            return lazyAvatarPresenter!!.value
        }
        // When featureFlag is not negative, the presenter is created on the first call and kept in
        // avatarPresenter for later calls.
        var presenter = avatarPresenter
        if (presenter == null) {
            presenter = ServiceManager.get().getService(IProfileService::class.java).getAvatarPresenter()
            presenter.setCallback(this)
            presenter.attach(FragmentUtils3.find(this), null, -1, null)
            avatarPresenter = presenter
        }
        return presenter
    }

    /**
     * Both paths return 40; with a non-negative featureFlag, the value is computed on the first
     * call and cached in cachedNameMaxLength.
     */
    fun getNameMaxLength(): Int {
        if (featureFlag < 0) {
            return lazyNameMaxLength!!.value
        }
        var length = cachedNameMaxLength
        if (length == null) {
            length = 40
            cachedNameMaxLength = length
        }
        return length
    }

    /**
     * The rounded background is used by the switch row, the name field and the bio field.
     */
    companion object {
        @JvmStatic
        fun createRoundedBackground(context: Context): Drawable {
            // The fill comes from the a0q theme attribute and the corner radius is 8dp, resolved
            // against the context that is passed in.
            return GradientDrawableBuilder().apply {
                colorAttr = R.attr.a0q
                radius = DpConverter.dp(8)
            }.build(context)
        }
    }
}
