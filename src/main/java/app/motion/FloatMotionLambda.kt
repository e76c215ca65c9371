/*
 * Runs a coroutine state machine written out by hand. create builds a fresh copy bound to a new
 * completion, invoke casts its arguments and starts that copy, and invokeSuspend resumes from
 * label. The fields act as saved locals across suspensions: scope, amount and target carry the
 * inputs in, and each suspension updates them before it returns COROUTINE_SUSPENDED.
 */
package app.motion

import checks.NullChecks

import g0.N5_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

import sb.i_2

import v.j
import v.j0_2

/**
 * Suspend lambda body shared by two call sites; [kind] selects which one runs.
 *
 * Kind 0 makes a single suspending call on the holder's value with [amount] and the spec.
 * Kind 1 repeats a suspending call with an [N5_2] until the scope is no longer active.
 */
internal class FloatMotionLambda : i_2, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first run and 1 after a suspension. Any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0
    val kind: Int
    /**
     * For kind 0 this holds the holder passed in. For kind 1 it holds the coroutine scope received
     * through create, which is saved again before each suspension.
     */
    var scope: Any? = null
    /**
     * For kind 1 this keeps the value read on first entry, so a resume at label 1 reuses it
     * instead of reading it again.
     */
    var amount: Float = 0f
    val target: Any?

    constructor(
        holder: N0.a_2,
        targetValue: Float,
        spec: j,
        completion: Continuation<Any?>,
    ) : super(2, completion) {
        this.kind = 0
        this.scope = holder
        this.amount = targetValue
        this.target = spec
    }

    constructor(
        state: j0_2,
        completion: Continuation<Any?>,
    ) : super(2, completion) {
        this.kind = 1
        this.target = state
    }

    /**
     * Copies the captured inputs into a new instance. Kind 1 also stores value as its scope,
     * because invokeSuspend casts scope to CoroutineScope.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = when (kind) {
        0 -> FloatMotionLambda(
            scope as N0.a_2,
            amount,
            target as j,
            completion,
        )

        else -> {
            val cont = FloatMotionLambda(target as j0_2, completion)
            cont.scope = value
            cont
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as FloatMotionLambda).invokeSuspend(Unit)

    override fun invokeSuspend(resumeResult: Any?): Any? {
      return when (kind) {
        0 -> {
            when (this.label) {
                0 -> {
                    NullChecks.throwOnFailure(resumeResult)
                    val animatable = (scope as N0.a_2).c as v.c_2
                    val spec = target as j
                    label = 1
                    // Label is already 1 when this returns COROUTINE_SUSPENDED, so the next resume
                    // only checks the result and then finishes.
                    if (v.c_2.b(
                            animatable,
                            amount,
                            spec,
                            null,
                            this, 12
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }

                1 -> {
                    NullChecks.throwOnFailure(resumeResult)
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        else -> {
            val activeScope: CoroutineScope
            val value: Float
            when (this.label) {
                0 -> {
                    NullChecks.throwOnFailure(resumeResult)
                    activeScope = scope as CoroutineScope
                    // Read only once, on first entry. Later loop passes and resumes reuse this
                    // value.
                    value = v.d_2.q(activeScope.coroutineContext)
                }

                1 -> {
                    value = amount
                    activeScope = scope as CoroutineScope
                    NullChecks.throwOnFailure(resumeResult)
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Each pass suspends at most once. After a resume at label 1 the loop checks isActive
            // again, so once the scope is cancelled the loop ends and returns Unit.
            while (activeScope.isActive) {
                val block = N5_2((target as j0_2), value, 1)
                // Saved before the call because a suspension returns from this method, and the
                // resume restores its locals from these fields.
                this.scope = activeScope
                this.amount = value
                this.label = 1
                if (m0.f_2.r(context).a(block, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            Unit
        }
    }
}
}
