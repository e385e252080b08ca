/*
 * Holds a package name, a version name and a millisecond clock that defaults to system time.
 */
package com.lanrabex.android.unolog

internal class UnoLogFormatter(
    val pkg: String,
    val ver: String,
    val clock: () -> Long = System::currentTimeMillis
)
