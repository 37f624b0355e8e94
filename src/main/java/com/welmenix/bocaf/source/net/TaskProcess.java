package com.welmenix.bocaf.source.net;

/**
 * Callback of the transaction list and detail tasks: the parsed result, or the error text.
 */
public interface TaskProcess {

    void doAfterTask(Object result);

    /**
     * The error is typed Object, so implementations convert it themselves before showing it.
     */
    void taskError(Object error);
}
