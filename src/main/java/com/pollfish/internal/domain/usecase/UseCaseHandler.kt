/*
 * Runs blocking use case work on daemon threads and hands the results either to the main thread or
 * to a waiting caller.
 */
package com.pollfish.internal.domain.usecase

import android.os.Handler
import android.os.Looper
import com.pollfish.internal.core.Result
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs use case work on background threads. The pool grows on demand, so tasks that wait for
 * tasks of their own never starve it.
 */
internal class UseCaseHandler(
    private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable).apply { isDaemon = true }
    },
) {

    fun <R> execute(task: () -> Result<R>, callback: (Result<R>) -> Unit) {
        executor.execute {
            val result = task()
            // The callback is posted to the main looper so it can touch views; if task throws,
            // nothing is posted and the callback never runs.
            Handler(Looper.getMainLooper()).post { callback(result) }
        }
    }

    /**
     * Runs the tasks together and waits for all of them: Success only when every task succeeded,
     * else the first error in the tasks' order.
     */
    fun executeMultiple(tasks: List<Callable<Result<*>>>): Result<Unit> =
        executor.invokeAll(tasks)
            .map { it.get() }
            .filterIsInstance<Result.Error>()
            .firstOrNull() ?: Result.Success(Unit)
}
