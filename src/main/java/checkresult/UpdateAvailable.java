/*
 * A check result carrying the manifest JSONObject it was built with.
 */
package checkresult;

import org.json.JSONObject;

public final class UpdateAvailable extends CheckResult
{
    public final JSONObject manifest;

    public UpdateAvailable(JSONObject manifest) {
        this.manifest = manifest;
    }
}
