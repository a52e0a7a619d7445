/*
 * Carries every outcome as a value instead of an exception. Success wraps the data, and each Error
 * subclass names the layer that failed, keeping the caught exception where there is one. resultOf
 * turns throwing code into a Result, and failed tests for any error.
 */
package com.pollfish.internal.core

/**
 * Outcome of every store, repository and use case call: the data, or the reason it is missing.
 */
internal sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    /**
     * Error extends Result<Nothing>, so one error value fits a Result of any type; read and invoke
     * rely on this when they pass an error on unchanged.
     */
    sealed class Error : Result<Nothing>() {
        object WrongOrNullParameters : Error()
        object AssetNotFoundInCache : Error()
        data class LocalStorageError(val exception: Exception) : Error()
        data class NetworkError(val exception: Exception) : Error()
        data class ParseError(val exception: Exception) : Error()
        data class AdvertisingIdError(val exception: Exception) : Error()
    }
}

internal val Result<*>.failed: Boolean
    get() = this is Result.Error

/**
 * Runs [block], turning its value into Success and an exception it throws into the given error.
 */
internal inline fun <T> resultOf(error: (Exception) -> Result.Error, block: () -> T): Result<T> =
    try {
        Result.Success(block())
    } catch (e: Exception) {
        error(e)
    }
