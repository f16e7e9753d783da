// Stand-in for the Crashlytics crash-reporting kit; it sends nothing. Named in README.md.
package com.crashlytics.android;

public class Crashlytics {
}
