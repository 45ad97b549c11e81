// Stand-in for the Facebook audience network's Ad: what an ad listener is told about.
package com.facebook.ads;

public interface Ad {
}
