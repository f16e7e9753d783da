// Stand-in for the Fabric kit loader that starts the crash-reporting kit: it keeps the kit it is
// handed and reports nothing anywhere. Named in README.md.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Object kit;

    public static void with(Context context, Object kit) {
        Fabric.kit = kit;
    }
}
