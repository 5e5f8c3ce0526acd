/*
 * Provides the app's RxJava schedulers. Single, computation, io and newThread are each created
 * through RxJavaPlugins init hooks when the class initialises, while trampoline is taken directly
 * from TrampolineScheduler. Callers read the public fields, or use io() to pick up any io hook
 * installed later and trampoline() to get the plain instance.
 */
package app.scheduler;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Each scheduler is built lazily by its holder class, and RxJavaPlugins receives a supplier
 * rather than a finished instance.
 */
public final class Schedulers {
    public static final Scheduler single;

    public static final Scheduler computation;

    public static final Scheduler io;

    public static final Scheduler trampoline;

    public static final Scheduler newThread;

    /**
     * The JVM loads this holder only when SingleSupplier.get() first reads INSTANCE, and its class
     * initialisation creates exactly one SingleScheduler without extra locking; the other holders
     * work the same way.
     */
    public static final class SingleHolder {
        public static final Scheduler INSTANCE = new SingleScheduler();
    }

    public static final class SingleSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return SingleHolder.INSTANCE;
        }
    }

    public static final class ComputationHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }

    public static final class ComputationSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class IoHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }

    public static final class IoSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return IoHolder.INSTANCE;
        }
    }

    public static final class NewThreadHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler();
    }

    public static final class NewThreadSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return NewThreadHolder.INSTANCE;
        }
    }

    /**
     * Passes the stored io scheduler through RxJavaPlugins.onIoScheduler on every call rather
     * than returning the field directly.
     */
    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(io);
    }

    /**
     * Returns the field as is; unlike the other schedulers it never goes through a
     * RxJavaPlugins hook.
     */
    public static Scheduler trampoline() {
        return trampoline;
    }

    static {
        // Each init call hands its supplier to RxJavaPlugins, which may call it or substitute a
        // scheduler from an installed init handler. The scheduler it returns is what the public
        // field keeps.
        single = RxJavaPlugins.initSingleScheduler(new SingleSupplier());
        io = RxJavaPlugins.initIoScheduler(new IoSupplier());
        computation = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
        // Trampoline gets no init hook, so it is the shared TrampolineScheduler instance whatever
        // plugins are installed.
        trampoline = TrampolineScheduler.instance();
        newThread = RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());
    }
}
