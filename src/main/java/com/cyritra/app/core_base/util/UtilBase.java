package com.cyritra.app.core_base.util;

/**
 * Base of a state machine's transition results: ValidTransition and InvalidTransition (Transition).
 */
public abstract class UtilBase<State, Event, SideEffect> {
}
