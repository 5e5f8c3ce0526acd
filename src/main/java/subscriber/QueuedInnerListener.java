/*
 * Callback contract through which inner queued subscribers report each value, error and completion
 * to a parent, and ask that parent to drain.
 */
package subscriber;

import io.reactivex.rxjava3.internal.subscribers.InnerQueuedSubscriber;

public interface QueuedInnerListener<T> {

    void innerNext(InnerQueuedSubscriber<T> inner, T value);

    void innerError(InnerQueuedSubscriber<T> inner, Throwable e);

    void innerComplete(InnerQueuedSubscriber<T> inner);

    void drain();

}
