/*
 * Declares a contract exposing a parent Descriptor, an Entry array and a runtime class.
 */
package app.descriptor;

import model.Entry;

public interface Descriptor {
    public Descriptor getParent();
    public Entry[] getEntries();
    public Class<?> getType();
}
