/*
 * Holds one trust entry: a title and its description chunks, both null by default.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.usertrust

import X._02u2

data class UserTrustItem(
    @_02u2("title")
    var title: String? = null,

    @_02u2("chunks")
    var description: List<UserTrustItemDescriptionChunk>? = null
)
