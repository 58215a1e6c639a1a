/*
 * Robolectric tests of the splash flow, with the answer kept under __show_protocol in the
 * jdd_default preferences. A first run shows the app name and a non-cancelable protocol dialog;
 * agreeing stores true, starts MainActivity and finishes, while disagreeing finishes without
 * storing or starting anything. Once the key is true, no dialog appears and MainActivity starts
 * after a 500 ms delay.
 */
package com.peltario.cyjdd.splash

import android.content.Context
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.peltario.cyjdd.R
import com.peltario.cyjdd.main.MainActivity
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("jdd_default", Context.MODE_PRIVATE)
    private val looper = shadowOf(Looper.getMainLooper())

    /**
     * setup runs create through resume; idling the main looper then runs posted work, such as the
     * transaction that shows the dialog.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { looper.idle() }

    private fun dialog(activity: SplashActivity) =
        activity.supportFragmentManager.findFragmentByTag("protocol_first_dialog") as DialogFragment?

    private fun answer(button: Int) = launch().also {
        (dialog(it)!!.dialog as AlertDialog).getButton(button).performClick()
        // Runs the work the click posted before the caller checks the result.
        looper.idle()
    }

    /**
     * nextStartedActivity takes the recorded intent off the queue; null means nothing was started.
     */
    private fun started(activity: SplashActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun firstRunShowsProtocolDialog() {
        val activity = launch()
        assertEquals(activity.getString(R.string.app_name), activity.findViewById<TextView>(R.id.tv_app_name).text)
        assertTrue(dialog(activity)!!.dialog!!.isShowing)
        assertFalse(dialog(activity)!!.isCancelable)
    }

    @Test
    fun agreeStoresAnswerAndOpensMainScreen() {
        val activity = answer(BUTTON_POSITIVE)
        assertTrue(prefs.getBoolean("__show_protocol", false))
        assertEquals(MainActivity::class.java.name, started(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun disagreeClosesAppAndStoresNothing() {
        val activity = answer(BUTTON_NEGATIVE)
        assertTrue(activity.isFinishing)
        assertFalse(prefs.contains("__show_protocol"))
        assertNull(started(activity))
    }

    @Test
    fun laterRunOpensMainScreenAfter500ms() {
        // commit writes synchronously, so the activity reads true at launch.
        prefs.edit().putBoolean("__show_protocol", true).commit()
        val activity = launch()
        assertNull(dialog(activity))
        // After 499 ms the start is still pending; one more ms reaches 500 and runs it, which pins
        // the delay to exactly 500 ms.
        looper.idleFor(Duration.ofMillis(499))
        assertNull(started(activity))
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(MainActivity::class.java.name, started(activity))
        assertTrue(activity.isFinishing)
    }
}
