/*
 * Runs app startup in two phases through the StartupTask hooks. preInit first sets up
 * NxRewordManager with the context's locale, then runs AppBootstrap and AppInitializer2.
 * initialize then sets up the build config, native library loading, networking and the AB setup,
 * and starts LateInitializer only on API 33 and above behind a feature gate. The build config is
 * stored and used as its AppBuildConfig type.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.bytedance.ies.ugc.appcontext.AppBuildConfig
import com.bytedance.librarian.Librarian
import com.ss.android.ugc.AwemeAppBuildConfig
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.legoImp.task.ABTask
import com.ss.android.ugc.aweme.nxreword.manager.NxRewordManager
import com.ss.android.ugc.aweme.offline.abmock.IAbMockService

internal class AppStartupTask(
    private val application: Application,
    config: AwemeAppBuildConfig
) : StartupTask() {
    private val config: AppBuildConfig = config

    override fun preInit(context: Context?) {
        context?.let { ctx ->
            val rewordConfig = NxRewordConfig(
                ctx.resources.configuration.locale, "", false, null,
                NxRewordDelegate(DefaultNxRewordDelegate), null, null
            )
            NxRewordManager.init(
                ctx,
                rewordConfig,
                { ctx }
            )
        }
        // Both bootstrap steps run after the context-dependent setup, and they run even when
        // context is null.
        AppBootstrap.bootstrap(application, config)
        AppInitializer2.start(application, config)
    }

    override fun initialize(context: Context?) {
        config.init()

        Librarian.init(
            context, "46.9.3", librarianDependencies,
            librarianOptions, PlainLibraryLoader()
        )

        NetworkInitializer.init(context)
        context?.apply {
            ServiceManager.get().getService(IAbMockService::class.java).init()
            ABTask().run(this)
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            !FeatureGate.isEnabled(context)
        ) {
            return
        }

        // Failures in this last, optional step are printed to stderr and swallowed, so initialize
        // still returns normally.
        try {
            LateInitializer.start(context)
        } catch (e: Throwable) {
            System.err.println(e)
        }
    }

    override fun adjustResources(resources: Resources): Resources {
        return resources
    }
}
