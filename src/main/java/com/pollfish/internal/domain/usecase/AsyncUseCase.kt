/*
 * Base for use cases with a blocking execute; executeAsync returns at once and hands that call and
 * the callback to UseCaseHandler, which runs the call on its pool.
 */
package com.pollfish.internal.domain.usecase

import com.pollfish.internal.core.Result

/**
 * Use case run off the main thread through the handler, its result delivered on the main thread.
 */
internal abstract class AsyncUseCase<P, R>(
    private val useCaseHandler: UseCaseHandler,
) {

    abstract fun execute(params: P?): Result<R>

    fun executeAsync(params: P?, callback: (Result<R>) -> Unit) =
        useCaseHandler.execute({ execute(params) }, callback)
}
