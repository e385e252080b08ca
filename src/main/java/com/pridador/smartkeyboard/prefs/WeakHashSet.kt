package com.pridador.smartkeyboard.prefs

import java.util.Collections
import java.util.WeakHashMap

/**
 * Members are held weakly and drop out once nothing else references them; the set is not
 * synchronized.
 */
fun <T> weakHashSet(): MutableSet<T> = Collections.newSetFromMap(WeakHashMap())
