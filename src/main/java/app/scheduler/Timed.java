/*
 * Immutable pairing of a non-null value with a time and a non-null TimeUnit, compared by all three
 * fields.
 */
package app.scheduler;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Holds a value together with a time and its unit.
 *
 * @param <T> the value type
 */
public final class Timed<T> {
    public final T value;
    public final long time;
    public final TimeUnit unit;

    public Timed(T value, long time, TimeUnit unit) {
        // requireNonNull makes construction throw a NullPointerException with the given message
        // when value or unit is null.
        this.value = Objects.requireNonNull(value, "value is null");
        this.time = time;
        this.unit = Objects.requireNonNull(unit, "unit is null");
    }

    public long getTime() {
        return time;
    }

    /**
     * Returns the contained value
     *
     * @return the value
     */
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Timed)) return false;

        Timed<?> timed = (Timed<?>)o;

        // Units are compared as they are, without conversion: the same value at 5 SECONDS and at
        // 5000 MILLISECONDS is not equal.
        if (!Objects.equals(value, timed.value)) return false;
        if (time != timed.time) return false;
        return Objects.equals(unit, timed.unit);

    }

    @Override
    public int hashCode() {
        // Neither hashCode call here can meet null, because the constructor rejects a null value
        // or unit.
        int result = value.hashCode();
        result = 31 * result + (int)(time ^ (time >>> 31));
        result = 31 * result + unit.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Timed[" +
                "time=" + time +
                ", unit=" + unit +
                ", value=" + value +
                "]";
    }
}
