/*
 * Treats every instance as equal to every other, with a constant hash and fixed text, so instances
 * act as one interchangeable value in sets and maps.
 */
package com.cyritra.app.core_base.util.events;

public final class NotificationClickListener {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NotificationClickListener;
    }

    @Override
    public final int hashCode() {
        return 1231;
    }

    @Override
    public final String toString() {
        return "NotificationClickListener(value=true)";
    }
}
