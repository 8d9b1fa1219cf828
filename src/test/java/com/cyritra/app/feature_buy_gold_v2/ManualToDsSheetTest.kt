package com.cyritra.app.feature_buy_gold_v2

import android.os.Looper
import androidx.navigation.fragment.findNavController
import com.cyritra.app.R
import com.cyritra.app.core_network.AppBackendStub
import com.cyritra.app.core_preferences.impl.PreferencesImpl
import com.cyritra.app.feature_buy_gold_v2.impl.ui.manual_to_ds_flow.BuyGoldManualToDsBottomSheetFragment
import com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds.ManualToDsUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The manual-to-Daily-Savings sheet's four events, each from its view. */
@RunWith(RobolectricTestRunner::class)
class ManualToDsSheetTest {
    private fun open(context: String) =
        openByLink<BuyGoldManualToDsBottomSheetFragment>("android-app://com.cyritra.app/manualToDs/$context?amount=50")

    @Test
    fun amountTypedInIsTheState() {
        val sheet = open("MANUAL_TO_SETUP")
        assertEquals(50, sheet.viewModel.uiState.value.amount)
        sheet.requireView().requireViewById<android.widget.EditText>(R.id.etAmount).setText("75")
        assertEquals(75, sheet.viewModel.uiState.value.amount)
    }

    @Test
    fun learnMoreOpensTheLearnMoreScreen() {
        val sheet = open("MANUAL_TO_SETUP")
        val nav = sheet.findNavController()
        sheet.requireView().requireViewById<android.view.View>(R.id.btnLearnMore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dailySavingsLearnMoreFragment, nav.currentDestination?.id)
        assertEquals("MANUAL_TO_SETUP", nav.currentBackStackEntry?.arguments?.getString("context"))
    }

    @Test
    fun dismissClosesTheSheet() {
        val sheet = open("MANUAL_TO_SETUP")
        val nav = sheet.findNavController()
        sheet.requireView().requireViewById<android.view.View>(R.id.btnDismiss).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    @Test
    fun setupUpdatesTheSubscriptionOnTheBackEnd() = AppBackendStub().use { backend ->
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesImpl.PREFS_NAME, 0)
        prefs.edit().putString(PreferencesImpl.KEY_BASE_URL_OVERRIDE, backend.baseUrl).commit()
        val sheet = open("unknown")
        val session = backend.openSession()
        PreferencesImpl(RuntimeEnvironment.getApplication()).apply { setAccessToken("expired-on-the-server"); setRefreshToken(session.refreshToken) }
        sheet.requireView().requireViewById<android.view.View>(R.id.btnSetup).performClick()
        assertEquals(ManualToDsUiState(50, true, "MANUAL_TO_UPDATE"), sheet.viewModel.uiState.value)
        val end = System.currentTimeMillis() + 10_000
        while (sheet.viewModel.uiState.value.isLoading && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, sheet.viewModel.uiState.value.isSubscribed)
        assertEquals("/v1/api/dailySavings/subscription", generateSequence { backend.requests.poll() }.last().path)
        assertEquals("Daily Savings updated to ₹50",
            sheet.requireView().requireViewById<android.widget.TextView>(R.id.tvStatus).text.toString())
    }
}
