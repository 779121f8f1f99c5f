/*
 * Holds the news anchor publish-page settings, mapping each field from a JSON key and defaulting
 * to empty domain lists, no custom title, a 35-character title limit and no term link or default
 * title.
 */
package com.ss.android.ugc.aweme.ogc.news.anchor.producer.repo

import app.ui.JsonKey

/**
 * Every property is a nullable var, so readers must null-check even the fields that have defaults.
 */
class NewsAnchorPublishPageConfig(@field:JsonKey("news_anchor_allow_domain_links")
 @JvmField var allowDomains:List<String>? = emptyList(),
     @field:JsonKey("news_anchor_blocked_domains")
 @JvmField var blockDomains:List<String>? = emptyList(), @field:JsonKey("is_new_news_anchor_permission")
 @JvmField var isCustomTitle:Boolean? = false,
     @field:JsonKey("news_anchor_title_maximum_length")
 @JvmField var titleMaximumLength:Int? = 35, @field:JsonKey("term_link")
 @JvmField var articleTermLink:String? = null,
   @field:JsonKey("default_title")
 @JvmField var defaultTitle:String? = null) {
    companion object{
        /**
         * One shared instance built from the defaults; its fields are mutable, so a change made
         * through it is seen by every user.
         */
        @JvmField
        val DEFAULT:NewsAnchorPublishPageConfig = NewsAnchorPublishPageConfig();
    }
}
