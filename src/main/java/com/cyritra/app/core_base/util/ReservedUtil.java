/*
 * A final class with no members, so it carries no state or behaviour.
 */
package com.cyritra.app.core_base.util;

public final class ReservedUtil {
}
