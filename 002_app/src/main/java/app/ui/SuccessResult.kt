/*
 * Wraps a loaded value as the success case of LoadResult. Equality and hash depend only on the
 * value, a null value hashes to 0, and it prints as Success(value=...).
 */
package app.ui

data class SuccessResult<out T>(
  override val value: T
) : LoadResult<T>() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SuccessResult<*>) return false
    if (value != other.value) return false
    return true
  }
  override fun hashCode(): Int = value?.hashCode() ?: 0
  override fun toString(): String = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Success(value=").append(value).append(')'))
}
