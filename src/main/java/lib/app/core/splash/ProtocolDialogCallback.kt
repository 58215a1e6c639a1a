package lib.app.core.splash

import com.peltario.cyjdd.splash.SplashActivity

/**
 * The splash's answer to the protocol dialog: agreeing is stored and opens the main screen,
 * disagreeing closes the app.
 */
class ProtocolDialogCallback(private val activity: SplashActivity) : (Boolean) -> Unit {

    override fun invoke(agree: Boolean) {
        if (agree) {
            activity.setAgreeProtocol(true)
            SplashActivity.startMainActivity(activity)
        } else {
            activity.finish()
        }
    }
}
