/*
 * Immutable once made. The private constructor leaves success and fail as the only ways to create
 * one: success sets only the model, and fail sets only the error.
 */
package cn.telsanor.union.models;

import cn.telsanor.union.errors.ErrorBase;

/**
 * The outcome of a call: the answer's model, or the error it failed with.
 */
public class Result<T> {

    private final T model;
    private final ErrorBase error;

    private Result(T model, ErrorBase error) {
        this.model = model;
        this.error = error;
    }

    public static <T> Result<T> success(T model) {
        return new Result<>(model, null);
    }

    public static <T> Result<T> fail(ErrorBase error) {
        return new Result<>(null, error);
    }

    /**
     * Success is judged by the error alone, so a success made with a null model still reports
     * true.
     */
    public boolean isSuccess() {
        return error == null;
    }

    public T getModel() {
        return model;
    }

    public ErrorBase getError() {
        return error;
    }
}
