/*
 * Exposes a wrapped platform ContentInfo together with its clip, source and flags.
 */
package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoWrapper
{
    ContentInfo getWrapped();

    ClipData getClip();

    int getSource();

    int getFlags();
}
