/*
 * Three outcomes: an error, no update available, or an update available.
 */
package checkresult;

public enum BackgroundUpdateStatus
{
    ERROR, NO_UPDATE_AVAILABLE, UPDATE_AVAILABLE
}
