package app.di3

import android.view.View
import app.binding.SettingsFormBinding
import com.tramsun.libs.prefcompat.Pref
import me.lannelor.R
import me.lannelor.data.db.ShopStatus
import me.lannelor.ui.drawer.RegistShopFragment

/**
 * Sends the e-mail and name from the form for pre-registration and shows the server's reply in the
 * title view. The controls are restored after both success and failure.
 */
internal suspend fun RegistShopFragment.sendPreRegisterInfo(binding: SettingsFormBinding) {
    try {
        val response = lannelorApi.preRegister(
            email = binding.emailInput.text.toString(),
            name = binding.nameInput.text.toString()
        )
        if (response.status != 200) {
            binding.titleView.text = response.error?.errorUserMessage
            binding.titleView.setTextColor(resources.getColor(R.color.red))
        } else {
            binding.titleView.text = response.message
            binding.titleView.setTextColor(resources.getColor(R.color.green))
            // After a successful send, the form is marked invalid and the button gets the disabled
            // look, so the same details are not sent again.
            isValid = false
            binding.btSendReport.background =
                context?.resources?.getDrawable(R.drawable.round_rect_red_button_disable) ?: binding.btSendReport.background
            // Saves the registered status so later screens can tell that pre-registration
            // finished.
            Pref.putInt("PRE_REGISTER_STATUS", ShopStatus.SHOP_REGISTERED.status)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        binding.titleView.text = "خطایی رخ داد"
        binding.titleView.setTextColor(resources.getColor(R.color.red))
    }
    // This runs after the try and the catch, so the progress bar is always hidden and the button
    // always shown again.
    binding.tagsLayout.visibility = View.VISIBLE
    binding.btSendReport.visibility = View.VISIBLE
    binding.progressBar.visibility = View.GONE
}
