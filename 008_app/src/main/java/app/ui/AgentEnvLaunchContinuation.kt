/*
 * Moves the environment rebuild onto the IO dispatcher inside trace begin/end markers and returns
 * whatever resolveAgentEnv produces; that function switches to the main dispatcher only to build
 * the result.
 */
package app.ui

import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl
import com.ss.android.ugc.aweme.tako.ccl.model.api.AgentClientEnv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchAgentEnv(
    impl: PlaybackAgentToolImpl,
    env: AgentClientEnv,
): AgentClientEnv {
    MethodTracer.begin("PlaybackAgentToolImpl@dbc6.initAgentEnv\$1\$1")
    val result = withContext(Dispatchers.IO) {
        resolveAgentEnv(impl, env)
    }
    MethodTracer.end("PlaybackAgentToolImpl@dbc6.initAgentEnv\$1\$1")
    return result
}
