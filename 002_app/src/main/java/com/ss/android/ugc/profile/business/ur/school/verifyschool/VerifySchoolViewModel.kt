/*
 * The view model runs the school verification flow and keeps its progress in LoadState9. Each
 * entry point sets isLoading, reads the email from state, checks a per-user cache and otherwise
 * calls requestVerifyEmail under a ten-second timeout, then writes the result, school list or
 * error back to state. requestVerifyEmail is the shared network step: it turns IO and API errors
 * into SchoolApiException and a non-empty schoolInfo into SchoolListException, and each caller
 * maps these to state in its own way. The API, cache, logger and user id come from getters that
 * use lazy delegates when lazyInitMode is negative and fill the nullable fields on first use
 * otherwise.
 */
package com.ss.android.ugc.profile.business.ur.school.verifyschool

import app.ui.AccountServiceHolder
import app.ui.ApiError
import app.ui.CampusSource
import app.ui.ContextLogger
import app.ui.FeatureFlags9
import app.ui.LoadState9
import app.ui.SchoolApiException
import app.ui.SchoolListException
import app.ui.SchoolRecord
import app.ui.VerifySchoolApiHolder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.profile.business.ur.school.datasource.VerifyEmailResponse
import com.ss.android.ugc.profile.business.ur.school.datasource.VerifySchoolAPI
import com.ss.android.ugc.profile.business.ur.school.datasource.VerifySchoolCache
import com.ss.android.ugc.profile.business.ur.school.datasource.VerifySchoolLocalCache
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class VerifySchoolViewModel : AssemViewModel<LoadState9>() {

    @JvmField
    var campusLogger: ContextLogger? = null

    @JvmField
    var cachedUserId: String? = null

    @JvmField
    var schoolApi: VerifySchoolAPI? = null

    @JvmField
    var schoolCache: VerifySchoolCache? = null

    // 小于 0 时依赖走 lazy 委托，否则首次使用时缓存到字段
    @JvmField
    val lazyInitMode: Int = FeatureFlags9.lazyInitMode

    /**
     * The lazy fields below are non-null only when lazyInitMode is negative. The getters check the
     * same condition before using !!, so the two must stay in step.
     */
    @JvmField
    val lazySchoolApi: Lazy<VerifySchoolAPI>? =
        if (lazyInitMode < 0) {
            lazy { VerifySchoolApiHolder.lazyApi.value }
        } else null

    @JvmField
    val lazySchoolCache: Lazy<VerifySchoolCache>? =
        if (lazyInitMode < 0) {
            lazy { VerifySchoolLocalCache.getInstance() }
        } else null

    @JvmField
    val lazyCampusLogger: Lazy<ContextLogger>? =
        if (lazyInitMode < 0) {
            lazy { ContextLogger.Companion.of(CampusSource.CAMPUS) }
        } else null

    @JvmField
    val lazyCurrentUserId: Lazy<String>? =
        if (lazyInitMode < 0) {
            lazy { AccountServiceHolder.userService().getCurUserId() }
        } else null

    override fun defaultState(): LoadState9 = LoadState9(0)

    suspend fun submitSchoolVerification(record: SchoolRecord) {
        setState { copy(isLoading = true, selectedSchool = record) }
        // This suspends until withState hands over the current state, then resumes once with the
        // stored email. The email is read from that snapshot, not passed in.
        val account = suspendCoroutine<String?> { cont ->
            withState { state -> cont.resume(state.email) }
        }
        if (account.isNullOrEmpty()) {
            setState { copy(isLoading = false, errorMessage = "Missing email") }
            return
        }

        // The cache key is the user id, the email and the school id. A hit skips the network call
        // entirely.
        val cached = getSchoolCache().getCachedResult(getUserId(), account, record.schoolId)
        if (cached != null) {
            setState { copy(isLoading = false, cacheResult = cached) }
            return
        }

        try {
            // If ten seconds pass, withTimeout throws TimeoutCancellationException, which is
            // caught below as "Cancelled". A SchoolListException is treated here as an ordinary
            // failure.
            val response = withTimeout(10_000) { requestVerifyEmail(account, record.schoolId) }
            setState { copy(isLoading = false, response = response) }
            // The result is saved only after state is updated. A null affiliationId is stored as
            // an empty string.
            getSchoolCache().saveAffiliation(
                getUserId(),
                account,
                record.schoolId,
                response.affiliationId ?: ""
            )
        } catch (e: SchoolApiException) {
            setState { copy(isLoading = false, errorMessage = "Verification failed") }
        } catch (e: SchoolListException) {
            setState { copy(isLoading = false, errorMessage = "Verification failed") }
        } catch (e: TimeoutCancellationException) {
            setState { copy(isLoading = false, errorMessage = "Cancelled") }
        } catch (e: IOException) {
            setState { copy(isLoading = false, errorMessage = "Verification failed") }
        }
    }

    /**
     * In field mode the first id read is kept in cachedUserId and returned on every later call.
     */
    fun getUserId(): String {
        if (lazyInitMode < 0) {
            return lazyCurrentUserId!!.value
        }
        return cachedUserId ?: AccountServiceHolder.userService().getCurUserId().also { cachedUserId = it }
    }

    fun getSchoolApi(): VerifySchoolAPI {
        if (lazyInitMode < 0) {
            return lazySchoolApi!!.value
        }
        return schoolApi ?: VerifySchoolApiHolder.lazyApi.value.also { schoolApi = it }
    }

    fun getSchoolCache(): VerifySchoolCache {
        if (lazyInitMode < 0) {
            return lazySchoolCache!!.value
        }
        return schoolCache ?: VerifySchoolLocalCache.getInstance().also { schoolCache = it }
    }

    suspend fun requestVerifyEmail(email: String, affiliation: String): VerifyEmailResponse {
        // An empty affiliation selects the one-argument overload. IOException is wrapped with a
        // null message, and ApiError is wrapped with its own error message.
        val response = try {
            if (affiliation.isEmpty()) {
                // 无 affiliation 时仅带 email
                getSchoolApi().verifyEmail(email)
            } else {
                getSchoolApi().verifyEmail(email, affiliation)
            }
        } catch (e: IOException) {
            throw SchoolApiException(e, null)
        } catch (e: ApiError) {
            throw SchoolApiException(e, e.getErrorMsg())
        }
        // A successful response that still carries a school list becomes SchoolListException, so
        // callers get the list through the catch path.
        if (!response.schoolInfo.isNullOrEmpty()) {
            throw SchoolListException(response.schoolInfo)
        }
        return response
    }

    suspend fun resendCode(affiliation: String) {
        // errorMessage is cleared up front so that a stale message does not survive the retry.
        setState { copy(isLoading = true, errorMessage = null) }
        val account = suspendCoroutine<String?> { cont ->
            withState { state -> cont.resume(state.email) }
        }
        if (account.isNullOrEmpty()) {
            // The logger is resolved inline with the same two-mode rule the getters use.
            val logger = if (lazyInitMode < 0) {
                lazyCampusLogger!!.value
            } else {
                campusLogger ?: ContextLogger.Companion.of(CampusSource.CAMPUS).also { campusLogger = it }
            }
            logger.log("VerifySchoolViewModel", "resendCode blocked: email missing")
            setState { copy(isLoading = false, errorMessage = "Missing email") }
            return
        }

        // The request runs in assemVMScope, so resendCode returns before it finishes. The response
        // itself is discarded. Only the state changes below record the outcome.
        assemVMScope.launch {
            try {
                withTimeout(10_000) { requestVerifyEmail(account, affiliation) }
                setState { copy(isLoading = false, selectedSchool = null) }
            } catch (e: TimeoutCancellationException) {
                setState { copy(isLoading = false, errorMessage = "Cancelled") }
            } catch (e: SchoolApiException) {
                // Unlike in submitSchoolVerification, the exception itself goes into error, not a
                // fixed message.
                setState { copy(isLoading = false, error = e) }
            } catch (e: SchoolListException) {
                // A returned school list counts as success here: it clears selectedSchool just as
                // a plain response does.
                setState { copy(isLoading = false, selectedSchool = null) }
            } catch (e: IOException) {
                setState { copy(isLoading = false, error = e) }
            }
        }
    }

    suspend fun loadSchools(keyword: String, email: String?) {
        // A null email argument keeps the email already in state.
        setState { copy(isLoading = true, email = email ?: this.email) }
        val accountEmail = email ?: suspendCoroutine<String?> { cont ->
            withState { state -> cont.resume(state.email) }
        }
        if (accountEmail.isNullOrEmpty()) {
            setState { copy(isLoading = false, errorMessage = "Missing email") }
            return
        }

        // 可选缓存
        getSchoolCache().getCachedSchools(getUserId(), accountEmail, keyword)?.let {
            // A cached school list for this user, email and keyword takes priority over the single
            // cached result checked next.
            setState { copy(isLoading = false, schools = it) }
            return // 命中缓存后直接返回
        }

        // 读取本地
        getSchoolCache().getCachedResult(getUserId(), accountEmail, keyword)?.let {
            setState { copy(isLoading = false, cacheResult = it) }
            return // 使用本地缓存则短路返回
        }

        try {
            // The keyword fills the affiliation slot, so an empty keyword sends an email-only
            // request.
            val response = withTimeout(10_000) { requestVerifyEmail(accountEmail, keyword) }
            setState { copy(isLoading = false, response = response) }
            getSchoolCache().saveAffiliation(getUserId(), accountEmail, keyword, response.affiliationId ?: "")
        } catch (e: TimeoutCancellationException) {
            setState { copy(isLoading = false, errorMessage = "Cancelled") }
        } catch (e: SchoolApiException) {
            setState { copy(isLoading = false, error = e) }
        } catch (e: SchoolListException) {
            // Entries missing a name or an id are dropped. For example, [(A, 1), (null, 2)] yields
            // only SchoolRecord(A, 1). records is null only when e.schools is null.
            val records = e.schools?.mapNotNull { item ->
                val name = item.schoolName
                val id = item.id
                if (name != null && id != null) SchoolRecord(name, id) else null
            }
            // A null list sets only the error. Otherwise the filtered list is cached under the
            // keyword and published together with the error.
            if (records == null) setState { copy(isLoading = false, error = e) } else {
                // 写入缓存并携带列表
                getSchoolCache().saveSchools(getUserId(), accountEmail, keyword, records)
                setState { copy(isLoading = false, error = e, schools = records) }
            }
        } catch (e: IOException) {
            setState { copy(isLoading = false, error = e) }
        }
    }
}
