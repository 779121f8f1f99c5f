/*
 * Matches when the attribute's type equals the expected type and its value equals the expected
 * value. Int values are compared as Long, and null equals only null.
 */
package app.ui

/**
 * 值相等性匹配器
 * 将属性值与期望值进行相等性比较
 */
class ValueEqualityMatcher : ConditionMatcher {
    
    override fun match(context: ConditionContext, expected: ExpectedValue): Boolean {
        val attr = context.value()
        
        // 类型不匹配直接返回 false
        if (attr.type != expected.model.type) {
            return false
        }
        
        val attrValue = attr.value
        val expectedValue = expected.model.value
        
        // null 值特殊处理
        if (attrValue == null || expectedValue == null) {
            // Example: an attribute of null and an expected value of null match, but null and 0 do
            // not.
            return attrValue == expectedValue
        }
        
        // 按类型进行比较
        return when (attr.type) {
            // Both sides are widened to Long, so an Int 5 equals a Long 5L. Types other than Int,
            // Str and Bool fall through to plain equals.
            ValueType3.Int -> {
                val intAttr = (attrValue as? Number)?.toLong()
                val intExpected = (expectedValue as? Number)?.toLong()
                intAttr == intExpected
            }
            ValueType3.Str -> (attrValue as? String) == (expectedValue as? String)
            ValueType3.Bool -> (attrValue as? Boolean) == (expectedValue as? Boolean)
            else -> attrValue == expectedValue
        }
    }
}
