package app.di;

import inject.Providers;
import inject.ValueFactory;

/**
 * Same shape as ServiceProvider, but returns the alternative Service from ServiceModule; one
 * shared instance lives in Holder.
 */
public final class AltServiceProvider implements ValueFactory<Service> {
    public static AltServiceProvider getInstance() {
        return Holder.getInstance();
    }

    public static Service createAltService() {
        // Each call asks the module afresh; nothing is cached.
        return Providers.checkProvided(ServiceModule.provideAltService());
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
