/*
 * If the agent service is available, hands it a lambda that maps the current env through
 * launchAgentEnv. With no service, nothing runs except the trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.agent.tools.business.PlaybackAgentToolImpl
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.ccl.api.TakoClientAgentService

suspend fun initAgentEnv(impl: PlaybackAgentToolImpl) {
    MethodTracer.begin("PlaybackAgentToolImpl@dbc6.initAgentEnv\$1")
    pluggableSpi(TakoClientAgentService::class.java)?.updateAgentEnv { env ->
        launchAgentEnv(impl, env)
    }
    MethodTracer.end("PlaybackAgentToolImpl@dbc6.initAgentEnv\$1")
}
