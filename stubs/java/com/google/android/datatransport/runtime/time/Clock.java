// Stand-in for com.google.android.datatransport.runtime.time.Clock.
package com.google.android.datatransport.runtime.time;

public class Clock {
}
