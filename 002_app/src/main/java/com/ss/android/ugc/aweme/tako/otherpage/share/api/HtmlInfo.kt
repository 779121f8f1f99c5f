/*
 * Holds an HTML link with its cover URL and title, under the keys "html_link", "cover_url" and
 * "title"; every field is nullable and defaults to null.
 */
package com.ss.android.ugc.aweme.tako.otherpage.share.api

import app.ui.SerializedName

data class HtmlInfo(@JvmField
                    @SerializedName("html_link")
                    val htmlLink: String? = null,
                    @JvmField
                    @SerializedName("cover_url")
                    val coverUrl: String? = null,
                    @JvmField
                    @SerializedName("title")
                    val title: String? = null,)
