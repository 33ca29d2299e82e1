/*
 * Builds Handlers for a main-thread dispatcher and prefers asynchronous ones, whose messages are
 * not held back by synchronous barriers. Object initialization tries to wrap an async main-looper
 * handler in a non-immediate HandlerDispatcher. createHandler picks a way to get that handler that
 * suits the API level.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting

/**
 * Android 主线程分发器工厂
 *
 * 提供创建主线程分发器所需 Handler 的方法
 *
 */
object HandlerFactory {

    init {
        // 主线程调度器，创建失败时为 null
        val mainDispatcher: DispatcherBase? = runCatching {
            val looper = Looper.getMainLooper()
            val handler = createHandler(looper, true)
            HandlerDispatcher(handler, null, false)
        }.getOrNull()
    }

    /**
     * 创建 Handler 实例
     *
     */
    @JvmStatic
    @VisibleForTesting
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // From API 28 the static Handler.createAsync is called through reflection.
            return if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                // Below API 28 the hidden constructor with an async flag is used. Only
                // NoSuchMethodException falls back to a plain handler; other reflective exceptions
                // reach the caller.
                try {
                    Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        .newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }
        // Reached only when async is false, giving an ordinary synchronous Handler.
        return Handler(looper)
    }
}
