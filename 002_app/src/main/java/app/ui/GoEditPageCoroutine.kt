/*
 * Prepares a video edit model for a celebration forward and opens the edit screen. The coroutine
 * waits for preparation on the IO dispatcher, preloads layout files for the shoot mode and
 * finalizes the model. It then fills an Intent from the model and copies the Intent's extras back
 * into the model before navigating, all inside one trace section.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.util.Collections

public class ForwardCelebrationEnvironment {
    public suspend fun goEditPage(
        host: LayoutPreloadHost,
        shortVideoContext: ShortVideoContext?,
        model: VideoPublishEditModel,
        params: CelebrationEditParams,
        context: Context
    ) {
        TraceLogger.beginSection("ForwardCelebrationEnvironment@c138.goEditPage\$1")
        // The coroutine resumes only after EditPagePrepare has finished, so every later step runs
        // strictly after it.
        withContext(Dispatchers.IO) {
            EditPagePrepare(context, params, model).run()
        }

        ServiceManager
            .get()
            .getService(ILayoutPreloadServiceForEditPage::class.java)
            .preloadLayoutFilesFromShootMode(
                host, shortVideoContext?.let { ShootModeConverter.convert(it.shootMode) }
            )

        CelebrationEditHelper.prepareModel(model, params)
        // Cleared only after prepareModel, so prepareModel still sees the earlier value.
        model.nleData = null

        val intent = Intent().apply {
            putCreativeModel(model.creativeModel ?: defaultCreativeModel())
            putCreativeInfo(model.creativeInfo)
            CelebrationEditHelper.configureIntent(this, shortVideoContext, model, params)
            putExtra("voice_volume", 0f)
            // A missing celebrationData gives type 0, which is then checked by isCelebration.
            val type = model.creativeModel.celebrationData?.celebrationType ?: 0
            if (CelebrationTypes.isCelebration(type)) {
                val challenge = AVChallenge().apply {
                    challengeName = context.getString(2131834807)
                }
                putExtra("challenge", Collections.singletonList(challenge) as Serializable)
            }
        }

        DraftConverter("forward")
        // Any exception while reading the extras yields a null bundle, which applyExtras still
        // receives.
        val bundle: Bundle? = try { intent.extras } catch (e: Exception) { null }
        DraftConverter.applyExtras(bundle, model)

        EditRouter.get().navigate(context, intent)
        TraceLogger.endSection("ForwardCelebrationEnvironment@c138.goEditPage\$1")
    }
}
