/*
 * Only keeps the activity; unlike the API 31 class, constructing it installs no listener.
 */
package splashcompat;

import android.app.Activity;

/** Before API 31 there is no system splash screen to set up. */
public final class SplashScreenLegacy
{
    public final Activity activity;

    public SplashScreenLegacy(Activity activity) {
        this.activity = activity;
    }
}
