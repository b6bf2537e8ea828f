package proto.stream;

import com.google.protobuf.r_2;

/**
 * Holds one registry shared by all threads.
 */
public abstract class ExtensionRegistryHolder {
    /**
     * Volatile, so a replacement assigned on one thread is seen by reads on others.
     */
    public static volatile r_2 registry = r_2.a();
}
