/*
 * Checks two Play-services-style calls against a fake LocationService: removing
 * activity-recognition updates by PendingIntent, and fetching the last location through
 * LastLocationAccepter. The service starts with a fixed location, and each call completes its task
 * synchronously, so the tests read the results at once. Which service method answers the
 * last-location call depends on the features listed in the client settings.
 */
package app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.*;
import android.location.Location;
import apiclient.*;
import features.Feature;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import playservices.LocationService;
import tasks.*;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    private final LocationService service = new LocationService(location());

    private static Location location() {
        Location location = new Location("gps");
        location.setLatitude(10.5);
        location.setLongitude(106.7);
        return location;
    }

    @Test
    public void removeUpdatesReachesTheServiceWithTheAttributionTag() {
        // The attribution tag of this context must arrive on the service's removal request.
        Context context = RuntimeEnvironment.getApplication().createAttributionContext("booking");
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent("updates"), PendingIntent.FLAG_IMMUTABLE);
        ResultTask task = new ActivityRecognitionClient(context, ActivityRecognitionClient.API, new ApiOptions(),
                new ClientSettings(service, null)).removeUpdates(intent);
        assertTrue(task.isComplete());
        assertEquals(intent, service.removedIntent);
        assertEquals("booking", service.removal.attributionTag);
    }

    private Location lastLocation(Feature... features) {
        TaskCompletionSource source = new TaskCompletionSource();
        // The accepter completes the source with the service's location, or with null when there
        // is none.
        LastLocationAccepter.LAST_LOCATION_INSTANCE.accept(new LocationClientImpl(new ClientSettings(service, features)), source);
        assertTrue(source.task.isComplete());
        return (Location) source.task.getResult();
    }

    @Test
    public void lastLocationTakesTheRequestCallWhenTheServiceHasIt() {
        // A feature named get_last_location_with_request at version 1 selects the request-based
        // call, and the unrelated feature listed before it is skipped.
        assertEquals(106.7, lastLocation(new Feature("other", 3), new Feature("get_last_location_with_request", 1)).getLongitude(), 0);
    }

    @Test
    public void lastLocationFallsBackToTheBlockingCall() {
        // Version 0, no features, or only other feature names fall back to the blocking call,
        // which returns service.lastLocation as it currently stands, null included.
        service.lastLocation = null;
        assertNull(lastLocation(new Feature("get_last_location_with_request", 0)));
        service.lastLocation = location();
        assertEquals(10.5, lastLocation((Feature[]) null).getLatitude(), 0);
        assertEquals(10.5, lastLocation(new Feature("other", 1)).getLatitude(), 0);
    }
}
