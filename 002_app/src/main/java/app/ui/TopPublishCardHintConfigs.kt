/*
 * Default top publish card hint config plus a lazily read hint setting.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.TopPublishCardHintConfig

val vibeMoodHintConfig: TopPublishCardHintConfig = TopPublishCardHintConfig(false, "")
val vibeMoodHintConfigLazy: Lazy<Any?> = lazy { readSettingValue("vibeMoodHintConfig") }
