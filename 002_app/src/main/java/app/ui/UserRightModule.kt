/*
 * Builds the user-right panel as a single-item list. It returns an empty list when data is null,
 * the provider is missing or disabled, userTrustModule is null, or UserTrustBuilder returns no
 * panel.
 */
package app.ui

/**
 * 用户权益模块 Builder
 */
class UserRightModule(
    contractId: String,
    businessType: String
) : ProviderBinding(UserRightProvider::class.java, contractId, businessType) {

    override fun buildItems(context: OspVOCreationContext, module: BusinessObject): List<BaseItem> {
        val bo = module as ElementKindP
        val data = bo.data ?: return emptyList()
        val provider = provider as UserRightProvider?
        if (provider == null || !provider.isEnabled(data)) return emptyList()

        val userTrustModule = data.userTrustModule ?: return emptyList()
        val panel = UserTrustBuilder.buildUserTrustPanel(
            userTrustModule,
            data.userRightModuleInfo,
            data.userBenefitDrawSchema,
            data.starlingTexts?.userBenefitViewAll
        ) ?: return emptyList()

        // 页面配置中存在 user_right 模块时标记可见
        val moduleConfigs = data.getModuleConfigs()
        // The panel is marked visible only when some module config is named "user_right".
        panel.userRightVisible = moduleConfigs.any { it.name == "user_right" }
        return listOf(panel)
    }
}
