/*
 * Holds the content URI, its description, an optional link URI and a kind, exactly as given; it
 * builds no platform object.
 */
package compat;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentInfoBase
{
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public InputContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
