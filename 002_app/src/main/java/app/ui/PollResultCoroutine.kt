/*
 * Runs one PollingRepository.pollResult call between matching trace begin and end sections. Both
 * section names are built by appending "$1" to the same base string.
 */
package app.ui

class PollResultCoroutine {
    suspend fun onPollResultCallback() {
        val append = StringBuilder("OrderSubmitAssemViewModel@f79d.onPollResultCallback")
        TraceLogger.beginSection(append.append("\$1").toString())
        val poll = PollingRepository
        poll.pollResult()
        var sb = StringBuilder("OrderSubmitAssemViewModel@f79d.onPollResultCallback")
        TraceLogger.endSection(sb.append("\$1").toString())
    }
}
