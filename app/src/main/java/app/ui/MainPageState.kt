/*
 * The base state starts as Uninitialized, with an UNKNOWN platform and no event. The three
 * subclasses preset its response: a Success around a loaded answer, a Success around an answer of
 * three nulls for the empty page, or a Fail carrying the result's error.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.Async
import com.bytedance.assem.arch.viewModel.Fail
import com.bytedance.assem.arch.viewModel.Success
import com.bytedance.assem.arch.viewModel.Uninitialized
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.mymusic.model.MyMusicMainPageResponse

/** The My music page: its answer, the music app in use, and the event of the user choosing one. */
open class MyMusicMainPageState(
    val response: Async<MyMusicMainPageResponse> = Uninitialized,
    val platform: DspPlatform = DspPlatform.UNKNOWN,
    val platformEvent: ValueHolder<DspPlatform>? = null,
)

class MyMusicLoadedState(response: MyMusicMainPageResponse, platform: DspPlatform) :
    MyMusicMainPageState(Success(response), platform)

class MyMusicEmptyState(platform: DspPlatform) :
    MyMusicMainPageState(Success(MyMusicMainPageResponse(null, null, null)), platform)

class MyMusicErrorState(result: DetailStateHolder.ResultEmpty, platform: DspPlatform) :
    MyMusicMainPageState(Fail(result.error), platform)
