/*
 * Drives FloatMotionLambda, a suspend lambda, by invoking it with a hand-made continuation and
 * then pushing frame timestamps through the clock in the coroutine context, checking progress
 * after each frame. The Completion continuation stores the final outcome, so a null result means
 * the lambda is still suspended. One test moves a value from 0 to 10 across frames, another steps
 * a transition each frame until its scope is cancelled, and the third sets the label directly to
 * check how bad resumes are handled.
 */
package app.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;

import m0.f_2;
import v.c_2;
import v.j;
import v.j0_2;

public class FloatMotionLambdaTest {
    /**
     * The clock is combined into the completion's context, so frames the test sends reach the
     * suspended lambda.
     */
    private final f_2 clock = new f_2();
    private final Completion done = new Completion(clock.plus(new v.d_2(2f)));

    /**
     * Completion is the outermost continuation: resumeWith only records the outcome, and the tests
     * read done.result after each frame.
     */
    static final class Completion implements Continuation<Object> {
        final CoroutineContext context;
        Object result;

        Completion(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    @Test
    public void animatesToTheTargetOverFrames() {
        c_2 animatable = new c_2(0f);
        // The first invoke only starts the motion and suspends. Frames at 1 ms, 51 ms and 101 ms,
        // given in nanoseconds, then advance it: 50 ms after the first frame the value is halfway
        // at 5f, and 100 ms after it the value is exactly 10f and done resumes with Unit.
        Object first = new FloatMotionLambda(new N0.a_2(animatable), 10f, new j(100), done).invoke(CoroutineScopeKt.CoroutineScope(done.context), done);
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), first);
        clock.sendFrame(1_000_000L);
        clock.sendFrame(51_000_000L);
        assertEquals(5f, animatable.value, 0.001f);
        assertNull(done.result);
        clock.sendFrame(101_000_000L);
        assertEquals(10f, animatable.value, 0f);
        assertSame(Unit.INSTANCE, done.result);
    }

    @Test
    public void stepsTheTransitionEachFrameWhileTheScopeIsActive() {
        j0_2 transition = new j0_2();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(done.context);
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new FloatMotionLambda(transition, done).invoke(scope, done));
        // Frames at 1000 and 5000 ns bring playTimeNanos to 2000. The frame sent after cancel
        // still advances it to 2500 before the lambda completes with Unit.
        clock.sendFrame(1000L);
        clock.sendFrame(5000L);
        assertEquals(2000L, transition.playTimeNanos);
        assertNull(done.result);
        CoroutineScopeKt.cancel(scope, null);
        clock.sendFrame(6000L);
        assertEquals(2500L, transition.playTimeNanos);
        assertSame(Unit.INSTANCE, done.result);
    }

    @Test
    public void refusesABadResume() {
        FloatMotionLambda lambda = new FloatMotionLambda(new j0_2(), done);
        // Label 2 is not a resume point, so invokeSuspend fails with the standard coroutine
        // message. Label 1 with a scope set is a resume point, and a failure result passed in is
        // rethrown as the same exception object.
        lambda.setLabel(2);
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> lambda.invokeSuspend(Unit.INSTANCE));
        assertEquals("call to 'resume' before 'invoke' with coroutine", error.getMessage());
        lambda.setLabel(1);
        lambda.setScope(CoroutineScopeKt.CoroutineScope(done.context));
        RuntimeException failure = new RuntimeException("frame failed");
        assertSame(failure, assertThrows(RuntimeException.class,
                () -> lambda.invokeSuspend(ResultKt.createFailure(failure))));
    }
}
