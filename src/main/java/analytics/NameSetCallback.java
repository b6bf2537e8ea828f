/*
 * Callback that receives a replacement set of event names.
 */
package analytics;

import java.util.Set;

public interface NameSetCallback {


    void updateNames(Set names);
}
