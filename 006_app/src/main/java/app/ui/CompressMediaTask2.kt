/*
 * Media task whose prepare parses the album intent, passes a copy through ListUtils3.sanitize, and
 * asks AIResourceHolder to compress each remaining model with CompressOptions and 1920; run defers
 * to TaskUtils.runDefault and attach does nothing.
 */
package app.ui

import android.content.Intent

class CompressMediaTask2 : MediaTask {
    override val name: String
        get() = "CompressMediaTask"

    override suspend fun run(container: DiContainer?, intent: Intent) {
        TaskUtils.runDefault(this, intent)
    }

    override fun attach(container: DiContainer?) {}

    override suspend fun prepare(intent: Intent) {
        val list = ListUtils3.sanitize(ArrayList(AlbumIntentMediaParser.parse(intent)))
        for (model in list) {
            AIResourceHolder.instance.compress(CompressOptions, model, 1920)
        }
    }
}
