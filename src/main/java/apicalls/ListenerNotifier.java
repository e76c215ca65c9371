/*
 * A single hook through which a result is handed to a LocationCallbackBase.
 */
package apicalls;

import location.LocationCallbackBase;

public interface ListenerNotifier
{
    void deliverResult(LocationCallbackBase callback);
}
