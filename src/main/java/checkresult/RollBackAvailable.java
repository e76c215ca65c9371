package checkresult;

import java.util.Date;

public final class RollBackAvailable extends com.facebook.react.uimanager.y_2
{
    public final Date commitTime;

    public RollBackAvailable(Date commitTime) {
        this.commitTime = commitTime;
    }
}
