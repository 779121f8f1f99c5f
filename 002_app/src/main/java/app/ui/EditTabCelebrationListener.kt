package app.ui

import Y.ARunnableS37S0300000_20_I1
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.gamora.celebration.PreloadConfig
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import recorder.AppContextHolder6
import recordtab.TabHostView

class EditTabCelebrationListener(
    val ctx: AppContextHolder6,
    val module: EditorTabModule,
) : TabEventListener {

    override fun onTabSelected(tab: TabTipConfig, state: TabStateModel): Boolean {
        AimeEditorConfig.updateTab(EditTabState.EDIT_TAB)
        ctx.getShootContext().shootMode = 28

        module.applyTabState(state, ctx)
        val component = module.serviceLocator.findComponent(null, ShortVideoComponentApi::class.java)
        component?.setProgressVisible(false)

        val context = module.shortVideoContext
        if (context != null) {
            val params = EventMapBuilder()
            params.put("creation_id", context.getCreationId())
            params.put("shoot_way", context.shootWay)
            params.put("enter_from", "video_shoot_page")
            CreativeParamsHelper.appendParams(context.creativeModel, params)
            EventLogger.onEvent("edit_tab_click", params.map)
        }

        module.shortVideoContext?.let { svc ->
            val model = svc.creativeModel
            model?.isFromEditTab = true
        }

        for (config in module.getTabStyleConfigs()) {
            val id = config.id ?: continue
            val style = config.tab_style ?: continue
            if (style.exit_strategy == 1) {
                CelebrationAssetManager.getKeva().storeBoolean(
                    StringBuilderUtils.create(
                        StringBuilderUtils.obtain().append("tab_style_dismissed_")
                            .append("create_tab").append('_').append(id)
                    ),
                    true
                )
            }
        }

        if (module.canUseAiTools() && !module.hasActiveTabStyle) {
            AsyncTasks.execute(AFwS141S0000000_20_I1.`get$arr$`(64))
            module.getScene()?.clearAIBrandTextByTag("record_mode_editor_tab")
        }
        return false
    }

    override fun onTabUnselected(tab: TabTipConfig, state: TabStateModel): Boolean {
        val svc = module.shortVideoContext
        if (svc != null) {
            val model = svc.creativeModel
            model?.isFromEditTab = false
        }

        val lvs = module.tabViewModel.shortVideoContext
        if (lvs != null) {
            val model = lvs.creativeModel
            val templateData = model?.pugcTemplateData
            if (templateData != null) {
                templateData.isFromCreateTemplate = false
            }
        }

        if (module.canUseAiTools() && !module.hasActiveTabStyle) {
            module.getScene()?.showAIBrandTextByTag("record_mode_editor_tab", EditorTabModule.tabGradient)
        }
        return false
    }

    override fun onCelebrationStyleApplied(mode: String?) {
        if (!module.defaultLanding) {
            if (module.shortVideoContext?.shootWay != "direct_shoot") {
                module.reportGuideShown(mode, false)
                return
            }

            val allConfigs = module.getPreloadConfigs()
            val validConfigs = ArrayList<PreloadConfig>()
            for (config in allConfigs) {
                val tip = config.tooltip
                if (tip != null) {
                    val content = tip.content
                    if (content != null) {
                        if (content.length > 0) {
                            validConfigs.add(config)
                        }
                    }
                }
            }

            if (validConfigs.isEmpty()) {
                module.reportGuideShown(mode, false)
                return
            }

            val scene = module.getScene()
            var tabView: TabHostView? = null
            if (scene != null) {
                val index = scene.getIndexByTag("record_mode_editor_tab")
                val hostView = module.getScene()?.getHostViewByIndex(index)
                if (hostView is TabHostView) {
                    tabView = hostView
                }
            }

            val contentView = tabView?.getContentView()
            val gate = module.getScene()?.getTooltipCoordinator()

            if (contentView == null || gate == null) {
                module.reportGuideShown(mode, false)
                return
            }

            val task = CelebrationTooltipTask(
                contentView,
                gate,
                validConfigs,
                module,
                mode,
            )
            HandlerHook.viewPost(contentView, task)
            return
        }

        // defaultLanding
        if (module.shortVideoContext?.shootWay == "direct_shoot") {
            val tag = module.entryType
            if (tag != null) {
                val scene = module.getScene()
                if (scene != null) {
                    val index = scene.getIndexByTag(tag)
                    val hostView = module.getScene()?.getHostViewByIndex(index)
                    if (hostView is TabHostView) {
                        val contentView = hostView.getContentView()
                        if (contentView != null) {
                            val gate = module.getScene()?.getTooltipCoordinator()
                            if (gate != null) {
                                val task = ARunnableS37S0300000_20_I1(contentView, gate, module, 6)
                                HandlerHook.viewPost(contentView, task)
                            }
                        }
                    }
                }
            }
        }
        module.reportGuideShown(mode, false)
    }

    override fun onTabChanged(tabStyleData: Any?, conflictInfo: Any?, currentTab: ShootTabBar?) {}
}
