package app.ui

/**
 * Waits for the remaining stay time, then reports [position] through the timer's tick callback.
 */
private suspend fun startCarouselStayTimer(timer: CarouselStayTimer, delayMillis: Long, position: Int) {
    TraceLogger.begin("CarouselStayTimer@4e10.start\$1")
    // startTimeMillis 3000 and delayMillis 1000 wait 2000 ms; zero or less skips the wait.
    val delayMs = timer.startTimeMillis - delayMillis
    delay(delayMs)
    timer.onTick(position)
    TraceLogger.end("CarouselStayTimer@4e10.start\$1")
}
