package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface f_2
{
    ContentInfo b();

    ClipData e();

    int g();

    int q();
}
