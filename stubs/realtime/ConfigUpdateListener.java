// Stand-in for the remote-config SDK's config update listener (renamed package realtime).
package realtime;

import java.util.Set;

public interface ConfigUpdateListener {
    void onUpdate(Set<String> updatedKeys);
}
