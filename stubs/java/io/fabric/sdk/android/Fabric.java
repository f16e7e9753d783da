// Stand-in for the Fabric kit loader that starts the crash-reporting kit: it takes the kit it is
// handed and reports nothing anywhere. Named in README.md.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object kit) {
    }
}
