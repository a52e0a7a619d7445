// Stand-in for the tasks API: a task that is already complete, holding a result or an exception.
package com.google.android.gms.tasks;

import standin.MainLooper;

public class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    /** Throws the exception held (of the given type), else gives the result. */
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exception != null)
            throw exceptionType.cast(exception);
        return result;
    }

    /** Posts the result to the listener when the task succeeded. */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (exception == null)
            MainLooper.post(() -> listener.onSuccess(result));
        return this;
    }
}
