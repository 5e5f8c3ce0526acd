package app.scheduler;

import io.reactivex.rxjava3.internal.schedulers.a_2;
import io.reactivex.rxjava3.internal.schedulers.c_2;
import io.reactivex.rxjava3.internal.schedulers.d_2;
import io.reactivex.rxjava3.internal.schedulers.h_2;
import io.reactivex.rxjava3.internal.schedulers.i_2;

import n1.Scheduler;

import p1.Supplier;

import v1.SchedulerPlugins;

/**
 * Each scheduler is built lazily by its holder class, and SchedulerPlugins receives a supplier
 * rather than a finished instance.
 */
public final class Schedulers {
    public static final Scheduler single;

    public static final Scheduler computation;

    public static final Scheduler io;

    public static final Scheduler trampoline;

    public static final Scheduler newThread;

    /**
     * A holder class is loaded, and its scheduler built, only when the matching supplier's get()
     * first reads INSTANCE.
     */
    public static final class SingleHolder {
        public static final Scheduler INSTANCE = new h_2();
    }

    public static final class SingleSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return SingleHolder.INSTANCE;
        }
    }

    public static final class ComputationHolder {
        public static final Scheduler INSTANCE = new c_2();
    }

    public static final class ComputationSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class IoHolder {
        public static final Scheduler INSTANCE = new a_2();
    }

    public static final class IoSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return IoHolder.INSTANCE;
        }
    }

    public static final class NewThreadHolder {
        public static final Scheduler INSTANCE = new d_2();
    }

    public static final class NewThreadSupplier implements Supplier<Scheduler> {
        @Override
        public Scheduler get() {
            return NewThreadHolder.INSTANCE;
        }
    }

    /**
     * Passes the stored io scheduler through SchedulerPlugins.onIoScheduler on every call rather
     * than returning the field directly.
     */
    public static Scheduler io() {
        return SchedulerPlugins.onIoScheduler(io);
    }

    /**
     * Returns the field as is; unlike the other schedulers it never goes through a
     * SchedulerPlugins hook.
     */
    public static Scheduler trampoline() {
        return trampoline;
    }

    static {
        // The fields are final, so they are assigned exactly once, here, when Schedulers is first
        // loaded.
        single = SchedulerPlugins.initSingleScheduler(new SingleSupplier());
        io = SchedulerPlugins.initIoScheduler(new IoSupplier());
        computation = SchedulerPlugins.initComputationScheduler(new ComputationSupplier());
        trampoline = i_2.f();
        newThread = SchedulerPlugins.initNewThreadScheduler(new NewThreadSupplier());
    }
}
