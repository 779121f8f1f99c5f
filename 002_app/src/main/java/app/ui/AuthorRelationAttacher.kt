/*
 * Binds the relation assem into an Assembler, with a handler produced by relation for that assem
 * and the stored view.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem

class AuthorRelationAttacher(
    val assem: VideoAuthorInfoRelationAssem,
    val view: View
) : (Assembler) -> Unit {
  override fun invoke(assembler: Assembler) {
    val assem = assem
    assembler.bindTo(
        assem, { relation(assem, view) })
  }
}
