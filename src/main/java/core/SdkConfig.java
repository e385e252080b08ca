package core;

/** The report SDK's running configuration: the channel it reports for and its server. */
public class SdkConfig {

    public final String channel;
    public final String baseUrl;

    public SdkConfig(String channel, String baseUrl) {
        this.channel = channel;
        this.baseUrl = baseUrl;
    }
}
