package app.ui

/**
 * Reads the SparkLite flag; if it is not 1 the session is preloaded,
 * otherwise it is pre-decoded. Either way the result is awaited.
 */
private suspend fun preLoadAndDecodeBySchema(schema: String, session: HybridContext2) {
    TraceLogger.begin("SparkLitePreLayoutHelper@fd49.preLoadAndDecodeBySchema\$1")
    // Any flag value other than 1, including 0, takes the preload branch; toInt truncates
    // fractions.
    val flag = SparkLiteConfig.lazyFlag.value.toInt()
    if (flag != 1) {
        preLoadAsync(session).await()
    } else {
        preDecodeAsync(session, null, null, 4).await()
    }
    TraceLogger.end("SparkLitePreLayoutHelper@fd49.preLoadAndDecodeBySchema\$1")
}
