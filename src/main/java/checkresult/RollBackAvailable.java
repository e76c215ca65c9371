/*
 * A check result carrying the commit time given at construction.
 */
package checkresult;

import java.util.Date;

public final class RollBackAvailable extends CheckResult
{
    public final Date commitTime;

    public RollBackAvailable(Date commitTime) {
        this.commitTime = commitTime;
    }
}
