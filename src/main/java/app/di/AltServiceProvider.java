/*
 * Dagger factory for a Service that gets its value from ServiceModule.provideAltService on each
 * get() call; checkNotNullFromProvides throws if the module returns null. A single shared factory
 * instance is kept in the nested Holder class.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AltServiceProvider implements Factory<Service> {
    public static AltServiceProvider getInstance() {
        return Holder.getInstance();
    }

    public static Service createAltService() {
        return Preconditions.checkNotNullFromProvides(ServiceModule.provideAltService());
    }

    @Override
    public Service get() {
        return createAltService();
    }

    public static final class Holder {
        public static final AltServiceProvider INSTANCE = new AltServiceProvider();

        public static AltServiceProvider getInstance() {
            return INSTANCE;
        }
    }
}
