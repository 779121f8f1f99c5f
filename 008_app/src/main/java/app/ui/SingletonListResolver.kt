/*
 * Labels one value with the image detector and tells whether any label names a bright scene.
 */
package app.ui

import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SingletonListResolver {
    suspend fun resolveSingletonList(value: String): Boolean {
        val detectService: ImageContentDetector2 = ImageContentDetector2()
        val list = detectService.detectList(Collections.singletonList(value))
        // The check is true if a label starts with "light_auto_scene_" or "high_brightness" or
        // equals "hdr_scene"; an empty list gives false.
        return withContext(Dispatchers.IO) {
            list.any { it.startsWith("light_auto_scene_") }
                    || list.contains("hdr_scene")
                    || list.any { it.startsWith("high_brightness") }
        }
    }
}
