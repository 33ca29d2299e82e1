/*
 * Holds one shared FileUtils, reached through INSTANCE.
 */
package app.core;

import app.files.FileUtils;

public class InstanceHolder {

    public static InstanceHolder INSTANCE = new InstanceHolder();

    public FileUtils service = new FileUtils();

}
