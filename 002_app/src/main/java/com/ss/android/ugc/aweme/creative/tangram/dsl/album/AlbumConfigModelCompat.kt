/*
 * Album config model that starts from all-null base values and carries a lambda to apply to an
 * album config builder, which does nothing by default.
 */
package com.ss.android.ugc.aweme.creative.tangram.dsl.album

import app.ui.AlbumConfigBuilder
import com.ss.ugc.aweme.creation.base.AlbumConfigModel

class AlbumConfigModelCompat : AlbumConfigModel(null, null, null) {
  // 应用到相册配置构建器上的修改
  var builderApplier: AlbumConfigBuilder.() -> Unit = {}
}
