/*
 * Builds the menu entries for text stickers and decides whether a text sticker may be placed at a
 * given time. getMenuItems finds the sticker by id and collects items into an insertion-ordered
 * set. After an optional template item, it takes one of three paths: selection-mode actions,
 * caption actions, or an optional id-4 item followed by actions 3, 2 and 1. canPlaceAt allows only
 * caption stickers, and only when no caption covers the time.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import online.lihon.tiktok.R

class TextStickerMenuProvider(val host: TextMenuHost) : IconMutateUtils {

    override fun getStickerType(): StickerType {
        return StickerType.TEXT
    }

    /**
     * Returns an empty list when no sticker has this id or its model is not a TextStickerModel.
     */
    override fun getMenuItems(stickerId: Int): List<StickerMenuItem> {
        val sticker = host.stickers.firstOrNull { it.stickerId == stickerId }
        val model = sticker?.getModel()
        if (model is TextStickerModel) {
            val config = host.getEditorState()?.getTextConfig()
            val basicOps = LinkedHashSet<StickerMenuItem>()
            // The template item comes first, and only for text templates whose config asks to
            // reset on close or to show the toolbar.
            if (StickerUtils2.isTextTemplate(model) && config != null && (config.resetOnClose || config.showToolbar)) {
                basicOps.add(StickerMenuItem(6, R.drawable.c5m, host.context.getString(2131820742)))
            }
            // Selection mode short-circuits, so only factory actions 2 and then 1 follow the
            // optional template item.
            if (host.getEditorState()?.isInSelectionMode() == true) {
                for (action in listOf(2, 1)) {
                    basicOps.add(host.menuFactoryProvider.get().create(action, null, null, null))
                }
                return basicOps.toList()
            }
            // Caption stickers get their own short menu and never reach the id-4 item or actions 3
            // and 2 below.
            if (model.captionModel != null) {
                val validCheck = config?.isValidCheck
                // The caption item is added unless a config exists and its validity check returns
                // true; a missing config or a missing check both lead to adding the item.
                if (config == null || validCheck == null || !validCheck.invoke()) {
                    basicOps.add(
                        StickerMenuItem(
                            5, R.drawable.aaf, host.context.getString(2131827229)
                        )
                    )
                }
                val builder = host.menuFactoryProvider.get()
                // With clipToBounds set, action 1 gets an eye-slash icon, an attribute and a
                // title; otherwise the factory gets null for all three.
                val title = if ((config != null) && config.clipToBounds) host.context.getString(2131841221) else null
                basicOps.add(
                    builder.create(
                        1,
                        if ((config != null) && config.clipToBounds) R.raw.icon_eye_slash else null,
                        if ((config != null) && config.clipToBounds) R.attr.er else null,
                        title
                    )
                )
                return basicOps.toList()
            }
            if (config != null) {
                val enabledProvider = config.enabledProvider
                // Exactly one id-4 item is built, and the first match wins: enabledFlag with
                // text-to-speech, enabledFlag with showKeyboard, enabledFlag alone, text-to-speech
                // alone, and otherwise the fallback.
                if (enabledProvider != null && enabledProvider.invoke()) {
                    val item: StickerMenuItem
                    if (config.enabledFlag && StickerUtils2.hasTextToSpeech(model)) {
                        item = StickerMenuItem(
                            4, R.drawable.c_k, host.context.getString(2131851817), onClick = {}
                        )
                    } else {
                        val enabledFlag = config.enabledFlag
                        if (enabledFlag && config.showKeyboard) {
                            item = StickerMenuItem(
                                4, R.drawable.c_l, host.context.getString(2131851818), onClick = {}
                            )
                        } else if (enabledFlag) {
                            item = StickerMenuItem(
                                4,
                                R.drawable.c_l,
                                host.context.getString(if (TextStickerSettings.alternateTitle.value) 2131830270 else 2131830267),
                                onClick = {}
                            )
                        } else if (StickerUtils2.hasTextToSpeech(model)) {
                            item = StickerMenuItem(
                                4, R.drawable.aah, host.context.getString(2131830268), onClick = {}
                            )
                        } else {
                            item = StickerMenuItem(
                                4, R.drawable.aah, host.context.getString(2131830267), onClick = {}
                            )
                        }
                    }
                    basicOps.add(item)
                }
            }
            val typeConfig = host.config.stickerConfigs.firstOrNull { it.type == StickerType.TEXT }
            val actions = typeConfig?.menuActions ?: emptyList()
            // Because && binds tighter than ||, resetOnClose alone makes the template editable,
            // while showToolbar counts only when TextStickerAb is enabled, unlike in the first
            // template check.
            val templateEditable = StickerUtils2.isTextTemplate(model) && config != null &&
                (config.resetOnClose || config.showToolbar && TextStickerAb.isEnabled())
            if (!templateEditable && actions.contains(3)) {
                basicOps.add(host.menuFactoryProvider.get().create(3, null, null, null))
            }
            // Action 2 is always added on this path, while 3 and 1 depend on the configured
            // actions; e.g. actions [1, 3] on a non-template sticker yield 3, 2, 1.
            basicOps.add(host.menuFactoryProvider.get().create(2, null, null, null))
            if (actions.contains(1)) {
                basicOps.add(host.menuFactoryProvider.get().create(1, null, null, null))
            }
            return basicOps.toList()
        }
        return emptyList()
    }

    /**
     * Placement is allowed only when the editor config has clipToBounds set and the sticker is a
     * TEXT-type caption; every other case returns false.
     */
    override fun canPlaceAt(stickerId: Int, stickerType: StickerType?, time: Int): Boolean {
        val editorState = host.editorHolder.get()
        if (editorState != null) {
            val config = editorState.getTextConfig()
            if (config != null && config.clipToBounds) {
                val textType = StickerType.TEXT
                if (stickerType == textType) {
                    val sticker = StickerLookup.find(stickerId, host.stickers)
                    val model = sticker?.getModel()
                    if (model is TextStickerModel && model.captionModel != null) {
                        // A caption sticker may not overlap another caption sticker at the given time
                        val list = host.stickerListProvider.value.listProvider.invoke(textType)
                        // A null list gives nothing to collide with, so the caption is allowed.
                        if (list != null) {
                            for (item in list) {
                                val startTime = item.getTimeRange().startTime
                                val endTime = item.getTimeRange().endTime
                                val f = time.toFloat()
                                // Both bounds are inclusive; e.g. another caption spanning 1000 to
                                // 2000 rejects any time from 1000 through 2000.
                                if (startTime <= f && f <= endTime) {
                                    val other = item.getModel()
                                    if (other is TextStickerModel && other.captionModel != null) {
                                        return false
                                    }
                                }
                            }
                        }
                        return true
                    }
                }
                return false
            }
        }
        return false
    }
}
