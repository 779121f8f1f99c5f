/*
 * Receives publish lifecycle callbacks and forwards start, progress, success and failure to the
 * view model of the owning assem, each as a state action passed to withState. Each handler first
 * drops a null model. When pre-publish skipping is on, it also ignores pre-publish models, except
 * for final progress events. Start, success and failure log the skip. On success, the returned
 * aweme is also added to the shared feed repository, unless it is private and the setting is off.
 * Cancel, ready-to-create, report and synthesis callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.isPrivate
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3PublishStatusAssem
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
import kotlin.jvm.internal.AwS217S0300000_26_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS49S1300000_26_I1
import kotlin.jvm.internal.AwS95S0201000_26_I1

class PublishStatusCallback(val assem: FriendsV3PublishStatusAssem) : SocialPublishCallback {

    override fun onPublishStart(model: PublishModel?) {
        if (model == null) {
            return
        }

        // Pre-publish models are ignored only while the skip flag is on; otherwise they follow the
        // normal path below.
        if (model.isPrePublish && PublishFlags.skipPrePublish()) {
            FriendsLogger.info(
                "publish", StringBuilderOpt.recycle(
                    StringBuilderOpt.obtain()
                        .append("onPublishTaskStart, skip for pre-publish, publishType=")
                        .append(model.publishType)
                        .append(", creationId=")
                        .append(model.creationId)
                )
            )
            return
        }

        StringBuilderOpt.recycle(
            StringBuilderOpt.obtain()
                .append("onPublishTaskStart, publishType=")
                .append(model.publishType)
                .append(", creationId=")
                .append(model.creationId)
        )

        val assem = assem
        val viewModel = assem.viewModel()

        // The start is applied as a state action built from the model and the view model, so it
        // works on the view model's current state.
        viewModel.withState(
                AwS391S0200000_26_I1(
                    model,
                    viewModel,
                    151
                )
            )
    }

    override fun onPublishProgress(progress: Int, event: PublishProgressEvent?) {
        if (event == null) {
            return
        }

        // A progress event without a model is dropped, like a null event.
        val model = event.model ?: return

        // Unlike the other handlers, a final event of a pre-publish model is not skipped. With
        // skipping on, the last progress update still reaches the state.
        if (model.isPrePublish && !event.isFinal && PublishFlags.skipPrePublish()) {
            StringBuilderOpt.recycle(
                StringBuilderOpt.obtain()
                    .append("onPublishTaskProgress, skip for pre-publish, publishType=")
                    .append(model.publishType)
                    .append(", creationId=")
                    .append(model.creationId)
                    .append(", progress=")
                    .append(progress)
            )
            return
        }

        StringBuilderOpt.recycle(
            StringBuilderOpt.obtain()
                .append("onPublishTaskProgress, publishType=")
                .append(model.publishType)
                .append(", creationId=")
                .append(model.creationId)
                .append(", progress=")
                .append(progress)
        )

        val assem = assem
        val viewModel = assem.viewModel()

        // The feature flag only chooses which variant of the progress action runs. Both variants
        // receive the same model, view model and progress.
        if (PublishFeatureFlag2.isEnabled()) {
            viewModel.withState(
                AwS95S0201000_26_I1(
                    model, viewModel, progress, 5
                )
            )
        } else {
            viewModel.withState(
                AwS95S0201000_26_I1(model, viewModel, progress, 4)
            )
        }
    }

    override fun onPublishSuccess(model: PublishModel?, response: CreateAwemeResponse) {
        if (model == null) {
            return
        }
        // A success response without an aweme is dropped before the skip check, the logging and
        // the state update.
        val aweme = response.aweme ?: return

        if (model.isPrePublish && PublishFlags.skipPrePublish()) {
            FriendsLogger.info(
                "publish", StringBuilderOpt.recycle(
                    StringBuilderOpt.obtain()
                        .append("onPublishTaskSuccess, skip for pre-publish, publishType=")
                        .append(model.publishType)
                        .append(", creationId=")
                        .append(model.creationId)
                )
            )
            return
        }

        StringBuilderOpt.recycle(
            StringBuilderOpt.obtain()
                .append("onPublishTaskSuccess, publishType=")
                .append(model.publishType)
                .append(", creationId=")
                .append(model.creationId)
        )

        val assem = assem
        val viewModel = assem.viewModel()

        val repositoryIndex = viewModel.repositoryIndex
        val repository = if (repositoryIndex < 0) {
            viewModel.repositoryLazy.value
        } else {
            viewModel.feedRepository ?: FriendsV3FeedRepository.also {
                viewModel.feedRepository = it
            }
        }

        // Public awemes are always cached, and private ones only while the setting is true.
        // Example: with the setting false, a private aweme skips this block, but the state update
        // below still runs.
        if (LazySettingJ.settingLazy.value || !aweme.isPrivate()) {
            StringBuilderOpt.recycle(
                StringBuilderOpt.obtain()
                    .append("addPublishCache, aid=")
                    .append(aweme.aid)
            )

            // The aweme goes into addedAwemes on the instance returned by get().
            val feedRepository = FriendsV3FeedRepository.get()
            feedRepository.addedAwemes.add(aweme)
        }

        // The success action gets the model, the aweme and the view model. It runs whether or not
        // the cache step above ran.
        viewModel.withState(
            AwS217S0300000_26_I1(
                model, aweme, viewModel, 28
            )
        )
    }

    override fun onPublishFailed(model: PublishModel?, params: PublishParams3?, message: String?) {
        if (model == null) {
            return
        }

        if (model.isPrePublish && PublishFlags.skipPrePublish()) {
            FriendsLogger.info(
                "publish", StringBuilderOpt.recycle(
                    StringBuilderOpt.obtain()
                        .append("onPublishTaskFailed, skip for pre-publish, publishType=")
                        .append(model.publishType)
                        .append(", creationId=")
                        .append(model.creationId)
                )
            )
            return
        }

        StringBuilderOpt.recycle(
            StringBuilderOpt.obtain()
                .append("onPublishTaskFailed, publishType=")
                .append(model.publishType)
                .append(", creationId=")
                .append(model.creationId)
        )

        val assem = assem
        val viewModel = assem.viewModel()

        // The failure params and message may each be null and are passed to the state action
        // unchanged, together with the model.
        viewModel.withState(
            AwS49S1300000_26_I1(
                model, params, message, viewModel, 1
            )
        )
    }

    /**
     * Cancel and the callbacks below are accepted but change no state.
     */
    override fun onPublishCanceled(
        model: PublishModel?,
        cancelInfo: CourseCover?,
        extra: Any?
    ) {
    }

    override fun onReadyToCreateAweme(model: PublishModel?) {
    }

    override fun onReportPublish() {
    }

    override fun onSynthesisSuccess(model: PublishModel?, output: String?) {
    }
}
