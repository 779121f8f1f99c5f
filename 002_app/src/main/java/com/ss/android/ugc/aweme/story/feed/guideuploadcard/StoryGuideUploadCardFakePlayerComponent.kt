/*
 * Runs a timer coroutine for a story guide-upload card in place of real playback, and starts,
 * pauses and resumes it as the card and page change. The component finds an ability host lazily.
 * It registers itself with that host as ICardFakePlayerAbility when its view is created and
 * unregisters on destroy. Binding starts a job from page 0, and pause events cancel the job.
 * Resume events restart it from pageIndex, but only when no job is running and the holder fragment
 * is user-visible.
 */
package com.ss.android.ugc.aweme.story.feed.guideuploadcard

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemDispatcher
import app.ui.ComponentEvent
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.CoroutineScope2
import app.ui.CoroutineScopeFactory
import app.ui.DispatcherHandle
import app.ui.Dispatchers2
import app.ui.FakeStoryAwemeFactory
import app.ui.FragmentHolder
import app.ui.IoDispatcher
import app.ui.LazyFactory3
import app.ui.LazyValue
import app.ui.StoryUploadTimerCoroutine
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOwnerGetter
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionProgressBarAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import X._02qW

public class StoryGuideUploadCardFakePlayerComponent() : BaseCellContentComponent(), ICardFakePlayerAbility {
  var isStoryAweme: Boolean = false

  // Abilities are looked up lazily, once the component is attached
  val fakePlayerHolder: LazyValue<AbilityHost?> = LazyFactory3.create { AbilityLocator.findHost(this) }

  /**
   * Resolved against whatever host fakePlayerHolder found; it stays null when there is no host.
   */
  val cardAbility: LazyValue<ICardFakePlayerAbility?> =
      LazyFactory3.create { AbilityLocator.find(fakePlayerHolder.value, ICardFakePlayerAbility::class.java) }

  val viewModel = ViewModelLazyFactory.create(this, _02qW.LIZ(VideoPlayViewModel::class.java), ViewModelOwnerGetter.INSTANCE)

  val progressBarAbility: LazyValue<FeedCollectionProgressBarAbility?> =
      LazyFactory3.create { AbilityLocator.find(fakePlayerHolder.value, FeedCollectionProgressBarAbility::class.java) }

  val scope: CoroutineScope2

  /**
   * Only the latest job is kept: startPageLoad cancels the previous job before storing the new
   * one.
   */
  var loadJob: CoroutineJob? = null

  /**
   * Set by bindAweme and cleared by onReset; onBeforeResume restarts loading only while it is
   * true.
   */
  var pendingLoad: Boolean = false

  /**
   * Page that resumeLoadIfVisible restarts from; bindAweme and onReset both set it back to 0.
   */
  var pageIndex: Int = 0

  public override fun onBeforePause() {
    this.cancelPendingLoad()
  }

  public override fun onBeforeResume() {
    if (this.pendingLoad) {
      this.resumeLoadIfVisible()
    }
  }

  /**
   * Undoes what onViewCreated did, after stopping any running timer so it does not outlive the
   * component.
   */
  public override fun onBeforeDestroy() {
    this.loadJob?.cancel(null)
    val host = this.fakePlayerHolder.value
    if (host != null) {
      AbilityLocator.unregister(host, ICardFakePlayerAbility::class.java, null)
    }
  }

  public override fun onReset() {
    this.pendingLoad = false
    this.pageIndex = 0
    this.loadJob?.cancel(null)
  }

  public override fun resumeFakePlay(position: Int) {
    this.resumeLoadIfVisible()
  }

  public override fun pauseFakePlay(position: Int) {
    this.cancelPendingLoad()
  }

  /**
   * Each bind restarts the timer at page 0 straight away, without checking fragment visibility.
   */
  public override fun bindAweme(position: Int, aweme: Aweme?) {
    this.isStoryAweme = aweme != null && FakeStoryAwemeFactory.isFakeAweme(aweme)
    this.loadJob?.cancel(null)
    this.pageIndex = 0
    this.startPageLoad(0)
    this.pendingLoad = true
  }

  public override fun eventInit(event: ComponentEvent?) {
    AssemDispatcher.subscribe(this, "event_on_page_resume") {
      this.resumeLoadIfVisible()
    }

    AssemDispatcher.subscribe(this, "event_on_page_pause") {
      this.cancelPendingLoad()
    }
  }

  public override fun cancelPendingLoad() {
    if (this.isJobActive()) {
      this.loadJob?.cancel(null)
    }
  }

  /**
   * Skipped while a job is active, so repeated resume events never restart a running timer.
   */
  public override fun resumeLoadIfVisible() {
    if (!this.isJobActive()) {
      val holder: FragmentHolder? = this.getHierarchyData().holder
      if (holder != null) {
        val fragment: Fragment? = holder.fragment
        if (fragment != null && fragment.userVisibleHint) {
          this.startPageLoad(this.pageIndex)
        }
      }
    }
  }

  public override fun onBind(data: Any?) {
    // The cast throws if data is null or is not a VideoItemParams.
    this.isStoryAweme = FakeStoryAwemeFactory.isFakeAweme((data as VideoItemParams).aweme)
    // Passes style value 1, and does nothing if no progress bar ability was found on the host.
    this.progressBarAbility.value?.updateProgressBarStyle(1)
  }

  public override fun onViewCreated(view: View) {
    val host = this.fakePlayerHolder.value
    if (host != null) {
      AbilityLocator.register(host, this, ICardFakePlayerAbility::class.java, null, null)
    }
  }

  public fun isJobActive(): Boolean {
    val job = this.loadJob
    return job != null && job.isActive
  }

  public fun startPageLoad(page: Int) {
    this.isJobActive()
    this.loadJob?.cancel(null)
    this.isJobActive()
    // 1000 ms / 30
    val tickInterval: Int = Math.ceil(33.333333333333336).toInt()
    // Runs on the IO scope built in init; the coroutine receives the page, the interval and this
    // component.
    val job = CoroutineLauncher.launch(this.scope, null, null,
        StoryUploadTimerCoroutine(page, tickInterval, this, null), 3)
    this.loadJob = job
    job.invokeOnCompletion { }
  }

  init {
    val dispatcher: DispatcherHandle = Dispatchers2.current
    // Assigned here because the scope property has no initializer and must be set before use.
    this.scope = CoroutineScopeFactory.create(IoDispatcher.dispatcher)
  }
}
