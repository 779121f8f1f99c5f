package com.ss.android.ugc.aweme.aigc

/** The app's C2PA service: reads the content credentials (manifest) of a local file. */
interface IC2PAService {
    /** The verified manifest store as JSON (null when there is none or it fails) and the SDK's code. */
    suspend fun readMetadata(filePath: String): Pair<String?, Int>
}
