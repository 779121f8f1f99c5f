/*
 * Checks an anchor link entered by the user. After a two-second wait it stores the trimmed link on
 * the view model and marks the state as checking. If the network is available, it asks the server
 * to validate the link for the photo-mode article anchor type. The result comes back through
 * setState as valid, as invalid with the server's message, or as invalid with local failure or
 * network-error text.
 */
package app.ui

import android.annotation.SuppressLint
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.anchor.AddAnchorViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * 编辑链接
 */
@SuppressLint("CheckResult")
fun AddAnchorViewModel.editLink(link: String) {
    // Each call launches its own coroutine on the IO dispatcher, so calls made within two seconds
    // of each other each run a separate check.
    CoroutineScope(Dispatchers.IO).launch {
        // 等待 2 秒后再检查链接
        delay(2000)

        // The trimmed value, not the raw argument, is what is sent to the server.
        this@editLink.link = link.trim()
        setState {
            copy(linkCheckStatus = AddAnchorLinkStatus.CheckingLink)
        }
        if (NetworkUtils.isNetworkAvailable(AppContextManager.getContext())) {
            // Clearing first leaves only this request in the disposables collection.
            disposables.clear()
            disposables.add(
                    SafeSingle(
                        ServiceManager.get().getService(IRetrofitFactory::class.java)
                            .createBuilder(ApiConfig.API_URL_PREFIX_SI).build()
                            .retrofit
                            .create(AddAnchorApi::class.java)
                            .checkLink(AnchorType.ARTICLE_PHOTO_MODE.TYPE, this@editLink.link)
                            .subscribeOn(IoScheduler.io())
                            .observeOn(SchedulerProvider.mainThread()),
                        ExceptionHandlers.IGNORE
                    )
                        .timeout(30000, TimeUnit.MILLISECONDS, AddAnchorLinkErrorHandler(this@editLink))
                        .onSuccess {
                            setState {
                                // A nonzero status code, for example 1, yields Invalid with the
                                // server's status message; status code 0 yields Valid wrapping the
                                // whole response.
                                copy(
                                    linkCheckStatus = if (it.baseResp.statusCode != 0) {
                                        AddAnchorLinkInvalid(it.baseResp.statusMessage)
                                    } else {
                                        AddAnchorLinkValid(it)
                                    }
                                )
                            }
                        }
                        .onError {
                            setState {
                                this.copy(
                                    linkCheckStatus = AddAnchorLinkInvalid(
                                        AppContextManager.getContext().getString(app.R.string.link_check_failed)
                                    )
                                )
                            }
                        }
            )
        } else {
            setState {
                this.copy(
                    linkCheckStatus = AddAnchorLinkInvalid(
                        AppContextManager.getContext().getString(app.R.string.network_error)
                    )
                )
            }
        }
    }
}
