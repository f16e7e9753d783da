/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.galnotix.beautifulwallpapers.gesture;

public interface TouchCallback {
}
