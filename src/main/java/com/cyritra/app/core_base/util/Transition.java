package com.cyritra.app.core_base.util;

/**
 * Base of a state machine's transition results: ValidTransition and InvalidTransition.
 */
public abstract class Transition<State, Event, SideEffect> {
}
