package unnamed

import android.util.Log

/**
 * Coroutine body shared by two suspend lambdas acting on [target]; [variant] selects which one runs.
 */
class FocusTimeoutLambda(
    @JvmField val target: vr,
    completion: qt?,
    @JvmField val variant: Int,
) : kj1(2, completion), fe0 {
    @JvmField
    var label: Int = 0

    /**
     * A fresh instance from h starts at label 0; it is then run with in1.a as its first input.
     */
    override fun e(o: Any?, o1: Any?): Any? {
        val variant = this.variant
        val unit = in1.a
        val scope = o as qu?
        val completion = o1 as qt?
        return when (variant) {
            0 -> (h(completion, scope) as FocusTimeoutLambda).k(unit)
            else -> (h(completion, scope) as FocusTimeoutLambda).k(unit)
        }
    }

    override fun h(qt1: qt?, o: Any?): qt {
        val variant = this.variant
        val target = this.target
        return when (variant) {
            0 -> FocusTimeoutLambda(target, qt1, 0)
            else -> FocusTimeoutLambda(target, qt1, 1)
        }
    }

    override fun k(o: Any?): Any? {
        val variant = this.variant
        var result: Any? = in1.a
        val target: rm0 = this.target
        return when (variant) {
            // Suspends on the target and finishes once it resumes.
            0 -> {
                val suspended = ru.COROUTINE_SUSPENDED
                val currentLabel = this.label
                // Label 0 is the first run and 1 a resume after suspending; any other value means
                // resume came before invoke.
                if (currentLabel != 0) {
                    if (currentLabel == 1) {
                        ql2.b(o)
                    } else {
                        m5.k("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ql2.b(o)
                    // Set before calling target.o so a later resume takes the label-1 branch
                    // instead of calling it again.
                    this.label = 1
                    // When target.o does not suspend, in1.a is returned at once.
                    if (target.o(this) === suspended) {
                        result = suspended
                    }
                }
                result
            }
            // Waits 5 seconds, then completes the target with an unsuccessful focus result.
            else -> {
                val suspended = ru.COROUTINE_SUSPENDED
                val currentLabel = this.label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        m5.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ql2.b(o)
                } else {
                    ql2.b(o)
                    this.label = 1
                    // 5000L is in milliseconds, matching the log text.
                    if (df2.a(5000L, this) === suspended) {
                        return suspended
                    }
                }
                if (jj2.e("CXCP")) {
                    Log.d("CXCP", "triggerFocusTimeout: completing with focus result unsuccessful after 5000 ms")
                }
                // Reached when the delay does not suspend and also on resume after it.
                target.R(ag0(16))
                result
            }
        }
    }
}
