// Stand-in for gms measurement's network-result callback (not served).
package n8;

import java.util.Map;

public interface r4_2 {
    void c(String code, int status, Throwable error, byte[] content, Map headers);
}
