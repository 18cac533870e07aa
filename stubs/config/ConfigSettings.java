// Stand-in for the remote config settings and their builder: the minimum fetch interval (12 hours
// unless set) and the fetch timeout, in seconds.
package config;

public class ConfigSettings {
    public long minimumFetchIntervalInSeconds = 43200L;
    public long fetchTimeoutInSeconds = 60L;

    public void setMinimumFetchIntervalInSeconds(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }
}
