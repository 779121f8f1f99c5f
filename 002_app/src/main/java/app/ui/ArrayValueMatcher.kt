/*
 * Matches when the context's attribute value equals at least one element of an Array-typed
 * expected value, comparing according to the expected subType.
 */
package app.ui

/**
 * 数组包含匹配器
 * 检查属性值是否在期望的列表中（OR 语义）
 */
class ArrayValueMatcher : ConditionMatcher {
    
    override fun match(context: ConditionContext, expected: ExpectedValue): Boolean {
        // 类型必须为 Array
        if (expected.model.type != ValueType3.Array) {
            return false
        }
        
        // 获取期望值列表
        val values = expected.model.value
        if (values !is List<*>) {
            return false
        }
        
        // 值列表为空时不匹配
        if (values.isEmpty()) {
            return false
        }
        
        val attrValue = context.value().value
        
        // 任一元素按子类型与属性值相等即匹配
        return values.any { item ->
            when (expected.model.subType) {
                // Both sides are compared as Long, so an Int item 5 matches a Long attribute 5L.
                // Subtypes other than Int, Str and Bool never match.
                ValueType3.Int -> (item as? Number)?.toLong() == (attrValue as? Number)?.toLong()
                ValueType3.Str -> (item as? String) == (attrValue as? String)
                ValueType3.Bool -> (item as? Boolean) == (attrValue as? Boolean)
                else -> false
            }
        }
    }
}
