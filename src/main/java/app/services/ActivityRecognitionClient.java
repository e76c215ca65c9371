/*
 * Client for the activity-recognition service. A static API descriptor names the service.
 * removeUpdates packages a removal request and the caller's PendingIntent into a remote call and
 * runs it through the base client.
 */
package app.services;

import android.app.PendingIntent;
import android.content.Context;

import apiclient.ApiClient;
import apiclient.ApiOptions;
import apiclient.ClientSettings;
import builders.ClientBuilder;
import clientkey.ClientKey;
import location.RemovalRequest;
import remotecalls.RemoteCallAdapter;
import shared.Api;
import taskcall.TaskCallBuilder;
import tasks.ResultTask;

public final class ActivityRecognitionClient extends ApiClient
{
    public static final Api API;
    
    static {
        final ClientKey clientKey = new ClientKey();
        API = new Api("ActivityRecognition.API", new ClientBuilder(1), clientKey);
    }
    
    public ResultTask removeUpdates(final PendingIntent pendingIntent) {
        // Only the attribution tag comes from this client. Every other request field keeps a fixed
        // default.
        final RemovalRequest request = new RemovalRequest(0L, true, null, null, null, false, null, 0L, null);
        request.attributionTag = this.attributionTag;
        final TaskCallBuilder builder = TaskCallBuilder.builder();
        // The PendingIntent travels in the call adapter, not in the request itself.
        builder.call = new RemoteCallAdapter(request, 6, pendingIntent);
        builder.methodKey = 2401;
        return this.execute(1, builder.build());
    }

    public ActivityRecognitionClient(final Context context, final Api api, final ApiOptions options,
            final ClientSettings settings) {
        super(context, api, options, settings);
    }
}
