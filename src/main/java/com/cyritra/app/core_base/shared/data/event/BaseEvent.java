/*
 * A final class with no fields or methods beyond those inherited from Object.
 */
package com.cyritra.app.core_base.shared.data.event;

public final class BaseEvent {
}
