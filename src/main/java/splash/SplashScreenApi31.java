/*
 * Activity.getSplashScreen exists only from API 31, so this class must only be constructed on such
 * devices, and constructing it installs the exit listener.
 */
package splash;

import android.app.Activity;

/**
 * The system splash screen; its view is removed when it exits.
 */
public final class SplashScreenApi31
{
    public final Activity activity;

    public SplashScreenApi31(Activity activity) {
        this.activity = activity;
        activity.getSplashScreen().setOnExitAnimationListener(view -> view.remove());
    }
}
