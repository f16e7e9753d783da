/*
 * Default uncaught-exception handler that passes each thread and throwable straight to
 * GApplication.reportCrash, which records the crash and then forwards it.
 */
package com.galnotix.beautifulwallpapers;

class UncaughtExceptionForwarder implements Thread.UncaughtExceptionHandler {

    final GApplication application;

    UncaughtExceptionForwarder(GApplication application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        application.reportCrash(t, e);
    }
}
