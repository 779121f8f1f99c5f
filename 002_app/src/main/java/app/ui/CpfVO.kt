/*
 * List item that wraps optional CPF bill info; any two CpfVO items count as the same item,
 * whatever their info.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillCpfInfo

data class CpfVO(val billCpfInfo: BillCpfInfo?) : GroupItem() {
    override val groupId = "cpf"
    override val itemId = "cpf_item"
    override fun areItemTheSame(item: ListItem2) = item is CpfVO
}
