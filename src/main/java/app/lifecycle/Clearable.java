/*
 * Declares one no-argument clear method for implementers to define.
 */
package app.lifecycle;

public interface Clearable {

    void clear();
}
