package app.ui

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.album.IMRecordAlbumPanelAssem
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocialMediaPickerConfig

/**
 * Handler for album panel visibility changes from [IMRecordAlbumPanelAssem].
 *
 * When the album panel becomes visible, resolves the [SocialMediaPickerConfig] for the
 * current record page, then looks up a cached panel view for that config in the
 * assem's [panelMap]. If none exists, creates a new media picker view via
 * [SocMediaPickerService.createPanelView], wraps it in a container, adds the container
 * to the assem's root view and caches it. The matching panel is shown and all others hidden.
 */
class AlbumPanelVisibilityHandler(
  private val albumPanel: IMRecordAlbumPanelAssem,
) : Function2<UIAssem, Boolean, Unit> {

  override fun invoke(setter: UIAssem, visible: Boolean) {
    // Hiding only makes the setter root INVISIBLE, so it keeps its layout space. Cached panels are
    // left as they are.
    if (visible) {
      // Resolve page from the album panel's lazily created state holder
      val stateHolderLazy = albumPanel.stateHolderLazy ?: synchronized(albumPanel) {
        albumPanel.stateHolderLazy
          ?: albumPanel.stateHolderScope().stateHolder.also { albumPanel.stateHolderLazy = it }
      }
      val page = (stateHolderLazy.value as RecordPageStateHolder).currentPage()

      // Resolve the current SocialMediaPickerConfig.
      val halts = albumPanel.pageConfig().value as PickerConfigProvider
      // The config is the panelMap key, so one panel view is cached for each distinct config.
      val config: SocialMediaPickerConfig = halts.configFor(page)

      // Look up or create the panel view for this config
      var panelView = albumPanel.panelMap[config]

      // Only a cache miss builds a view. A missing service or activity throws
      // IllegalArgumentException here.
      if (panelView == null) {
        val mediaPicker = requireNotNull(pluggableSpi(SocMediaPickerService::class.java)) { "unexpected null service" }
        val activity = requireNotNull(FragmentUtils3.findActivity(albumPanel)) { "unexpected null activity" }

        // Apart from config, every argument is a fixed literal or a fresh default, so panels
        // differ only by config.
        val param = EnterStoryParam(
          "chat_shoot",
          "unknown",
          "unknown",
          null,
          null,
          null,
          null,
          null,
          ShootExtraData(
            null, "", 0, false, null, null, null, null, null, null, null, null, null,
            false, null, null, null, null, null, null, null, null, null, false, false
          ),
          true,
          false,
          false,
          0,
          0.0f,
          6,
          DefaultPublishConfig(),
          config,
          null,
          null,
          null,
          null,
          false,
          null,
          false,
          PublishMode.DEFAULT,
          null
        )

        // Equal params give equal hash codes and therefore the same key string.
        val panelKey = param.hashCode().toString()
        val startTime = albumPanel.sessionInfo().startTime
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val supportsImageAndVideo = MediaTypeHelper.isSupported(
          MediaTypeHelper.toMediaType(MediaPickType.IMAGE_AND_VIDEO)
        )
        // The host fragment is passed only while the experiment is enabled.
        val fragment: Fragment? =
          if (PickerFragmentExperiment.isEnabled()) FragmentUtils3.findFragment(albumPanel) else null

        panelView = mediaPicker.createPanelView(
          activity,
          panelKey,
          param,
          CameraAlbumCallback(activity, albumPanel),
          startTime,
          elapsedRealtime,
          supportsImageAndVideo,
          fragment
        )

        // Wrap the panel view in a container for panelMap caching
        val container = PanelContainerLayout(panelView.context, null)
        container.addView(panelView, ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        ))

        val fullScreenLayoutParams = FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
          // A top margin equal to the status bar height keeps the full-screen panel below the
          // status bar.
          topMargin = ScreenUtils.getStatusBarHeight((albumPanel as AssemHost).getContext())
        }

        (albumPanel as UIAssem).rootView.let { root ->
          (root as? ViewGroup)?.addView(container, fullScreenLayoutParams)
        }

        // The container, not the raw picker view, is what gets cached and toggled.
        panelView = container
      }

      // Stored on both paths. On a hit it rewrites the same entry.
      albumPanel.panelMap[config] = panelView

      // Show the current panel, hide all others
      ViewVisibilityUtils.setVisibility(View.VISIBLE, setter.rootView)
      // Exactly one cached panel stays visible. The others are GONE, so they take no layout space.
      for (pv in albumPanel.panelMap.values) {
        if (pv == panelView) {
          ViewVisibilityUtils.setVisibility(View.VISIBLE, pv)
        } else {
          ViewVisibilityUtils.setVisibility(View.GONE, pv)
        }
      }
    } else {
      ViewVisibilityUtils.setVisibility(View.INVISIBLE, setter.rootView)
    }
  }
}
