/*
 * Runs coroutine blocks on the looper behind a given Handler by posting each one to it. The
 * immediate variant skips the post when the caller is already on that looper's thread. Equality
 * and hashing depend only on which Handler object is used.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import text.StringUtils
import kotlin.coroutines.CoroutineContext

/**
 * Android平台的HandlerDispatcher
 *
 * 继承自DispatcherBase，通过Android Handler实现主线程调度
 *
 * 特性：
 * - 支持普通和immediate两种模式
 * - Handler实例相等的进行相等性判断
 *
 * @property handler Android主线程Handler
 * @property name Dispatcher名称
 * @property isImmediate 是否支持immediate模式
 */
class HandlerDispatcher(

    val handler: Handler,
    val name: String?,
    val isImmediate: Boolean
) : DispatcherBase() {

    /**
     * immediate 模式的 dispatcher，本身为 immediate 时即为自身
     */
    @Volatile
    private var _immediate: HandlerDispatcher? = if (isImmediate) this else null

    /**
     * Set once during construction: an immediate instance returns itself, otherwise a new
     * immediate twin with the same handler and name is created and cached in _immediate.
     */
    override val immediate: HandlerDispatcher =
        _immediate ?: HandlerDispatcher(handler, name, true).also { _immediate = it }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    /**
     * name and isImmediate are ignored, so a dispatcher and its immediate twin compare equal,
     * which matches the identity-based hashCode.
     */
    override fun equals(other: Any?): Boolean = other is HandlerDispatcher && other.handler === handler

    override fun hashCode(): Int = System.identityHashCode(handler)

    /**
     * Plain mode always dispatches. Immediate mode dispatches only when called off the handler's
     * looper thread; on that thread the block runs inline.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return !isImmediate || Looper.myLooper() != handler.looper
    }

    /**
     * When toStringInternalImpl gives null, the text is the name or the handler's own text, with
     * ".immediate" appended in immediate mode.
     */
    override fun toString(): String =
        toStringInternalImpl() ?: (name ?: handler.toString()).let { if (isImmediate) StringUtils.concat(it, ".immediate") else it }
}
