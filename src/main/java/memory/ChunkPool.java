/*
 * get scans the buckets in the given order and returns the first one at least as large as the
 * request, or the exact size when none fits: with buckets 16 and 64, a request for 20 gets 64
 * bytes and one for 100 gets 100.
 */
package memory;

/**
 * Hands out byte chunks of its bucket sizes and counts those not yet released.
 */
public final class ChunkPool
{
    public final int[] bucketSizes;
    public int inUse;

    public ChunkPool(int... bucketSizes) {
        this.bucketSizes = bucketSizes;
    }

    public byte[] get(int size) {
        inUse++;
        for (int bucketSize : bucketSizes) {
            if (bucketSize >= size) {
                return new byte[bucketSize];
            }
        }
        return new byte[size];
    }

    public void release(byte[] chunk) {
        inUse--;
    }
}
