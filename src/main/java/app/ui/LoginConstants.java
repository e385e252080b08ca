/*
 * Constants holder whose value is built once, on first access, by LoginConstantsInitializer, with
 * synchronized thread-safe initialisation.
 */
package app.ui;

import app.login.LoginConstantsInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LoginConstants extends BaseConstants {
    public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LoginConstantsInitializer.INSTANCE);
}
