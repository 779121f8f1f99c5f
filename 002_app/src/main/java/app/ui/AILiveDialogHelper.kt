/*
 * Builds and shows the AI live photo dialogs: a publish dialog, a publish-failure config, a
 * leave-editing confirmation and a bottom-sheet guide. The guide sheet is kept in currentSheet so
 * that dismissAIGCGuideDialog can close it from any of its button callbacks. buildDisclaimerText
 * makes the guide's disclaimer text, and setClickableSpan makes its placeholders tappable.
 * buildDialogConfig only returns data: it merges a settings entry with default texts, and the
 * caller shows the dialog.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.s
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.util.AILiveDialogConfigList
import online.lihon.tiktok.R

object AILiveDialogHelper {

    // ==================== 弹窗状态 ====================
    var currentSheet: BottomSheetDialog3? = null

    // ==================== AIGC 引导弹窗 ====================

    fun dismissAIGCGuideDialog(scene: SceneHost) {
        // The sheet is dismissed and also removed from the scene. Clearing currentSheet afterwards
        // makes a second call do nothing.
        currentSheet?.apply {
            dismiss()
            scene.remove(this)
        }
        currentSheet = null
    }

    /**
     * The icon is tinted with data.iconColor, and the bottom, confirm and cancel buttons forward
     * to the matching callbacks on data.
     */
    fun showPublishDialog(data: AiLiveDialog) {
        val ctx = data.context
        DialogShower(DialogBuilder3(ctx).apply {
            DialogUtils4.setTopIcon(this, DrawableBuilder().apply {
                color = data.iconColor
            }.build(ctx))
            setTitle(data.title)
            setMessage(data.message)
            DialogButtons.setBottomButton(this) { data.bottomButtonAction() }
            setConfirmAction { data.confirmAction() }
            setCancelAction { data.cancelAction() }
            // The dialog is not cancelable, so the user has to choose one of the three buttons.
            cancelable = false
        }).show()
    }

    // ==================== Prompt 错误码弹窗 ====================

    /**
     * 发布失败弹窗：按 `{promptType}_{errorCode}` 从 settings 配置中读取文案数据，
     * 缺省的文案按 action 补齐。
     */
    fun buildDialogConfig(errorCode: Int?, promptType: String?, customSubtitle: String?): AILiveDialogConfigList.AILiveDialogConfig? {
        // If the mapped key is null or empty, the method returns null at the check below.
        val typeName = ProgressModelMapper.toConfigKey(promptType)
        // A null errorCode becomes the string "null", so it looks up a "_null" key and is not
        // rejected.
        val codeName = errorCode.toString()

        @Suppress("UNCHECKED_CAST")
        val configMap = SettingsManager2.getInstance().getValue(Map::class.java, AILiveDialogConfigList.DEFAULT, "ai_alive_dialog_config", true) as Map<String, Any?>?
            ?: emptyMap()
        // An empty settings map means no dialog config, so the caller gets null.
        if (configMap.isEmpty() || typeName.isNullOrEmpty() || codeName.isEmpty()) return null

        // Example: a mapped type "photo" with errorCode 1001 looks up "photo_1001".
        val key = "${typeName}_${codeName}"
        val rawConfig = configMap[key]
        val config = try {
            // The untyped map entry is turned into a typed config by writing it to JSON and
            // reading it back. A null result returns null.
            GsonProtectorUtils.fromJson(Gson(), GsonProtectorUtils.toJson(Gson(), rawConfig), AILiveDialogConfigList.AILiveDialogConfig::class.java)
                ?: return null
        } catch (e: s) {
            // If parsing fails, the method returns null instead of throwing.
            return null
        }

        val action = config.action
        // Without an action there is no way to choose the defaults below, so the config is
        // dropped.
        if (action.isNullOrEmpty()) return null

        // A non-empty customSubtitle replaces the subtitle from settings before the defaults run.
        // Because of that, the action branches keep it.
        if (StringUtils6.isNotEmpty(customSubtitle)) {
            config.subtitle = customSubtitle ?: ""
        }
        if (config.cancelBtn.isEmpty()) {
            config.cancelBtn = TextResolver.getText(TextKeyEnum.POST_POP_UP_PHOTO_ERROR_CTA_NOT)
        }

        // Each known action sets its own icon and button layout, and fills in only the texts that
        // are still empty. An unknown action returns the config without an icon or layout set.
        when (action) {
            AiLiveFailReason.FAIL_QUOTA.value -> {
                config.topIcon = R.drawable.uv
                if (config.title.isEmpty()) config.title = TextResolver.getText(TextKeyEnum.POST_POP_UP_NO_TRIES_TITLE)
                // The no-tries description is formatted with the daily maximum count.
                if (config.subtitle.isEmpty()) config.subtitle = TextResolver.getText(TextKeyEnum.POST_POP_UP_NO_TRIES_DESC, DailyLimitConfig.getDailyMaxCount())
                if (config.confirmBtn.isEmpty()) config.confirmBtn = TextResolver.getText(TextKeyEnum.POST_POP_UP_NO_TRIES_CTA_NOTIFY)
                // Quota errors lay out their buttons side by side, while the two change errors
                // below stack them.
                config.btnVertical = false
            }
            AiLiveFailReason.FAIL_CHANGE_PROMPT.value -> {
                config.topIcon = R.drawable.qw
                if (config.title.isEmpty()) config.title = TextResolver.getText(TextKeyEnum.POST_POP_UP_PROMPT_ERROR_TITLE)
                if (config.subtitle.isEmpty()) config.subtitle = TextResolver.getText(TextKeyEnum.POST_POP_UP_PROMPT_ERROR_DESC)
                if (config.confirmBtn.isEmpty()) config.confirmBtn = TextResolver.getText(TextKeyEnum.POST_POP_UP_PROMPT_ERROR_CTA_CHANGE)
                config.btnVertical = true
            }
            AiLiveFailReason.FAIL_CHANGE_IMAGE.value -> {
                config.topIcon = R.drawable.rl
                if (config.title.isEmpty()) config.title = TextResolver.getText(TextKeyEnum.POST_POP_UP_PHOTO_ERROR_TITLE)
                if (config.subtitle.isEmpty()) config.subtitle = TextResolver.getText(TextKeyEnum.POST_POP_UP_PHOTO_ERROR_DESC)
                if (config.confirmBtn.isEmpty()) config.confirmBtn = TextResolver.getText(TextKeyEnum.POST_POP_UP_PHOTO_ERROR_CTA_CHANGE)
                config.btnVertical = true
            }
        }

        return config
    }

    // ==================== 离开确认弹窗 ====================

    /**
     * 展示离开编辑页确认弹窗。
     */
    fun showLeaveConfirm(ctx: Context, editModel: VideoPublishEditModel, cancelAction: () -> Unit, saveAndExitAction: () -> Unit) {
        // Only the bottom button runs saveAndExitAction; the confirm button gets an empty
        // callback.
        DialogShower(DialogBuilder3(ctx).apply {
            headerIcon = DrawableLeadingSpan(0, ctx, TuxIconParams().apply {
                iconRes = R.raw.icon_color_ai_star
            }.build(ctx))
            setTitle(TextResolver.getText(TextKeyEnum.EDITING_PAGE_LEAVE_POP_UP_TITLE))
            setMessage(TextResolver.getText(TextKeyEnum.EDITING_PAGE_LEAVE_POP_UP_BODY))
            DialogButtons.setBottomButton(this) {
                saveAndExitAction()
            }
            setConfirmAction { }
        }).show()
    }

    // ==================== 协议文本 ====================

    fun buildDisclaimerText(
        ctx: Context,
        editModel: VideoPublishEditModel,
        shortVideoContext: ShortVideoContext,
        promptType: String?,
        aigcLabel: String?,
        draftPath: String?,
        tryNowAction: () -> Unit,
    ): SpannableStringBuilder {
        val placeholder = TextResolver.getText(TextKeyEnum.EDITING_PAGE_INTRO_SHEET_DISCLAIMER_PLACEHOLDER)
        val placeholder2 = TextResolver.getText(TextKeyEnum.EDITING_PAGE_INTRO_SHEET_DISCLAIMER_PLACEHOLDER2)
        val learnMore = TextResolver.getText(TextKeyEnum.EDITING_PAGE_INTRO_SHEET_DISCLAIMER_LEARN_MORE_LINK)
        // Both placeholders and the learn-more text are put into the full text, so
        // setClickableSpan can find them by searching for them.
        val fullText = TextResolver.getText(TextKeyEnum.EDITING_PAGE_INTRO_SHEET_DISCLAIMER, placeholder, placeholder2, learnMore)
        val ssb = SpannableStringBuilder(fullText)
        // The first placeholder and the learn-more link act the same way: they report a "click"
        // guide event, then open the disclaimer page.
        setClickableSpan(ctx, ssb, placeholder) {
            AiLiveEditUtils.reportGuideEvent(editModel, shortVideoContext, "click", promptType, aigcLabel, draftPath)
            AiLiveEditUtils.openDisclaimerPage(ctx)
        }
        setClickableSpan(ctx, ssb, placeholder2, DisclaimerClickAction(tryNowAction, editModel, shortVideoContext, promptType, aigcLabel, draftPath))
        setClickableSpan(ctx, ssb, learnMore) {
            AiLiveEditUtils.reportGuideEvent(editModel, shortVideoContext, "click", promptType, aigcLabel, draftPath)
            AiLiveEditUtils.openDisclaimerPage(ctx)
        }
        return ssb
    }

    /**
     * Spans go only on the first match of text. If the text is missing, indexOf returns -1 and
     * nothing is styled.
     */
    fun setClickableSpan(ctx: Context, ssb: SpannableStringBuilder, text: String, action: () -> Unit) {
        val span = ClickSpanAction(action)
        val start = ssb.indexOf(text)
        val end = start + text.length
        if (start >= 0) {
            // Each span is set on its own inside runCatching, so a failure in one still lets the
            // others apply.
            runCatching { ssb.setSpan(span, start, end, 33) }
            runCatching { ssb.setSpan(TextStyleSpan(53, true), start, end, 33) }
            runCatching { ssb.setSpan(ForegroundColorSpan(DarkModeChecker.resolveColor(R.attr.er, ctx)), start, end, 33) }
        }
    }

    // ==================== AIGC 引导弹窗 ====================

    fun showAIGCGuideDialog(
        ctx: Context,
        scene: SceneHost,
        editModel: VideoPublishEditModel,
        shortVideoContext: ShortVideoContext,
        promptType: String?,
        container: Int,
        tryNowAction: () -> Unit,
        cancelAction: () -> Unit,
        skipAction: () -> Unit,
    ) {
        // The guide is shown only if the camera plugin reports itself installed. A null service or
        // a false answer returns without showing anything.
        if (pluggableSpi(IExternalService::class.java)?.getAILiveService()?.isCameraBizPluginInstalled() != true) return
        AiLiveDeviceCheck.check()
        val aigcLabel = VideoUrlProvider.getAigcLabel()
        val topTitle = VideoCacheConfig.getTopTitle()
        // In this guide, the disclaimer's second link closes the sheet and runs cancelAction.
        val aigcLabel2 = buildDisclaimerText(ctx, editModel, shortVideoContext, promptType, null, null) { dismissAIGCGuideDialog(scene); cancelAction() }
        // Every button callback dismisses the sheet before it runs the caller's action.
        val content = AIGCGuideContent(
            aigcLabel,
            topTitle,
            aigcLabel2,
            { dismissAIGCGuideDialog(scene); tryNowAction() },
            { dismissAIGCGuideDialog(scene); skipAction() },
            { dismissAIGCGuideDialog(scene); cancelAction() },
        )
        val guideScene = AIGCGuideScene(content)
        val behavior = CreativeBottomSheetBehavior<View>().apply {
            LJJ = false
            LJIIJ = false
        }
        // The sheet cannot be dragged, uses free height, closes on an outside tap, has no mask,
        // and does nothing extra when cancelled.
        val builder = BottomSheetBuilder().apply {
            setScene(container, guideScene, "EditAIGCGuideDialogScene")
            sheetDialog.draggable = false
            setSheetHeightMode(SheetHeightMode.FREEDOM_HEIGHT)
            sheetDialog.cancelableOutside = true
            sheetDialog.showMask = false
            sheetDialog.onCanceled = {}
            sheetDialog.behavior = behavior
        }
        val sheet = builder.sheetDialog
        // The sheet is stored before it is shown, so a callback that fires early can still dismiss
        // it.
        currentSheet = sheet
        sheet.show(scene)
        AiLiveEditUtils.reportGuideEvent(editModel, shortVideoContext, "show", promptType, null, null)
    }
}
