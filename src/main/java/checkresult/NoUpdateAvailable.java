/*
 * The check result for no update; it carries no data.
 */
package checkresult;

public final class NoUpdateAvailable extends CheckResult
{
}
