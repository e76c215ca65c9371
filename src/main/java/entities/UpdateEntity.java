/*
 * An update record holding its manifest JSONObject.
 */
package entities;

import org.json.JSONObject;

public final class UpdateEntity
{
    public final JSONObject manifest;

    public UpdateEntity(JSONObject manifest) {
        this.manifest = manifest;
    }
}
