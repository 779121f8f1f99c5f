package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.core.strategy.BizIdentity

/**
 * OSP 列表创建所需的入参上下文。
 */
public data class OspListCreationContext(
    val bizIdentity: BizIdentity,
    val checkoutType: String,
    val renderMode: Int,
    val pageContext: ModuleCallback,
    val billInfoData: BillInfoData,
)
