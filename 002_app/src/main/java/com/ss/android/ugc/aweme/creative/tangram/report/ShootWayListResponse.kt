/*
 * Response holding a nullable status code, a list of string entries and a message.
 */
package com.ss.android.ugc.aweme.creative.tangram.report

data class ShootWayListResponse(
  val code: Int?,
  val data: List<String>?,
  val message: String?,
)
