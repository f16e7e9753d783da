/*
 * Application subclass that starts Crashlytics through Fabric and then installs a handler chain:
 * UncaughtExceptionForwarder sends each uncaught exception to reportCrash, which stores its stack
 * trace and passes it to the handler that was in place before.
 */
package com.galnotix.beautifulwallpapers;

import com.crashlytics.android.Crashlytics;
import com.galnotix.beautifulwallpapers.app.WallpaperApplication;

import io.fabric.sdk.android.Fabric;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class GApplication extends WallpaperApplication {

    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // Must be read before setDefaultUncaughtExceptionHandler below; read afterwards, it would
        // hold the forwarder itself and reportCrash would call back into itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler handler = new UncaughtExceptionForwarder(this);

        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    // Saves the stack trace, then passes the crash on to the previous handler.
    public void reportCrash(Thread t, Throwable e) {
        SharedPreferences.Editor editor = getSharedPreferences("PROJECTWALL", MODE_PRIVATE).edit();
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        e.printStackTrace(writer);
        String stackTrace = stringWriter.toString();
        Log.d("debug4", stackTrace);
        editor.putString("crashreport", stackTrace);
        // commit writes synchronously, so the trace is stored before control passes to the
        // previous handler.
        editor.commit();
        defaultHandler.uncaughtException(t, e);
    }
}
