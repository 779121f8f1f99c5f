package app.ui

import app.listeners.ClickListenerA
import app.listeners.ClickListenerB
import app.listeners.ClickListenerC
import app.listeners.ClickListenerD
import app.listeners.DismissListenerA
import app.listeners.DismissListenerB

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.BaseSheet
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import config.DmConfig

import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS24S0202000_20_I1
import kotlin.jvm.internal.AwS416S0200000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1

import online.lihon.tiktok.R

object SaveLocalHelper2 {

    @JvmField
    var complianceTipShown = false

    @JvmField
    val kevaLazy = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(304))

    @JvmStatic
    fun reportSaveLocalClick(
        saveFormatOption: Int,
        choosePhotoOption: Int,
        editModel: VideoPublishEditModel,
        enterType: String?
    ) {
        EditModelUtils.checkEditModel(editModel)
        val params = EventParams3()
        params.put("creation_id", editModel.creationId)
        params.put("enter_from", "video_edit_page")
        params.put("shoot_way", editModel.mShootWay)
        params.put("content_type", EditModelUtils.contentType(editModel))
        params.put("content_source", EditModelUtils.contentSource(editModel))
        params.putInt(editModel.creativeModel.commonMobModel.originVideoCount, "video_cnt")
        params.putInt(editModel.creativeModel.commonMobModel.originPhotoCount, "pic_cnt")
        params.put("shoot_tab_name", EditModelUtils.shootTabName(editModel))
        params.put("entrance_type", enterType)
        params.putInt(saveFormatOption, "is_save_format_option")
        params.putInt(choosePhotoOption, "is_choose_photo_option")
        EditorUtils.fillEditorParams(editModel, params)
        if (EditModelUtils.isPhotoMode(editModel) && EditModelUtils.contentSource(editModel) == "shoot") {
            val albumData = editModel.imageAlbumData
            val count = albumData?.imageList?.size ?: 0
            params.putInt(count, "pic_cnt")
            params.put("shoot_tab_name", EditModelUtils.shootTabName(editModel))
        }
        val isFromMulti = if (editModel.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage) 1 else 0
        params.putInt(isFromMulti, "is_from_multi_photo_special_page")
        EditorUtils.fillEditorParamsExtra(editModel, params)
        val isDraft = if (editModel.creativeModel.draftInfoModel.isDraft) 1 else 0
        params.putInt(isDraft, "is_draft")
        EditAnalyticsExtras.addSaveExtras(editModel, params)
        EventTracker2.logEvent("click_save_local_entrance", params.params)
    }

    @JvmStatic
    fun reportSaveOptionsClick(
        saveFormatOption: Int,
        choosePhotoOption: Int,
        editModel: VideoPublishEditModel,
        enterType: String?,
        saveType: String?
    ) {
        val params = EventParams3()
        params.put("creation_id", editModel.creationId)
        params.put("enter_from", "video_edit_page")
        params.put("shoot_way", editModel.mShootWay)
        params.put("content_source", EditModelUtils.contentSource(editModel))
        params.put("content_type", EditModelUtils.contentType(editModel))
        params.put("shoot_tab_name", EditModelUtils.shootTabName(editModel))
        params.putInt(editModel.creativeModel.commonMobModel.originVideoCount, "video_cnt")
        params.putInt(editModel.creativeModel.commonMobModel.originPhotoCount, "pic_cnt")
        params.put("entrance_type", enterType)
        params.putInt(saveFormatOption, "is_save_format_option")
        params.putInt(choosePhotoOption, "is_choose_photo_option")
        params.put("save_type", saveType)
        val isDraft = if (editModel.creativeModel.draftInfoModel.isDraft) 1 else 0
        params.putInt(isDraft, "is_draft")
        EditAnalyticsExtras.addSaveExtras(editModel, params)
        EventTracker2.logEvent("save_local_save_options", params.params)
    }

    @JvmStatic
    fun tryShowComplianceTip(): Boolean {
        return if (complianceTipShown || (kevaLazy.value as Keva).getBoolean("key_has_shown_save_local_compliance_tip", false)) {
            false
        } else {
            complianceTipShown = true
            CoroutineLauncher.startPipeline(CoroutineScopeFactory.create(Dispatchers2.io), null, null, ComplianceTipBlock(null), 3)
            true
        }
    }

    @JvmStatic
    fun showSaveLocalSheet(
        context: Context,
        editModel: VideoPublishEditModel,
        scene: LegacyStickerScene,
        previewApi: EditPreviewApi2,
        contactState: ContactStateHolder?,
        onSave: () -> Unit,
        onQuick: () -> Unit,
        toolbar: EditToolbarViewModel2,
        onClosed: (() -> Unit)?
    ) {
        val canShowTip = AdvancedEditChecker.isSaveLocalEligible(editModel) && tryShowComplianceTip()
        val isDraft = CreativeDraftHelper.isEnabled() && EditModelUtils.isDraftEligible(editModel)
        val hasSaveTypeOption = AdvancedEditChecker.hasSaveTypeOption(editModel, scene, previewApi)
        val iconPanelNeeded = AdvancedEditChecker.isPublishEnabled(editModel)
        editModel.creativeModel.editSaveLocalModel.selectedImagesList = null
        val canSave = EditModelUtils.canSaveLocal(editModel) && !isDraft && !EditModelUtils.isLocked(editModel)
        val showPublishViewOnSheet = hasSaveTypeOption && canSave
        editModel.creativeModel.editSaveLocalModel.withSaveTypeOption = hasSaveTypeOption

        val handleSave1 = PublishSaveGuardAction(editModel, context, canSave, onSave, hasSaveTypeOption, showPublishViewOnSheet)
        val handleQuick = AwS24S0202000_20_I1(editModel, onQuick, hasSaveTypeOption, showPublishViewOnSheet, 1)
        val clearCallback = AwS416S0200000_20_I1(contactState, toolbar, 55)

        var finalSheet: BaseSheet
        if (FeatureFlagsA.isEnabled()) {
            val panel = PublishPolicy(context, null, 6)
            val builder = SheetBuilder(false)
            builder.sheet.isDraggable = false
            builder.sheet.titleColor = AttrResolver.resolveAttr(R.attr.a25, context)
            builder.setTheme(0)
            val tuxSheet = builder.sheet
            finalSheet = tuxSheet
            tuxSheet.contentView = panel
            finalSheet.onDismissListener = DismissListenerB(clearCallback, 2)

            panel.closeView?.let { ViewUtils.bindClickListener(ClickListenerC(finalSheet, 43), it) }
            panel.saveLocalView?.let {
                ViewUtils.bindClickListener(ClickListenerB(tuxSheet, panel, handleSave1, hasSaveTypeOption, 0), it)
            }
            panel.containerView?.findViewById<View>(R.id.v2q)?.let {
                ViewUtils.setVisibility(if (canShowTip) View.VISIBLE else View.GONE, it)
            }
            panel.postView?.let { ViewUtils.bindClickListener(ClickListenerB(tuxSheet, panel, handleSave1, hasSaveTypeOption, 1), it) }
            panel.quickPublishView?.let { ViewUtils.bindClickListener(ClickListenerA(handleQuick, finalSheet, 11), it) }
            panel.quickPublishHintView?.let { ViewUtils.bindClickListener(ClickListenerA(handleQuick, finalSheet, 12), it) }

            if (FeatureFlagsC.isEnabled()) {
                val spacingView = panel.containerView?.findViewById<View>(R.id.z8c)
                (spacingView?.let { it.layoutParams as? ViewGroup.MarginLayoutParams })?.bottomMargin = DimenUtils.px(DpConverter.dp(8))
                panel.postView?.let { ViewPaddingUtils.setPaddingCompat(it, DimenUtils.px(DpConverter.dp(16)), null, DimenUtils.px(DpConverter.dp(16)), null, 26) }
                panel.saveLocalView?.let { ViewPaddingUtils.setPaddingCompat(it, DimenUtils.px(DpConverter.dp(16)), null, DimenUtils.px(DpConverter.dp(16)), null, 26) }
                panel.quickPublishView?.let { ViewPaddingUtils.setPaddingCompat(it, DimenUtils.px(DpConverter.dp(16)), null, DimenUtils.px(DpConverter.dp(16)), null, 26) }
                panel.quickPublishHintView?.let { ViewPaddingUtils.setPaddingCompat(it, DimenUtils.px(DpConverter.dp(13.5)), null, DimenUtils.px(DpConverter.dp(16)), null, 26) }
            }
            if (FeatureFlagsB.isEnabled()) {
                panel.quickPublishView?.let { ViewPaddingUtils.setPaddingCompat(it, DimenUtils.px(DpConverter.dp(14)), DimenUtils.px(DpConverter.dp(20)), null, DimenUtils.px(DpConverter.dp(20)), 20) }
                panel.containerView?.findViewById<TuxIconView>(R.id.sjk)?.let {
                    it.layoutParams.width = DimenUtils.px(DpConverter.dp(24))
                    it.layoutParams.height = DimenUtils.px(DpConverter.dp(24))
                    it.setIconRes(R.raw.icon_arrow_up_circle_fill)
                    it.setTintColorRes(R.attr.a2k)
                }
                panel.containerView?.findViewById<View>(R.id.n9e)?.setBackgroundResource(R.drawable.am3)
                (panel.containerView?.findViewById<View>(R.id.smd)?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = DimenUtils.px(DpConverter.dp(14))
            }

            if (iconPanelNeeded) {
                val user = ServiceLocator5.services().accountService.currentUser
                user?.avatarThumb?.let { ImageLoader9.load(panel.avatarView, it, -1, -1) }
                panel.containerView?.findViewById<RingProgressView>(R.id.bmc)?.setRingWidth(DpConverter.dp(2))
                panel.containerView?.findViewById<View>(R.id.gah)?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                panel.quickPublishHintView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                panel.quickPublishView?.let { it.background = panel.getContext().getDrawable(R.drawable.anz) }
            }

            val fontStyle = if (FeatureFlagsC.isEnabled()) 42 else 102
            panel.containerView?.findViewById<TuxTextView>(R.id.v3d)?.let {
                it.setTuxFont(fontStyle)
                if (DspExperimentFlag.isEnabled()) {
                    it.text = String24.getString(2131848283)
                }
            }
            panel.containerView?.findViewById<TuxTextView>(R.id.v3i)?.let { it.setTuxFont(fontStyle) }
            panel.containerView?.findViewById<TuxTextView>(R.id.smd)?.let {
                it.setTuxFont(fontStyle)
                if (DspExperimentFlag.isEnabled()) {
                    it.text = String24.getString(2131848288)
                }
            }
            panel.containerView?.findViewById<TuxTextView>(R.id.sj5)?.let {
                it.setTuxFont(fontStyle)
                if (DspExperimentFlag.isEnabled()) {
                    it.text = String24.getString(2131846258)
                }
            }
            // Dividers start where the title text starts: row padding + icon width + title margin
            val headerTitle2 = panel.containerView?.findViewById<View>(R.id.v2u)
            val bottomTitle = panel.containerView?.findViewById<View>(R.id.v3d)
            var paddingValue = (panel.saveLocalView?.getPaddingStart() ?: 0) +
                    (headerTitle2?.layoutParams?.width ?: 0) +
                    ((bottomTitle?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)

            (panel.containerView?.findViewById<View>(R.id.gaw)?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = paddingValue
            (panel.containerView?.findViewById<View>(R.id.gax)?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = paddingValue

            val dmLidar = DmConfig.instance.getLevel()
            panel.containerView?.findViewById<View>(R.id.cn_)?.let {
                it.layoutParams?.height = DimenUtils.px(DpConverter.dp(if (dmLidar > 0) 24 else 40))
            }
            if (iconPanelNeeded && SettingsManager2.settings().flagValue(31744, 0, "edit_save_local_panel_separate_button", true) == 1) {
                panel.saveLocalView?.setBackgroundDrawable(panel.getContext().getDrawable(R.drawable.ao2))
                panel.postView?.setBackgroundDrawable(panel.getContext().getDrawable(R.drawable.ao2))
                panel.containerView?.findViewById<View>(R.id.gaf)?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                panel.containerView?.findViewById<View>(R.id.gaw)?.let {
                    it.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                    it.layoutParams.height = DimenUtils.px(DpConverter.dp(10))
                }
                panel.quickPublishView?.setBackgroundDrawable(panel.getContext().getDrawable(R.drawable.ao5))
            }

            val lifecycleOwnerInstance = ContextOwners.findLifecycleOwner(context)
            panel.lifecycleOwner = lifecycleOwnerInstance
            lifecycleOwnerInstance?.lifecycleScope?.let {
                CoroutineLauncher.startPipeline(it, null, null, PublishStatusBlock(panel, null), 3)
            }
            ServiceLocator5.services().publishService.bindPolicy(panel)
        } else if (canShowTip) {
            val panel = SaveLocalSheetContent(context)
            val builder = SheetBuilder(false)
            val tuxSheet = builder.sheet
            tuxSheet.contentView = panel
            tuxSheet.isDraggable = false
            builder.sheet.titleColor = AttrResolver.resolveAttr(R.attr.bx, context)
            builder.setTheme(0)
            finalSheet = builder.sheet
            finalSheet.onDismissListener = DismissListenerB(clearCallback, 1)
            panel.setSaveLocalClickCallBack(AwS416S0200000_20_I1(handleSave1, tuxSheet, 57))
            panel.setQuickPublishClickCallBack(AwS416S0200000_20_I1(tuxSheet, handleQuick, 58))
        } else {
            val builder = MenuPanelBuilder()
            builder.setTitleRes(2131848290)
            val option1 = SheetItem3().apply { setTitleRes(2131848294); setIconRes(R.raw.icon_arrow_down_to_line); setOnClick(AwS554S0100000_20_I1(handleSave1, 372)) }
            val option2 = SheetItem3().apply { setTitleRes(2131848287); setIconRes(R.raw.icon_post); setOnClick(AwS554S0100000_20_I1(handleQuick, 374)) }

            builder.setItems(arrayOf(option1, option2))
            builder.sheet.onDismissListener = DismissListenerB(clearCallback, 0)
            finalSheet = builder.build()
        }

        if (context is HostActivity) {
            context.let {
                finalSheet.show(it.supportFragmentManager, "guide posting before save")
                contactState?.markPage(AFwS185S0000000_20_I1.`get$arr$`(212))
                onClosed?.invoke()
            }
        }
        val backFromQuickPublish = editModel.creativeModel.editSaveLocalModel.isBackFromQuickPublish
        if (backFromQuickPublish) {
            editModel.creativeModel.editSaveLocalModel.isBackFromQuickPublish = false
        } else {
            CoroutineLauncher.startPipeline(
                CoroutineScopeFactory.create(Dispatchers2.io),
                null,
                null,
                SaveLocalSyncBlock(editModel, "save", hasSaveTypeOption, showPublishViewOnSheet, null),
                3
            )
        }
    }

    @JvmStatic
    fun createSaveLocalPanel(
        context: Context,
        model: SaveLocalPanelState,
        onOption1: () -> Unit,
        onOption2: () -> Unit,
        onOption3: Function2<*, *, *>,
        onDismiss: Function1<*, *>
    ): TuxSheet {
        val panel = SheetContext(context)
        val builder = SheetBuilder(false)
        val sheet = builder.sheet
        sheet.contentView = panel
        sheet.isDraggable = false
        builder.sheet.titleColor = AttrResolver.resolveAttr(R.attr.a25, context)
        builder.setTheme(0)
        sheet.onDismissListener = DismissListenerA(onDismiss, panel, 1)

        panel.closeButton?.let { ViewUtils.setVisibility(if (model.showCloseButton) View.VISIBLE else View.INVISIBLE, it) }
        panel.root?.findViewById<TextView>(R.id.v2w)?.let {
            it.text = if (model.showSaveLocalText) panel.getContext()?.getString(2131848281) else panel.getContext()?.getString(2131848280)
        }
        if (model.showQuickPublish) {
            panel.option3?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            panel.root?.findViewById<View>(R.id.gah)?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        } else {
            panel.option2?.let { it.background = panel.getContext()?.getDrawable(R.drawable.anu) }
            panel.option3?.let { ViewUtils.setVisibility(View.GONE, it) }
            panel.root?.findViewById<View>(R.id.gah)?.let { ViewUtils.setVisibility(View.GONE, it) }
        }

        panel.closeButton?.let { ViewUtils.bindClickListener(ClickListenerA(sheet, panel, 8), it) }
        panel.rightAction?.let { ViewUtils.bindClickListener(ClickListenerA(sheet, panel, 9), it) }
        panel.option1?.let { ViewUtils.bindClickListener(ClickListenerD(panel, onOption1, sheet, 2), it) }
        panel.option2?.let { ViewUtils.bindClickListener(ClickListenerD(panel, onOption2, sheet, 3), it) }
        panel.option3?.let { ViewUtils.bindClickListener(ClickListenerD(panel, onOption3, sheet, 4), it) }
        return sheet
    }
}
