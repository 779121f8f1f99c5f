/*
 * Binds a chat-room scene's launch arguments into the service registry it is invoked with. It
 * reads the serialized enter params, builds the chat-room and generation models, registers a
 * lazily built AiChatSessionInfo and a SceneDispatcher, and marks the input config as consumed.
 * For the comment entrance it also configures a BottomSheetContainer root. It sets the insets
 * handler and config, moves the target view into the sheet's content layout, binds that view to
 * the controller and adds scene callbacks. It then installs a pre-draw listener.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import app.creative.scene.SceneDispatcher
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenChatRoomModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.tools.chat.room.model.CreationChatRoomEnterParams
import com.ss.android.ugc.tools.chat.room.scene.AiChatBaseScene
import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene
import com.ss.android.ugc.tools.data.AIChatPageConfig
import java.io.Serializable

class EnterParamsBinder(private val baseScene: AiChatBaseScene) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val registry = value as ServiceRegistry
        var scene = baseScene as AiChatRoomRootScene

        run {
            // ---- 构造 AIChatGenChatRoomModel ----
            val enterParamsSerializable: Serializable? = scene.mArguments?.getSerializable("enter_params")
            val enterParamsValue = enterParamsSerializable
            val CreationChatRoomEnterParams: CreationChatRoomEnterParams? =
                if (enterParamsValue is CreationChatRoomEnterParams) enterParamsValue else null

            // Without valid enter params nothing is registered and no sheet setup runs.
            val params = CreationChatRoomEnterParams ?: return

            // Null fields become empty strings, so the chat-room model gets no nulls from them.
            val entranceType = params.entranceType ?: ""
            val shootWay = params.shootWay ?: ""
            val enterMethod = params.enterMethod ?: ""
            val enterFrom = params.enterFrom ?: ""
            val sessionId = params.sessionId ?: ""
            val videoId = params.creationId ?: ""

            val chatRoomModel = AIChatGenChatRoomModel(
                entranceType,
                shootWay,
                enterMethod,
                enterFrom,
                sessionId,
                videoId
            );

            // ---- 可选：读取 AIChatGenModel ----
            val modelValue = scene.mArguments?.getParcelable<AIChatGenModel>("key_ai_chat_gen_model")

            // A missing model is replaced by an empty one, so the chat-room model is always
            // attached.
            val model = modelValue ?: AIChatGenModel(null, null, null);
            model.chatRoomModel = chatRoomModel;

            // ---- 可选：读取 AIChatGenNode ----
            val node = scene.mArguments?.getParcelable<AIChatGenNode>("key_ai_chat_gen_node")

            // ---- 读取 AIChatPageConfig ----
            val inputConfigParcel = scene.mArguments?.getParcelable<AIChatPageConfig>("input_config");
            scene.inputConfig = inputConfigParcel;

            // ---- 是否已经消费过入参配置 ----
            val consumed = scene.mArguments?.getBoolean("consumed_input_config", false) == true

            // ---- 清理私有数据 ----
            scene.mArguments?.remove("key_ai_chat_gen_node");
            scene.mArguments?.putBoolean("consumed_input_config", true)

            // ---- 注册 AiChatSessionInfo ----
            val sessionInfoProvider: (Any?) -> Any? = { _ ->
                AiChatSessionInfo(params.sessionId ?: "", model, node, scene.inputConfig, consumed)
            }
            registry.register(AiChatSessionInfo::class.java, null, sessionInfoProvider)

            // ---- 注册 SceneDispatcher 到 HostActivity ----
            val dispatcher = SceneDispatcher(scene, 128);
            registry.register(HostActivity::class.java, null, dispatcher)

            // ---- comment 类型的 BottomSheetContainer 配置 ----
            if (params.entranceType == "comment") {
                val mView = scene.mView;
                val kta = mView as? BottomSheetContainer

                if (kta != null) {
                    val view = scene.findViewById<View>(online.lihon.tiktok.R.id.fhd)

                    // 设置 insets 处理器
                    kta.insetsHandler = DefaultInsetsHandler();

                    // 设置 SheetConfig
                    kta.config = SheetConfig(
                        sizeMode = RatioSizeMode(0.85f),
                        insetsPolicy = InsetsPolicy.NONE,
                        draggable = false,
                        cornerRadius = 16.0f
                    )

                    if (view != null) {
                        // 和内容区域绑定
                        val contentLayout = kta.contentLayout
                        contentLayout.contentContainer;
                        val parent = view.getParent()
                        // A view already inside contentLayout stays where it is. One under another
                        // ViewGroup is detached first, and a parentless one is added directly.
                        when (parent) {
                            is ViewGroup -> {
                                if (parent !== contentLayout) {
                                    ViewUtils.detachFromParent(view, parent)
                                    contentLayout.addView(view, view.layoutParams)
                                }
                            }

                            null -> {
                                contentLayout.addView(view, view.layoutParams)
                            }

                            else -> throw IllegalStateException(
                                "Parent is not a ViewGroup: $parent"
                            )
                        }

                        // contentView must be set before updateOutline, which does nothing while
                        // it is null.
                        kta.contentView = view
                        val showBackground = kta.state != SheetState.EXPANDED
                        kta.updateOutline(showBackground)

                        // The view is bound after config was set, so the host receives the ratio
                        // size mode.
                        kta.controller.bindView(view)
                    }

                    // 为该 BottomSheetContainer 注册 SceneSheetCallback
                    val sheetCallback = SceneSheetCallback(scene)
                    kta.callbacks.list.add(sheetCallback)

                    // ContentSizeAware 时绑定 SheetSceneListener
                    if (kta is ContentSizeAware) {
                        // view may be null here when the id lookup found nothing.
                        kta.setListener(SheetSceneListener(view, scene))
                    }
                }

                // 安装预绘制监听器
                val listener = AiChatRoomPreDrawListener(scene);
                // Installed for every comment entrance, even when the root is not a
                // BottomSheetContainer.
                ViewUtils.addPreDrawListener(scene.mView.getViewTreeObserver(), listener);
                scene.isPreDrawRegistered = true;
            }
        }
    }
}
