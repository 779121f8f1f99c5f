/*
 * Holds configuration fields, each tagged with a key string through the _02u2 annotation. The
 * defaults list three af_sub parameter names, three length limits of 100, one custom field and one
 * source.
 */
package com.ss.android.ugc.aweme.lemon

import X._02u2

import java.util.Collections

class Lemon8CustomParamsToAFField(
  @_02u2("af_params")
  val afParams: List<String> = listOf(
    "af_sub2",
    "af_sub3",
    "af_sub4"
  ),

  @_02u2("af_params_max_length")
  val afParamsMaxLength: List<Int> = listOf(
    100,
    100,
    100
  ),
  @_02u2("custom_fields")
  val customFields: List<String> = Collections.singletonList(
    "from_scene"
  ),

  @_02u2("source_list")
  val sourceList: List<String> = Collections.singletonList(
    "tiktok_inbox"
  )
)
