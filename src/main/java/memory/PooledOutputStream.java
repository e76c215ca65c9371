/*
 * Collects written bytes in a chunk from the pool; write moves to a larger chunk when full,
 * toByteBuffer copies out only the filled count, and close hands the chunk back once.
 */
package memory;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Writes into a chunk of the pool, moving to a larger chunk when it is full.
 */
public final class PooledOutputStream extends OutputStream
{
    private final ChunkPool pool;
    private byte[] chunk;
    private int count;

    public PooledOutputStream(ChunkPool pool, int initialCapacity) {
        this.pool = pool;
        this.chunk = pool.get(initialCapacity);
    }

    @Override
    public void write(int b) {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        if (count + length > chunk.length) {
            // With a 64-byte chunk holding 60 bytes, writing 10 asks for max(70, 128) = 128, so
            // growth doubles instead of creeping up by each write's length.
            byte[] larger = pool.get(Math.max(count + length, 2 * chunk.length));
            System.arraycopy(chunk, 0, larger, 0, count);
            pool.release(chunk);
            chunk = larger;
        }
        System.arraycopy(bytes, offset, chunk, count, length);
        count += length;
    }

    public ByteBuffer toByteBuffer() {
        return ByteBuffer.wrap(Arrays.copyOf(chunk, count));
    }

    @Override
    public void close() {
        if (chunk != null) {
            pool.release(chunk);
            chunk = null;
        }
    }
}
