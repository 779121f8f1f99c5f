/*
 * Holds a creation time, an origin action and the last server call state; the public constructor
 * fixes ttlSeconds at 3.
 */
package app.ui

public data class DerivedMeta private constructor(
  public val createdAt: Long,
  public val ttlSeconds: Long,
  public val originAction: String?,
  public val lastServerState: CallUiState?,
) {
  public constructor(createdAt: Long, lastServerState: CallUiState?, originAction: String?) :
    this(createdAt, 3L, originAction, lastServerState)
}
