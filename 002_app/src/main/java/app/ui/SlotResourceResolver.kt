/*
 * Turns a slot's file path into a cover URL for BulletinDragShadow, or an empty shadow when the
 * slot has no path.
 */
package app.ui

import android.content.ContentResolver
import android.net.Uri
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.UriProtector

// 解析 slot 内的资源路径：content 地址原样使用，其余按本地文件转成 file 地址
class SlotResourceResolver : IconResolver {
    override fun resolve(slot: NLETrackSlot): ItemIcon {
        val rawPath = SlotUtils.filePath(slot) ?: return emptyBulletinDragShadow()
        val parsedUri = UriProtector.parse(rawPath)
        val uriString = if (parsedUri.scheme == ContentResolver.SCHEME_CONTENT) {
            parsedUri
        } else {
            Uri.fromFile(LocalFile(rawPath))
        }.toString()
        return BulletinDragShadow(coverUrl = uriString)
    }
}
