/*
 * Runs a suspending environment handler between trace markers and returns its output unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.AgentClientEnv

/**
 * Passes [env] to [function] and returns its result.
 */
private suspend fun onAgentClientEnvRequest(
    function: suspend (AgentClientEnv) -> AgentClientEnv,
    env: AgentClientEnv,
): AgentClientEnv {
    TraceLogger.begin("TakoClientAgentServiceImpl@3dc6.onAgentClientEnvRequest\$ref\$1\$1")
    // Suspends until function finishes; if it throws, the end marker is skipped.
    val result = function(env)
    TraceLogger.end("TakoClientAgentServiceImpl@3dc6.onAgentClientEnvRequest\$ref\$1\$1")
    return result
}
