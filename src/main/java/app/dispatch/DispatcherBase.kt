package app.dispatch

import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Android主线程Dispatcher基类
 *
 * 继承自MainCoroutineDispatcher，为Android平台提供主线程调度能力
 *
 * @see HandlerDispatcher Handler实现
 * @see HandlerFactory 工厂类
 */
abstract class DispatcherBase : MainCoroutineDispatcher()
