package core;

import app.loader.SdkSettings;

/** What the app starts the report SDK with: its channel and what the SDK may collect. */
public class SdkOptions {

    private final String channel;
    private final SdkSettings settings;

    public SdkOptions(String channel, SdkSettings settings) {
        this.channel = channel;
        this.settings = settings;
    }

    public String getChannel() {
        return channel;
    }

    public SdkSettings getSettings() {
        return settings;
    }
}
