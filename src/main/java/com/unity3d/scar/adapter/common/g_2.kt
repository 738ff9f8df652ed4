/*
 * Collects unrelated static helpers: array and range utilities, margin trimming, main-thread
 * posting, visibility mapping, function arity checks, coroutine and channel plumbing, Hilt
 * view-model factory lookup, AES decryption and file reading. The helpers keep no shared state,
 * but some call one another: E and j use r for the last index, b relies on c to attach suppressed
 * exceptions, and u uses k for its check. The only abstract member, i, is left to subclasses.
 */
package com.unity3d.scar.adapter.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanberia.app.cipher.NativeObject
import com.lanberia.app.wallpaper.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.managers.h_2
import di.ActivityComponentImpl
import di.FragmentComponentImpl
import java.io.File
import java.nio.charset.Charset
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import l5.e0_2
import l5.i0_2
import l5.o_2
import o5.w0_2

abstract class g_2 {


    companion object {

        /**
         * Clears slots from fromIndex inclusive to toIndex exclusive. For example, (1, 3) nulls
         * indices 1 and 2, and equal bounds clear nothing. An index outside the array throws
         * ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun A(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun B(runnable: Runnable) {
            // A zero delay still queues the runnable on the main looper. Even when called from the
            // main thread, it runs on a later loop pass rather than inline.
            Handler(Looper.getMainLooper()).postDelayed(runnable, 0L)
        }

        @JvmStatic
        fun C(progression: IntProgression, step: Int): IntProgression {
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            } else {
                // The new step keeps the direction of the original progression
                val newStep = if (progression.step <= 0) -step else step
                // fromClosedRange recomputes the last reachable element. For example, 1..10 with
                // step 4 yields 1, 5, 9, and 10 downTo 1 with step 3 gets -3 and yields 10, 7, 4,
                // 1.
                return IntProgression.fromClosedRange(progression.first, progression.last, newStep)
            }
        }

        @JvmStatic
        fun D() {
            // Always throws; this is for callers that have counted an index past Int.MAX_VALUE.
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun E(s: String): String {
            require(!"|".isBlank()) { "marginPrefix must be non-blank string." }
            // Each line loses its leading whitespace plus one "|", and lines without that marker
            // are kept whole. For example, "\n  |a\n  |b\n" becomes "a\nb".
            val lines = s.lines()
            val lastIndex = r(lines)
            val result = ArrayList<String>()
            for ((index, line) in lines.withIndex()) {
                // A blank first or last line is dropped
                if ((index == 0 || index == lastIndex) && line.isBlank()) continue
                // Gives -1 for a whitespace-only line. Such a middle line is then kept unchanged.
                val firstNonWhitespace = line.indexOfFirst { !it.isWhitespace() }
                val trimmed = if (firstNonWhitespace != -1 && line.startsWith("|", firstNonWhitespace)) {
                    line.substring(firstNonWhitespace + 1)
                } else {
                    line
                }
                result.add(trimmed)
            }
            // The result is never longer than the input, so s.length is enough capacity for the
            // builder.
            return result.joinTo(StringBuilder(s.length), "\n").toString()
        }

        @JvmStatic
        fun F(from: Int, to: Int): IntRange {
            // Builds the half-open range from..to-1; for example, F(0, 5) is 0..4. For to equal to
            // Int.MIN_VALUE, to - 1 would wrap to Int.MAX_VALUE, so the empty range is returned
            // instead.
            return if (to <= Int.MIN_VALUE) {
                IntRange.EMPTY
            } else {
                IntRange(from, to - 1)
            }
        }

        @JvmStatic
        fun l(value: Long): Long {
            // Clamps the value symmetrically. For example, Long.MAX_VALUE becomes
            // 4611686018427387903, Long.MIN_VALUE becomes -4611686018427387903, and 5 stays 5.
            return if (value < -4611686018427387903L) -4611686018427387903L else if (value > 4611686018427387903L) 4611686018427387903L else value
        }

        @JvmStatic
        fun a(): o_2 {
            return o_2(true).apply {
                N(null)
            }
        }

        @JvmStatic
        suspend fun b(collector: w0_2, action: suspend w0_2.(Throwable?) -> Unit, cause: Throwable?) {
            // When the action throws something other than cause, cause is attached to it as
            // suppressed before rethrowing, so the first failure stays visible. If the action
            // rethrows cause itself, nothing is added.
            try {
                collector.action(cause)
            } catch (e: Throwable) {
                if (cause != null && cause !== e) {
                    c(e, cause)
                }
                throw e
            }
        }

        @JvmStatic
        fun c(exception: Throwable, suppressed: Throwable) {
            // Identity is checked because Throwable.addSuppressed throws IllegalArgumentException
            // when an exception is asked to suppress itself.
            if (exception !== suppressed) {
                val sdkVersion = a5.a_2.a
                if (sdkVersion != null && sdkVersion < 19) {
                    // Older platforms lack addSuppressed, so it is invoked reflectively
                    Z4.a_2.a?.invoke(exception, suppressed)
                } else {
                    exception.addSuppressed(suppressed)
                }
            }
        }

        @JvmStatic
        fun r(list: List<*>): Int {
            // Gives the last valid index, or -1 for an empty list.
            return list.size - 1
        }

        @JvmStatic
        fun d(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
            // A transform takes precedence over everything else. A null element is appended as the
            // text "null", and a Char is appended as a character rather than as its code.
            if (transform != null) {
                builder.append(transform.invoke(element))
            } else if (element == null || element is CharSequence) {
                builder.append(element as CharSequence?)
            } else if (element is Char) {
                builder.append(element)
            } else {
                builder.append(element.toString())
            }
        }

        @JvmStatic
        fun e(view: View): Int {
            // A fully transparent view that is visible counts as invisible
            if (view.alpha == 0.0f && view.visibility == View.VISIBLE) {
                return 4
            }
            return when (val visibility = view.visibility) {
                View.VISIBLE -> 2
                View.INVISIBLE -> 4
                View.GONE -> 3
                else -> throw IllegalArgumentException("Unknown visibility $visibility")
            }
        }

        @JvmStatic
        fun f(arity: Int, obj: Any?) {
            // A null value passes. A non-function fails, and so does a function whose arity
            // differs from the one requested. Lambdas extending FunctionBase report their own
            // arity, and unknown function types get -1, so they fail for every non-negative arity.
            if (obj != null && (obj !is Function<*> || when (obj) {
                    is kotlin.jvm.internal.FunctionBase<*> -> obj.arity
                    is Function0<*> -> 0
                    is Function1<*, *> -> 1
                    is Function2<*, *, *> -> 2
                    is Function3<*, *, *, *> -> 3
                    is Function4<*, *, *, *, *> -> 4
                    is Function5<*, *, *, *, *, *> -> 5
                    is Function6<*, *, *, *, *, *, *> -> 6
                    else -> -1
                } != arity)
            ) {
                val type = "kotlin.jvm.functions.Function$arity"
                val e = ClassCastException(obj.javaClass.name + " cannot be cast to " + type)
                // The exception is handed to h_2.y0 before it is thrown.
                h_2.y0(g_2::class.java.name, e)
                throw e
            }
        }

        @JvmStatic
        fun g(builder: U4.b_2): U4.b_2 {
            // Throws if r is already set. Otherwise it calls l() and sets q, then returns the
            // shared U4.b_2.t when p is zero or below, and the same builder when p is positive.
            if (builder.r != null) {
                throw IllegalStateException()
            }
            builder.l()
            builder.q = true
            return if (builder.p <= 0) U4.b_2.t else builder
        }

        @JvmStatic
        fun h(): MediaItem.LiveConfiguration {
            // Every field is left unset: the target, minimum and maximum live offsets use
            // TIME_UNSET, and the minimum and maximum playback speeds use RATE_UNSET.
            return MediaItem.LiveConfiguration(
                C.TIME_UNSET,
                C.TIME_UNSET,
                C.TIME_UNSET,
                C.RATE_UNSET,
                C.RATE_UNSET
            )
        }

        @JvmStatic
        fun j(view: View) {
            // Covers the view itself and all its descendants. Any view without a holder tag gets a
            // new one, so views lacking it are tagged as the walk reaches them.
            for (child in view.allViews) {
                var holder = child.getTag(R.id.pooling_container_listener_holder_tag) as S.a_2?
                if (holder == null) {
                    holder = S.a_2()
                    child.setTag(R.id.pooling_container_listener_holder_tag, holder)
                }
                val listeners = holder.a
                val last = r(listeners)
                if (-1 < last) {
                    B0.a_2.p(listeners[last])
                    throw NullPointerException()
                }
            }
        }

        @JvmStatic
        fun m(
            receiver: Any?,
            block: (Any?, Continuation<Any?>) -> Any?,
            completion: Continuation<Any?>
        ): Continuation<Unit> {
            // Y4.a_2 blocks build their own continuation. Other blocks are wrapped, and the
            // wrapper class depends on whether the completion's context is EmptyCoroutineContext.
            return if (block is Y4.a_2) {
                block.create(receiver, completion)
            } else {
                val context = completion.context
                if (context === EmptyCoroutineContext) {
                    X4.b_2(receiver, block, completion)
                } else {
                    X4.c_2(completion, context, block, receiver)
                }
            }
        }

        @JvmStatic
        fun n(context: Context, str: String): String? {
            var ivBase64 = ""
            var keyBase64 = ""
            // Decrypts unpadded, unwrapped Base64 text using AES in CBC mode with PKCS5 padding.
            // The IV and key are the UTF-8 bytes of the strings from NativeObject, so they must
            // encode to 16 bytes for the IV and 16, 24 or 32 bytes for the key. Any failure, such
            // as bad Base64, a bad key or a padding mismatch, is logged and yields null.
            try {
                val alg = "AES/CBC/PKCS5PADDING"
                ivBase64 = NativeObject.initVector(context)
                val iv = IvParameterSpec(ivBase64.toByteArray(Charset.forName("UTF-8")))
                keyBase64 = NativeObject.key(context)
                val skeySpec = SecretKeySpec(keyBase64.toByteArray(Charset.forName("UTF-8")), "AES")

                val cipher = Cipher.getInstance(alg)
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
                val decoded = Base64.decode(str, Base64.NO_PADDING or Base64.NO_WRAP)
                return String(cipher.doFinal(decoded), Charsets.UTF_8)
            } catch (e: Exception) {
                Log.e("AESEncryptor", "decrypt", e)
            }
            return null
        }

        @JvmStatic
        suspend fun o(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) {
            if (collector is w0_2) {
                throw collector.n
            }
            try {
                // Elements are emitted in channel order, and each emit suspends until the
                // collector has handled the element. If the channel closes with a cause, hasNext
                // throws it, which leads into the catch block.
                val iterator = channel.iterator()
                while (iterator.hasNext()) {
                    collector.emit(iterator.next())
                }
            } catch (e: Throwable) {
                if (consume) {
                    // The channel is cancelled with the consumer's failure as cause
                    val cancellation = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").apply {
                            initCause(e)
                        }
                    channel.cancel(cancellation)
                }
                throw e
            }
            // The channel is cancelled only when consume is true; otherwise it stays open for
            // another reader.
            if (consume) {
                channel.cancel(null)
            }
        }

        @JvmStatic
        fun p(activity: ComponentActivity, delegateFactory: ViewModelProvider.Factory): L4.g_2 {
            // The entry point must be an ActivityComponentImpl, or the cast throws
            // ClassCastException. requireNonNull rejects a null delegate factory before the
            // factory is built.
            val factories = (EntryPoints.get(activity, L4.a_2::class.java) as ActivityComponentImpl).a()
            return L4.g_2(factories.n, Objects.requireNonNull(delegateFactory), factories.o)
        }

        @JvmStatic
        fun q(fragment: Fragment, delegateFactory: ViewModelProvider.Factory): L4.g_2 {
            // Reaches the same factories through the fragment's activity component, so a fragment
            // and its activity build L4.g_2 from the same fields n and o.
            val factories = (EntryPoints.get(fragment, L4.b_2::class.java) as FragmentComponentImpl).activityComponent.a()
            return L4.g_2(factories.n, Objects.requireNonNull(delegateFactory), factories.o)
        }

        @JvmStatic
        fun s(continuation: Continuation<Any?>): Continuation<Any?> {
            // Only Y4.c_2 continuations are intercepted; every other continuation is returned as
            // given.
            return (continuation as? Y4.c_2)?.intercepted() ?: continuation
        }

        @JvmStatic
        fun t(job: e0_2, onCancelling: Boolean, handler: i0_2, mask: Int): DisposableHandle {
            // Mask bit 1 forces false in place of onCancelling, and mask bit 2 makes the second
            // argument true. For example, mask 3 calls C(false, true, handler), and mask 0 calls
            // C(onCancelling, false, handler).
            return job.C(if ((mask and 1) != 0) false else onCancelling, (mask and 2) != 0, handler)
        }

        @JvmStatic
        fun u(context: Context): Boolean {
            EntryPoints.get(Contexts.getApplication(context.applicationContext), J4.a_2::class.java)
            val flags = m3.a0_2.w
            // Fails through k when more than one value is bound. With nothing bound, the result is
            // true; otherwise it is the first bound value.
            k(flags.u <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
            if (flags.isEmpty()) {
                return true
            }
            return flags.iterator().next() as Boolean
        }

        @JvmStatic
        fun z(file: File): String {
            // Reads the whole file into memory as UTF-8 and throws IOException if the file cannot
            // be read.
            return file.readText(Charsets.UTF_8)
        }

        @JvmStatic
        fun v(element: Any?): List<Any?> {
            // The returned list is immutable, so calling set on it throws
            // UnsupportedOperationException.
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun w(vararg elements: Any?): List<Any?> {
            // Non-empty input returns asList over the varargs array, while empty input returns the
            // shared emptyList.
            return if (elements.size > 0) elements.asList() else emptyList()
        }

        @JvmStatic
        fun x(vararg elements: Any?): ArrayList<Any?> {
            // Always returns a new mutable list, even for empty input, so callers may add to it.
            return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
        }

        // Intentionally does nothing.
        @JvmStatic
        fun y(frame: Continuation<*>) {
        }

        @JvmStatic
        fun k(condition: Boolean, message: String, vararg args: Any?) {
            // The message is formatted only when the condition fails. A format string that does
            // not match args throws IllegalFormatException instead of IllegalStateException.
            if (!condition) {
                val text = String.format(message, *args)
                throw IllegalStateException(text)
            }
        }

    }


    /**
     * Declared abstract and implemented by subclasses; its return type allows null.
     */
    abstract fun i(
        context: Context,
        looper: Looper,
        connectionCallbacks: u2.c_2,
        connectionFailedListener: s2.a_2,
        baseGmsClient: s2.f_2,
        checkServiceAvailabilityListener: s2.g_2
    ): com.google.android.gms.common.internal.a_2?


}
