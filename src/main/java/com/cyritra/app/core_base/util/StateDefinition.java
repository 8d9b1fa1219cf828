/*
 * Holds two lists and an insertion-ordered map, each created empty per instance. The fields being
 * final fixes the containers, not their contents.
 */
package com.cyritra.app.core_base.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class StateDefinition {
    public final ArrayList primaryList = new ArrayList();
    public final ArrayList secondaryList = new ArrayList();
    public final LinkedHashMap transitions = new LinkedHashMap();
}
