/*
 * Remembers the most recent location result it received, replacing any earlier one.
 */
package location;

import com.google.android.gms.location.LocationResult;

public class LocationCallbackBase
{
    public LocationResult lastResult;

    public void onLocationResult(LocationResult result) {
        lastResult = result;
    }
}
