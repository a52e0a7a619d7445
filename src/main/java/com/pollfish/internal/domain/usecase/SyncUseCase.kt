/*
 * Base for use cases called like functions; the no-argument form passes null as params.
 */
package com.pollfish.internal.domain.usecase

import com.pollfish.internal.core.Result

/**
 * Use case run on the caller's thread.
 */
internal abstract class SyncUseCase<P, R> {

    abstract operator fun invoke(params: P?): Result<R>

    operator fun invoke(): Result<R> = invoke(null)
}
