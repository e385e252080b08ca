/*
 * Dagger factory for a Service that gets its value from ServiceModule.provideService on each get()
 * call; checkNotNullFromProvides throws if the module returns null. The nested Holder keeps one
 * shared factory instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProvider implements Factory<Service> {
    public static ServiceProvider getInstance() {
        return Holder.getInstance();
    }

    public static Service createService() {
        return Preconditions.checkNotNullFromProvides(ServiceModule.provideService());
    }

    @Override
    public Service get() {
        return createService();
    }

    public static final class Holder {
        public static final ServiceProvider INSTANCE = new ServiceProvider();

        public static ServiceProvider getInstance() {
            return INSTANCE;
        }
    }
}
