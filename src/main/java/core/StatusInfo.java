package core;

/** The server's last answer on reporting: 1 = events are taken and passed on. */
public class StatusInfo {

    public final int status;

    public StatusInfo(int status) {
        this.status = status;
    }
}
