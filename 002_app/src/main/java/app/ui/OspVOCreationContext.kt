/*
 * Holds the module layout config and the page context that builders receive; visibleType is null
 * whenever there is no layout config.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OSPPageModuleConfig

/**
 * VO 创建上下文
 */
data class OspVOCreationContext(
    val layoutConfig: OSPPageModuleConfig?,
    val pageContext: OspPageContext
) {
    val visibleType: Int? get() = layoutConfig?.visibleType
}
