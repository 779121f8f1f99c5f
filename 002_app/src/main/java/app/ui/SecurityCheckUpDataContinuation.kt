/*
 * Fetches the security checkup data for the page's ticket and turns it into an ordered list of
 * checkup rows for the view model state. A failed response shows a toast and sets the FAIL state.
 * A successful one builds one row for each section present in the payload: phone, email, two-step
 * verification, devices, login activity, passkey and password. Each row carries a done flag, a
 * red-dot flag, a title, a description, a tap action and a display order. Status is tracked only
 * for the section matching the view model's verificationType. The rows are then split into
 * unfinished and finished groups and published on the main dispatcher. Tap actions are closures
 * that run later, and they either append a view to the views state or open a screen through the
 * activity reference held at tap time.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.account.security.SecurityCheckUpInfoApi
import com.ss.android.ugc.aweme.account.security.SecurityCheckUpViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Security checkup
 */
fun SecurityCheckUpViewModel.getSecurityCheckUpData() {
    // The request and all row building run inside this one coroutine, so the state update at the
    // end happens only after every section has been processed.
    launch {
        val ticket = this@getSecurityCheckUpData.pageConfig().ticket
        val response = SecurityCheckUpInfoApi.getSecurityCheckUpInfo(ticket);
        // This check is an exact, case-sensitive comparison with "success". The toast appears only
        // if the activity is still reachable, but the FAIL state is set in either case.
        if (response.message != "success") {
            this@getSecurityCheckUpData.pageConfig().activityRef.get()?.let {
                val toast = Toaster44(it)
                toast.setMessage(it.getString(2131835924))
                toast.show()
            }
            this@getSecurityCheckUpData.setState { copy(state = SecurityCheckUpViewResource.FAIL) }
        } else {
            // Every row goes into exactly one of these two lists, based on its done flag.
            var unfinishedList = mutableListOf<CallbackHolder8>()
            var finishedList = mutableListOf<CallbackHolder8>()
            // When data is null both lists stay empty, and the state still becomes SUCCESS with an
            // empty item list.
            response.data?.let {
                if (it.phone != null) {
                    val pInfo = it.phone
                    val context = AppContextHolder3.getContext()
                    // By default the phone row is done, shows the number with its formatted update
                    // time, and on tap appends ShowPhoneEditFragment.
                    var isDone = true
                    val type = VerificationType2.PHONE
                    var title = context.getString(2131822139)
                    var description = context.getString(
                        2131822124,
                        pInfo.number,
                        this@getSecurityCheckUpData.formatTimestamp(pInfo.lastUpdatedTimestamp)
                    )
                    var action = fun() {
                        this@getSecurityCheckUpData.setState {
                            copy(
                                views = views +
                                    SecurityCheckUpViewResource.ShowPhoneEditFragment(pInfo)
                            )
                        }
                    }
                    var wipeRedDot = false

                    // An empty number means no phone is bound, which makes the row unfinished,
                    // with two variants below.
                    if (pInfo.number.isEmpty()) {
                        // phone unbind
                        isDone = false
                        val extras = Bundle()
                        extras.putString("enter_from", "security_checkup_page")
                        // Both the bind number and the bind source must be non-empty for the
                        // red-dot variant that opens phone binding. Otherwise the row appends
                        // GoToInputPhoneFragment instead.
                        if (pInfo.bindNumber.isNotEmpty() && pInfo.bindSource.isNotEmpty()) {
                            // login source
                            wipeRedDot = true
                            description = context.getString(
                                2131822141,
                                pInfo.bindNumber,
                                pInfo.bindSource
                            )
                            action = fun() {
                                // The activity is looked up when the row is tapped rather than
                                // when it is built, so nothing opens if the activity is gone by
                                // then.
                                val activityWr = this@getSecurityCheckUpData.pageConfig().activityRef
                                activityWr.get()?.let {
                                    AccountServiceImpl.get().openPhoneBinding(it, extras)
                                }
                            }
                        } else {
                            description = context.getString(2131822140)
                            action = fun() {
                                this@getSecurityCheckUpData.setState {
                                    copy(
                                        views = views + SecurityCheckUpViewResource.GoToInputPhoneFragment,
                                    )
                                }
                            }
                        }
                    }
                    // Tracking covers only the section the page was opened for, and its last
                    // argument is true when the row is unfinished.
                    if (this@getSecurityCheckUpData.verificationType == type) {
                        SecurityTracker.trackItemStatus(
                            type,
                            this@getSecurityCheckUpData.pageConfig().ticket,
                            !isDone
                        )
                    }
                    // The arguments are, in order: section type, red-dot flag, done flag, title,
                    // description, tap action and display order.
                    val item = CallbackHolder8(
                        VerificationType2.PHONE,
                        wipeRedDot,
                        isDone,
                        title,
                        description,
                        action,
                        pInfo.displayOrder
                    )
                    if (isDone) {
                        finishedList.add(item)
                    } else {
                        unfinishedList.add(item)
                    }
                }
                // The email section has four outcomes. An email that is set and verified is done.
                // One that is set but unverified is unfinished with a red dot and opens email
                // verification. An empty email with bind info behaves the same way. An empty email
                // without bind info appends ShowEmailEditFragment.
                if (it.email != null) {
                    val eInfo = it.email
                    val context = AppContextHolder3.getContext()
                    var isDone = true
                    var title = context.getString(2131822132)
                    var description = context.getString(
                        2131822122,
                        eInfo.email,
                        this@getSecurityCheckUpData.formatTimestamp(eInfo.lastUpdatedTimestamp)
                    )
                    var action = fun() {
                        val activityWr = this@getSecurityCheckUpData.pageConfig().activityRef
                        // The default action appends the view only while the activity is still
                        // reachable, even though the view itself does not use the activity.
                        activityWr.get()?.let {
                            this@getSecurityCheckUpData.setState {
                                copy(views = views + SecurityCheckUpViewResource.GoToEmailVerifyFragment)
                            }
                        }
                    }
                    // One Bundle is shared by whichever action ends up assigned, and every branch
                    // tags it with the same enter_from value.
                    val extras = Bundle()
                    extras.putString("enter_from", "security_checkup_page")
                    var wipeRedDot = false
                    // For example, a non-empty email whose isVerified is false lands here. The
                    // else-if branch below is reached only when the email is empty.
                    if (eInfo.email.isNotEmpty() && !eInfo.isVerified) {
                        // 邮箱未验证跳转的目标页面
                        isDone = false
                        wipeRedDot = true
                        description = context.getString(2131822146, eInfo.email)
                        action = fun() {
                            val activityWr = this@getSecurityCheckUpData.pageConfig().activityRef
                            activityWr.get()?.let {
                                AccountServiceImpl.get().openEmailVerification(it, extras)
                            }
                        }
                    } else if (eInfo.email.isEmpty()) {
                        isDone = false
                        if (eInfo.bindEmail.isNotEmpty() && eInfo.bindSource.isNotEmpty()) {
                            description =
                                context.getString(2131822134, eInfo.bindEmail, eInfo.bindSource)
                            wipeRedDot = true
                            action = fun() {
                                val activityWr = this@getSecurityCheckUpData.pageConfig().activityRef
                                activityWr.get()?.let {
                                    AccountServiceImpl.get().openEmailVerification(it, extras)
                                }
                            }
                        } else {
                            description = context.getString(2131822133)
                            action = fun() {
                                this@getSecurityCheckUpData.setState {
                                    copy(
                                        views = views + SecurityCheckUpViewResource.ShowEmailEditFragment(
                                            extras
                                        )
                                    )
                                }
                            }
                        }
                    }
                    if (this@getSecurityCheckUpData.verificationType == VerificationType2.EMAIL) {
                        SecurityTracker.trackItemStatus(
                            VerificationType2.EMAIL,
                            this@getSecurityCheckUpData.pageConfig().ticket,
                            !isDone
                        )
                    }
                    val item = CallbackHolder8(
                        VerificationType2.EMAIL,
                        wipeRedDot,
                        isDone,
                        title,
                        description,
                        action,
                        eInfo.displayOrder
                    )
                    if (isDone) {
                        finishedList.add(item)
                    } else {
                        unfinishedList.add(item)
                    }
                }
                // For two-step verification the server's enabled flag is the done flag. The same
                // flag is passed to openTwoStepVerification, and the update time appears only when
                // the flag is on. This row never shows a red dot.
                if (it.twoStepData != null) {
                    val tInfo = it.twoStepData
                    val context = AppContextHolder3.getContext()
                    val isDone = tInfo.enabled
                    val action: () -> Unit = fun() {
                        this@getSecurityCheckUpData.openTwoStepVerification(isDone)
                    }
                    var description = if (isDone) {
                        context.getString(
                            2131822125,
                            this@getSecurityCheckUpData.formatTimestamp(tInfo.lastUpdatedTimestamp)
                        )
                    } else {
                        context.getString(2131822143)
                    }
                    val title = context.getString(2131822142)
                    val type = VerificationType2.TWOSV
                    if (this@getSecurityCheckUpData.verificationType == type) {
                        SecurityTracker.trackItemStatus(
                            type,
                            this@getSecurityCheckUpData.pageConfig().ticket,
                            !isDone
                        )
                    }
                    val item = CallbackHolder8(
                        VerificationType2.TWOSV,
                        false,
                        isDone,
                        title,
                        description,
                        action,
                        tInfo.displayOrder
                    )
                    if (isDone) {
                        finishedList.add(item)
                    } else {
                        unfinishedList.add(item)
                    }
                }
                if (it.devices != null) {
                    val dInfo = it.devices
                    val context = AppContextHolder3.getContext()
                    var isDone = true
                    var title = context.getString(2131822131)
                    val lastUpdatedTimestamp = dInfo.lastCheckedTimestamp
                    // A timestamp of 0 or below counts as never checked and selects the
                    // description without a time. For example, lastCheckedTimestamp 0 gives the
                    // fallback text.
                    var description = if (lastUpdatedTimestamp > 0) {
                        context.getString(
                            2131822126,
                            this@getSecurityCheckUpData.formatTimestamp(lastUpdatedTimestamp)
                        )
                    } else {
                        context.getString(2131822127)
                    }
                    // This is the default page for device management, used when no unknown device
                    // is reported.
                    var url = "https://inapp.service.example/ucenter_web/device_management/index"
                    // A null list and an empty list both count as no unknown devices. Any entry
                    // makes the row unfinished and swaps its title, description and web page.
                    if (!dInfo.unknownDevices.isNullOrEmpty()) {
                        // Due diligence is required on the device
                        isDone = false
                        title = context.getString(2131822144)
                        description = context.getString(2131822145)
                        url = "https://inapp.service.example/ucenter_web/unknown_devices/index"
                    }
                    // The closure captures url after the branch above, so a tap opens whichever
                    // page was chosen.
                    val action: () -> Unit = fun() {
                        this@getSecurityCheckUpData.setState {
                            copy(views = views + SecurityCheckUpViewResource.GoToWeb(url))
                        }
                    }
                    val type = VerificationType2.DEVICE
                    if (this@getSecurityCheckUpData.verificationType == type) {
                        SecurityTracker.trackItemStatus(
                            type,
                            this@getSecurityCheckUpData.pageConfig().ticket,
                            !isDone
                        )
                    }
                    val item = CallbackHolder8(
                        VerificationType2.DEVICE,
                        false,
                        isDone,
                        title,
                        description,
                        action,
                        dInfo.displayOrder
                    )
                    if (isDone) {
                        finishedList.add(item)
                    } else {
                        unfinishedList.add(item)
                    }
                }
                if (it.activity != null) {
                    val aInfo = it.activity
                    val context = AppContextHolder3.getContext()
                    var isDone = true
                    var title = context.getString(2131822120)
                    var description = context.getString(2131822121)
                    var action: () -> Unit = fun() {
                        this@getSecurityCheckUpData.showLoginActivity()
                    }
                    // Any suspicious login turns the row unfinished and switches the action from
                    // showing login activity to showing the suspicious logins, using the
                    // application context.
                    if (!aInfo.suspiciousLogins.isNullOrEmpty()) {
                        isDone = false
                        title = context.getString(2131822118)
                        description = context.getString(2131822119)
                        action = fun() {
                            this@getSecurityCheckUpData.showSuspiciousLogins(context)
                        }
                    }
                    val type = VerificationType2.ACTIVITY
                    if (this@getSecurityCheckUpData.verificationType == type) {
                        SecurityTracker.trackItemStatus(
                            type,
                            this@getSecurityCheckUpData.pageConfig().ticket,
                            !isDone
                        )
                    }
                    val item = CallbackHolder8(
                        VerificationType2.ACTIVITY,
                        false,
                        isDone,
                        title,
                        description,
                        action,
                        aInfo.displayOrder
                    )
                    if (isDone) {
                        finishedList.add(item)
                    } else {
                        unfinishedList.add(item)
                    }
                }
                if (it.passkey != null) {
                    val pInfo = it.passkey
                    val context = AppContextHolder3.getContext()
                    // The passkey row is done exactly when a passkey has been created, and its
                    // description follows the same test.
                    val isDone = pInfo.isPasskeyCreated()
                    var title = context.getString(2131822138)
                    var description = if (pInfo.isPasskeyCreated()) {
                        context.getString(2131822123)
                    } else {
                        context.getString(2131822137)
                    }
                    val action: () -> Unit = fun() {
                        this@getSecurityCheckUpData.setState { copy(views = views + SecurityCheckUpViewResource.InitPasskey) }
                    }
                    val type = VerificationType2.PASSKEY
                    if (this@getSecurityCheckUpData.verificationType == type) {
                        SecurityTracker.trackItemStatus(
                            type,
                            this@getSecurityCheckUpData.pageConfig().ticket,
                            !isDone
                        )
                    }
                    val item = CallbackHolder8(
                        VerificationType2.PASSKEY,
                        false,
                        isDone,
                        title,
                        description,
                        action,
                        pInfo.displayOrder
                    )
                    if (isDone) {
                        finishedList.add(item)
                    } else {
                        unfinishedList.add(item)
                    }
                }
                val pInfo = it.password
                // No password row is added when the password block is missing or hasPassword is
                // false.
                if (pInfo != null && pInfo.hasPassword) {
                    val context = AppContextHolder3.getContext()
                    // The row is finished unless the password is reported as compromised, and the
                    // tap action receives that same done flag.
                    val isDone = !pInfo.isPasswordCompromised()
                    val title = context.getString(2131824757)
                    val description = if (pInfo.isPasswordCompromised()) {
                        context.getString(2131824755)
                    } else {
                        context.getString(2131824756)
                    }
                    val action: () -> Unit = fun() {
                        this@getSecurityCheckUpData.openPasswordCheck(isDone)
                    }
                    val type = VerificationType2.PASSWORD
                    if (this@getSecurityCheckUpData.verificationType == type) {
                        SecurityTracker.trackItemStatus(
                            type,
                            this@getSecurityCheckUpData.pageConfig().ticket,
                            !isDone
                        )
                    }
                    val item = CallbackHolder8(
                        VerificationType2.PASSWORD,
                        false,
                        isDone,
                        title,
                        description,
                        action,
                        pInfo.displayOrder
                    )
                    // item.isDone holds the same value as isDone here, so this routing matches the
                    // other sections.
                    if (item.isDone) {
                        finishedList.add(item)
                    } else {
                        unfinishedList.add(item)
                    }
                }
            }
            // Unfinished items come first, each group sorted on its own
            val unfinishList2 =
                unfinishedList.sortedWith(compareBy { it.displayOrder })
            val finish2 = finishedList.sortedWith(compareBy { it.displayOrder })
            // For example, unfinished rows with orders 3 and 1 and a finished row with order 2
            // produce the order 1, 3, 2.
            val listUn = unfinishList2 + finish2
            // A new scope on Dispatchers.Main publishes the result, so this final update is not
            // tied to the outer coroutine. The FAIL path sets state without switching dispatchers.
            CoroutineScope(Dispatchers.Main).launch {
                // The item list, the raw response and the SUCCESS state are replaced in a single
                // state update, so observers never see a partial result.
                this@getSecurityCheckUpData.setState {
                    copy(itemList = listUn, rawData = response, state = SecurityCheckUpViewResource.SUCCESS)
                }
            }
        }
    }
}
