/*
 * Sends encoded images through a kind-4 ServiceController that wraps a TransformingConsumer, which
 * resizes and rotates them for a ResizeAndRotateProducer and hands the results to a BaseConsumer.
 * The request asks for a 90-degree rotation and a 20x20 resize, and the listener records start,
 * success or failure events with extra data. Output buffers come from a ChunkPool published
 * through an Api holder, and each test checks that the pool is fully returned. Native graphics
 * mode lets Bitmap.compress produce real JPEG bytes.
 */
package app.services;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import com.facebook.imagepipeline.producers.*;
import format.DefaultImageFormats;
import image.EncodedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import memory.ChunkPool;
import options.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import ref.CloseableReference;
import request.ImageRequest;
import shared.Api;
import transcode.ImageTranscoderFactory;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTest {
    private final BaseConsumer consumer = new BaseConsumer();
    private final ProducerListener listener = new ProducerListener();
    private final ChunkPool pool = new ChunkPool(256, 1024);
    private final ServiceController step;

    public ImageTest() {
        Api buffers = new Api("buffers", null, null);
        // Setting the pool as the Api value is what lets the producer draw its output buffers from
        // it, so pool.inUse can be checked afterwards.
        buffers.value = pool;
        BaseProducerContext context = new BaseProducerContext(new ImageRequest(new RotationOptions(90), new ResizeOptions(20, 20)), listener);
        step = new ServiceController(4, new TransformingConsumer(consumer, true, new ImageTranscoderFactory(), context, new ResizeAndRotateProducer(buffers)));
    }

    private static EncodedImage image(byte[] bytes) {
        return new EncodedImage(CloseableReference.of(ByteBuffer.wrap(bytes)));
    }

    @Test
    public void resizesAndRotatesAJpeg() {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Status 1 marks the result as the last one, so transcoding runs now. Rotating 80x40 by 90
        // degrees gives 40x80, and fitting that into 20x20 halves it again to 10x20.
        step.onNewResult(image(jpeg.toByteArray()), 1);
        assertEquals(DefaultImageFormats.JPEG, consumer.result.imageFormat);
        assertEquals(10, consumer.result.width);
        assertEquals(20, consumer.result.height);
        assertEquals(1, consumer.status);
        assertEquals(List.of("ResizeAndRotateProducer start", "ResizeAndRotateProducer success"), listener.events);
        assertEquals("80x40", listener.extraMap.get("Original size"));
        // After delivery the result's buffer reference is closed and every pooled chunk has been
        // returned.
        assertNull(consumer.result.reference.get());
        assertEquals(0, pool.inUse);
    }

    @Test
    public void failuresReachTheListenerAndLastConsumers() {
        EncodedImage broken = image(new byte[]{1, 2, 3, 4});
        // With status 0 the failure reaches only the listener, which records no extra map. Sending
        // the same image with status 1 also forwards that same failure to the consumer.
        step.onNewResult(broken, 0);
        assertEquals("Error while transcoding the image", listener.failure.getMessage());
        assertNull(listener.extraMap);
        assertNull(consumer.failure);
        step.onNewResult(broken, 1);
        assertSame(listener.failure, consumer.failure);
        assertEquals(0, pool.inUse);
        consumer.status = 5;
        // A null image is passed on without transcoding: the result stays null and the status 8
        // replaces the earlier 5.
        step.onNewResult(null, 8);
        assertNull(consumer.result);
        assertEquals(8, consumer.status);
    }
}
