package checkresult;

public final class NoUpdateAvailable extends com.facebook.react.uimanager.y_2
{
}
