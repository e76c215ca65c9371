/*
 * A mutable holder filled in by visitors; ArrayArgumentCollector sets data and strings.
 */
package header;

public final class HeaderVisitor
{
    public HeaderKind kind;
    public int[] metadataVersion;
    public String extraString;
    public Integer extraInt;
    public String[] data;
    public String[] strings;
}
