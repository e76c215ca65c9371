/*
 * An empty base shared by the check results; each subclass carries its own data.
 */
package checkresult;

public abstract class CheckResult
{
}
