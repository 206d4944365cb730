package s2;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/** HTTP stack stand-in: DNS resolver; kind 6 puts IPv4 addresses before IPv6 ones. */
public final class G implements Dns {
    public final int kind;

    public G(int kind) {
        this.kind = kind;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> all = Dns.SYSTEM.lookup(hostname);
        List<InetAddress> ordered = new ArrayList<>();
        for (InetAddress address : all) {
            if (address instanceof Inet4Address) {
                ordered.add(address);
            }
        }
        for (InetAddress address : all) {
            if (!(address instanceof Inet4Address)) {
                ordered.add(address);
            }
        }
        return ordered;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof G && ((G) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return kind;
    }
}
