/*
 * Works out which value id is selected for each sale property of a SKU panel. It reads the checked
 * ids and clicked groups from the SkuPanelAssemVM state, and the sale properties and SKC info from
 * productPackStruct. It builds one slot per sale property in three passes: matched checked ids,
 * then automatic picks, then the SKC default. A later pass can overwrite or fill what an earlier
 * pass left.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM

class DefaultSkuSelector : BaseAssemCell<SkuPanelAssemVM>(), SkuPanelAssemView {

    override fun resetState() {
        //No implementation
    }

    /**
     * Returns checkedSkuIds unchanged when productPackStruct, its saleProps or that list is null
     * or empty. Otherwise it returns a new array whose length is saleProps.size, where an empty
     * slot means nothing is selected for that property.
     */
    override fun getSelectedValues(): Array<String>? {
        val checkedSkuIds = (this.getViewModel() as SkuPanelAssemVM).skuPanelState?.checkedSkuIds
        val productPackStruct = (this.getViewModel() as SkuPanelAssemVM).productPackStruct
        val stateData = (this.getViewModel() as SkuPanelAssemVM).skuPanelState
        productPackStruct?.saleProps?.let { saleProps ->

            val size = saleProps.size
            if (size == 0) {
                return checkedSkuIds
            }
            // Slots start as "", and the SKC step below treats "" as an unfilled slot.
            val array = Array(size){""}
            for(i in 0 until size){
                array[i] = ""
            }
            for (defaultIndex in (0 until size)) {
                // Every checked id is tested against this property's value ids, and the last match
                // wins. For example, checked ["a","x"] with slot 0 values [a,b] gives slot 0 =
                // "a".
                checkedSkuIds?.forEach { skuId ->
                    val saleProp = productPackStruct.saleProps?.let { ListUtils.getOrNull(defaultIndex, it) as SaleProp? }
                    saleProp?.salePropValueList?.let { valueList ->
                        val ids = valueList.mapNotNull {
                            it.propValueId
                        }
                        if (ids.contains(skuId)) {
                            array[defaultIndex] = skuId
                        }
                    }
                }
                // 用户不点击选择，默认选中
                val specData = if (productPackStruct.saleProps != null) {
                    ListUtils.getOrNull(defaultIndex, productPackStruct.saleProps) as SaleProp?
                } else {
                    null
                }
                // This applies only to groups the user has not clicked, and also when
                // clickSpecGroupIds is null. A property with exactly one value gets that value
                // even if a checked id was matched above, and a null id becomes "".
                if (stateData?.clickSpecGroupIds?.contains(defaultIndex) != true) {
                    specData?.takeIf {
                        (it.salePropValueList != null && it.salePropValueList.size == 1)
                    }?.let {
                        array[defaultIndex] = (ListUtils.getOrNull(0, it.salePropValueList) as SalePropValue?)
                            ?.propValueId ?: ""
                    }
                }

                // These SKC values do not depend on defaultIndex, so every pass reads the same
                // ones.
                val skcPropId = productPackStruct?.skcInfo?.skcPropertyId ?: ""
                val defaultSkcId = productPackStruct?.skcInfo?.defaultSkcId
                val specId = productPackStruct?.saleProps?.let { ListUtils.getOrNull(defaultIndex, it) as SaleProp? }?.propId
                val isOptionId = specId == skcPropId
                // 默认选中
                if (isOptionId && array[defaultIndex] == "") {
                    array[defaultIndex] = defaultSkcId ?: ""
                }
            }
            return array

        }
        return checkedSkuIds
    }
}
