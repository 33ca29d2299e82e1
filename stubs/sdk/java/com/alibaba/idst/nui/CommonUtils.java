/*
 * Stand-in for the Alibaba NUI SDK's com.alibaba.idst.nui.CommonUtils (the SDK is not served here).
 * The real SDK copies its model assets into a workspace directory; this stand-in has no models, so
 * the workspace is just an app-private directory.
 */
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {
    /** Makes the workspace directory; true when it exists. */
    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }

    /** The workspace directory, &lt;files&gt;/nui. */
    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "nui").getAbsolutePath();
    }
}
