/*
 * Shows a horizontal list of recommended videos for a music detail. Play and pause state lives in
 * the view model's uiState flow. onCreate gives the view model the music detail and one item per
 * recommended aweme, each in INITIAL state. onViewCreated binds the title to that flow, adds a
 * close button that removes the fragment, and sets up the list adapter, whose clicks toggle
 * playing state. onPause marks every item PAUSED.
 */
package com.ss.android.ugc.aweme.commercialize.media.impl.handler.detail.substitutemusic.v1

import app.ui.AudioManagerHolder
import app.ui.AwemeStateItem
import app.ui.FeatureFlags9
import app.ui.ItemSpacing
import app.ui.LaneHolder
import app.ui.MusicListAdapter
import app.ui.MusicSelectionHolder
import app.ui.MusicUsabilityChecker
import app.ui.ParamKeys
import app.ui.PerfBinder
import app.ui.PerfEventId
import app.ui.PlayState
import app.ui.SheetType
import app.ui.ViewUtils

import args.AigcSlotHelper

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.aweme.commercialize.media.impl.logging.CommerceMusicLogger
import com.ss.android.ugc.aweme.music.model.MusicDetail

import online.lihon.tiktok.R

class CommerceMusicSubstituteMusicVideoFragment : Fragment(R.layout.b19),
  AudioManagerHolder {
  private var viewModel: CommerceMusicSubstituteMusicVideoViewModel? = null

  private var callbackRef: MusicSelectionHolder? = null
  override fun getAudioManager(): MusicSelectionHolder? = callbackRef

  // A negative mode makes the view model come from a lazy holder instead of the cached field
  private val viewModelMode = FeatureFlags9.mode

  private val musicDetail by AigcSlotHelper<MusicDetail> { null }
  val logger by AigcSlotHelper<CommerceMusicLogger> { null }

  /**
   * Built only when the mode is negative. getViewModel depends on this being non-null in that
   * case.
   */
  private val viewModelLazy: Lazy<CommerceMusicSubstituteMusicVideoViewModel>? =
    if (viewModelMode < 0) {
      lazy { ViewModelProviders.of(this).get(CommerceMusicSubstituteMusicVideoViewModel::class.java) }
    } else {
      null
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val viewModel = getViewModel()
    viewModel.musicDetail = musicDetail
    viewModel.uiState.value = LaneHolder(
      musicDetail.aiRecommendVideoList?.map {
        AwemeStateItem(
          aweme = it,
          state = PlayState.INITIAL
        )
      } ?: emptyList(),
      musicName = musicDetail.music?.musicName.orEmpty()
    )
    // Tags later log events from this logger with the sheet type.
    logger.withParam(ParamKeys.SHEET_TYPE, SheetType.NEW_UI_2_MV_LIST_SHEET)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    logger.log(PerfEventId.pageView)

    val titleTextView = view.findViewById<TextView>(R.id.xqz)
    // launchWhenStarted suspends collection while the fragment is below STARTED, so the title
    // updates only while the fragment is started.
    lifecycleScope.launchWhenStarted {
      getViewModel().uiState.collect { titleTextView.text = it.musicName }
    }

    ViewUtils.bindClickListener(View.OnClickListener {
      // commitNow removes the fragment at once, so it is gone before the click handler returns.
      requireFragmentManager().beginTransaction().run {
        remove(this@CommerceMusicSubstituteMusicVideoFragment)
        commitNow()
      }
    }, view.findViewById<View>(R.id.xqy))

    view.findViewById<RecyclerView>(R.id.ty2).run {
      adapter = MusicListAdapter(getViewModel(), this@CommerceMusicSubstituteMusicVideoFragment, logger) { position ->
        getViewModel().updatePlayingState(position)
      }
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      MusicUsabilityChecker.attach(this, ItemSpacing(8f, context))

      // Maps a list position to its MusicModel for the list-loaded performance event.
      // getMusicModel returns null for positions past the converted list.
      PerfBinder.bind(logger, PerfEventId.listLoaded, this) { position: Int ->
        getViewModel().getMusicModel(position)
      }
    }
  }

  /**
   * Both branches get the fragment-scoped view model from ViewModelProviders. In the non-negative
   * mode it is cached in viewModel after the first call.
   */
  fun getViewModel(): CommerceMusicSubstituteMusicVideoViewModel {
    return if (viewModelMode < 0) {
      viewModelLazy!!.value
    } else {
      viewModel ?: ViewModelProviders.of(this).get(CommerceMusicSubstituteMusicVideoViewModel::class.java).also { viewModel = it }
    }
  }

  override fun onPause() {
    super.onPause()
    getViewModel().also {
      // Pauses every item, including ones that are not playing, so the state shows nothing playing
      // once the fragment is paused.
      it.uiState.value = it.uiState.value.copy(
        items = it.uiState.value.items.map { pb ->
          pb.copy(state = PlayState.PAUSED)
        }
      )
    }
  }

  override fun initialize() {
  }

  companion object {
  }
}
