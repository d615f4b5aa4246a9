package app.di3

import android.view.View
import app.binding.SettingsFormBinding
import com.tramsun.libs.prefcompat.Pref
import me.lannelor.R
import me.lannelor.data.db.ActionStatus
import me.lannelor.ui.drawer.RegistShopFragment

/**
 * Sends the name and the shop name from the form for pre-registration and shows the server's reply in the
 * title view. The controls are restored after both success and failure.
 */
internal suspend fun RegistShopFragment.sendPreRegisterInfo(binding: SettingsFormBinding) {
    try {
        // The value from emailInput is sent as the shop name.
        val response = serverApi.preRegister(
            name = binding.nameInput.text.toString(),
            shopName = binding.emailInput.text.toString()
        )
        // Any status other than 200 shows the server's message in red. A null error leaves the
        // title empty.
        if (response.status != 200) {
            binding.titleView.text = response.error?.errorUserMessage
            binding.titleView.setTextColor(resources.getColor(R.color.red))
        } else {
            binding.titleView.text = response.message
            binding.titleView.setTextColor(resources.getColor(R.color.green))
            // After a successful send, the form is marked invalid and the button gets the disabled
            // look, so the same details are not sent again.
            isValid = false
            // Keeps the current background when the fragment has no context.
            binding.saveButton.background =
                context?.resources?.getDrawable(R.drawable.round_rect_red_button_disable) ?: binding.saveButton.background
            // Saves the registered status so later screens can tell that pre-registration
            // finished.
            Pref.putInt("PRE_REGISTER_STATUS", ActionStatus.SHOP_REGISTERED.status)
        }
    } catch (e: Exception) {
        // Every Exception lands here, coroutine cancellation included, and the controls below are
        // still restored afterwards.
        e.printStackTrace()
        binding.titleView.text = "خطایی رخ داد"
        binding.titleView.setTextColor(resources.getColor(R.color.red))
    }
    // This runs after the try and the catch, so the progress bar is always hidden and the button
    // always shown again.
    binding.tagsLayout.visibility = View.VISIBLE
    binding.saveButton.visibility = View.VISIBLE
    binding.progressBar.visibility = View.GONE
}
