package lib.app.core.splash

import com.peltario.cyjdd.splash.SplashActivity

/**
 * Opens the main screen from the splash once the protocol has been agreed to.
 */
class DelayedStartRunnable(private val activity: SplashActivity) : Runnable {

    override fun run() {
        SplashActivity.startMainActivity(activity)
    }
}
