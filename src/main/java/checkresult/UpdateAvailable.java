package checkresult;

import org.json.JSONObject;

public final class UpdateAvailable extends com.facebook.react.uimanager.y_2
{
    public final JSONObject manifest;

    public UpdateAvailable(JSONObject manifest) {
        this.manifest = manifest;
    }
}
