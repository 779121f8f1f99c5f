package app.ui

import com.bytedance.android.livesdk.util.GlobalContext
import com.ss.android.ugc.aweme.setting.verification.VerificationResponse
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileNamesViewModel
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import online.lihon.tiktok.R

class NameVerificationCallback(val viewModel: EditProfileNamesViewModel) : VerificationCallback() {
    
    override fun onResponse(response: VerificationResponse) {
        if (response.isEmpty) {
            viewModel.setState(AFwS203S0000000_30_I1.`get$arr$`(407))
        } else if (response.isCerting || response.isCertedAgain) {
            val toast = ToastBuilder3(GlobalContext.getApplicationContext())
            val msg = ResUtils.getString(2131847957)
            toast.setText(msg)
            toast.show()
        } else if (response.isCerted) {
            val enabled = try {
                val holder = SilentShareConfigHolder.instance
                val repo = holder.config
                val config = repo.mtcertSettings
                config.enableChangeHandleNotice
            } catch (e: ComponentRegistrationException) {
                false
            }

            if (!enabled) {
                viewModel.setState(AFwS203S0000000_30_I1.`get$arr$`(407))
                return
            }

            val title = ResUtils.getString(2131847953)
            val message = ResUtils.getString(2131847952)
            if (title == null || message == null) {
                viewModel.setState(AFwS203S0000000_30_I1.`get$arr$`(407))
                return
            }

            val builder = AlertDialogBuilder2(GlobalContext.getApplicationContext())
            builder.message = message
            builder.title = title
            builder.setPositiveButton(2131847956, NamesConfirmClickListener(viewModel), false)
            builder.setNegativeButton(R.string.f_t, null, false)
            AlertDialogWrapper(builder).show()
        } else if (response.isUpdating) {
            val toast = ToastBuilder3(GlobalContext.getApplicationContext())
            val msg = ResUtils.getString(2131847958)
            toast.setText(msg)
            toast.show()
        }
    }

    override fun onDismiss() {
    }
}
