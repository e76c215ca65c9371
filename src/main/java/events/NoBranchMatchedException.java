/*
 * The message names the branch, so 3 gives "No branch matched (3)".
 */
package events;

public final class NoBranchMatchedException extends RuntimeException
{
    public NoBranchMatchedException(int branch) {
        super("No branch matched (" + branch + ")");
    }
}
