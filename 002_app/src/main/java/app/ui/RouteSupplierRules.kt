/*
 * Collects named data suppliers for context type C in the order they are added. Each NamedCallable
 * is wrapped in a RouteSupplier, and entries with the same name are all kept.
 */
package app.ui

import kotlin.jvm.internal.AwS565S0100000_31_I1

class RouteSupplierRules<C> {

    val rules: MutableList<RouteSupplier<C>> = mutableListOf()

    /**
     * 添加数据供应器
     *
     * @param supplier 供应器函数
     */
    fun addSupplier(supplier: NamedCallable) {
        rules.add(
            RouteSupplier(
                supplier.name,
                AwS565S0100000_31_I1(supplier, 483)
            )
        )
    }
}
