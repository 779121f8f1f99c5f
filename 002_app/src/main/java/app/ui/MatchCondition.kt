/*
 * Turns a boolean check into a string match. Only EQUAL is offered and the operator is ignored.
 * "1" matches when evaluate is true, "0" when it is false, and anything else never matches.
 */
package app.ui

abstract class BooleanMatchCondition : MatchCondition() {
  final override fun getOperators(): List<MatchOperator> {
    return listOf(MatchOperator.EQUAL)
  }

  final override fun matches(operator: MatchOperator, value: String?): Boolean {
    return when (value) {
      "1" -> evaluate()
      "0" -> !evaluate()
      else -> false
    }
  }

  protected abstract fun evaluate(): Boolean
}
